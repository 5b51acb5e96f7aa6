/*
 * Tests MultiAdListener, a class whose behaviour depends on the target and kind it is built with.
 * As an ad event listener it turns each event into a SparseArray payload and passes it to the
 * callback its target holds. It also drains a list of HandlerPosts, resolves a device id and
 * serves as an OkHttp event listener factory. Payloads reach got through cb, and sent() flattens
 * and clears them, so each assertion sees only what was sent since the previous read. The
 * device-id test swaps the global AppContext.runtime.deviceInfo and puts it back in finally.
 */
package app.ad.listener;

import static org.junit.Assert.*;

import android.os.*;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import core.AppContext;
import core.DeviceInfoSource;
import dispatch.HandlerPost;
import gdt.*;
import mediation.*;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.*;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class MultiAdListenerTest {
    private final List<SparseArray<Object>> got = new ArrayList<>();
    /**
     * Every callback field in the tests is set to this one function, so payloads from all holders
     * land in got in the order they were sent.
     */
    private final Function<SparseArray<Object>, Object> cb = got::add;
    private final AdError err = new AdError(5004, "no fill");

    private static MultiAdListener l(Object target, int kind) {
        return new MultiAdListener(target, kind);
    }

    /** Each payload sent: its code, "n" for a null value, then its other entries. */
    private String sent() {
        StringBuilder sb = new StringBuilder();
        for (SparseArray<Object> p : got) {
            // SparseArray keeps its keys in ascending order, so these two negative keys sit at
            // indexes 0 and 1 whenever no smaller key is present, which is why the loop below
            // starts at 2.
            sb.append(p.get(-99999987)).append(p.get(-99999985) == null ? "n" : "");
            for (int i = 2; i < p.size(); i++) {
                Object v = p.valueAt(i);
                // An AdErrorWrapper prints true only when it holds err itself, which keeps the
                // expected text independent of AdError's own toString.
                sb.append(' ').append(p.keyAt(i)).append('=').append(v instanceof AdErrorWrapper ? ((AdErrorWrapper) v).error == err : v);
            }
            sb.append(';');
        }
        // Clearing here makes each sent() call report only the payloads since the previous one.
        got.clear();
        return sb.toString();
    }

    @Test
    public void eachEventSendsItsPayloadOnlyWhenTheCallbackExists() {
        SplashAdHolder splash = new SplashAdHolder();
        RewardAdHolder reward = new RewardAdHolder();
        VideoAdHolder videoAd = new VideoAdHolder();
        VideoHolder video = new VideoHolder();
        ExpressAdHolder express = new ExpressAdHolder();
        ExpressVideoHolder expressVideo = new ExpressVideoHolder();
        FullVideoBridge full = new FullVideoBridge();
        MediationBridge bridge = new MediationBridge();
        NativeAdHolder nativeAd = new NativeAdHolder();
        InitBridge init = new InitBridge();
        Runnable fire = () -> {
            MultiAdListener s = l(splash, 0), r = l(reward, 0), f = l(full, 6), b = l(bridge, 5);
            s.onADLoad(); s.onVideoCached(); l(reward, 12).onVideoCached(); r.onADReceive();
            s.onADClick(); s.onADShow(); s.onADClose(); s.onVideoComplete(); s.onReward(Map.of("k", 1));
            r.onADClicked(); r.onADClosed(); r.onADExposure();
            for (MultiAdListener v : new MultiAdListener[]{l(videoAd, 10), l(video, 0)}) {
                v.onVideoStart(); v.onVideoPause(); v.onVideoResume(); v.onVideoCompleted();
            }
            for (MultiAdListener v : new MultiAdListener[]{l(express, 11), f}) {
                v.onVideoStart(); v.onVideoPause(); v.onVideoComplete();
            }
            l(expressVideo, 0).onVideoComplete(null);
            b.onADClicked(); b.onADExposed(); l(nativeAd, 0).onADExposed(); l(init, 0).onButtonClick(2);
            s.onError(err); r.onNoAD(err); l(video, 0).onVideoError(err); l(expressVideo, 0).onVideoError(null, err);
            f.onVideoError(null); f.onVideoError(err);
        };
        // First run: no holder has a callback or an ad yet, so nothing may be sent and no ad may
        // be created as a side effect.
        fire.run();
        assertNull(splash.ad);
        splash.ad = new AdSlotHolder();
        reward.ad = new ExpressAdHolder();
        init.initConfig = new MediationInitConfig(null);
        // Second run: the ads and the init config exist but carry no callback, which must also
        // send nothing; when sent() is read, got still holds nothing from either run.
        fire.run();
        assertEquals("", sent());
        splash.callback = reward.callback = splash.ad.callback = reward.ad.callback = videoAd.callback = cb;
        video.callback = express.callback = expressVideo.callback = full.mGMAd = bridge.mGMAd = nativeAd.callback = cb;
        init.initConfig = new MediationInitConfig(cb);
        // Third run, with every callback set: payloads follow the call order in fire, e.g.
        // onADLoad and the two onVideoCached calls give 60000, 60003 and 60003, the last one with
        // the reward ad. The 37 calls give 32 payloads, so some events send nothing even with a
        // callback present.
        fire.run();
        // Each 50006 entry prints true, so those errors travel as an AdErrorWrapper around err,
        // while the final payload carries err's code 5004 and its message as two entries. The
        // holders' per-instance toString is replaced by S and R before comparing.
        assertEquals("60000n 50005=S;60003n 50005=S;60003n 50005=R;60008n 50005=R;60004;60002;60006;60005;"
                + "60007 50010={k=1};60004;60006;60009;60018;60019;60020;60005;60018;60019;60020;60005;60005;1026;"
                + "60005;1009;1008;60009;8212 8095=2;60001n 50006=true;60001n 50006=true;60010 50006=true;"
                + "60010 50006=true;1021 8014=5004 8015=no fill;",
                sent().replace(splash.ad.toString(), "S").replace(reward.ad.toString(), "R"));
    }

    @Test
    public void onlyTheFirstLoadedAdIsWrapped() {
        NativeListHolder list = new NativeListHolder();
        NativeUnifiedADData first = new NativeUnifiedADData() { };
        // No load callback is set yet, so this load sends nothing.
        l(list, 8).onADLoaded(List.of(first));
        list.loadCallback = cb;
        // An empty list sends nothing even with the callback set.
        l(list, 8).onADLoaded(List.of());
        // Of two ads only the first is wrapped in a NativeAdHolder and sent, as a single payload.
        l(list, 8).onADLoaded(List.of(first, new NativeUnifiedADData() { }));
        NativeAdHolder ad = (NativeAdHolder) got.get(0).get(50005);
        // The wrapper holds the first ad itself, is not destroyed and has its task set.
        assertTrue(ad.data == first && !ad.destroyed && ad.task != null);
        assertEquals("60000n 50005=" + ad + ";", sent());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyQueuedPostIsPostedEvenWhenOneFails() {
        Handler handler = new Handler(Looper.getMainLooper());
        MultiAdListener listener = MultiAdListener.withHandler(handler);
        // withHandler keeps the posts in target, and the list already holds one post bound to
        // handler, so the two added here become indexes 1 and 2.
        List<HandlerPost> posts = (List<HandlerPost>) listener.target;
        posts.add(new HandlerPost());
        posts.add(new HandlerPost());
        // Index 1 keeps no handler, so posting it fails; index 2 being posted proves the loop
        // carries on past that failure.
        posts.get(2).handler = handler;
        listener.dispatchPendingPosts();
        assertTrue(handler.hasCallbacks(posts.get(0)) && handler.hasCallbacks(posts.get(2)));
    }

    @Test
    public void deviceIdFallsBackToTheStoredOneAndCallsShareTheEventListener() {
        // Built on the Application, the listener's target is a DeviceStore whose stored device_id
        // serves as the fallback.
        MultiAdListener listener = new MultiAdListener(RuntimeEnvironment.getApplication());
        String[] id = {"0"};
        DeviceInfoSource source = AppContext.runtime.deviceInfo;
        AppContext.runtime.deviceInfo = () -> id[0];
        try {
            // With nothing stored, the source's "0" is returned as it is.
            assertEquals("0", listener.getDeviceId());
            ((DeviceStore) listener.target).edit().putString("device_id", "stored").commit();
            // Once an id is stored, a "0" from the source gives way to it, and so does the empty
            // string below, while any other value such as "abc" wins over the stored one.
            assertEquals("stored", listener.getDeviceId());
            id[0] = "";
            assertEquals("stored", listener.getDeviceId());
            id[0] = "abc";
            assertEquals("abc", listener.getDeviceId());
        } finally {
            // AppContext.runtime is global, so the original source is restored even when an
            // assertion fails.
            AppContext.runtime.deviceInfo = source;
        }
        OkHttpClient client = new OkHttpClient.Builder().eventListenerFactory(l(EventListener.NONE, 0)).build();
        okhttp3.Request request = new okhttp3.Request.Builder().url("http://127.0.0.1/").build();
        // Two separate calls both get the same EventListener.NONE instance the factory was built
        // with.
        for (int i = 0; i < 2; i++) {
            assertSame(EventListener.NONE, client.eventListenerFactory().create(client.newCall(request)));
        }
    }
}
