/*
 * Stand-in for the crash SDK's helpers (renamed package "core"), which no registry serves: process and
 * device details, the crash marker, record files and the upload. The system property
 * "crash.collector.url", when set, replaces the collector URL (tests point it at 127.0.0.1).
 */
package core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import util.CacheDirProvider;

public final class NetworkHelper {
    /** The answer to a post: code 0 when the collector took it, else the HTTP status or -1. */
    public static final class Response {
        public final int code;

        Response(int code) {
            this.code = code;
        }
    }

    public static void log(String msg) {
        Log.d("NetworkHelper", msg);
    }

    public static String getProcessName() {
        return Application.getProcessName();
    }

    public static void putDeviceInfo(JSONObject json) throws JSONException {
        json.put("os", "Android");
        json.put("os_version", Build.VERSION.RELEASE);
        json.put("os_api", Build.VERSION.SDK_INT);
        json.put("device_model", Build.MODEL);
        json.put("device_brand", Build.BRAND);
        json.put("device_manufacturer", Build.MANUFACTURER);
    }

    public static void putMemoryInfo(JSONObject json, ActivityManager am) throws JSONException {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        json.put("sys_avail_mem", info.availMem);
        json.put("sys_total_mem", info.totalMem);
        json.put("sys_low_mem", info.lowMemory);
        Runtime runtime = Runtime.getRuntime();
        json.put("app_max_mem", runtime.maxMemory());
        json.put("app_used_mem", runtime.totalMemory() - runtime.freeMemory());
    }

    public static void putProcessInfo(JSONObject json, ActivityManager am) throws JSONException {
        json.put("pid", Process.myPid());
        json.put("uid", Process.myUid());
    }

    /** Writes the marker of a crash of the given kind, holding the thread that reported it. */
    public static void markCrash(Context context, String kind, String threadName) {
        writeFile(new File(CacheDirProvider.getCrashDir(context), kind + "_crash.mark"),
                (threadName + "\n" + System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8));
    }

    /** Writes the JSON to dir/name; returns its path, or null when it could not be written. */
    public static String writeJsonFile(File dir, String name, JSONObject json) {
        File file = new File(dir, name);
        return writeFile(file, json.toString().getBytes(StandardCharsets.UTF_8)) ? file.getPath() : null;
    }

    private static boolean writeFile(File file, byte[] data) {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Posts the JSON body, gzipped when asked. */
    public static Response post(String url, String body, boolean gzip) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(System.getProperty("crash.collector.url", url)).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (gzip) {
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            try (OutputStream out = gzip ? new GZIPOutputStream(connection.getOutputStream()) : connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            return new Response(status / 100 == 2 ? 0 : status);
        } catch (IOException e) {
            return new Response(-1);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
