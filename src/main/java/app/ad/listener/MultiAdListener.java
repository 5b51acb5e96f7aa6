/*
 * Routes ad-SDK, UI, networking and crash callbacks to one target object whose type depends on the
 * kind chosen at construction. Most ad callbacks cast target to a holder or bridge and return
 * quietly when it has no callback. Otherwise they build a SparseArray payload and pass it to that
 * callback's apply method. Many callbacks switch on kind to pick the cast and the codes, so kind
 * and target must be set together or the cast throws ClassCastException. The same class also
 * drives a Handler post list, a device-id lookup, a java crash report written to a cache file,
 * picture-selection and banner clicks, and an OkHttp listener factory.
 */
package app.ad.listener;

import app.imgedit.blur.RenderScriptBlur;

import callback.EventCallback;

import core.AppContext;
import crashcore.CrashType;
import core.NetworkHelper;

import app.crash.CrashReporter;

import dispatch.HandlerPost;

import listener.AdEventSink;

import gdt.AdErrorWrapper;
import gdt.AdSlotHolder;
import gdt.ExpressAdHolder;
import gdt.ExpressVideoHolder;
import gdt.NativeAdHolder;
import gdt.NativeListHolder;
import gdt.RewardAdHolder;
import gdt.SplashAdHolder;
import gdt.VideoAdHolder;
import gdt.VideoHolder;

import json.JsonParams;

import logging.LogUtil;

import mediation.FullVideoBridge;
import mediation.InitBridge;
import mediation.MediationBridge;
import mediation.SplashBridge;

import task.HolderTask;

import threads.ThreadFilter;

import util.CacheDirProvider;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.kwad.components.ad.c_2;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.valtaza.imgedit.ImgEditActivity;
import com.valtaza.jigsaw.pinct.PinChangTuActivity;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.fragment.SelectAllFragment;
import com.valtaza.picselect.fragment.SelectVideoFragment;
import com.youth.banner.listener.OnBannerListener;

import flc.ast.fragment.HomeFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.EventListener;

import org.json.JSONArray;
import org.json.JSONObject;

import stark.common.core.splash.ADBaseSplashActivity;

/**
 * Shared listener; {@link #kind} selects which target type and behaviour a callback uses.
 */
public final class MultiAdListener implements NativeADEventListener, UnifiedInterstitialMediaListener, GDTAppDialogClickListener, NativeADUnifiedListener, NativeADMediaListener, UnifiedInterstitialADListener, NativeExpressMediaListener, RewardVideoADListener, AdEventSink, EventListener.Factory, EventCallback, OnBannerListener {
    public static volatile MultiAdListener instance;
    /**
     * Fixed at construction and read by every switch below to decide how target is cast; a value
     * not named in a switch falls through to that switch's default branch.
     */
    public final int kind;
    /**
     * Holds whatever object the chosen kind works on: an ad holder, a bridge, an activity, a
     * fragment, a post list, a Context or an EventListener. Its runtime type must match the cast
     * used by the callbacks that will fire for this kind.
     */
    public Object target;

    /**
     * Leaves target null, so a caller must assign it before any callback that reads fields or
     * methods through target runs, or that callback throws NullPointerException.
     */
    public MultiAdListener(int kind) {
        this.kind = kind;
    }

    private void skipDurationEvent(long j) {
    }

    private void skipLoadEvent() {
    }

    private void skipTimerEvent(long j) {
    }

    private void skipShowEvent() {
    }

    private void skipCloseEvent() {
    }

    private void skipOpenEvent() {
    }

    private void skipLeaveEvent() {
    }

    private void skipExposeEvent() {
    }

    /**
     * Builds a kind 1 listener whose target is a list of HandlerPost entries, the shape
     * dispatchPendingPosts casts back to.
     */
    public static MultiAdListener withHandler(Handler handler) {
        MultiAdListener listener = new MultiAdListener(1);
        ArrayList<HandlerPost> arrayList = new ArrayList<>(3);
        listener.target = arrayList;
        // The list starts with exactly one entry bound to the given handler; the capacity of 3
        // only presizes it.
        HandlerPost handlerPost = new HandlerPost();
        handlerPost.handler = handler;
        arrayList.add(handlerPost);
        return listener;
    }

    private void skipAdError(AdError p0) {
    }

    private void skipVideoError(AdError p0) {
    }

    private void skipNoAdError(AdError p0) {
    }

    private void skipClickEvent() {
    }

    private void skipStatusEvent() {
    }

    private void skipInitEvent() {
    }

    private void skipViewClick(View p0) {
    }

    private void skipViewExpose(View p0) {
    }

    private void skipLoadingEvent() {
    }

    private void skipReadyEvent() {
    }

    private void skipStartEvent() {
    }

    private void skipPauseEvent() {
    }

    private void skipLoadedEvent(int p0) {
    }

    private void skipButtonEvent(int p0) {
    }

    private void skipResumeEvent() {
    }

    private void skipStopEvent() {
    }

    private void skipCompleteEvent() {
    }

    private void skipPageOpenEvent() {
    }

    private void skipPageCloseEvent() {
    }

    private void skipCacheEvent() {
    }

    private void skipRenderFailEvent() {
    }

    private void skipRenderSuccessEvent() {
    }

    private void skipRewardEvent() {
    }

    private void skipTitleEvent() {
    }

    /**
     * Prefers the runtime device id and treats an empty id or the literal "0" as missing. Only
     * then does it read the stored "device_id" preference, so target must be a SharedPreferences
     * for that fallback path.
     */
    public String getDeviceId() {
        String deviceId = AppContext.runtime.deviceInfo.getDeviceId();
        if (!TextUtils.isEmpty(deviceId) && !"0".equals(deviceId)) {
            return deviceId;
        }
        // When nothing is stored the default "0" comes back, the same value the first check
        // rejects as missing.
        return ((SharedPreferences) this.target).getString("device_id", "0");
    }

    /**
     * Posts every HandlerPost in target to its own handler; Handler.post takes a Runnable, so each
     * entry runs later on that handler's thread rather than here.
     */
    public void dispatchPendingPosts() {
        ArrayList posts = (ArrayList) this.target;
        int size = posts.size();
        for (int i = 0; i < size; i++) {
            HandlerPost handlerPost = (HandlerPost) posts.get(i);
            // A failing post is swallowed per entry, so one bad handler does not stop the
            // remaining entries from being posted.
            try {
                handlerPost.handler.post(handlerPost);
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Builds a java_crash JSON report from the exception, device, memory and process details and
     * the stacks of other live threads. It then runs the report through the crash assembler and
     * writes the result to a file in the crash directory. target must be a Context.
     */
    public void reportJavaCrash(long crashTime, Thread crashThread, Throwable crashException) {
        Context context = (Context) this.target;
        // A crashTime of 0 means unknown and is replaced with the current clock, so crash_time is
        // never 0; timestamp below is always the moment the report is built.
        long time = crashTime == 0L ? System.currentTimeMillis() : crashTime;
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("isJava", 1);
        jsonParams.put("event_type", "java_crash");
        jsonParams.put("timestamp", System.currentTimeMillis());
        jsonParams.put("data", CacheDirProvider.getStackTraceString(crashException));
        // Walk at most 21 causes looking for an OutOfMemoryError
        boolean isOom = false;
        if (crashException != null) {
            int i = 0;
            Throwable cause = crashException;
            while (cause != null) {
                if (cause instanceof OutOfMemoryError) {
                    isOom = true;
                    break;
                }
                // The counter also bounds a cause chain that loops back on itself, which would
                // otherwise never reach null. With i starting at 0, the exception itself plus at
                // most 21 causes are examined before the break.
                if (i > 20) {
                    break;
                }
                i++;
                // A getCause that throws ends the search with isOom left false instead of aborting
                // the report.
                try {
                    cause = cause.getCause();
                } catch (Throwable unused) {
                    break;
                }
            }
        }
        jsonParams.put("isOOM", isOom);
        jsonParams.put("crash_time", time);
        jsonParams.put("process_name", NetworkHelper.getProcessName());
        // A process is flagged remote when its name contains ":" or matches neither the package
        // name nor the application's process name. For example, "pkg:push" is remote, "pkg" is
        // not, and a null name is always flagged.
        String processName = NetworkHelper.getProcessName();
        if (processName != null && processName.contains(":") || (processName == null || !processName.equals(context.getPackageName()))
                && (processName == null || !processName.equals(context.getApplicationInfo().processName))) {
            jsonParams.put("remote_process", 1);
        }
        JSONObject json = jsonParams.json;
        // Device, memory and process details are best effort; any failure leaves whatever was
        // already added and the report carries on.
        try {
            NetworkHelper.putDeviceInfo(json);
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                NetworkHelper.putMemoryInfo(json, activityManager);
            }
            // Called whether or not activityManager was obtained, so putProcessInfo sees null when
            // the system service was unavailable.
            NetworkHelper.putProcessInfo(json, activityManager);
        } catch (Throwable unused) {
        }
        // A null crashThread leaves crash_thread_name out and disables the crash-thread exclusion
        // in the loop below.
        String name = crashThread != null ? crashThread.getName() : null;
        if (name != null) {
            jsonParams.put("crash_thread_name", name);
        }
        JSONObject threadStacks;
        // Collects the stacks of other threads into one object; any failure while collecting,
        // including a JSONException from a put, drops the whole section and all_thread_stacks is
        // stored as null.
        try {
            Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
            threadStacks = new JSONObject();
            if (allStackTraces != null) {
                // thread_all_count counts every live thread before filtering, so it can exceed the
                // length of thread_stacks.
                threadStacks.put("thread_all_count", allStackTraces.size());
                JSONArray threadArray = new JSONArray();
                entries:
                for (Map.Entry<Thread, StackTraceElement[]> entry : allStackTraces.entrySet()) {
                    JSONObject threadJson = new JSONObject();
                    Thread thread = entry.getKey();
                    String threadName = thread.getName();
                    HashSet<String> ignoredNames = ThreadFilter.ignoredNames;
                    // A thread is skipped when its name is in ThreadFilter.ignoredNames exactly or
                    // starts with any entry there; the labelled continue jumps past the rest of
                    // the outer loop body.
                    if (ignoredNames.contains(threadName)) {
                        continue;
                    }
                    for (String prefix : ignoredNames) {
                        if (!TextUtils.isEmpty(threadName) && threadName.startsWith(prefix)) {
                            continue entries;
                        }
                    }
                    // The crashing thread is reported separately
                    if (name != null && (name.equals(threadName) || threadName.startsWith(name) || threadName.endsWith(name))) {
                        continue;
                    }
                    // The id is appended because thread names need not be unique; a name such as
                    // "pool(12)" still tells threads apart.
                    threadJson.put("thread_name", thread.getName() + "(" + thread.getId() + ")");
                    StackTraceElement[] stack = entry.getValue();
                    if (stack != null) {
                        JSONArray stackArray = new JSONArray();
                        for (StackTraceElement element : stack) {
                            stackArray.put(element.getClassName() + "." + element.getMethodName() + "("
                                    + element.getLineNumber() + ")");
                        }
                        threadJson.put("thread_stack", stackArray);
                        // A thread whose stack array is empty is dropped entirely, while a null
                        // stack array keeps the thread with no thread_stack key.
                        if (stackArray.length() <= 0) {
                            continue;
                        }
                    }
                    threadArray.put(threadJson);
                }
                threadStacks.put("thread_stacks", threadArray);
            } else {
                threadStacks = null;
            }
        } catch (Throwable unused2) {
            threadStacks = null;
        }
        jsonParams.put("all_thread_stacks", threadStacks);
        // The crash is marked with the name of the thread running this method, which need not be
        // crashThread.
        NetworkHelper.markCrash(context, "java", Thread.currentThread().getName());
        // Requires the crash context assembler to have been set up; otherwise this throws after
        // the report was built and nothing is written.
        if (RenderScriptBlur.instance == null) {
            throw new IllegalArgumentException("CrashContextAssembly not init");
        }
        JsonParams assembled = RenderScriptBlur.instance.assemble(CrashType.JAVA, jsonParams);
        CrashReporter crashReporter = CrashReporter.getInstance();
        JSONObject crashJson = assembled.json;
        // An assembler result that is null or has no keys is not written; write failures are
        // swallowed, so the caller never sees an I/O error.
        if (crashJson != null && crashJson.length() > 0) {
            try {
                AppContext.runtime.ensureInit();
                Context reporterContext = crashReporter.context;
                // System.nanoTime in the file name keeps successive reports in CrashLogJava from
                // overwriting each other.
                NetworkHelper.writeJsonFile(new File(CacheDirProvider.getCrashDir(reporterContext), "CrashLogJava"),
                        "java_" + System.nanoTime() + ".npth", crashJson);
            } catch (Throwable unused3) {
            }
        }
    }

    /**
     * Banner position 0 and 1 each open their own split screen; every other position, including
     * negatives, opens the third one. target must be the HomeFragment.
     */
    @Override
    public void OnBannerClick(Object obj, int i) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        if (i == 0) {
            HomeFragment.openSplit(homeFragment, "Split_Zy_Fx");
        } else if (i == 1) {
            HomeFragment.openSplit(homeFragment, "Split_Zy_Sx");
        } else {
            HomeFragment.openSplit(homeFragment, "Split_Zy_Zy");
        }
    }

    /**
     * Kind 19 only refreshes the selection positions of the activity. Kind 20 previews the clicked
     * position with mode 0 from the all-items fragment, and any other kind previews with mode 1
     * from the video fragment.
     */
    @Override
    public void onItemClick(int position, Object item) {
        switch (this.kind) {
            case 19:
                ((PictureSelectActivity) this.target).refreshAllPosition();
                return;
            case 20:
                ((PictureSelectActivity) ((SelectAllFragment) this.target).getActivity()).goPreview(0, position);
                return;
            default:
                ((PictureSelectActivity) ((SelectVideoFragment) this.target).getActivity()).goPreview(1, position);
                return;
        }
    }

    /**
     * Every OkHttp call gets the same EventListener instance held in target, so that listener sees
     * events from all calls at once.
     */
    @Override
    public EventListener create(Call call) {
        return (EventListener) this.target;
    }

    /**
     * target must be the splash activity; this forwards straight to its move to the main screen.
     */
    public void skipToMain() {
        ((ADBaseSplashActivity) this.target).goToMainActivity();
    }

    /**
     * Click on a splash ad: reads the ad slot from the SplashAdHolder and notifies its callback,
     * doing nothing if the slot or its callback is missing.
     */
    @Override
    public void onADClick() {
        NetworkHelper.log("adn onADClick");
        AdSlotHolder adSlotHolder = ((SplashAdHolder) this.target).ad;
        if (adSlotHolder == null || adSlotHolder.callback == null) {
            return;
        }
        SparseArray<Object> sparseArray = new SparseArray<>();
        c_2.l(60004, sparseArray, -99999987, -99999985, Void.class);
        adSlotHolder.callback.apply(sparseArray);
    }

    /**
     * Kind 4 forwards to the splash bridge and kind 5 sends a payload to the mediation bridge's
     * mGMAd when present. Kind 9 lets the native holder notify; every other kind reports to the
     * RewardAdHolder's ad slot callback.
     */
    @Override
    public void onADClicked() {
        switch (this.kind) {
            case 4:
                ((SplashBridge) this.target).notifyOnClickAd();
                return;
            case 5:
                MediationBridge mediationBridge = (MediationBridge) this.target;
                if (mediationBridge.mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    c_2.l(1009, sparseArray, -99999987, -99999985, Void.class);
                    mediationBridge.mGMAd.apply(sparseArray);
                }
                return;
            case 9:
                NetworkHelper.log("onADClicked");
                ((NativeAdHolder) this.target).notifyClick();
                return;
            default:
                NetworkHelper.log("onADClicked");
                ExpressAdHolder expressAdHolder = ((RewardAdHolder) this.target).ad;
                if (expressAdHolder == null || expressAdHolder.callback == null) {
                    return;
                }
                SparseArray<Object> sparseArray2 = new SparseArray<>();
                c_2.l(60004, sparseArray2, -99999987, -99999985, Void.class);
                expressAdHolder.callback.apply(sparseArray2);
                return;
        }
    }

    /**
     * Same null checks and payload shape as onADClick, only with a different event code.
     */
    @Override
    public void onADClose() {
        NetworkHelper.log("adn onADClose");
        AdSlotHolder adSlotHolder = ((SplashAdHolder) this.target).ad;
        if (adSlotHolder == null || adSlotHolder.callback == null) {
            return;
        }
        SparseArray<Object> sparseArray = new SparseArray<>();
        c_2.l(60006, sparseArray, -99999987, -99999985, Void.class);
        adSlotHolder.callback.apply(sparseArray);
    }

    /**
     * Close on the RewardAdHolder path; it uses the same code as onADClose but goes through the
     * holder's ad rather than a splash slot.
     */
    @Override
    public void onADClosed() {
        NetworkHelper.log("onADClose");
        ExpressAdHolder expressAdHolder = ((RewardAdHolder) this.target).ad;
        if (expressAdHolder == null || expressAdHolder.callback == null) {
            return;
        }
        SparseArray<Object> sparseArray = new SparseArray<>();
        c_2.l(60006, sparseArray, -99999987, -99999985, Void.class);
        expressAdHolder.callback.apply(sparseArray);
    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADExpose() {
    }

    /**
     * Kind 4 and kind 5 mirror onADClicked with their own show codes. Every other kind treats
     * target as a NativeAdHolder and notifies its own callback directly, with no separate ad slot
     * involved.
     */
    @Override
    public void onADExposed() {
        switch (this.kind) {
            case 4:
                ((SplashBridge) this.target).notifyOnShowAd();
                return;
            case 5:
                MediationBridge mediationBridge = (MediationBridge) this.target;
                if (mediationBridge.mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    c_2.l(1008, sparseArray, -99999987, -99999985, Void.class);
                    mediationBridge.mGMAd.apply(sparseArray);
                }
                return;
            default:
                NetworkHelper.log("onADExposed");
                NativeAdHolder nativeAdHolder = (NativeAdHolder) this.target;
                if (nativeAdHolder.callback != null) {
                    SparseArray<Object> sparseArray2 = new SparseArray<>();
                    c_2.l(60009, sparseArray2, -99999987, -99999985, Void.class);
                    nativeAdHolder.callback.apply(sparseArray2);
                }
                return;
        }
    }

    /**
     * Exposure for the RewardAdHolder path; it sends the same code the native default branch of
     * onADExposed uses.
     */
    @Override
    public void onADExposure() {
        NetworkHelper.log("onADExposure");
        ExpressAdHolder expressAdHolder = ((RewardAdHolder) this.target).ad;
        if (expressAdHolder == null || expressAdHolder.callback == null) {
            return;
        }
        SparseArray<Object> sparseArray = new SparseArray<>();
        c_2.l(60009, sparseArray, -99999987, -99999985, Void.class);
        expressAdHolder.callback.apply(sparseArray);
    }

    @Override
    public void onADLeftApplication() {
    }

    /**
     * Load success for a splash holder: prepareAd runs first so that holder.ad is filled before it
     * is placed in the payload. Nothing happens, including no prepareAd, when the holder has no
     * callback.
     */
    @Override
    public void onADLoad() {
        NetworkHelper.log("adn onADLoad");
        SplashAdHolder splashAdHolder = (SplashAdHolder) this.target;
        if (splashAdHolder.callback != null) {
            splashAdHolder.prepareAd();
            SparseArray<Object> sparseArray = new SparseArray<>();
            sparseArray.put(-99999987, 60000);
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, splashAdHolder.ad);
            splashAdHolder.callback.apply(sparseArray);
        }
    }

    /**
     * Native list load: reports only when a load callback exists and the list has at least one
     * item; a null or empty list produces no callback at all, not even an error.
     */
    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        NetworkHelper.log("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
        NativeListHolder nativeListHolder = (NativeListHolder) this.target;
        if (nativeListHolder.loadCallback == null || list == null || list.size() <= 0) {
            return;
        }
        SparseArray<Object> sparseArray = new SparseArray<>();
        sparseArray.put(-99999987, 60000);
        sparseArray.put(-99999985, null);
        // Only the first item is wrapped; a list of three ads still yields one NativeAdHolder and
        // the other two are ignored.
        NativeUnifiedADData nativeUnifiedADData = list.get(0);
        NativeAdHolder nativeAdHolder = new NativeAdHolder();
        // Each load gets a fresh holder marked not destroyed, with its own HolderTask built around
        // it.
        nativeAdHolder.destroyed = false;
        nativeAdHolder.task = new HolderTask(nativeAdHolder, 8);
        nativeAdHolder.data = nativeUnifiedADData;
        sparseArray.put(50005, nativeAdHolder);
        nativeListHolder.loadCallback.apply(sparseArray);
    }

    @Override
    public void onADOpened() {
    }

    /**
     * Same flow as onADLoad, but for a RewardAdHolder and with a different status code in the
     * payload.
     */
    @Override
    public void onADReceive() {
        NetworkHelper.log("adn onADReceive");
        RewardAdHolder rewardAdHolder = (RewardAdHolder) this.target;
        if (rewardAdHolder.callback != null) {
            rewardAdHolder.prepareAd();
            SparseArray<Object> sparseArray = new SparseArray<>();
            sparseArray.put(-99999987, 60008);
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, rewardAdHolder.ad);
            rewardAdHolder.callback.apply(sparseArray);
        }
    }

    /**
     * Show on a splash ad slot, with the same null checks as onADClick.
     */
    @Override
    public void onADShow() {
        NetworkHelper.log("adn onADShow");
        AdSlotHolder adSlotHolder = ((SplashAdHolder) this.target).ad;
        if (adSlotHolder == null || adSlotHolder.callback == null) {
            return;
        }
        SparseArray<Object> sparseArray = new SparseArray<>();
        c_2.l(60002, sparseArray, -99999987, -99999985, Void.class);
        adSlotHolder.callback.apply(sparseArray);
    }

    @Override
    public void onADStatusChanged() {
    }

    /**
     * Forwards a dialog button index to the init callback under its own key, and only when both
     * the init config and its callback exist.
     */
    @Override
    public void onButtonClick(int i) {
        InitBridge initBridge = (InitBridge) this.target;
        MediationInitConfig initConfig = initBridge.initConfig;
        if (initConfig != null && initConfig.getInitCallback() != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            c_2.l(8212, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(8095, i);
            initBridge.initConfig.getInitCallback().apply(sparseArray);
        }
    }

    /**
     * Load failure for a splash holder: the SDK error is wrapped in AdErrorWrapper and sent with a
     * failure status, and nothing is sent when the holder has no callback.
     */
    @Override
    public void onError(AdError adError) {
        NetworkHelper.log("adnOnError adError = " + adError);
        SplashAdHolder splashAdHolder = (SplashAdHolder) this.target;
        if (splashAdHolder.callback != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            sparseArray.put(-99999987, 60001);
            sparseArray.put(-99999985, null);
            sparseArray.put(50006, new AdErrorWrapper(adError));
            splashAdHolder.callback.apply(sparseArray);
        }
    }

    /**
     * Kind 16 treats target as the image edit screen; every other kind treats it as the
     * long-picture screen.
     */
    @Override
    public void onLeftClick(View view) {
        switch (this.kind) {
            case 16:
                ((ImgEditActivity) this.target).onBackPressed();
                return;
            default:
                ((PinChangTuActivity) this.target).onBackPressed();
                return;
        }
    }

    /**
     * Kind 8 hands the no-ad error to NativeListHolder. Every other kind reports it to a
     * RewardAdHolder callback with the same payload shape onError builds.
     */
    @Override
    public void onNoAD(AdError adError) {
        switch (this.kind) {
            case 8:
                NetworkHelper.log("onNoAD adError = " + adError);
                NativeListHolder.notifyNoAd((NativeListHolder) this.target, adError);
                return;
            default:
                NetworkHelper.log("adnOnError adError = " + adError);
                RewardAdHolder rewardAdHolder = (RewardAdHolder) this.target;
                if (rewardAdHolder.callback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 60001);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50006, new AdErrorWrapper(adError));
                    rewardAdHolder.callback.apply(sparseArray);
                }
                return;
        }
    }

    @Override
    public void onRenderFail() {
    }

    @Override
    public void onRenderSuccess() {
    }

    /**
     * Reward delivery: the SDK's map is passed unchanged in the payload next to the event code,
     * which makes it the only ad callback here that forwards extra data.
     */
    @Override
    public void onReward(Map map) {
        LogUtil.log("adn onReward map = ", map);
        AdSlotHolder adSlotHolder = ((SplashAdHolder) this.target).ad;
        if (adSlotHolder == null || adSlotHolder.callback == null) {
            return;
        }
        SparseArray<Object> sparseArray = new SparseArray<>();
        c_2.l(60007, sparseArray, -99999987, -99999985, Void.class);
        sparseArray.put(50010, map);
        adSlotHolder.callback.apply(sparseArray);
    }

    /**
     * Save action, chosen by kind in the same way as onLeftClick.
     */
    @Override
    public void onRightClick(View view) {
        switch (this.kind) {
            case 16:
                ((ImgEditActivity) this.target).save();
                return;
            default:
                ((PinChangTuActivity) this.target).save();
                return;
        }
    }

    @Override
    public void onTitleClick(View view) {
    }

    /**
     * Kind 12 prepares and reports a RewardAdHolder and any other kind a SplashAdHolder. In both
     * cases prepareAd runs before the payload is built so it carries the prepared ad.
     */
    @Override
    public void onVideoCached() {
        switch (this.kind) {
            case 12:
                NetworkHelper.log("adn onVideoCached");
                RewardAdHolder rewardAdHolder = (RewardAdHolder) this.target;
                if (rewardAdHolder.callback != null) {
                    rewardAdHolder.prepareAd();
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 60003);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50005, rewardAdHolder.ad);
                    rewardAdHolder.callback.apply(sparseArray);
                }
                return;
            default:
                NetworkHelper.log("adn onVideoCached");
                SplashAdHolder splashAdHolder = (SplashAdHolder) this.target;
                if (splashAdHolder.callback != null) {
                    splashAdHolder.prepareAd();
                    SparseArray<Object> sparseArray2 = new SparseArray<>();
                    sparseArray2.put(-99999987, 60003);
                    sparseArray2.put(-99999985, null);
                    sparseArray2.put(50005, splashAdHolder.ad);
                    splashAdHolder.callback.apply(sparseArray2);
                }
                return;
        }
    }

    /**
     * Kind 10 lets the VideoAdHolder notify its click and every other kind the VideoHolder; both
     * paths log the same text.
     */
    @Override
    public void onVideoClicked() {
        switch (this.kind) {
            case 10:
                NetworkHelper.log("onVideoCompleted");
                ((VideoAdHolder) this.target).notifyClick();
                return;
            default:
                NetworkHelper.log("onVideoCompleted");
                ((VideoHolder) this.target).notifyClick();
                return;
        }
    }

    /**
     * Kind 6 reports completion to the full-video bridge, kind 11 to an ExpressAdHolder's own
     * callback, and any other kind to a splash ad slot, which may be missing.
     */
    @Override
    public void onVideoComplete() {
        switch (this.kind) {
            case 6:
                MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoComplete");
                FullVideoBridge fullVideoBridge = (FullVideoBridge) this.target;
                if (fullVideoBridge.mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    c_2.l(1026, sparseArray, -99999987, -99999985, Void.class);
                    fullVideoBridge.mGMAd.apply(sparseArray);
                }
                return;
            case 11:
                NetworkHelper.log("onVideoComplete");
                ExpressAdHolder expressAdHolder = (ExpressAdHolder) this.target;
                if (expressAdHolder.callback != null) {
                    SparseArray<Object> sparseArray2 = new SparseArray<>();
                    c_2.l(60005, sparseArray2, -99999987, -99999985, Void.class);
                    expressAdHolder.callback.apply(sparseArray2);
                }
                return;
            default:
                NetworkHelper.log("adn onVideoComplete");
                AdSlotHolder adSlotHolder = ((SplashAdHolder) this.target).ad;
                if (adSlotHolder == null || adSlotHolder.callback == null) {
                    return;
                }
                SparseArray<Object> sparseArray3 = new SparseArray<>();
                c_2.l(60005, sparseArray3, -99999987, -99999985, Void.class);
                adSlotHolder.callback.apply(sparseArray3);
                return;
        }
    }

    /**
     * Completion for plain video holders: kind 10 uses VideoAdHolder and any other kind
     * VideoHolder, with the same code on both paths.
     */
    @Override
    public void onVideoCompleted() {
        switch (this.kind) {
            case 10:
                NetworkHelper.log("onVideoCompleted");
                VideoAdHolder videoAdHolder = (VideoAdHolder) this.target;
                if (videoAdHolder.callback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    c_2.l(60005, sparseArray, -99999987, -99999985, Void.class);
                    videoAdHolder.callback.apply(sparseArray);
                }
                return;
            default:
                NetworkHelper.log("onVideoCompleted");
                VideoHolder videoHolder = (VideoHolder) this.target;
                if (videoHolder.callback != null) {
                    SparseArray<Object> sparseArray2 = new SparseArray<>();
                    c_2.l(60005, sparseArray2, -99999987, -99999985, Void.class);
                    videoHolder.callback.apply(sparseArray2);
                }
                return;
        }
    }

    /**
     * Video error from an express view; unlike onError, the payload's second slot holds Void.class
     * rather than null.
     */
    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        NetworkHelper.log("onVideoError nativeExpressADView = " + nativeExpressADView + " adError = " + adError);
        ExpressVideoHolder expressVideoHolder = (ExpressVideoHolder) this.target;
        if (expressVideoHolder.callback != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            sparseArray.put(-99999987, 60010);
            sparseArray.put(-99999985, Void.class);
            sparseArray.put(50006, new AdErrorWrapper(adError));
            expressVideoHolder.callback.apply(sparseArray);
        }
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoaded(int i) {
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoPageClose() {
    }

    @Override
    public void onVideoPageOpen() {
    }

    /**
     * Kinds 6 and 11 ignore pause. Kind 10 reports to a VideoAdHolder and any other kind to a
     * VideoHolder, each only when a callback is set.
     */
    @Override
    public void onVideoPause() {
        switch (this.kind) {
            case 6:
                return;
            case 10:
                NetworkHelper.log("onVideoPause");
                VideoAdHolder videoAdHolder = (VideoAdHolder) this.target;
                if (videoAdHolder.callback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    c_2.l(60019, sparseArray, -99999987, -99999985, Void.class);
                    videoAdHolder.callback.apply(sparseArray);
                }
                return;
            case 11:
                return;
            default:
                NetworkHelper.log("onVideoPause");
                VideoHolder videoHolder = (VideoHolder) this.target;
                if (videoHolder.callback != null) {
                    SparseArray<Object> sparseArray2 = new SparseArray<>();
                    c_2.l(60019, sparseArray2, -99999987, -99999985, Void.class);
                    videoHolder.callback.apply(sparseArray2);
                }
                return;
        }
    }

    @Override
    public void onVideoReady() {
    }

    /**
     * Kind 10 reports to VideoAdHolder and any other kind to VideoHolder; unlike pause and start,
     * kinds 6 and 11 are not skipped here and fall to the VideoHolder cast.
     */
    @Override
    public void onVideoResume() {
        switch (this.kind) {
            case 10:
                NetworkHelper.log("onVideoResume");
                VideoAdHolder videoAdHolder = (VideoAdHolder) this.target;
                if (videoAdHolder.callback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    c_2.l(60020, sparseArray, -99999987, -99999985, Void.class);
                    videoAdHolder.callback.apply(sparseArray);
                }
                return;
            default:
                NetworkHelper.log("onVideoResume");
                VideoHolder videoHolder = (VideoHolder) this.target;
                if (videoHolder.callback != null) {
                    SparseArray<Object> sparseArray2 = new SparseArray<>();
                    c_2.l(60020, sparseArray2, -99999987, -99999985, Void.class);
                    videoHolder.callback.apply(sparseArray2);
                }
                return;
        }
    }

    /**
     * Same routing as onVideoPause, with the start code instead of the pause code.
     */
    @Override
    public void onVideoStart() {
        switch (this.kind) {
            case 6:
                return;
            case 10:
                NetworkHelper.log("onVideoStart");
                VideoAdHolder videoAdHolder = (VideoAdHolder) this.target;
                if (videoAdHolder.callback != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    c_2.l(60018, sparseArray, -99999987, -99999985, Void.class);
                    videoAdHolder.callback.apply(sparseArray);
                }
                return;
            case 11:
                return;
            default:
                NetworkHelper.log("onVideoStart");
                VideoHolder videoHolder = (VideoHolder) this.target;
                if (videoHolder.callback != null) {
                    SparseArray<Object> sparseArray2 = new SparseArray<>();
                    c_2.l(60018, sparseArray2, -99999987, -99999985, Void.class);
                    videoHolder.callback.apply(sparseArray2);
                }
                return;
        }
    }

    @Override
    public void onVideoStop() {
    }

    /**
     * General constructor; the caller pairs target with the kind whose switch branches cast it
     * correctly.
     */
    public MultiAdListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoReady(long j) {
    }

    /**
     * Fixes kind at 3 and stores the given string as target.
     */
    public MultiAdListener(String target, HashMap map) {
        this.kind = 3;
        this.target = target;
    }

    /**
     * Kind 6 sends the error message and code as separate payload entries to the full-video
     * bridge. Kinds 10 and 11 and the default branch wrap the whole error for their holder's
     * callback.
     */
    @Override
    public void onVideoError(AdError adError) {
        switch (this.kind) {
            case 6:
                MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoError");
                FullVideoBridge fullVideoBridge = (FullVideoBridge) this.target;
                // A null error stops the kind 6 path, because its message and code are read
                // directly; the other paths wrap a null error as given.
                if (fullVideoBridge.mGMAd == null || adError == null) {
                    return;
                }
                SparseArray<Object> sparseArray = new SparseArray<>();
                c_2.l(1021, sparseArray, -99999987, -99999985, Void.class);
                sparseArray.put(8015, adError.getErrorMsg());
                sparseArray.put(8014, adError.getErrorCode());
                fullVideoBridge.mGMAd.apply(sparseArray);
                return;
            case 10:
                NetworkHelper.log("onVideoError adError = " + adError);
                VideoAdHolder videoAdHolder = (VideoAdHolder) this.target;
                if (videoAdHolder.callback != null) {
                    SparseArray<Object> sparseArray2 = new SparseArray<>();
                    sparseArray2.put(-99999987, 60010);
                    sparseArray2.put(-99999985, Void.class);
                    sparseArray2.put(50006, new AdErrorWrapper(adError));
                    videoAdHolder.callback.apply(sparseArray2);
                }
                return;
            case 11:
                NetworkHelper.log("onVideoError adError = " + adError);
                ExpressAdHolder expressAdHolder = (ExpressAdHolder) this.target;
                if (expressAdHolder.callback != null) {
                    SparseArray<Object> sparseArray3 = new SparseArray<>();
                    sparseArray3.put(-99999987, 60010);
                    sparseArray3.put(-99999985, Void.class);
                    sparseArray3.put(50006, new AdErrorWrapper(adError));
                    expressAdHolder.callback.apply(sparseArray3);
                }
                return;
            default:
                NetworkHelper.log("onVideoError adError = " + adError);
                VideoHolder videoHolder = (VideoHolder) this.target;
                if (videoHolder.callback != null) {
                    SparseArray<Object> sparseArray4 = new SparseArray<>();
                    sparseArray4.put(-99999987, 60010);
                    sparseArray4.put(-99999985, Void.class);
                    sparseArray4.put(50006, new AdErrorWrapper(adError));
                    videoHolder.callback.apply(sparseArray4);
                }
                return;
        }
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long j) {
    }

    /**
     * Kind 0 with a DeviceStore built from the context as its target.
     */
    public MultiAdListener(Context context) {
        this.kind = 0;
        this.target = new DeviceStore(context);
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Completion for an express video view; the view is only logged, and the completion code goes
     * to the ExpressVideoHolder callback when one is set.
     */
    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        NetworkHelper.log("onVideoComplete nativeExpressADView = " + nativeExpressADView);
        ExpressVideoHolder expressVideoHolder = (ExpressVideoHolder) this.target;
        if (expressVideoHolder.callback != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            c_2.l(60005, sparseArray, -99999987, -99999985, Void.class);
            expressVideoHolder.callback.apply(sparseArray);
        }
    }
}
