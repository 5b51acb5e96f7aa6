/*
 * Lets the user paint mosaic over a picture named by the static imgPath, or erase it, and then
 * save. initData decodes the file into myBitmap and shows that bitmap in ivImg. It then sets
 * pbHbDb's width and first pattern through initPen and fills a horizontal list of six patterns;
 * tapping one swaps the pattern pbHbDb paints with. Pen and eraser share a single width on pbHbDb,
 * so each tool keeps its own stored width, which is put back when that tool is picked. Saving runs
 * PicMosaicSaveCallback through RxUtil behind a saving message, and back asks for confirmation
 * first.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MosaicAdapter;
import flc.ast.bean.MyMosaicBean;
import flc.ast.databinding.ActivityPicMosaicBinding;
import com.valtaza.imgedit.view.imagezoom.DisplayType;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PicMosaicActivity extends BaseAc<ActivityPicMosaicBinding> {

    public static String imgPath = "";
    /**
     * Pen width from sbHb; it starts at 15, which initPen applies to pbHbDb, and it is restored
     * when the pen is picked.
     */
    private int paintWidth = 15;
    /**
     * Eraser width from sbDb, kept apart because pbHbDb holds only one width.
     */
    private int eraserWidth = 15;
    /**
     * Index of the marked pattern; it starts at 0, matching rub_2, the entry created already
     * selected.
     */
    private int oldPosition = 0;
    private MosaicAdapter mosaicAdapter;
    private Dialog myTipDialog;
    /**
     * The decoded picture shown in ivImg, exposed through getMyBitmap. It stays null when initData
     * returns early or the decode fails.
     */
    private Bitmap myBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_mosaic;
    }

    @Override
    public void initView() {
        mDataBinding.tvTitle.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivMosaicPaint.setOnClickListener(this);
        mDataBinding.ivMosaicEraser.setOnClickListener(this);
        mDataBinding.ivMosaicSave.setOnClickListener(this);
        mDataBinding.rvMosaic.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mosaicAdapter = new MosaicAdapter();
        mDataBinding.rvMosaic.setAdapter(mosaicAdapter);
        mosaicAdapter.setOnItemClickListener(this);
        tipDialog();
    }

    @Override
    public void initData() {
        if (imgPath == null || TextUtils.isEmpty(imgPath))
            return;
        // The decoded bitmap is shown directly. It is null when StringUtils.isSpace(imgPath) is
        // true, and the view is then left empty.
        myBitmap = StringUtils.isSpace(imgPath) ? null : BitmapFactory.decodeFile(imgPath);
        mDataBinding.ivImg.setImageBitmap(myBitmap);
        mDataBinding.ivImg.setDisplayType(DisplayType.FIT_TO_SCREEN);
        mDataBinding.ivImg.setScaleEnabled(false);
        initPen();

        List<MyMosaicBean> list = new ArrayList<>();
        // Each entry carries its decoded bitmap, which is handed to pbHbDb on a tap, plus its
        // resource id. rub_2 comes first and is selected, matching the pattern initPen sets.
        list.add(new MyMosaicBean(ImageUtils.getBitmap(R.drawable.rub_2), R.drawable.rub_2, true));
        list.add(new MyMosaicBean(ImageUtils.getBitmap(R.drawable.rub_3), R.drawable.rub_3, false));
        list.add(new MyMosaicBean(ImageUtils.getBitmap(R.drawable.rub_4), R.drawable.rub_4, false));
        list.add(new MyMosaicBean(ImageUtils.getBitmap(R.drawable.rub_5), R.drawable.rub_5, false));
        list.add(new MyMosaicBean(ImageUtils.getBitmap(R.drawable.rub_6), R.drawable.rub_6, false));
        list.add(new MyMosaicBean(ImageUtils.getBitmap(R.drawable.rub_7), R.drawable.rub_7, false));

        mosaicAdapter.setList(list);
    }

    private void initPen() {
        // Width and pattern are set before the bars. Each setProgress(5) runs before its listener
        // is attached, so no callback fires and the width stays 15 until a bar moves.
        mDataBinding.pbHbDb.setWidth(paintWidth);
        mDataBinding.pbHbDb.setMosaicBitmap(ImageUtils.getBitmap(R.drawable.rub_2));
        mDataBinding.sbHb.setMax(50);
        mDataBinding.sbHb.setProgress(5);
        mDataBinding.sbHb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Raises 0 to 4 up to 5, so widths run from 5 to 50; for example, a drag to 3
                // applies 5.
                if (progress < 5) {
                    progress = 5;
                }
                paintWidth = progress;
                mDataBinding.pbHbDb.setWidth(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mDataBinding.sbDb.setMax(50);
        mDataBinding.sbDb.setProgress(5);
        mDataBinding.sbDb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress < 5) {
                    progress = 5;
                }
                eraserWidth = progress;
                // pbHbDb holds a single width; switching tools puts back that tool's width.
                mDataBinding.pbHbDb.setWidth(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void saveImg() {
        showDialog(getResources().getString(R.string.saving_img));
        // Hands the activity to PicMosaicSaveCallback. Unlike the doodle and filter screens, there
        // is no one-second delay before the work starts.
        RxUtil.create(new PicMosaicSaveCallback(this));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Unmarks the old pattern, marks the new one and refreshes both rows, so only one pattern
        // is marked at a time.
        mosaicAdapter.getItem(oldPosition).setSelect(false);
        mosaicAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        mosaicAdapter.getItem(position).setSelect(true);
        mosaicAdapter.notifyItemChanged(position);
        // The new pattern applies to whichever tool is active; the width is left as it is.
        mDataBinding.pbHbDb.setMosaicBitmap(mosaicAdapter.getItem(position).getBitmap());
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivMosaicPaint:
                // clearView resets both icons and hides both bars, so only the chosen tool's icon
                // and bar are turned back on.
                clearView();
                mDataBinding.ivMosaicPaint.setImageResource(R.drawable.icon_paint_selected);
                mDataBinding.sbHb.setVisibility(View.VISIBLE);
                mDataBinding.pbHbDb.setEraser(false);
                // Puts back the pen's width, since the eraser bar may have changed pbHbDb's single
                // width.
                mDataBinding.pbHbDb.setWidth(paintWidth);
                break;
            case R.id.ivMosaicEraser:
                clearView();
                mDataBinding.ivMosaicEraser.setImageResource(R.drawable.icon_rubber_selected);
                mDataBinding.sbDb.setVisibility(View.VISIBLE);
                mDataBinding.pbHbDb.setEraser(true);
                // Puts back the eraser's width for the same reason.
                mDataBinding.pbHbDb.setWidth(eraserWidth);
                break;
            case R.id.ivMosaicSave:
                saveImg();
                break;
            // tipDialog registers this activity on both dialog buttons, which is how their clicks
            // reach this switch.
            case R.id.tvTipCancel:
                myTipDialog.dismiss();
                break;
            case R.id.tvTipOk:
                myTipDialog.dismiss();
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back only shows the confirm dialog; tvTipOk is the one path here that calls finish.
        myTipDialog.show();
    }

    private void clearView() {
        mDataBinding.ivMosaicPaint.setImageResource(R.drawable.icon_paint_unselected);
        mDataBinding.ivMosaicEraser.setImageResource(R.drawable.icon_rubber_unselected);
        mDataBinding.sbHb.setVisibility(View.GONE);
        mDataBinding.sbDb.setVisibility(View.GONE);
    }

    private void tipDialog() {
        // Built once in initView: a bottom dialog 90% of the screen wide, raised 50 px off the
        // bottom edge; a 720 px wide screen gives 648.
        myTipDialog = new Dialog(mContext, R.style.DialogCommonStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(view);
        myTipDialog.setCancelable(true);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (metrics.widthPixels * 0.9);
        params.y = 50;
        window.setAttributes(params);
        TextView tvTipCancel = view.findViewById(R.id.tvTipCancel);
        TextView tvTipOk = view.findViewById(R.id.tvTipOk);
        tvTipCancel.setOnClickListener(this);
        tvTipOk.setOnClickListener(this);
    }

    // Accessors used by the helper classes of this package
    public static Bitmap getMyBitmap(PicMosaicActivity activity) {
        return activity.myBitmap;
    }

    public static int getPaintWidth(PicMosaicActivity activity) {
        return activity.paintWidth;
    }

    /**
     * Writes only the stored value; pbHbDb picks it up the next time the pen is chosen.
     */
    public static void setPaintWidth(PicMosaicActivity activity, int paintWidth) {
        activity.paintWidth = paintWidth;
    }

    public static int getEraserWidth(PicMosaicActivity activity) {
        return activity.eraserWidth;
    }

    /**
     * Writes only the stored value; pbHbDb picks it up the next time the eraser is chosen.
     */
    public static void setEraserWidth(PicMosaicActivity activity, int eraserWidth) {
        activity.eraserWidth = eraserWidth;
    }
}
