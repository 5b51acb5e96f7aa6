/*
 * Three picking grids are added once and then shown one at a time; each grid reads and edits the
 * shared mSelected list, whose order gives the number shown on each pick. Loaded media arrive on
 * the main thread and the same list goes to all three grids, each keeping its own kind. The
 * preview overlay shows one item, a picture through Glide or a video through the video view, and
 * its pick mark toggles that item in mSelected. On confirm the copy task runs on an io thread; on
 * success the copy paths are collected in pick order and the activity finishes.
 */
package com.valtaza.picselect.activity;

import app.ad.listener.MultiAdListener;
import app.ui.MultiTaskHandler;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.valtaza.picselect.R;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.fragment.BaseSelectFragment;
import com.valtaza.picselect.fragment.SelectAllFragment;
import com.valtaza.picselect.fragment.SelectPhotoFragment;
import com.valtaza.picselect.fragment.SelectVideoFragment;
import com.valtaza.poster.EventForwarder;

import java.util.ArrayList;
import java.util.List;

import callback.EventCallback;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import media.MediaLoader;
import stark.common.basic.base.BaseNoModelActivity;

/**
 * The maker's media picker: the device's media in three lists (all, pictures, videos), the picks
 * numbered in every list, a preview of an item; confirming copies the picks into the private copy
 * folder and returns the copies' paths as "ret_paths".
 */
public class PictureSelectActivity extends BaseNoModelActivity<ViewDataBinding> {
    /** The picks, in the order they were made. */
    public final List<SelectMediaEntity> mSelected = new ArrayList<>();
    /**
     * Array order is the tab order and the index that showTab and goPreview use: 0 all, 1
     * pictures, 2 videos.
     */
    private final BaseSelectFragment[] mFragments = {new SelectAllFragment(), new SelectPhotoFragment(),
            new SelectVideoFragment()};
    private TextView[] mTabs;
    private SelectMediaEntity mPreviewItem;
    /**
     * Position of the previewed item in the list it was opened from, passed on with the item when
     * its pick mark is tapped.
     */
    private int mPreviewPos;
    /** Refreshes the pick numbers after the preview's pick mark toggled its item. */
    private EventCallback mPreviewCallback;
    /** Copies the picks; it emits whether every copy was made. */
    private ObservableOnSubscribe<Boolean> mCopyTask;

    @Override
    protected int onCreate() {
        return R.layout.activity_picture_select;
    }

    @Override
    protected void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BaseSelectFragment fragment : mFragments) {
            transaction.add(R.id.flSelectList, fragment);
        }
        // commitNow adds the fragments at once, so showTab below can show and hide fragments that
        // are already added.
        transaction.commitNow();
        mTabs = new TextView[]{findViewById(R.id.tvSelectAll), findViewById(R.id.tvSelectPhoto),
                findViewById(R.id.tvSelectVideo)};
        for (int i = 0; i < mTabs.length; i++) {
            // A copy of the loop index, since the lambda can only capture an effectively final
            // variable.
            int tab = i;
            mTabs[i].setOnClickListener(v -> showTab(tab));
        }
        showTab(0);
        findViewById(R.id.tvSelectConfirm).setOnClickListener(v -> confirm());
        // Tapping the overlay stops any playing video before hiding it.
        findViewById(R.id.flPreview).setOnClickListener(v -> {
            ((VideoView) findViewById(R.id.vvPreview)).stopPlayback();
            v.setVisibility(View.GONE);
        });
        findViewById(R.id.tvPreviewPick).setOnClickListener(v -> {
            // remove returns false when the item was not picked, so one tap toggles: an unpicked
            // item is appended last, and removing a picked one moves every later pick up one
            // number.
            if (!mSelected.remove(mPreviewItem)) {
                mSelected.add(mPreviewItem);
            }
            mPreviewCallback.onItemClick(mPreviewPos, mPreviewItem);
        });
        mPreviewCallback = new MultiAdListener(this, 19);
        mCopyTask = new MultiTaskHandler(2, this, mSelected);
        // Sets the first labels: nothing is picked and no item is previewed yet, so indexOf(null)
        // gives -1, the pick mark reads select_pick and the confirm count is 0.
        refreshAllPosition();
    }

    @Override
    protected void initData() {
        // Each fragment filters the list by its own type, so all three receive the same loaded
        // list.
        Observable.create(new EventForwarder(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(media -> {
                    for (BaseSelectFragment fragment : mFragments) {
                        fragment.setMedia((List<SelectMediaEntity>) media);
                    }
                });
    }

    /**
     * Emits the media that MediaLoader loads with type 0 onto the given emitter.
     */
    public static void loadPictures(PictureSelectActivity activity, ObservableEmitter emitter) {
        emitter.onNext(MediaLoader.loadMedia(activity, 0));
    }

    /**
     * Only the chosen tab is marked selected and only its fragment shown; the others stay added
     * but hidden, keeping their lists.
     */
    private void showTab(int tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == tab);
            if (i == tab) {
                transaction.show(mFragments[i]);
            } else {
                transaction.hide(mFragments[i]);
            }
        }
        transaction.commitNow();
    }

    /** Renumbers the picks in every list, the preview and the confirm button. */
    public void refreshAllPosition() {
        for (BaseSelectFragment fragment : mFragments) {
            fragment.refresh();
        }
        ((TextView) findViewById(R.id.tvSelectConfirm)).setText(getString(R.string.select_confirm, mSelected.size()));
        // The preview label is the item's 1-based pick number, e.g. the third pick shows 3, or
        // select_pick when the item is not picked.
        int pos = mSelected.indexOf(mPreviewItem);
        ((TextView) findViewById(R.id.tvPreviewPick)).setText(pos < 0 ? getString(R.string.select_pick) : String.valueOf(pos + 1));
    }

    /** Previews the item at position of the list of all media (type 0) or of videos (type 1). */
    public void goPreview(int type, int position) {
        // Type 0 reads the all-media fragment at index 0 and any other type the video fragment at
        // index 2, so position must come from that same list.
        mPreviewItem = mFragments[type == 0 ? 0 : 2].getMedia().get(position);
        mPreviewPos = position;
        ImageView image = findViewById(R.id.ivPreview);
        VideoView video = findViewById(R.id.vvPreview);
        // Only one of the image and video views is visible, chosen by the item's kind.
        image.setVisibility(mPreviewItem.isVideo() ? View.GONE : View.VISIBLE);
        video.setVisibility(mPreviewItem.isVideo() ? View.VISIBLE : View.GONE);
        if (mPreviewItem.isVideo()) {
            video.setVideoURI(Uri.parse(mPreviewItem.getUri()));
            video.start();
        } else {
            Glide.with(this).load(mPreviewItem.getPath()).into(image);
        }
        findViewById(R.id.flPreview).setVisibility(View.VISIBLE);
        // Refreshing here gives the pick label the number of the newly previewed item.
        refreshAllPosition();
    }

    private void confirm() {
        // The dialog starts at 0 percent; setProgress replaces it as copies finish.
        showDialog(getString(R.string.select_copying, 0));
        Observable.create(mCopyTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    dismissDialog();
                    // On failure the activity stays open with the picks kept, so confirm can be
                    // tapped again.
                    if (!success) {
                        ToastUtils.showShort(R.string.select_copy_failed);
                        return;
                    }
                    ArrayList<String> paths = new ArrayList<>();
                    // Paths follow pick order, matching the numbers the user saw.
                    for (SelectMediaEntity item : mSelected) {
                        paths.add(item.getAndroidQPath());
                    }
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra("ret_paths", paths));
                    finish();
                });
    }

    /** Called from the copy task's thread after each copy. */
    public void setProgress(int percent, int index) {
        // The dialog must change on the main thread, hence runOnUiThread; index is not shown.
        runOnUiThread(() -> showDialog(getString(R.string.select_copying, percent)));
    }
}
