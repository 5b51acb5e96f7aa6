/*
 * Base activity that builds a poster from the image paths passed in its launch intent. onCreate
 * reads the paths before super.onCreate, then init sets up the filter menu and a horizontal list
 * of poster styles chosen by path count. It loads the current style on a worker thread, where
 * setModel(int) fetches mask, background and one layer per image slot with blocking Glide calls
 * and posts the resulting Model to the poster view on the UI thread. Tapping a layer opens a
 * filter menu that recolors it. save either writes a JPEG to the public gallery or hands the
 * rendered bitmap to PosterEntry.sCallback.
 */
package com.valtaza.poster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.poster.databinding.MenuPosterFilterBinding;
import com.valtaza.poster.lib.Layer;
import com.valtaza.poster.lib.Model;
import com.valtaza.poster.lib.OnLayerSelectListener;
import com.valtaza.poster.lib.PosterView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public abstract class BasePosterMakeActivity<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {


    /**
     * Intent extra key that start writes the path list under and initMyData reads it back from.
     */
    protected static final String KEY_PATH = "path";

    /**
     * Target sizes requested from Glide: 720 for the mask and background, 400 for each layer
     * image.
     */
    private static final int MAX_COVER_WIDTH = 720;
    private static final int MAX_LAYER_WIDTH = 400;

    //原始图片路径集合
    private List<String> mPaths;

    //海报样式列表
    private List<PosterStyle> mPosterStyleList = new ArrayList<>();

    private PosterView mPosterView;

    // 最近一次选中的图层
    private Layer mSelectedLayer;

    // 最近一次选中的海报布局样式
    private int mStylePos = 0;

    /**
     * Applies the tapped filter's color matrix to the selected layer, or clears its filter when
     * colors is null; with no layer selected it does nothing. The model view is invalidated so the
     * change is redrawn.
     */
    private FilterAdapter.OnItemSelectListener onItemSelectListener = new FilterAdapter.OnItemSelectListener() {
        @Override
        public void selected(float[] colors) {
            if (null != mSelectedLayer) {
                if (null != colors) {
                    //获取layer
                    Layer layer = mSelectedLayer;
                    //对Layer bitmap进行滤镜处理
                    Bitmap filteredBitmap = ColorFilter.setColorMatrix(layer.getLayer(), colors, false);
                    layer.setFilterLayer(filteredBitmap);
                } else {
                    mSelectedLayer.clearFilter();
                }
                mPosterView.getModelView().invalidate();
            }
        }
    };

    /**
     * 设置图层选中监听
     */
    private OnLayerSelectListener onLayerSelectListener = new OnLayerSelectListener() {
        @Override
        public void dismiss(Layer layer) {
            // Only a dismiss for the current layer clears the selection, so a dismiss for another
            // layer leaves the open menu alone.
            if (mSelectedLayer == layer) {
                mSelectedLayer = null;
                mPosterView.dismissMenu();
            }
        }

        @Override
        public void onSelected(Layer layer) {
            mSelectedLayer = layer;
            mPosterView.showMenu(layer);
        }
    };

    private void init() {
        // The activity finishes at once when no paths arrived, since layer images are loaded from
        // mPaths.
        if (mPaths == null || mPaths.size() == 0) {
            finish();
            return;
        }
        // 初始化view
        mPosterView = getPosterView();
        initMenuFilterView();
        RecyclerView posterStyleRv = getPostStyleRv();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        posterStyleRv.setLayoutManager(manager);

        // 初始化数据
        mPosterStyleList.addAll(DataProvider.getPosterStyle(mPaths.size(), this));
        PosterTypeAdapter adapter = new PosterTypeAdapter(R.layout.item_poster_style, mPosterStyleList);
        adapter.setOnItemClickListener(this::onStyleSelected);
        posterStyleRv.setAdapter(adapter);


        //设置默认数据
        setModel();
    }

    private void initMenuFilterView() {
        MenuPosterFilterBinding binding = MenuPosterFilterBinding.inflate(getLayoutInflater());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvFilter.setLayoutManager(manager);
        FilterAdapter adapter = new FilterAdapter();
        //调色矩阵列表
        adapter.setFilters(ColorFilter.getFilters());
        adapter.setListener(onItemSelectListener);
        binding.rvFilter.setAdapter(adapter);
        //设置滤镜菜单view的长、高
        mPosterView.addMenuInit(binding.getRoot(), DensityUtil.getWith(this) - ConvertUtils.dp2px(100), ConvertUtils.dp2px(60));
    }

    private void onStyleSelected(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // A tap on the style already shown is ignored; otherwise the position is stored,
        // first-draw is set on the model view and the model is reloaded.
        if (mStylePos == position) {
            return;
        }
        mStylePos = position;
        mPosterView.getModelView().setFirstDraw(true);
        setModel();
    }

    /**
     * Static bridge that lets code outside this class route an adapter click to the private
     * handler.
     */
    public static void onStyleItemClick(BasePosterMakeActivity<?> activity, BaseQuickAdapter adapter, View view, int position) {
        activity.onStyleSelected(adapter, view, position);
    }
    
    //子线程处理
    private void setModel() {
        // The load runs on a worker thread because setModel(int) blocks on Glide; the emitted true
        // is ignored, and the UI is updated through runOnUiThread instead.
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                setModel(mStylePos);
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
            }
        });
    }

    @NonNull
    public abstract PosterView getPosterView();

    @NonNull
    public abstract RecyclerView getPostStyleRv();

    public static void start(Context context, Class<? extends BasePosterMakeActivity> clz, ArrayList<String> paths) {
        Intent starter = new Intent(context, clz);
        starter.putStringArrayListExtra(KEY_PATH, paths);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    /**
     * Renders the model view, writes it as quality-100 JPEG to a private work path and copies it
     * to the public gallery. The private file is deleted once the stream has closed. Returns null
     * if compress fails or an IOException is thrown.
     */
    @WorkerThread
    public Uri doSave() {
        //获取海报生成的bitmap
        Bitmap bitmap = ConvertUtils.view2Bitmap(mPosterView.getModelView());
        Uri uri = null;
        try {
            //生成海报图片路径
            String imgFilePath = WorkPathUtil.generateJpgFilePath();
            //压缩bitmap，保存到path
            try (FileOutputStream out = new FileOutputStream(imgFilePath)) {
                boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                //拷贝到相册
                if (isSuccess) {
                    uri = FileP2pUtil.copyPrivateImgToPublic(this, imgFilePath);
                }
            }
            //删除私有路径的文件
            FileUtils.delete(imgFilePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uri;
    }

    // 获取标记的触摸位置点
    public int[] getPoint(String point) {
        // Drops the first and last characters and splits on commas, rounding each number, so
        // "{12.6, 40.2}" gives [13, 40]. A null string gives [0, 0]. On a NumberFormatException,
        // values already parsed stay set and the rest stay 0.
        int[] pointArr = new int[]{0, 0};
        if (point != null) {
            try {
                String[] strings = point.trim().substring(1, point.trim().length() - 1).split(",");
                pointArr[0] = Math.round(Float.parseFloat(strings[0]));
                pointArr[1] = Math.round(Float.parseFloat(strings[1]));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return pointArr;
    }

    public PosterStyle getPosterStyle(int pos) {
        return mPosterStyleList.get(pos);
    }

    public void initMyData() {
        Intent intent = getIntent();
        if (intent != null) {
            mPaths = intent.getStringArrayListExtra(KEY_PATH);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // mPaths is read before super.onCreate and init runs after it, so init sees both the paths
        // and whatever super.onCreate sets up.
        initMyData();
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static callback is cleared so it does not outlive this activity.
        PosterEntry.sCallback = null;
    }

    public void save() {
        // Without an external callback, the save runs off the UI thread under a progress dialog.
        // On success the gallery Uri is returned under ret_uri with RESULT_OK. The activity
        // finishes either way.
        if (PosterEntry.sCallback == null) {//保存回调为空，则将海报保存到相册
            showDialog(getString(R.string.tip_saving));
            RxUtil.create(new RxUtil.Callback<Uri>() {
                @Override
                public void doBackground(ObservableEmitter<Uri> emitter) {
                    emitter.onNext(doSave());
                }

                @Override
                public void accept(Uri uri) {
                    dismissDialog();
                    ToastUtils.showShort(uri != null ? R.string.tip_save_success : R.string.tip_save_failed);
                    if (uri != null) {
                        Intent intent = new Intent();
                        intent.putExtra("ret_uri", uri);
                        setResult(Activity.RESULT_OK, intent);
                    }
                    finish();
                }
            });
        } else {//不为null则，回调给外部
            //获取海报生成的bitmap
            Bitmap bitmap = ConvertUtils.view2Bitmap(mPosterView.getModelView());
            //回调给外部
            PosterEntry.sCallback.onResult(bitmap);
            PosterEntry.sCallback = null;
            finish();
        }
    }

    /**
     * 设置选中的海报样式
     */
    private void setModel(int pos) {
        //获取海报样式元素
        PosterStyle posterStyle = getPosterStyle(pos);

        // 文件名
        String maskFileName = posterStyle.getMaskImage();
        String bgFileName = posterStyle.getBackgroundImage();

        ArrayList<Layer> layerList = new ArrayList<>();

        try {
            // 海报遮罩层
            Bitmap maskBitmap = TextUtils.isEmpty(maskFileName) ? null : Glide.with(this)
                    .asBitmap()
                    .load(AssetUtil.getFilePath("poster_mask", maskFileName))
                    .submit(MAX_COVER_WIDTH, MAX_COVER_WIDTH)
                    .get();

            // 海报背景图
            Bitmap bgBitmap = Glide.with(this)
                    .asBitmap()
                    .load(AssetUtil.getFilePath("poster_bg", bgFileName))
                    .submit(MAX_COVER_WIDTH, MAX_COVER_WIDTH)
                    .get();

            // poster图片加载
            List<PosterStyle.SubViewInfoBean.ImageViewInfoBean> imageViewInfo = posterStyle.getSubViewInfo().getImageViewInfo();
            // index pairs the n-th image slot with the n-th entry of mPaths.
            int index = 0;
            //遍历，加载每一个图层的bitmap，并配置每一个图层，最终添加到图层集合中
            for (PosterStyle.SubViewInfoBean.ImageViewInfoBean infoBean : imageViewInfo) {
                Bitmap layerBitmap = Glide.with(this)
                        .asBitmap()
                        .load(mPaths.get(index))
                        .submit(MAX_LAYER_WIDTH, MAX_LAYER_WIDTH)
                        .get();
                // The layer is marked as above the mask only when aboveMask equals 1.
                Layer layer = new Layer(layerBitmap, 0, infoBean.getAboveMask() == 1);
                List<String> pointArray = infoBean.getPointArray();
                for (String point : pointArray) {
                    int[] pointArr = getPoint(point);
                    layer.markPoint(pointArr[0], pointArr[1]);
                }
                // build is called once all of the style's points have been marked.
                layer.build();
                index++;
                layerList.add(layer);
            }

            //初始化模板，具体内容：背景图片、图层集合、遮罩图片
            Model model = new Model(bgBitmap, layerList, maskBitmap);
            // Views may only be touched on the UI thread; the layer-select listener is set again
            // each time a model is applied.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //设置图层，更新视图
                    mPosterView.setModel(model);
                    // 给每一个图层设置选中监听
                    mPosterView.getModelView().setOnLayerSelectListener(onLayerSelectListener);
                }
            });
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
