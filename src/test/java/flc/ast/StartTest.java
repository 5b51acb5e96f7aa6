/*
 * Checks that the splash screen opens the home screen and finishes. It also checks that every home
 * entry, the settings entry and each banner key start their screen. Each feature entry starts the
 * picture choice with its own type, written to a static field that the test resets before each
 * click. Started intents are consumed one at a time from the home activity's shadow, so every
 * click is checked against its own start.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import flc.ast.activity.SelPicActivity;
import flc.ast.activity.SettingActivity;
import flc.ast.activity.SplashActivity;
import flc.ast.databinding.FragmentHomeBinding;
import flc.ast.fragment.HomeFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: splash to home, and the home screen's ways into every feature.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashReachesHomeWhoseEntriesAndBannerOpenThePictureChoice() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of looper time lets the splash screen's delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The home activity is built from the very intent the splash screen sent.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // The home fragment sits in the flHome container.
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.flHome);
        FragmentHomeBinding b = fragment.mDataBinding;
        View[] entries = {b.tvSideBySide, b.tvTopToBottom, b.tvCrop, b.tvSticker, b.tvDoodle, b.tvFilter,
                b.tvMosaic, b.tvRotate, b.tvPoster, b.tvCollage};
        // The types pair with the entries by index: side by side with STITCH_H, top to bottom with
        // STITCH_V, and so on.
        int[] types = {SelPicActivity.STITCH_H, SelPicActivity.STITCH_V, SelPicActivity.CUT, SelPicActivity.DECAL,
                SelPicActivity.DOODLE, SelPicActivity.FILTER, SelPicActivity.MOSAIC, SelPicActivity.ROTATE,
                SelPicActivity.PLACARD, SelPicActivity.PUZZLE};
        for (int i = 0; i < entries.length; i++) {
            // Resetting to -1 makes each click prove that it set the type itself.
            SelPicActivity.type = -1;
            entries[i].performClick();
            // getNextStartedActivity removes the intent it returns, so the next loop round sees
            // only its own start.
            assertEquals(SelPicActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertEquals(types[i], SelPicActivity.type);
        }
        b.tvSetting.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // openSplit opens each banner key's feature.
        String[] keys = {"Split_Zy_Fx", "Split_Zy_Sx", "Split_Zy_Zy"};
        // Pairs by index with the keys: the first two with the two stitch types, the third with
        // the puzzle.
        int[] splitTypes = {SelPicActivity.STITCH_H, SelPicActivity.STITCH_V, SelPicActivity.PUZZLE};
        for (int i = 0; i < keys.length; i++) {
            // openSplit is static and takes the fragment to start from.
            HomeFragment.openSplit(fragment, keys[i]);
            assertEquals(SelPicActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertEquals(splitTypes[i], SelPicActivity.type);
        }
    }
}
