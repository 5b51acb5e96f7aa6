/*
 * Builds a one-entry list whose single entry holds two about rows, the app name and a version
 * line, and shows it in rvMore; item taps go to a handler given this activity and the adapter, and
 * showAbout fills the separate rvAbout list with whatever rows it is passed.
 */
package com.valtaza.more;

import app.ui.MultiTaskHandler;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.valtaza.more.R;
import com.valtaza.more.about.DefAboutItemAdapter;
import com.valtaza.more.entity.AboutItem;
import com.valtaza.more.entity.MoreItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * More information: a list of entries; the about entry lists the app's name and version below it.
 */
public class MoreInfoActivity extends AppCompatActivity {
    private MoreItemAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_info);
        mAdapter = new MoreItemAdapter();
        // The version row fills the more_version string's argument with the installed version
        // name.
        mAdapter.setList(Collections.singletonList(new MoreItem(getString(R.string.more_about), Arrays.asList(
                new AboutItem(AppUtils.getAppName()),
                new AboutItem(getString(R.string.more_version, AppUtils.getAppVersionName()))))));
        ((RecyclerView) findViewById(R.id.rvMore)).setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiTaskHandler(0, this, mAdapter));
    }

    /**
     * Each call makes a new adapter, so rvAbout shows only the rows of the latest call.
     */
    public void showAbout(List<AboutItem> items) {
        DefAboutItemAdapter adapter = new DefAboutItemAdapter();
        adapter.setList(items);
        ((RecyclerView) findViewById(R.id.rvAbout)).setAdapter(adapter);
    }
}
