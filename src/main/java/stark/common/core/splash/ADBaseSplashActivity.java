package stark.common.core.splash;

import app.ad.listener.MultiAdListener;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the launch screen. There is no splash ad to show (the ad service is a plain stand-in),
 * so it shows its layout briefly and then goes to the main screen.
 */
public abstract class ADBaseSplashActivity extends AppCompatActivity {
    private static final long SHOW_TIME = 1000L;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        new Handler(Looper.getMainLooper()).postDelayed(new MultiAdListener(this, 0)::skipToMain, SHOW_TIME);
    }

    protected abstract int getLayoutId();

    /** Opens the app's main screen and closes the splash. */
    public abstract void goToMainActivity();
}
