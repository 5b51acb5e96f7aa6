/*
 * Poster editor that lays the pictures in the static mPaths into a chosen poster style. initView
 * loads styles for that picture count into a horizontal list and builds the first model. initData
 * adds a colour-filter menu, or finishes when there are no pictures. setModel(pos) loads the mask,
 * the background and one layer per image slot with blocking Glide calls, then installs the Model
 * on posterView on the UI thread and clears the selected layer. Tapping a layer selects it and
 * shows the filter menu. Saving renders the poster view to a JPEG and copies it to public storage
 * through doSave.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.poster.ColorFilter;
import com.valtaza.poster.DataProvider;
import com.valtaza.poster.FilterAdapter;
import com.valtaza.poster.PosterStyle;
import com.valtaza.poster.databinding.MenuPosterFilterBinding;
import com.valtaza.poster.lib.Layer;
import com.valtaza.poster.lib.Model;
import com.valtaza.poster.lib.OnLayerSelectListener;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MyPosterAdapter;
import flc.ast.databinding.ActivityPlacardBinding;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public class PlacardActivity extends BaseAc<ActivityPlacardBinding> {

    /**
     * Pictures used to fill the layers, taken by index in slot order. Null or empty ends the
     * screen in initData.
     */
    public static List<String> mPaths;
    /**
     * Glide target size in pixels for the mask and background bitmaps, 720 x 720.
     */
    private static final int MAX_COVER_WIDTH = 720;
    /**
     * Glide target size in pixels for each picture layer, 400 x 400.
     */
    private static final int MAX_LAYER_WIDTH = 400;
    private List<PosterStyle> mPosterStyleList = new ArrayList<>();
    /**
     * Index into mPosterStyleList of the shown style. It starts at 0, matching the adapter's first
     * highlighted item.
     */
    private int mStylePos = 0;
    private Dialog myTipDialog;
    private Layer mSelectedLayer;      // 当前选择的layer
    /**
     * Tracks the layer last selected in posterView and shows the filter menu. Colour filters apply to this layer.
     */
    private OnLayerSelectListener onLayerSelectListener = layer -> { mSelectedLayer = layer; mDataBinding.posterView.showMenu(layer); };

    /**
     * Static bridges that let other classes in this package read and reset the selection, read the
     * style index and run the blocking setModel(pos).
     */
    public static Layer getSelectedLayer(PlacardActivity activity) {
        return activity.mSelectedLayer;
    }

    public static int getStylePos(PlacardActivity activity) {
        return activity.mStylePos;
    }

    public static OnLayerSelectListener getOnLayerSelectListener(PlacardActivity activity) {
        return activity.onLayerSelectListener;
    }

    public static void setSelectedLayer(PlacardActivity activity, Layer mSelectedLayer) {
        activity.mSelectedLayer = mSelectedLayer;
    }

    public static void loadModel(PlacardActivity activity, int pos) {
        activity.setModel(pos);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_placard;
    }

    /**
     * Builds a horizontal list of every ColorFilter.getFilters() entry and attaches it to
     * posterView as the layer menu. A picked filter goes to PlacardFilterSelectListener.
     */
    private void initMenuFilterView() {
        MenuPosterFilterBinding menuFilterBinding = MenuPosterFilterBinding.inflate(getLayoutInflater());
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        menuFilterBinding.rvFilter.setLayoutManager(layout);
        FilterAdapter filterAdapter = new FilterAdapter();
        filterAdapter.setFilters(ColorFilter.getFilters());
        filterAdapter.setListener(new PlacardFilterSelectListener(this));
        menuFilterBinding.rvFilter.setAdapter(filterAdapter);
        // The menu is the screen width less 100 dp wide and 60 dp high.
        mDataBinding.posterView.addMenuInit(menuFilterBinding.getRoot(), DensityUtil.getWith(this) - ConvertUtils.dp2px(100.0F), ConvertUtils.dp2px(60.0F));
    }

    /**
     * Recolours only the selected layer. With no layer selected the choice is ignored, and the
     * view is redrawn only when something changed.
     */
    private FilterAdapter.OnItemSelectListener onItemSelectListener = color -> {
        if (mSelectedLayer != null) {
            mSelectedLayer.setColorFilter(color);
            mDataBinding.posterView.invalidate();
        }
    };

    @Override
    public void initData() {
        // Null and empty are both treated as having no pictures.
        if (mPaths != null && mPaths.size() != 0) {
            initMenuFilterView();
        } else {
            finish();
        }
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new BackPressClickListener(this, 7));
        mDataBinding.ivSave.setOnClickListener(this);
        // With no pictures initData finishes the screen, so nothing is built here.
        if (mPaths == null || mPaths.size() == 0) {
            return;
        }
        // Styles are requested for mPaths.size() pictures, so each style's slots are meant to
        // match the picture count.
        mPosterStyleList.addAll(DataProvider.getPosterStyle(mPaths.size(), this));
        mDataBinding.rvStyles.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        MyPosterAdapter myPosterAdapter = new MyPosterAdapter(R.layout.item_rv_placard, mPosterStyleList);
        myPosterAdapter.selectedPosition = 0;
        mDataBinding.rvStyles.setAdapter(myPosterAdapter);
        myPosterAdapter.setOnItemClickListener(this);

        // Queues the first model build for style 0 before the exit dialog is created.
        setModel();
        tipDialog();
    }

    @Override
    public void onBackPressed() {
        myTipDialog.show();
    }

    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.BottomDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip_edit, null);
        myTipDialog.setContentView(view);
        myTipDialog.setCancelable(true);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.widthPixels * 0.9);
        lp.y = 50;
        window.setAttributes(lp);
        TextView tvTipCancel = view.findViewById(R.id.iv_tip_cancel);
        TextView tvTipOk = view.findViewById(R.id.iv_tip_ok);
        tvTipCancel.setOnClickListener(this);
        tvTipOk.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.btn_save) {
            save();
        } else if (id == R.id.iv_tip_cancel) {
            myTipDialog.dismiss();
        } else if (id == R.id.iv_tip_ok) {
            myTipDialog.dismiss();
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Tapping the style already shown does nothing. Otherwise the model view is told to draw
        // as if for the first time before the rebuild.
        if (mStylePos == position) {
            return;
        }
        mStylePos = position;
        mDataBinding.posterView.getModelView().setFirstDraw(true);
        setModel();
    }

    private void save() {
        showDialog(getString(R.string.save_ed));
        RxUtil.create(new PlacardSaveCallback(this));
    }

    /**
     * Renders the model view to a bitmap and writes it as JPEG at quality 100 to a private work
     * path. When compression succeeds, the file is copied to public storage and the Uri is
     * returned. The private file is then deleted. A failed compress returns null. An IOException
     * also returns null and skips the delete.
     */
    @WorkerThread
    public Uri doSave() {
        Bitmap b = ConvertUtils.view2Bitmap(mDataBinding.posterView.getModelView());
        Uri uri = null;
        try {
            String filePath = WorkPathUtil.generateJpgFilePath();
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                if (b.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    uri = FileP2pUtil.copyPrivateImgToPublic(this, filePath);
                }
            }
            FileUtils.delete(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * Parses a bracketed pair such as "[12.6, 40.2]". Trimming and dropping the first and last
     * characters gives "12.6, 40.2", which splits at the comma. Float.parseFloat ignores the
     * surrounding spaces, and rounding gives {13, 40}. Null gives {0, 0}. A bad number keeps 0 for
     * that coordinate and any not yet parsed. Input with no comma or fewer than two characters
     * throws an exception that is not caught here.
     */
    public int[] getPoint(String source) {
        int[] cors = new int[]{0, 0};
        try {
            if (source != null) {
                source = source.trim();
                int length = source.length();
                // 去除字符串两端的方括号
                source = source.substring(1, length - 1);
                String[] xy = source.split(",");
                cors[0] = Math.round(Float.parseFloat(xy[0]));
                cors[1] = Math.round(Float.parseFloat(xy[1]));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return cors;
    }

    /**
     * Hands the rebuild to PlacardResetCallback through RxUtil, so the blocking loads below do not
     * run on the UI thread.
     */
    private void setModel() {
        RxUtil.create(new PlacardResetCallback(this));
    }

    private void setModel(int pos) {
        // pos must be a valid index into mPosterStyleList.
        PosterStyle posterStyle = mPosterStyleList.get(pos);
        String maskImage = posterStyle.getMaskImage();
        String backgroundImage = posterStyle.getBackgroundImage();
        ArrayList<Layer> layers = new ArrayList<>();
        try {
            Bitmap coverBmp = null;
            // The mask is optional. An empty name leaves the cover null, so the model has no
            // overlay.
            if (!TextUtils.isEmpty(maskImage)) {
                coverBmp = Glide.with(PlacardActivity.this)
                        .asBitmap()
                        .load(AssetUtil.getFilePath("poster_mask", maskImage))
                        .submit(MAX_COVER_WIDTH, MAX_COVER_WIDTH)
                        .get();
            }
            Bitmap backgroundBmp = Glide.with(PlacardActivity.this)
                    .asBitmap()
                    .load(AssetUtil.getFilePath("poster_bg", backgroundImage))
                    .submit(MAX_COVER_WIDTH, MAX_COVER_WIDTH)
                    .get();

            // Slot i takes mPaths.get(i), so a style with more slots than pictures throws
            // IndexOutOfBoundsException.
            List<PosterStyle.SubViewInfoBean.ImageViewInfoBean> imageViewInfo = posterStyle.getSubViewInfo().getImageViewInfo();
            int index = 0;
            for (PosterStyle.SubViewInfoBean.ImageViewInfoBean info : imageViewInfo) {
                Bitmap layerBmp = Glide.with(PlacardActivity.this)
                        .asBitmap()
                        .load(mPaths.get(index))
                        .submit(MAX_LAYER_WIDTH, MAX_LAYER_WIDTH)
                        .get();
                Layer layer = new Layer(layerBmp, 0, info.getAboveMask() == 1);
                // Each point string becomes one vertex of the layer's outline, and build is called
                // only after all of them are marked.
                for (String point : info.getPointArray()) {
                    int[] cors = getPoint(point);
                    layer.markPoint(cors[0], cors[1]);
                }
                layer.build();
                index++;
                layers.add(layer);
            }

            Model model = new Model(backgroundBmp, layers, coverBmp);
            // The view changes run on the UI thread. The old selection points at layers of the
            // replaced model, so it is cleared and the select listener is set again.
            runOnUiThread(() -> {
                mDataBinding.posterView.setModel(model);
                mSelectedLayer = null;
                mDataBinding.posterView.getModelView().setOnLayerSelectListener(onLayerSelectListener);
            });
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
