package com.peltero.cp.utils.camera;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;

/**
 * What a camera screen needs to know about its camera: which one, the screen and preview sizes,
 * the framing box drawn over the preview, and the settings applied when the camera opens.
 */
public interface CameraConfig {

    /**
     * PictureCameraConfig starts at 0 until this is set; CameraManager passes it to Camera.open.
     */
    int getCameraId();

    void setCameraId(int cameraId);

    /** The framing box in preview coordinates. */
    Rect getFramingRawRect();

    /** The framing box in screen coordinates. */
    Rect getFramingRect();

    /**
     * In PictureCameraConfig this is null until setCamera has run on an opened camera.
     */
    Point getPreviewResolution();

    Point getScreenResolution();

    /**
     * PictureCameraConfig holds the asked size here until setCamera replaces it with the supported
     * one.
     */
    Point getPictureResoluton();

    /** Picture width over preview width. */
    double getPicAndPreRatio();

    /** Width over height of the picture. */
    float getWlRatio();

    /** Applies orientation, preview and picture sizes to the camera just opened. */
    void setCamera(Camera camera);
}
