/*
 * Lets the user pick device pictures and hands their paths to the editing screen chosen by the
 * static type. initData asks for the read permission, and the load goes through RxUtil with a
 * callback bound to this screen. onItemClickCallback toggles selections, keeping at most one for
 * single-picture features, and onClickCallback checks the count, then writes the paths into the
 * target screen's static fields before starting it.
 */
package flc.ast.activity;

import android.Manifest;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.SelPicAdapter;
import flc.ast.bean.MyPicBean;
import flc.ast.databinding.ActivitySelPicBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Picture choice: lists the device's pictures once the storage permission is granted and opens
 * the feature in {@link #type} with the chosen picture, or pictures for stitching, poster and
 * collage.
 */
public class SelPicActivity extends BaseAc<ActivitySelPicBinding> {
    /**
     * Feature codes stored in type; PUZZLE and any value not listed here reach the default branch
     * of onClickCallback.
     */
    public static final int STITCH_H = 0;
    public static final int STITCH_V = 1;
    public static final int CUT = 2;
    public static final int DECAL = 3;
    public static final int DOODLE = 4;
    public static final int FILTER = 5;
    public static final int MOSAIC = 6;
    public static final int ROTATE = 7;
    public static final int PLACARD = 8;
    /** The poster templates hold at most this many pictures. */
    private static final int PLACARD_MAX = 4;
    public static final int PUZZLE = 9;
    /** The feature to open; set before the screen starts. */
    public static int type;
    /**
     * Exposed, together with the adapter, through the static getters below; each picture's
     * selection is kept on its own bean.
     */
    private final List<MyPicBean> mPicList = new ArrayList<>();
    private SelPicAdapter mSelPicAdapter;

    public static List<MyPicBean> getPicList(SelPicActivity activity) {
        return activity.mPicList;
    }

    public static SelPicAdapter getSelPicAdapter(SelPicActivity activity) {
        return activity.mSelPicAdapter;
    }

    /**
     * Starts the load through RxUtil with a SelPicLoadCallback bound to this screen.
     */
    public static void loadPictures(SelPicActivity activity) {
        RxUtil.create(new SelPicLoadCallback(activity));
    }

    @Override
    protected int onCreate() {
        return R.layout.activity_sel_pic;
    }

    @Override
    protected void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new BackPressClickListener(this, 9));
        mDataBinding.tvConfirm.setOnClickListener(this);
        mSelPicAdapter = new SelPicAdapter();
        // Item clicks go through BaseAc to onItemClickCallback.
        mSelPicAdapter.setOnItemClickListener(this);
        mDataBinding.rvPics.setAdapter(mSelPicAdapter);
    }

    @Override
    protected void initData() {
        // Pictures are read through READ_MEDIA_IMAGES from Android 13 on.
        StkPermissionHelper.reqPermission(new SelPicPermissionCallback(this), Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MyPicBean bean = mSelPicAdapter.getItem(position);
        // Deselecting changes only the tapped bean; the whole list is refreshed because other rows
        // may have just been cleared.
        boolean select = !bean.isSelect();
        // A single-picture feature keeps only the latest choice.
        if (select && !isMulti()) {
            for (MyPicBean pic : mPicList) {
                pic.setSelect(false);
            }
        }
        bean.setSelect(select);
        mSelPicAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onClickCallback(View v) {
        // Paths are gathered in list order, which is the order the next screen receives.
        List<String> paths = new ArrayList<>();
        for (MyPicBean pic : mPicList) {
            if (pic.isSelect()) {
                paths.add(pic.getPath());
            }
        }
        // A poster has templates for a single picture too.
        boolean atLeastTwo = isMulti() && type != PLACARD;
        // Example: STITCH_H with one picture needs two and shows sel_pic_more; PLACARD with none
        // shows sel_pic_one, and with five fails the next check with sel_pic_poster_max.
        if (paths.size() < (atLeastTwo ? 2 : 1)) {
            ToastUtils.showShort(atLeastTwo ? R.string.sel_pic_more : R.string.sel_pic_one);
            return;
        }
        if (type == PLACARD && paths.size() > PLACARD_MAX) {
            ToastUtils.showShort(R.string.sel_pic_poster_max);
            return;
        }
        switch (type) {
            case STITCH_H:
            case STITCH_V:
                // true selects the vertical stitch, false the horizontal one.
                OriActivity.type = type == STITCH_V;
                OriActivity.listPath = paths;
                startActivity(OriActivity.class);
                break;
            case CUT:
                // Single-picture features take the first path, which is the only one because
                // selection there is exclusive.
                PicCutActivity.imgPath = paths.get(0);
                startActivity(PicCutActivity.class);
                break;
            case DECAL:
                PicDecalActivity.imgPath = paths.get(0);
                startActivity(PicDecalActivity.class);
                break;
            case DOODLE:
                PicDoodleActivity.imgPath = paths.get(0);
                startActivity(PicDoodleActivity.class);
                break;
            case FILTER:
                PicFilterActivity.imgPath = paths.get(0);
                startActivity(PicFilterActivity.class);
                break;
            case MOSAIC:
                PicMosaicActivity.imgPath = paths.get(0);
                startActivity(PicMosaicActivity.class);
                break;
            case ROTATE:
                PicRotateActivity.imgPath = paths.get(0);
                startActivity(PicRotateActivity.class);
                break;
            case PLACARD:
                PlacardActivity.mPaths = paths;
                startActivity(PlacardActivity.class);
                break;
            // PUZZLE and any other type value open PuzzleActivity with all paths, the combine
            // title and defaultSel 0.
            default:
                PuzzleActivity.listPath = paths;
                PuzzleActivity.title = getString(R.string.combine_pic);
                PuzzleActivity.defaultSel = 0;
                startActivity(PuzzleActivity.class);
                break;
        }
    }

    /**
     * Reads the static type, so the answer follows whichever feature was set last.
     */
    private static boolean isMulti() {
        return type == STITCH_H || type == STITCH_V || type == PLACARD || type == PUZZLE;
    }
}
