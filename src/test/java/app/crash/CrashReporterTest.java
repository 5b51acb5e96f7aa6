/*
 * Runs uploadAnrLog against an HttpServer on a free local port, which the reporter reaches through
 * the crash.collector.url system property. The server gunzips each body into received and answers
 * with status, so a test chooses success or failure by setting status. Each upload is saved under
 * crash/CrashLogJava, and the outcome decides whether that copy stays.
 */
package app.crash;

import static org.junit.Assert.*;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import core.AppContext;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** uploadAnrLog against a collector on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {
    private HttpServer server;
    private final List<JSONObject> received = new ArrayList<>();
    private int status = 200;
    private File dir;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                received.add(new JSONObject(new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), "UTF-8")));
            } catch (org.json.JSONException e) {
                throw new RuntimeException(e);
            }
            // A length of -1 sends the headers with no body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("crash.collector.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/apm/collect/crash");
        Application app = RuntimeEnvironment.getApplication();
        AppContext.context = app;
        // Cleared so that getInstance builds a reporter that reads the property just set.
        CrashReporter.instance = null;
        dir = new File(app.getFilesDir(), "crash/CrashLogJava");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("crash.collector.url");
        AppContext.context = null;
    }

    @Test
    public void successDeletesTheSavedCopy() throws Exception {
        CrashReporter.getInstance().uploadAnrLog(new JSONObject().put("event_type", "anr"));
        assertEquals(1, received.size());
        assertEquals("anr", received.get(0).getString("event_type"));
        assertEquals("direct", received.get(0).getString("upload_scene"));
        // The folder exists but is empty: the copy was written and then deleted.
        assertEquals(0, dir.list().length);
    }

    @Test
    public void failureKeepsTheSavedCopy() throws Exception {
        status = 500;
        CrashReporter.getInstance().uploadAnrLog(new JSONObject().put("event_type", "anr"));
        assertEquals(1, received.size());
        // On a 500 the copy stays, named anr_<digits>.npth.
        assertTrue(dir.list()[0].matches("anr_\\d+\\.npth"));
    }

    @Test
    public void nullOrEmptyIsIgnored() {
        CrashReporter.getInstance().uploadAnrLog(null);
        CrashReporter.getInstance().uploadAnrLog(new JSONObject());
        assertTrue(received.isEmpty());
        // Neither null nor an empty object is uploaded or saved, and the folder is never created.
        assertFalse(dir.exists());
    }
}
