/*
 * Groups bitmap and screen helpers: drawing text as a QR-code bitmap with ZXing, capturing a view
 * as a bitmap, reading the action bar and status bar heights with resource fallbacks, reading
 * window metrics, and saving a bitmap as a JPEG in the shared Pictures folder. The QR path encodes
 * the content into a BitMatrix of the requested size, then copies it pixel by pixel into an
 * ARGB_8888 bitmap.
 */
package com.peltero.cp.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.peltero.cp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class QRCodeUtil {

    /**
     * Uses UTF-8, the lowest error-correction level "L" and a zero margin, with black modules on
     * white.
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String content,
                                            int widthPix,
                                            int heightPix) {
        return createQRCodeBitmap(content, widthPix, heightPix, "UTF-8", "L", "0", Color.BLACK, Color.WHITE);
    }

    @Nullable
    public static Bitmap createQRCodeBitmap(String content,
                                            int widthPix,
                                            int heightPix,
                                            @Nullable String characterSet,
                                            @Nullable String errorCorrectionLevel, @Nullable String margin,
                                            @ColorInt int colorBlack, @ColorInt int colorWhite) {


        // Null content, empty content, or a negative width or height gives null.
        if (TextUtils.isEmpty(content) || widthPix < 0 || heightPix < 0) return null;
        try {

            // A hint is added only when it is non-empty, so null or "" leaves ZXing's default for
            // that setting.
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            if (!TextUtils.isEmpty(characterSet)) {
                hst.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }

            BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, widthPix, heightPix, hst);

            // Row-major layout: pixel (x, y) sits at y * widthPix + x. For example, x=3, y=2 in a
            // 100-wide image lands at index 203, which matches the stride passed to setPixels.
            int[] pixels = new int[widthPix * heightPix];

            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = colorBlack;
                    } else {
                        pixels[y * widthPix + x] = colorWhite;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Forces an exact measure and layout at width by height before reading the drawing cache. The
     * cache bitmap is copied because destroyDrawingCache releases it right after.
     */
    public static Bitmap generateImageFromView(View view, int width, int height) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.destroyDrawingCache();
        return bitmap;
    }

    /**
     * 获取ActionBar高度
     */
    public static int getActionBarHeight(Context context) {
        int[] attrs = new int[]{android.R.attr.actionBarSize};
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
        int actionBarHeight = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();
        // Falls back to the app's default_action_bar_height when the theme gives no positive size.
        if (actionBarHeight <= 0) {
            actionBarHeight = context.getResources().getDimensionPixelSize(R.dimen.default_action_bar_height);
        }
        return actionBarHeight;
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. An id of 0 means it was not
        // found, so the app's own default dimension is used instead.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            result = context.getResources().getDimensionPixelSize(R.dimen.default_status_bar_height);
        }
        return result;
    }

    /**
     * 获取窗体尺寸
     */
    public static DisplayMetrics getWindowDisplayMetrics(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }

    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES;
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The file is named after the current time in milliseconds and written as JPEG at quality
        // 100.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(storePath, fileName);
        FileOutputStream fos = null;
        boolean success = false;
        try {
            fos = new FileOutputStream(file);
            success = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // After the flush, asks the media scanner to index the file so it shows in the
            // gallery. This happens even when compress returned false.
            fos.flush();
            // 其次通知系统图库扫描该文件
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // True only when compress reported success; IO errors are printed and give false.
        return success;
    }
}
