/*
 * Poster-making screen that supplies the base class with its layout, style list and poster view,
 * and styles itself by a light or night ThemeMode passed in the start intent. start and
 * startForRet pack the mode and the image paths into a Bundle. initMyData reads the mode back and
 * sets the status bar. initView paints the background and builds a title bar whose back and save
 * actions go to onBackPressed and save.
 */
package com.valtaza.poster;

import listener.AdEventSink;

import initializer.ThemedBarInitializer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.valtaza.poster.databinding.ActivityPosterMakeBinding;
import com.valtaza.poster.lib.PosterView;

import java.util.ArrayList;

import stark.common.basic.constant.ThemeMode;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.ActivityUtil;
import stark.common.basic.utils.StatusBarUtils;

public class PosterMakeActivity extends BasePosterMakeActivity<ActivityPosterMakeBinding> {

    private static final String KEY_MODE = "mode";

    /**
     * This is replaced in initMyData by whatever the intent carries; only LIGHT is ever tested, so
     * any other value, including null, gives the dark appearance.
     */
    private ThemeMode mThemeMode = ThemeMode.NIGHT;

    public static void start(Context context, ThemeMode mode, ArrayList<String> paths) {
        // start is startForRet with a null request code, which is passed on to ActivityUtil
        // unchanged.
        startForRet(context, mode, paths, null);
    }

    public static void startForRet(Context context, ThemeMode mode, ArrayList<String> paths, @Nullable Integer requestCode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_MODE, mode);
        // KEY_PATH is inherited, so the paths are read back by the base class rather than here.
        bundle.putStringArrayList(KEY_PATH, paths);
        ActivityUtil.startActivityForRet(context, PosterMakeActivity.class, bundle, requestCode);
    }

    @Override
    public void initData() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rlEv1Container);
    }

    @Override
    public void initView() {
        setPageBgByMode(mThemeMode);
        addTitlebar(mThemeMode);
    }

    /**
     * LIGHT gets a white root background; every other mode gets black.
     */
    private void setPageBgByMode(ThemeMode mode) {
        if (mode == ThemeMode.LIGHT) {
            mDataBinding.getRoot().setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            mDataBinding.getRoot().setBackgroundColor(Color.parseColor("#000000"));
        }
    }

    private void addTitlebar(ThemeMode mode) {
        if (mode == ThemeMode.LIGHT) {
            // The default initializer is set before the bar below is constructed, since a static
            // default can only affect bars created after it.
            TitleBar.setDefaultInitializer(new ThemedBarInitializer(0));
        } else {
            TitleBar.setDefaultInitializer(new ThemedBarInitializer(1));
        }
        TitleBar titleBar = new TitleBar(this);
        titleBar.d(R2.string.poster_concat);
        String rightText = titleBar.getResources().getString(R.string.save);
        TextView rightView = titleBar.e;
        // The right-hand text is set to the save label and coloured red.
        rightView.setText(rightText);
        rightView.setTextColor(Color.parseColor("#FF0000"));
        titleBar.b(false);
        // A left click goes back and a right click saves, while a click on the title does nothing.
        titleBar.c(new AdEventSink() {
            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                save();
            }
        });
        // The bar fills the width of the frame reserved for it and takes only the height it needs.
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDataBinding.flTbContainer.addView(titleBar, layoutParam);
    }

    @NonNull
    @Override
    public RecyclerView getPostStyleRv() {
        return mDataBinding.rvStyle;
    }

    @NonNull
    @Override
    public PosterView getPosterView() {
        return mDataBinding.pvPoster;
    }

    @Override
    public int onCreate() {
        return R2.layout.activity_poster_make;
    }

    @Override
    public void initMyData() {
        // super runs first, so the base class finishes its own setup before the mode is read.
        super.initMyData();
        Intent data = getIntent();
        if (data != null) {
            // A missing extra yields null here rather than keeping NIGHT, and null still falls
            // into the dark branches below.
            mThemeMode = (ThemeMode) data.getSerializableExtra(KEY_MODE);
        }
        // LIGHT asks for dark status-bar icons through SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, while the
        // other branch passes a different raw flag value.
        if (mThemeMode == ThemeMode.LIGHT) {
            StatusBarUtils.setStatusBarTranslate(PosterMakeActivity.this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setStatusBarTranslate(PosterMakeActivity.this, 0x00000010);
        }
    }
}
