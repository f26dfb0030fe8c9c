package com.peltero.cp.utils.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import java.util.List;

/**
 * Helpers for the camera configs: the display orientation that shows the preview upright, and the
 * supported size closest to what is wanted.
 */
public class CameraConfigUtil {

    /** The rotation that shows this camera's preview upright in the screen's current rotation. */
    public static int getCameraDisplayOrientation(Context context, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = getDisplayDegrees(context);
        // Front camera at 270 on a portrait screen (0): (360 - 270 % 360) % 360 = 90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // the front camera mirrors the preview
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Back camera at 90 on a portrait screen: (90 - 0 + 360) % 360 = 90. The +360 keeps it
        // non-negative, e.g. 90 at 270 gives 180.
        return (info.orientation - degrees + 360) % 360;
    }

    /** The screen's current rotation in degrees. */
    static int getDisplayDegrees(Context context) {
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * The preview size whose shape is closest to the screen's (both taken landscape), the larger
     * one on a tie.
     */
    public static Point findBestPreviewSizeValueByScreen(Camera.Parameters parameters, Point screenResolution) {
        // Long side over short, so a portrait 1080x1920 screen gives 1.78 like the camera's
        // landscape sizes.
        float screenRatio = (float) Math.max(screenResolution.x, screenResolution.y)
                / Math.min(screenResolution.x, screenResolution.y);
        // Area 0 makes closest pick the largest size among equally shaped ones.
        return closest(parameters.getSupportedPreviewSizes(), screenRatio, 0,
                new Point(parameters.getPreviewSize().width, parameters.getPreviewSize().height));
    }

    /**
     * The picture size with the shape of the wanted one that comes closest to its area; the
     * camera's current picture size when none is supported.
     */
    public static Point findBestPictureSize(Camera.Parameters parameters, Point wanted) {
        float ratio = (float) Math.max(wanted.x, wanted.y) / Math.min(wanted.x, wanted.y);
        // With the wanted area given, the size nearest in pixel count wins among equally shaped
        // ones, not the largest.
        return closest(parameters.getSupportedPictureSizes(), ratio, wanted.x * wanted.y,
                new Point(parameters.getPictureSize().width, parameters.getPictureSize().height));
    }

    /**
     * Shapes within 0.01 of the best so far tie and are settled by area. The first size always
     * becomes best, so best is never null at the return.
     */
    private static Point closest(List<Camera.Size> sizes, float ratio, int area, Point fallback) {
        if (sizes == null || sizes.isEmpty()) {
            return fallback;
        }
        Camera.Size best = null;
        float bestRatioDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) Math.max(size.width, size.height) / Math.min(size.width, size.height) - ratio);
            boolean better;
            if (best == null || diff < bestRatioDiff - 0.01f) {
                better = true;
            } else if (diff > bestRatioDiff + 0.01f) {
                better = false;
            } else if (area > 0) {
                // The closer pixel count wins; equal distance keeps the earlier size.
                better = Math.abs(size.width * size.height - area) < Math.abs(best.width * best.height - area);
            } else {
                // The larger wins; equal area keeps the earlier size.
                better = size.width * size.height > best.width * best.height;
            }
            if (better) {
                best = size;
                bestRatioDiff = diff;
            }
        }
        return new Point(best.width, best.height);
    }
}
