/*
 * Checks that reportJavaCrash writes one JSON record per crash into crash/CrashLogJava once
 * RenderScriptBlur.init has run. Without init it only drops a crash/java_crash.mark file and
 * throws. setUp clears the CrashReporter and RenderScriptBlur singletons, so each test decides for
 * itself whether init happened. report() empties the folder before each call, so exactly one new
 * file can be read back.
 */
package app.ad.listener;

import static org.junit.Assert.*;

import android.app.Application;

import app.crash.CrashReporter;
import app.imgedit.blur.RenderScriptBlur;

import core.AppContext;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** reportJavaCrash with and without RenderScriptBlur.init. */
@RunWith(RobolectricTestRunner.class)
public class ReportJavaCrashTest {
    private Application app;
    private MultiAdListener listener;
    private File dir;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContext.context = app;
        CrashReporter.instance = null;
        RenderScriptBlur.instance = null;
        listener = new MultiAdListener(2);
        listener.target = app;
        dir = new File(app.getFilesDir(), "crash/CrashLogJava");
    }

    /**
     * Puts an OutOfMemoryError depth causes below the returned throwable; oomAtDepth(2) gives
     * RuntimeException, then RuntimeException, then OutOfMemoryError.
     */
    private static Throwable oomAtDepth(int depth) {
        Throwable t = new OutOfMemoryError();
        for (int i = 0; i < depth; i++) {
            t = new RuntimeException("level " + i, t);
        }
        return t;
    }

    private JSONObject report(long time, Thread thread, Throwable error) throws Exception {
        for (File f : dir.exists() ? dir.listFiles() : new File[0]) {
            f.delete();
        }
        listener.reportJavaCrash(time, thread, error);
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("java_\\d+\\.npth"));
        return new JSONObject(new String(Files.readAllBytes(files[0].toPath()), "UTF-8"));
    }

    @Test
    public void writesOneRecordOfTheCrash() throws Exception {
        RenderScriptBlur.init(app);
        CountDownLatch done = new CountDownLatch(1);
        // Threads parked on the latch stay alive while the record is written, so their stacks can
        // be captured; counting down after the report lets them end.
        Runnable waiting = () -> {
            try {
                done.await();
            } catch (InterruptedException ignored) {
            }
        };
        new Thread(waiting, "worker").start();
        new Thread(waiting, "HeapTaskDaemon").start();
        Thread crashing = new Thread(waiting, "crash-thread");
        crashing.start();
        long before = System.currentTimeMillis();
        JSONObject json = report(0, crashing, new IllegalStateException("boom", oomAtDepth(20)));
        done.countDown();
        assertEquals("java_crash", json.getString("event_type"));
        assertTrue(json.getString("data").contains("boom"));
        assertTrue(json.getBoolean("isOOM"));
        // A time of 0 is replaced by the current clock, while the 1234 below is written as given.
        assertTrue(json.getLong("crash_time") >= before);
        assertEquals("flc.ast", json.getString("process_name"));
        assertFalse(json.has("remote_process"));
        assertEquals("crash-thread", json.getString("crash_thread_name"));
        assertTrue(json.has("pid") && json.has("os_version"));
        assertEquals("flc.ast", json.getJSONObject("header").getString("package"));
        JSONArray stacks = json.getJSONObject("all_thread_stacks").getJSONArray("thread_stacks");
        String names = "";
        for (int i = 0; i < stacks.length(); i++) {
            names += stacks.getJSONObject(i).getString("thread_name") + ";";
        }
        // Other threads are listed with a parenthesis after the name, while HeapTaskDaemon and the
        // crashing thread itself are left out.
        assertTrue(names, names.contains("worker("));
        assertFalse(names, names.contains("HeapTaskDaemon") || names.contains("crash-thread"));

        // The OOM search follows at most 21 causes. The first report had it 21 levels down (an
        // IllegalStateException over oomAtDepth(20)) and found it; at 22 levels it is not found,
        // and at 21 it is.
        assertFalse(report(1234L, null, oomAtDepth(22)).getBoolean("isOOM"));
        JSONObject deepest = report(1234L, null, oomAtDepth(21));
        assertTrue(deepest.getBoolean("isOOM"));
        assertEquals(1234L, deepest.getLong("crash_time"));
    }

    @Test
    public void withoutInitMarksTheCrashAndThrows() {
        // Without init the crash is only marked and an IllegalArgumentException escapes; no log
        // folder is created.
        assertThrows(IllegalArgumentException.class, () -> listener.reportJavaCrash(0, Thread.currentThread(), new Error()));
        assertTrue(new File(app.getFilesDir(), "crash/java_crash.mark").exists());
        assertFalse(dir.exists());
    }
}
