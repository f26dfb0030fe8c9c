/*
 * Keeps at most one open camera. The surface callbacks set mHolder, and mHolder must be set before
 * any open. Once mCamera is open, it stays open until a pause, a switch or the loss of the
 * surface. The pause leaves mHolder in place, so onResume can reopen on the same surface. The loss
 * of the surface clears mHolder, so nothing reopens until surfaceCreated runs again. Every open
 * attempt, whether it succeeds or fails, is reported to the optional listener.
 */
package com.peltero.cp.utils.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.peltero.cp.utils.LogUtil;

import java.io.IOException;
import java.util.List;

/**
 * Opens the camera its config names when the preview surface exists and shows the preview on it;
 * closes it when the surface goes or the screen pauses, and opens it again when the screen comes
 * back. Switching hands over to another config (another camera or resolution).
 */
public class CameraManager implements SurfaceHolder.Callback {

    /**
     * Replaced by switchCamera and read again on each open, for the camera id and the settings
     * applied to the new camera.
     */
    private CameraConfig mConfig;
    /**
     * Null while closed. Every public camera call checks it first, so calls made before an open or
     * after a close do nothing.
     */
    private Camera mCamera;
    /**
     * Non-null only while the preview surface exists. An open needs it, so switchCamera and
     * onResume open only when it is set.
     */
    private SurfaceHolder mHolder;
    private CameraOpenListener mCameraOpenListener;

    public interface CameraOpenListener {
        void openFail(String msg);

        void openSuccess();
    }

    public CameraManager(CameraConfig config) {
        this.mConfig = config;
    }

    public void setmCameraOpenListener(CameraOpenListener listener) {
        this.mCameraOpenListener = listener;
    }

    /** True when the device has a second camera to switch to. */
    public boolean canSwitch() {
        // Counts the cameras on the device. It says nothing of whether a config exists for the
        // other camera.
        return Camera.getNumberOfCameras() > 1;
    }

    public void switchCamera(CameraConfig config) {
        // The old camera is released first, because Camera.open throws on a camera that is still
        // held.
        closeCamera();
        mConfig = config;
        // With no surface, the new config is opened later by surfaceCreated.
        if (mHolder != null) {
            openCamera();
        }
    }

    public void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (mCamera != null) {
            // While the camera is closed, the call is dropped and none of the callbacks fire.
            mCamera.takePicture(shutter, raw, jpeg);
        }
    }

    public boolean supportAutoFocus() {
        return supportsFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
    }

    public boolean supportContinuousFocus() {
        return supportsFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    }

    private boolean supportsFocusMode(String mode) {
        if (mCamera == null) {
            return false;
        }
        // Reads the parameters of the camera that is open now, so the answer can change after a
        // switch.
        List<String> modes = mCamera.getParameters().getSupportedFocusModes();
        return modes != null && modes.contains(mode);
    }

    public void cancelAutoFocus() {
        if (mCamera != null) {
            mCamera.cancelAutoFocus();
        }
    }

    public void autoFocus(Camera.AutoFocusCallback callback) {
        if (mCamera != null) {
            try {
                mCamera.autoFocus(callback);
            } catch (RuntimeException e) {
                // focusing fails while the preview is stopped; the caller's flow goes on unfocused
                LogUtil.logD("autoFocus " + e);
                // The callback runs at once on the caller's thread with success false, so a caller
                // waiting for focus still goes on.
                callback.onAutoFocus(false, mCamera);
            }
        }
    }

    public void startPreview() {
        if (mCamera != null) {
            // Restarts the preview, which the camera stops after takePicture.
            mCamera.startPreview();
        }
    }

    public void onPause() {
        closeCamera();
    }

    public void onResume() {
        // Both checks matter. Opening needs a surface, and skipping an open camera avoids a second
        // Camera.open.
        if (mHolder != null && mCamera == null) {
            openCamera();
        }
    }

    private void openCamera() {
        try {
            // The config's sizes and orientation are applied before the preview starts, because
            // preview settings must be in place before startPreview.
            mCamera = Camera.open(mConfig.getCameraId());
            mConfig.setCamera(mCamera);
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            LogUtil.logD("openCamera " + e);
            // Releases a camera that opened but then failed later, for example in
            // setPreviewDisplay. This leaves mCamera null, so later calls are no-ops.
            closeCamera();
            if (mCameraOpenListener != null) {
                mCameraOpenListener.openFail("打开摄像头失败，请检查摄像头权限");
            }
            return;
        }
        if (mCameraOpenListener != null) {
            // Success is reported only after the preview has started.
            mCameraOpenListener.openSuccess();
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            // Nulling mCamera after release makes a second close harmless.
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        if (mCamera == null) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Only the holder is updated. The preview is not restarted, so a size change keeps the
        // settings chosen at open.
        mHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The holder is cleared before the close, so onResume cannot reopen against a surface that
        // is gone.
        mHolder = null;
        closeCamera();
    }
}
