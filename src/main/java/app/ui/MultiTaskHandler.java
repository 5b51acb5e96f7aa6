/*
 * Bundles several unrelated callbacks in one class, which holds a type number and two untyped
 * slots, first and second, whose meaning depends on the callback in use. The callbacks are a
 * permission step that finishes or continues a transient activity, a list click handler, an RxJava
 * source that copies selected media into a private directory, an OkHttp callback that completes a
 * WebSocket upgrade, and a banner page listener. Each callback casts first and second to the types
 * it expects, so the instance must be built with matching objects; a mismatch fails with
 * ClassCastException. Only toString reads type.
 */
package app.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.t_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valtaza.more.MoreInfoActivity;
import com.valtaza.more.MoreItemAdapter;
import com.valtaza.more.entity.MoreItem;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.youth.banner.listener.OnPageChangeListener;

import connection.Exchange;
import connection.ExchangeResult;

import flc.ast.bean.MyBannerBean;
import flc.ast.databinding.FragmentHomeBinding;
import flc.ast.fragment.HomeFragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.WorkPathUtil;

import text.LogUtil;

import websocket.WebSocketImpl;

public final class MultiTaskHandler implements PermissionUtils.OnExplainListener.ShouldRequest, OnItemClickListener, ObservableOnSubscribe, Callback, OnPageChangeListener {

    /**
     * Single shared instance with type 0 and empty slots, created under the class lock on first
     * use.
     */
    public static volatile MultiTaskHandler instance;

    // Selects which of the implemented callbacks this instance serves.
    public final int type;

    /**
     * Payload that depends on the callback in use, such as the Request for the WebSocket callbacks
     * or the PictureSelectActivity for the media copy.
     */
    public Object first;

    /**
     * Second payload, such as the WebSocketImpl, the MoreItemAdapter, the banner bean list or the
     * selected media list.
     */
    public Object second;

    public MultiTaskHandler(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Leaves first and second null, so only callbacks that read neither slot can be served, such
     * as the empty page-scroll ones.
     */
    public MultiTaskHandler(int type) {
        this.type = type;
    }

    /**
     * Double-checked locking: because the field is volatile, the unlocked check can skip the lock
     * once the instance is set. The second check inside the lock stops two threads from both
     * creating an instance.
     */
    public static MultiTaskHandler getInstance() {
        if (instance == null) {
            synchronized (MultiTaskHandler.class) {
                if (instance == null) {
                    instance = new MultiTaskHandler(0);
                }
            }
        }
        return instance;
    }

    /**
     * True only when first holds Boolean.TRUE; null or any other object gives false.
     */
    public boolean a() {
        return Boolean.TRUE.equals(this.first);
    }

    public void start(boolean shouldRequest) {
        // second must be the UtilsTransActivity that hosts the request, and first must be the t_2
        // to continue with.
        UtilsTransActivity activity = (UtilsTransActivity) this.second;
        if (!shouldRequest) {
            activity.finish();
            return;
        }
        // Runs only when shouldRequest is true; a false one just finishes the activity.
        t_2.b((t_2) this.first, activity);
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException iOException) {
        ((WebSocketImpl) this.second).fail(iOException, null);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ((MoreItem) ((MoreItemAdapter) this.second).getItem(i)).action((MoreInfoActivity) this.first);
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public void onPageSelected(int i) {
        ((FragmentHomeBinding) ((HomeFragment) this.first).mDataBinding).tvBannerText.setText(((MyBannerBean) ((ArrayList) this.second).get(i)).getText());
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        WebSocketImpl webSocketImpl = (WebSocketImpl) this.second;
        // The wrapped exchange may be null, and the failure path checks for that before completing
        // it.
        Exchange exchange = Exchange.of(response.exchange());
        ExchangeResult result;
        try {
            webSocketImpl.checkUpgrade(response, exchange);
            result = exchange.newStreams();
        } catch (IOException e) {
            // When the upgrade check or stream setup fails, the exchange is closed out, the error
            // is reported with the response, and the response is closed before returning, so
            // onOpen is never called.
            if (exchange != null) {
                exchange.complete(-1L, true, true, null);
            }
            webSocketImpl.fail(e, response);
            okhttp3.internal.Util.closeQuietly(response);
            return;
        }
        try {
            // The stream name uses the redacted URL of the Request held in first.
            webSocketImpl.initStreams("OkHttp WebSocket " + ((Request) this.first).url().redact(), result);
            webSocketImpl.listener.onOpen(webSocketImpl, response);
            // Any exception from stream setup, onOpen or the read loop is reported through fail
            // without the response.
            webSocketImpl.loopReader();
        } catch (Exception e) {
            webSocketImpl.fail(e, null);
        }
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter observableEmitter) {
        boolean copied;
        int i = 0;
        // Copy each selected item into the private copy dir unless a copy of the same size is already there.
        while (true) {
            // An existing copy is reused only when its length equals the item's size; a missing
            // copy or one of a different size is copied again to copyPath.
            if (i < ((List) this.second).size()) {
                String copyPath = WorkPathUtil.generateFilePathByNameInCopyDir(((SelectMediaEntity) ((List) this.second).get(i)).getMediaName(), false);
                File file = new File(copyPath);
                if (!file.exists()) {
                    String copiedPath = FileP2pUtil.copyToPrivate(Uri.parse(((SelectMediaEntity) ((List) this.second).get(i)).getUri()), copyPath);
                    // An empty returned path counts as a failed copy and ends the loop, so later
                    // items are left unprocessed and false is emitted.
                    if (TextUtils.isEmpty(copiedPath)) {
                        copied = false;
                        break;
                    }
                    ((SelectMediaEntity) ((List) this.second).get(i)).setAndroidQPath(copiedPath);
                } else if (file.length() == ((SelectMediaEntity) ((List) this.second).get(i)).getSize()) {
                    ((SelectMediaEntity) ((List) this.second).get(i)).setAndroidQPath(copyPath);
                } else {
                    String copiedPath = FileP2pUtil.copyToPrivate(Uri.parse(((SelectMediaEntity) ((List) this.second).get(i)).getUri()), copyPath);
                    if (TextUtils.isEmpty(copiedPath)) {
                        copied = false;
                        break;
                    }
                    ((SelectMediaEntity) ((List) this.second).get(i)).setAndroidQPath(copiedPath);
                }
                ((PictureSelectActivity) this.first).setProgress((int) (((i * 1.0d) / ((List) this.second).size()) * 100.0d), i);
                // The progress just reported uses i before this increment, so with 4 items it
                // reads 0, 25, 50 and 75.
                i++;
            } else {
                copied = true;
                break;
            }
        }
        // Emits a single Boolean: true once every item has its path set, or false at the first
        // failed copy. onComplete is not called here.
        observableEmitter.onNext(Boolean.valueOf(copied));
    }

    @Override
    public String toString() {
        // Only type 3 builds its own text, taking second as the name and first as the version;
        // every other type uses Object.toString.
        switch (this.type) {
            case 3:
                return LogUtil.build(new StringBuilder("RomInfo{name=").append((String) this.second).append(", version="), (String) this.first, "}");
            default:
                return super.toString();
        }
    }

    /**
     * Type 6 serves the WebSocket upgrade: onResponse and onFailure read the WebSocketImpl from
     * second and the Request from first.
     */
    public MultiTaskHandler(WebSocketImpl webSocketImpl, Request request) {
        this.type = 6;
        this.second = webSocketImpl;
        this.first = request;
    }

    /**
     * Type 1 stores the first string in second and the array in first; the middle string is not
     * kept.
     */
    public MultiTaskHandler(String str, String str2, String[] strArr) {
        this.type = 1;
        this.second = str;
        this.first = strArr;
    }
}
