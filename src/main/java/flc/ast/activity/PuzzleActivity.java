/*
 * Collage screen that joins the pictures in the static listPath into a puzzle layout. initData
 * fills a horizontal list with layouts for the picture count and shows the straight layout whose
 * theme is defaultSel. initView sets the title, shows the hint only for the combine_pic title,
 * starts PuzzleLoadCallback to load bitmaps in the background and builds the exit dialog. Picking
 * a layout rebuilds it through PuzzleUtils with the same theme and adds the current mBmpList as
 * pieces. Save disables its button, shows a progress dialog and runs PuzzleSaveTask one second
 * later.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.valtaza.jigsaw.puzzle.PuzzleLayout;
import com.valtaza.jigsaw.puzzle.PuzzleUtils;
import com.valtaza.jigsaw.puzzle.adapter.PuzzleLayoutAdapter;
import com.valtaza.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.valtaza.jigsaw.puzzle.template.straight.NumberStraightLayout;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPuzzleBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class PuzzleActivity extends BaseAc<ActivityPuzzleBinding> {

    /**
     * Its size sets how many pieces every offered layout has.
     */
    public static List<String> listPath = new ArrayList<>();
    /**
     * Theme index for the first layout, which initData always builds as type 1, the same type
     * bindPuzzleLayout uses for NumberStraightLayout.
     */
    public static int defaultSel;
    /**
     * Shown as the screen title. Equal to the combine_pic string, it also shows combineHint.
     */
    public static String title = "";
    /**
     * Bitmaps given to puzzleView by addPieces, in list order, each time a layout is bound.
     */
    private List<Bitmap> mBmpList = new ArrayList<>();
    private PuzzleLayout puzzleLayout;
    private Dialog myTipDialog;

    /**
     * Static bridges that expose layout binding, the bitmap list and the blocking scaled load to
     * other classes in this package.
     */
    public static void applyPuzzleLayout(PuzzleActivity activity, PuzzleLayout layout) {
        activity.bindPuzzleLayout(layout);
    }

    public static List getBmpList(PuzzleActivity activity) {
        return activity.mBmpList;
    }

    public static Bitmap scaleBitmap(PuzzleActivity activity, String path, int width, int height) {
        return activity.getScaleBitmap(path, width, height);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_puzzle;
    }

    @Override
    public void initData() {
        mDataBinding.rvPuzzleLayout.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        PuzzleLayoutAdapter puzzleLayoutAdapter = new PuzzleLayoutAdapter(getPuzzleItemLayoutId());
        puzzleLayoutAdapter.setListDatas(PuzzleUtils.getPuzzleLayouts(listPath.size()));
        puzzleLayoutAdapter.setListener(this::bindPuzzleLayout);
        mDataBinding.rvPuzzleLayout.setAdapter(puzzleLayoutAdapter);
        puzzleLayout = PuzzleUtils.getPuzzleLayout(1, listPath.size(), defaultSel);
        // Only the layout is set here, so the view has no pieces until bitmaps are added to it.
        mDataBinding.puzzleView.setPuzzleLayout(puzzleLayout);
    }

    @LayoutRes
    public int getPuzzleItemLayoutId() {
        return R.layout.item_rv_puzzle_layout;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.ivBack.setOnClickListener(new BackPressClickListener(this, 8));
        mDataBinding.tvTitle.setText(title);
        mDataBinding.ivPuzzleSave.setOnClickListener(this);
        if (getString(R.string.combine_pic).equals(title)) {
            mDataBinding.combineHint.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.combineHint.setVisibility(View.GONE);
        }
        // Starts the background load before the exit dialog is built, and onBackPressed needs that
        // dialog to exist.
        setPic();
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
        if (id == R.id.iv_puzzle_save) {
            // Disabled before the delayed save is queued, so a second tap cannot queue another
            // one.
            mDataBinding.ivPuzzleSave.setEnabled(false);
            saveImg();
        } else if (id == R.id.iv_tip_cancel) {
            myTipDialog.dismiss();
        } else if (id == R.id.iv_tip_ok) {
            myTipDialog.dismiss();
            finish();
        }
    }

    /**
     * A slant layout maps to type 0 and a straight layout to type 1, each keeping its theme. Any
     * other class falls back to type 0 with theme 0.
     */
    private void bindPuzzleLayout(PuzzleLayout p) {
        int theme = 0;
        int type = 0;
        if (p instanceof NumberSlantLayout) {
            theme = p.getTheme();
            type = 0;
        } else if (p instanceof NumberStraightLayout) {
            theme = p.getTheme();
            type = 1;
        }
        mDataBinding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type, listPath.size(), theme));
        mDataBinding.puzzleView.addPieces(mBmpList);
    }


    private void saveImg() {
        showDialog(getString(R.string.save_ed));
        // A Handler made here uses the current thread's looper, which is the UI thread for a
        // click, so PuzzleSaveTask runs there after 1000 ms.
        new Handler().postDelayed(new PuzzleSaveTask(this), 1000);
    }

    private void setPic() {
        RxUtil.create(new PuzzleLoadCallback(this));
    }

    /**
     * Blocking load, so call it off the main thread. If Glide fails, it decodes the file and
     * stretches it to exactly width x height, ignoring aspect ratio. Null when neither can read it.
     */
    private Bitmap getScaleBitmap(String path, int width, int height) {
        try {
            return Glide.with(this)
                    .asBitmap()
                    .load(path)
                    .submit(width, height)
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
