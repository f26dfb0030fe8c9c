package com.peltero.cp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's preferences and files: JSON data files and pictures in the app's files, the update
 * download, shared pictures and error logs in its external files.
 */
public class FileUtil {
    private static final String PREF_NAME = "cp_preferences";

    public static String getPres(Context context, String key) {
        // A missing key gives "", never null.
        return prefs(context).getString(key, "");
    }

    public static void putPres(Context context, String key, String value) {
        // apply writes to disk in the background; a read in this process right after still sees
        // the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** The object stored as JSON in the app file, or null when there is none. */
    public static <T> T getData(Context context, String fileName, Class<T> type) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            // No file gives null, and so does a read error.
            return null;
        }
        try {
            return JsonConverter.fromJson(readJsonFile(new FileInputStream(file)), type);
        } catch (IOException e) {
            LogUtil.i("getData " + e);
            return null;
        }
    }

    /** Stores the JSON in the app file and returns the object it describes. */
    public static <T> T saveData(Context context, String fileName, String json, Class<T> type) {
        try {
            // The object is built from the JSON even when writing failed, so the caller cannot
            // tell that the storing failed.
            write(new File(context.getFilesDir(), fileName), json.getBytes("UTF-8"));
        } catch (IOException e) {
            LogUtil.i("saveData " + e);
        }
        return JsonConverter.fromJson(json, type);
    }

    /** Reads the whole stream as UTF-8 text and closes it. */
    public static String readJsonFile(InputStream in) throws IOException {
        return new String(readAll(in), "UTF-8");
    }

    /** Where the update package is downloaded to. */
    public static File createDownloadFile(Context context) {
        File dir = new File(externalDir(context), "download");
        dir.mkdirs();
        // The name is fixed, so each download overwrites the previous one.
        return new File(dir, "update.apk");
    }

    /** A path for the named file in the external files, or null when there is no external storage. */
    public static String getExternal(Context context, String name) {
        File dir = context.getExternalFilesDir(null);
        // Unlike externalDir, this does not fall back to the app's files.
        return dir == null ? null : new File(dir, name).getAbsolutePath();
    }

    /** A path for the named file in the app's files. */
    public static String getFilePath(Context context, String name) {
        return new File(context.getFilesDir(), name).getAbsolutePath();
    }

    /** The file's bytes as Base64 text, or null when it cannot be read. */
    public static String fileToBase64(String path) {
        try {
            // readAll closes the stream, including when reading fails.
            return Base64.encodeToString(readAll(new FileInputStream(path)), Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtil.i("fileToBase64 " + e);
            return null;
        }
    }

    /** The picture a recogniser took, as Base64 text for the OCR upload. */
    public static String OCRFileToBase64(String path) {
        return fileToBase64(path);
    }

    /**
     * Decodes each Base64 picture into a file that can be shared, then tells the listener the
     * files' paths, or that one could not be written.
     */
    public static void saveDataByBase64List(Context context, List<String> base64List, FileListener listener) {
        File dir = new File(externalDir(context), "share");
        dir.mkdirs();
        List<String> paths = new ArrayList<>();
        try {
            // The first bad item stops the loop. Files already written stay on disk, but the
            // listener gets only onFail. An empty list gives onSuccess with no paths.
            for (int i = 0; i < base64List.size(); i++) {
                // The timestamp and the index keep the names distinct within one call.
                File file = new File(dir, "share_" + System.currentTimeMillis() + "_" + i + ".jpg");
                // Base64.decode throws IllegalArgumentException on malformed input; the catch
                // handles it.
                write(file, Base64.decode(base64List.get(i), Base64.DEFAULT));
                paths.add(file.getAbsolutePath());
            }
        } catch (IOException | IllegalArgumentException e) {
            LogUtil.i("saveDataByBase64List " + e);
            listener.onFail();
            return;
        }
        listener.onSuccess(paths);
    }

    private static File externalDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        // Without external storage, files go to the app's own files.
        return dir == null ? context.getFilesDir() : dir;
    }

    /** Reads the whole stream and closes it. */
    public static byte[] readAll(InputStream in) throws IOException {
        // The finally block closes the stream even on a read error, so the caller must not reuse
        // it.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static void write(File file, byte[] data) throws IOException {
        // FileOutputStream truncates an existing file, so the old content is replaced, not
        // appended to.
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    public interface FileListener {
        void onSuccess(List<String> filePathList);

        void onFail();
    }
}
