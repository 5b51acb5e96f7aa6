/*
 * Drives the app end to end under Robolectric with native graphics, from a media store holding a
 * 60×40 red picture and a 30×40 blue one to the saved stitched picture. It passes through the
 * splash screen, home, the banner, the picture chooser and the stitching screen. Each screen is
 * built from the intent the one before it started, so the steps must run in this order. The main
 * looper is idled after each step that posts work.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.databinding.FragmentHomeBinding;
import flc.ast.fragment.HomeFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app from its launcher: splash, home, the banner's side-by-side page, the picture choice on
 * a media store holding two pictures, and the stitched picture saved to the album.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppJourneyTest {
    @Test
    public void bannerPageStitchesTheChosenPicturesSideBySide() throws Exception {
        media(picture("left", 60, 40, 1, RED), picture("right", 30, 40, 1, BLUE));
        // Both image-read permissions are granted up front, whichever one the chooser checks at
        // the running SDK level, so its query is not refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper by a second lets the splash screen start its next screen,
        // whose intent is then taken from the splash shadow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // The home fragment is found in its container, and its binding is read directly to reach
        // the banner and its caption.
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.flHome);
        FragmentHomeBinding b = fragment.mDataBinding;
        Banner<?, ?> banner = b.banner;

        // A page change shows that page's text; a click on the first page opens side-by-side stitching.
        banner.setCurrentItem(2);
        // A second of looper time lets the page-change callback update the caption; item 2 shows
        // the vertical text and item 1 the horizontal text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(home.getString(R.string.stitch_vertical), b.tvBannerText.getText().toString());
        banner.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(home.getString(R.string.stitch_horizontal), b.tvBannerText.getText().toString());
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child, so the current
        // page's holder is taken from there and clicked.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView.performClick();
        Intent choose = shadowOf(home).getNextStartedActivity();
        // The banner click sets the shared static mode read here, before the chooser is built from
        // the started intent.
        assertEquals(SelPicActivity.STITCH_H, SelPicActivity.type);

        SelPicActivity selPic = Robolectric.buildActivity(SelPicActivity.class, choose).setup().get();
        // The chooser must have listed both media-store pictures, and the extra idle lays out the
        // list so that holders 0 and 1 exist before they are clicked.
        idleUntil(() -> SelPicActivity.getPicList(selPic).size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Picking row 0 and then row 1 sets the order of the result: red first on the left, blue
        // after it.
        for (int i = 0; i < 2; i++) {
            selPic.mDataBinding.rvPics.findViewHolderForAdapterPosition(i).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        selPic.mDataBinding.tvConfirm.performClick();
        Intent stitch = shadowOf(selPic).getNextStartedActivity();

        OriActivity ori = Robolectric.buildActivity(OriActivity.class, stitch).setup().get();
        idleUntil(() -> OriActivity.getOriBitmap(ori) != null);
        ori.mDataBinding.ivRight.performClick();
        Bitmap saved = savedPicture(ori);
        // Side by side, widths add (60 + 30 = 90) and the height stays 40; x 10 falls in the red
        // part and x 80 in the blue part, which spans 60 to 89.
        assertEquals(90, saved.getWidth());
        assertEquals(40, saved.getHeight());
        assertEquals(RED, saved.getPixel(10, 20));
        assertEquals(BLUE, saved.getPixel(80, 20));
    }
}
