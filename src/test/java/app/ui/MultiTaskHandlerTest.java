package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.t_2;

import java.io.*;
import java.net.*;
import java.util.ArrayList;
import java.util.List;

import okhttp3.*;
import okio.BufferedSource;
import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import websocket.WebSocketImpl;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskHandlerTest {
    private final List<String> events = new ArrayList<>();
    private final WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket ws, Response r) {
            events.add("open " + r.code());
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            events.add(text);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response r) {
            events.add(t.getMessage() + " " + (r == null ? null : r.code()));
        }
    };

    @Test
    public void upgradeOpensTheSocketAndRunsTheReaderUntilClosed() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            new Thread(() -> {
                try (Socket s = server.accept()) {
                    s.getInputStream().read(new byte[1024]);
                    s.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nConnection: Upgrade\r\n"
                            + "Upgrade: websocket\r\n\r\n\u0081\u0002hi\u0088\u0002\u0003\u00e8").getBytes("ISO-8859-1"));
                    s.getInputStream().read();
                } catch (IOException ignored) {
                }
            }).start();
            Request request = new Request.Builder().url("http://127.0.0.1:" + server.getLocalPort()).build();
            WebSocketImpl ws = new WebSocketImpl(request, listener);
            Call call = new OkHttpClient().newCall(request);
            new MultiTaskHandler(ws, request).onResponse(call, call.execute());
            ws.cancel();
        }
        assertEquals(List.of("open 101", "hi"), events);
    }

    @Test
    public void failedUpgradeOrCallFailsTheSocket() {
        Request request = new Request.Builder().url("http://127.0.0.1/").build();
        BufferedSource body = Okio.buffer(Okio.source(new ByteArrayInputStream(new byte[1])));
        Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200)
                .message("OK").body(ResponseBody.create(null, 1, body)).build();
        new MultiTaskHandler(new WebSocketImpl(request, listener), request).onResponse(null, response);
        assertFalse(body.isOpen());
        new MultiTaskHandler(new WebSocketImpl(request, listener), request).onFailure(null, new IOException("reset"));
        assertEquals(List.of("Expected HTTP 101 response but was '200 OK' 200", "reset null"), events);
    }

    @Test
    public void explainAnswerAsksAgainOrFinishes() {
        UtilsTransActivity activity = Robolectric.buildActivity(UtilsTransActivity.class).get();
        new MultiTaskHandler(0, new t_2("android.permission.CAMERA"), activity).start(true);
        assertEquals("android.permission.CAMERA", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(activity.isFinishing());
        new MultiTaskHandler(0, null, activity).start(false);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void romInfoTextOneSharedInstanceAndTheStoredFlag() {
        assertEquals("RomInfo{name=MIUI, version=14}", new MultiTaskHandler(3, "14", "MIUI").toString());
        assertSame(MultiTaskHandler.getInstance(), MultiTaskHandler.getInstance());
        assertFalse(new MultiTaskHandler(0, false, null).a());
        assertTrue(new MultiTaskHandler(0, true, null).a());
    }
}
