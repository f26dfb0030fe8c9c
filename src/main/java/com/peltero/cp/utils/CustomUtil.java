/*
 * Fetches per-merchant page customization for the installed app version and keeps local copies of
 * a home page, a personal-center page and a page-mode JSON config in the app's private files
 * directory. checkCustom reads a remote JSON array of merchant numbers for this version on a
 * worker thread. It picks the entry equal to the given parent merchant number and hands the result
 * to the main thread. The main thread then calls download, which fetches index.json, home.html and
 * me.html from that merchant's folder, each on its own worker thread, into a temporary file that
 * is then copied over the real file on the main thread. getHomeUrl, getMeUrl and getIndex read
 * those same files, seeding them from the bundled html/ assets whenever the stored file is empty
 * or absent.
 */
package com.peltero.cp.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONArray;

/**
 * 定制的帮助类
 */

public class CustomUtil {

    // 主页文件
    static final String HOME_FILE = "home.html";
    // 个人中心文件
    static final String ME_FILE = "me.html";
    // 页面模式的自配置文件
    static final String INDEX_FILE = "index.json";

    /**
     * 检查是否定制
     * @param context
     * @param parentMerchantNo
     */
    public static void checkCustom(final Context context, final String parentMerchantNo){

        // Falls back to this built-in version string when the package lookup fails, so the URL
        // below still gets a version segment.
        String tmpVersion = "3.7.2.2";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            tmpVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The remote list is keyed by the app's versionName, so each installed version reads its
        // own custom.json.
        final String customJsonUrl = "https://static.custom-assets.example/app-custom/custom/"+ tmpVersion +"/custom.json";

        // Network I/O runs off the calling thread; any failure inside, including a null
        // parentMerchantNo or malformed JSON, is caught and only printed, and then no download
        // starts.
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    // 获取自带配置
                    URL jsonURL = new URL(customJsonUrl);
                    URLConnection jsonConn = jsonURL.openConnection();
                    String customJson = FileUtil.readJsonFile(jsonConn.getInputStream());
                    LogUtil.i("downloadNet  customJson " + customJson);
                    // The payload must parse as a JSON array; each element is read with getString
                    // and compared with parentMerchantNo.
                    JSONArray jsonArray = new JSONArray(customJson);

                    String desDir = "";
                    // The first exact match wins: with ["1001","1002"] and parentMerchantNo
                    // "1002", desDir becomes "1002" at index 1 and the loop stops.
                    for (int i=0; i<jsonArray.length();i++){
                        String companyNo = jsonArray.getString(i);
                        if (parentMerchantNo.equals(companyNo)){
                            desDir = companyNo;
                            break;
                        }
                    }

                    // Reached even when nothing matched; desDir is then empty and download builds
                    // its URLs with an empty folder segment.
                    toMainThread(context, desDir);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies srcFile byte for byte into desFile, overwriting it; the work is posted to the main
     * looper, so it runs later on the main thread rather than inside the download thread, and
     * errors are only printed.
     */
    private static void copyFile(final File srcFile, final File desFile){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {

                    LogUtil.i("文件存储开始 "+ desFile.getAbsolutePath() +" start " + System.currentTimeMillis());
                    InputStream is = new FileInputStream(srcFile);
                    byte[] buffer = new byte[1024];
                    int size = 0;
                    FileOutputStream fos = new FileOutputStream(desFile);
                    while ((size = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, size);
                    }
                    is.close();
                    fos.flush();
                    fos.close();
                    LogUtil.i("文件存储成功 "+ desFile.getAbsolutePath() +" end " + System.currentTimeMillis());
                }catch (Exception e){
                    e.printStackTrace();
                }



            }
        });
    }

    /**
     * 初始定制配置
     * @param context
     * @param folder
     */
    private static void download(final Context context, final String folder){

        // Uses the same fallback as checkCustom, so both build paths under the same version
        // segment.
        String tmpVersion = "3.7.2.2";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            tmpVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        final String indexUrl = "https://static.custom-assets.example/app-custom/custom/"+ tmpVersion +"/"+folder+"/index.json";
        final String homeUrl = "https://static.custom-assets.example/app-custom/custom/"+ tmpVersion +"/"+folder+"/home.html";
        final String meUrl = "https://static.custom-assets.example/app-custom/custom/"+ tmpVersion +"/"+ folder +"/me.html";

        // Pairs each remote file with the local file that getIndex, getHomeUrl and getMeUrl read,
        // so a finished download changes what those methods return on their next call.
        Pair<String, File>[] urlFile = new Pair[]{new Pair<>(indexUrl, getIndexFile(context)),
                new Pair<>(homeUrl, getHomeFile(context)), new Pair<>(meUrl, getMeFile(context))};

        // 在子线程中执行耗时逻辑
        for (final Pair<String, File> fileUrl : urlFile) {

            // Three independent worker tasks; nothing orders their completion, so the three local
            // files are replaced one by one in whatever order the downloads finish.
            ThreadManager.execute(new Runnable() {
                @Override
                public void run() {
                    downloadNet(context, fileUrl.first, fileUrl.second);
                }
            });
        }
    }

    /**
     * Streams url into a temporary file in the app's files directory and, only after the whole
     * body is written, schedules copyFile to replace the target; on any exception it is printed
     * and copyFile is not called, so the target file keeps its old content.
     */
    public static void downloadNet(Context context, String url, File file){

        try {
            LogUtil.i(url + " start " + System.currentTimeMillis());
            URL urlUrl = new URL(url);

            URLConnection conn = urlUrl.openConnection();
            InputStream is = conn.getInputStream();

            // The temp name is the decimal hashCode of the target's absolute path, so each target
            // has one fixed temp file reused on every download; the name may begin with a minus
            // sign.
            String tmpFileName = file.getAbsolutePath().hashCode() + "";
            LogUtil.i("downloadNet  tmpFileName " + tmpFileName);
            File tmpFile = context.getFileStreamPath(tmpFileName);
            FileOutputStream fos = new FileOutputStream(tmpFile);

            byte[] temp = new byte[1204];
            int total = 0;
            int i = 0;
            while ((i = is.read(temp)) != -1) {
                total = total + i;
                System.out.println(total);
                fos.write(temp, 0, i);
            }
            fos.flush();
            fos.close();
            is.close();
            LogUtil.i(url + " end " + System.currentTimeMillis());
            // Returns immediately; the actual copy into the target happens later on the main
            // thread.
            copyFile(tmpFile, file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static File getHomeFile(Context context){
        return context.getFileStreamPath(HOME_FILE);
    }

    /**
     * Returns a file URI for the stored home page, seeding it from the bundled asset first when
     * needed; returns an empty string if seeding fails.
     */
    public static String getHomeUrl(Context context){

        File file = getHomeFile(context);
        long fileLen = file.length();
        LogUtil.i(" home fileLength " + fileLen);

        // File.length() is 0 both for a missing file and for an empty one, so either case triggers
        // the copy from assets html/home.html.
        if (fileLen < 1){

            LogUtil.i(" 存储 home start  " + System.currentTimeMillis());
            try {
                InputStream is =  context.getResources().getAssets().open("html/home.html");
                byte[] buffer = new byte[1024];
                int size = 0;
                FileOutputStream fos = new FileOutputStream(file);
                while ((size = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, size);
                }
                is.close();
                fos.flush();
                fos.close();
                LogUtil.i(" 存储 home end  " + System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        Uri uri = Uri.fromFile(file);
        String url = uri.toString();
        LogUtil.i(" home uri " + url);
        return url;
    }

    /**
     * Returns the text of the stored index.json, or the bundled asset's text when the stored file
     * is empty or absent, writing that asset to storage as it goes; returns an empty string on any
     * read or write error.
     */
    public static String getIndex(Context context){

        File file = getIndexFile(context);

        long fileLen = file.length();
        LogUtil.i(" index fileLength " + fileLen);

        if (fileLen < 1){

            LogUtil.i(" 包内自带 index start  " + System.currentTimeMillis());

            try {
                InputStream is =  context.getResources().getAssets().open("html/index.json");
                byte[] buffer = new byte[1024];
                int size = 0;
                FileOutputStream fos = new FileOutputStream(file);

                // Collects the same bytes so the asset's text can be returned directly without
                // reading the new file back.
                ByteArrayOutputStream bos = new ByteArrayOutputStream();

                while ((size = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, size);
                    bos.write(buffer, 0, size);
                }
                is.close();
                fos.flush();
                fos.close();
                LogUtil.i(" 包内自带 index end  " + System.currentTimeMillis());
                // ByteArrayOutputStream.toString() decodes with the platform default charset.
                return bos.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }else {

            // A non-empty stored file, whether seeded earlier or downloaded, is read in full and
            // returned.
            LogUtil.i(" 本地存储 index start  " + System.currentTimeMillis());

            try {
                InputStream is = new FileInputStream(file);
                byte[] buffer = new byte[1024];
                int size = 0;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                while ((size = is.read(buffer)) != -1) {
                    bos.write(buffer, 0, size);
                }
                is.close();
                LogUtil.i(" 本地存储 index end  " + System.currentTimeMillis());
                return bos.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    private static File getIndexFile(Context context){
        return context.getFileStreamPath(INDEX_FILE);
    }

    private static File getMeFile(Context context){
        return context.getFileStreamPath(ME_FILE);
    }

    /**
     * Same pattern as getHomeUrl, for me.html and its bundled asset html/me.html.
     */
    public static String getMeUrl(Context context){

        File file = getMeFile(context);

        long fileLen = file.length();
        LogUtil.i(" me fileLength " + fileLen);

        if (fileLen < 1){

            LogUtil.i(" 存储 me start  " + System.currentTimeMillis());

            try {
                InputStream is =  context.getResources().getAssets().open("html/me.html");
                byte[] buffer = new byte[1024];
                int size = 0;
                FileOutputStream fos = new FileOutputStream(file);
                while ((size = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, size);
                }
                is.close();
                fos.flush();
                fos.close();

                LogUtil.i(" 存储 me end  " + System.currentTimeMillis());

            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        Uri uri = Uri.fromFile(file);
        String url = uri.toString();
        LogUtil.i(" me uri " + url);
        return url;
    }

    /**
     * Hops back to the main looper before starting download; download itself only builds URLs and
     * queues worker tasks.
     */
    private static void toMainThread(final Context context, final String desDir){
        LogUtil.i("toMainThread  desDir " + desDir);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {

                download(context, desDir);
            }
        });
    }
}
