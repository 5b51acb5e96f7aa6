/*
 * Settings screen whose only action opens MoreInfoActivity; the back button has its own listener.
 */
package flc.ast.activity;

import android.view.View;

import com.valtaza.more.MoreInfoActivity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivitySettingBinding;

/**
 * Settings: leads to the more-information list.
 */
public class SettingActivity extends BaseAc<ActivitySettingBinding> {
    @Override
    protected int onCreate() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        mDataBinding.ivBack.setOnClickListener(new BackPressClickListener(this, 10));
        mDataBinding.tvMore.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onClickCallback(View v) {
        // Runs for any click registered with this, which here is only tvMore.
        startActivity(MoreInfoActivity.class);
    }
}
