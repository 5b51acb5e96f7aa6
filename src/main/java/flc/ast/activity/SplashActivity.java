package flc.ast.activity;

import android.content.Intent;

import flc.ast.HomeActivity;
import flc.ast.R;

import stark.common.core.splash.ADBaseSplashActivity;

/**
 * The launch screen; it goes on to the home screen.
 */
public class SplashActivity extends ADBaseSplashActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void goToMainActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
