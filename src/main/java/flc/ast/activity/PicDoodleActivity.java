/*
 * Lets the user draw on a picture named by the static imgPath, using a pen or an eraser whose
 * width comes from two seek bars and whose colour comes from a six-column colour grid. initView
 * wires the clicks, creates colorAdapter and builds the exit dialog. initData then loads the
 * picture, attaches one shared PenBrush to pbHbDb through initPen and fills the grid, so it needs
 * colorAdapter to exist already. Both tools use that one brush: picking a tool flips its eraser
 * flag and restores that tool's stored width. Saving is handed to PicDoodleSaveTask, and back or
 * the title only opens a confirm dialog.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.ActivityPicDoodleBinding;
import com.valtaza.imgedit.view.imagezoom.DisplayType;

import java.util.ArrayList;
import java.util.List;

public class PicDoodleActivity extends BaseAc<ActivityPicDoodleBinding> {

    /**
     * Static, so initData reads it directly rather than from the intent. Null or empty leaves the
     * screen with no picture and no colour list; the tools still switch on an unattached brush.
     */
    public static String imgPath = "";
    /**
     * Pen width last chosen on sbHb, in the range 5 to 50 once the bar has moved; it is restored
     * to the shared brush whenever the pen is picked.
     */
    private int paintWidth = 15;
    /**
     * Eraser width last chosen on sbDb, kept apart from paintWidth because both tools share one
     * brush size.
     */
    private int eraserWidth = 15;
    /**
     * Index of the colour currently marked; it starts at 0 to match the first list entry, which is
     * created already selected.
     */
    private int oldPosition = 0;
    private ColorAdapter colorAdapter;
    private Dialog myTipDialog;
    /**
     * Shared by pen and eraser; initPen swaps in a fresh brush, so only the brush made there is
     * the one set on pbHbDb.
     */
    private PenBrush penBrush = PenBrush.defaultBrush();

    @Override
    public int onCreate() {
        return R.layout.activity_pic_doodle;
    }

    @Override
    public void initView() {
        mDataBinding.tvTitle.setOnClickListener(v -> onBackPressed());
        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.tvPaint.setOnClickListener(this);
        mDataBinding.tvEraser.setOnClickListener(this);
        mDataBinding.rvColor.setLayoutManager(new GridLayoutManager(mContext, 6));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
        tipDialog();
    }

    @Override
    public void initData() {
        // Returning here also skips initPen, so penBrush stays a default brush not set on pbHbDb.
        if (imgPath == null || TextUtils.isEmpty(imgPath))
            return;
        Glide.with(this).load(imgPath).into(mDataBinding.ivImg);
        mDataBinding.ivImg.setDisplayType(DisplayType.FIT_TO_SCREEN);
        mDataBinding.ivImg.setScaleEnabled(false);
        initPen();

        List<MyColorBean> list = new ArrayList<>();
        list.add(new MyColorBean("#333333", true));
        list.add(new MyColorBean("#FFFFFF", false));
        list.add(new MyColorBean("#E12D2D", false));
        list.add(new MyColorBean("#FFA8A8", false));
        list.add(new MyColorBean("#FFB652", false));
        list.add(new MyColorBean("#FFF62C", false));
        list.add(new MyColorBean("#79BA56", false));
        list.add(new MyColorBean("#35B9B0", false));
        list.add(new MyColorBean("#3F68BC", false));
        list.add(new MyColorBean("#9F45F1", false));
        list.add(new MyColorBean("#E85C90", false));
        list.add(new MyColorBean("#C0C0C0", false));
        list.add(new MyColorBean("#CA58C9", false));
        list.add(new MyColorBean("#8A72E1", false));
        list.add(new MyColorBean("#46D5AF", false));
        list.add(new MyColorBean("#5E8C4F", false));

        colorAdapter.setList(list);
    }

    /**
     * setProgress(5) runs before each listener is attached, so it fires no callback: paintWidth,
     * eraserWidth and the brush size stay 15 until the user moves a bar.
     */
    private void initPen() {
        penBrush = PenBrush.defaultBrush();
        penBrush.setColor(Color.parseColor("#333333"));
        penBrush.setSize(15);
        mDataBinding.pbHbDb.setBrush(penBrush);

        mDataBinding.sbHb.setMax(50);
        mDataBinding.sbHb.setProgress(5);
        mDataBinding.sbHb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Raises 0 to 4 up to 5, so the usable width range is 5 to 50; for example,
                // dragging to 2 stores and applies 5.
                if (progress < 5) {
                    progress = 5;
                }
                paintWidth = progress;
                penBrush.setSize(progress);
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
                // Writes the same brush as the pen bar; onClickCallback shows only one bar per
                // tool, so this changes the width the eraser draws with.
                penBrush.setSize(progress);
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
        showDialog(getString(R.string.saving_img));
        // Saves one second after the saving message appears.
        new Handler().postDelayed(new PicDoodleSaveTask(this), 1000);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old mark before setting the new one and refreshes both rows, so only one
        // colour stays marked; for example, with 0 marked, tapping 3 unmarks 0 and sets
        // oldPosition to 3. Tapping the marked colour unmarks it and marks it again.
        colorAdapter.getItem(oldPosition).setSelect(false);
        colorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        colorAdapter.getItem(position).setSelect(true);
        colorAdapter.notifyItemChanged(position);
        // The colour goes onto the shared brush whatever the tool, so a colour picked in eraser
        // mode is in effect when the pen is picked again.
        penBrush.setColor(Color.parseColor(colorAdapter.getItem(position).getColor()));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvPaint:
                // clearView first resets both icons and hides both bars, so afterwards only the
                // chosen tool's icon and bar are on.
                clearView();
                mDataBinding.tvPaint.setImageResource(R.drawable.icon_paint_selected);
                mDataBinding.sbHb.setVisibility(View.VISIBLE);
                penBrush.setIsEraser(false);
                // Restores the pen's own width, because the eraser bar may have resized the shared
                // brush since the pen was last used.
                penBrush.setSize(paintWidth);
                break;
            case R.id.tvEraser:
                clearView();
                mDataBinding.tvEraser.setImageResource(R.drawable.icon_rubber_selected);
                mDataBinding.sbDb.setVisibility(View.VISIBLE);
                penBrush.setIsEraser(true);
                // Restores the eraser's own width for the same reason in the other direction.
                penBrush.setSize(eraserWidth);
                break;
            case R.id.tvSave:
                saveImg();
                break;
            // The two dialog buttons reach this switch because tipDialog registers this activity
            // as their click listener.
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
        // Back never finishes the screen directly; only tvTipOk in the dialog calls finish.
        myTipDialog.show();
    }

    private void clearView() {
        mDataBinding.tvPaint.setImageResource(R.drawable.icon_paint_unselected);
        mDataBinding.tvEraser.setImageResource(R.drawable.icon_rubber_unselected);
        mDataBinding.sbHb.setVisibility(View.GONE);
        mDataBinding.sbDb.setVisibility(View.GONE);
    }

    private void tipDialog() {
        // Built once in initView and reused on every back press. It sits at the bottom, 90% of the
        // screen wide and raised 50 px off the bottom edge; for example, a 1080 px wide screen
        // gives a width of 972.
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
    public static int getPaintWidth(PicDoodleActivity activity) {
        return activity.paintWidth;
    }

    public static void setPaintWidth(PicDoodleActivity activity, int paintWidth) {
        activity.paintWidth = paintWidth;
    }

    public static int getEraserWidth(PicDoodleActivity activity) {
        return activity.eraserWidth;
    }

    public static void setEraserWidth(PicDoodleActivity activity, int eraserWidth) {
        activity.eraserWidth = eraserWidth;
    }

    /**
     * Gives outside code the brush that pbHbDb uses, once initData has loaded a picture and run
     * initPen.
     */
    public static PenBrush getPenBrush(PicDoodleActivity activity) {
        return activity.penBrush;
    }
}
