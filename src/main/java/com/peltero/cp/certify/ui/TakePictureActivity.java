/*
 * Captures a photo of the user holding an ID card, lets them review it, and hands the saved file
 * path to TakePicturePresenter for upload. onCreate checks the camera permission and builds a
 * CameraManager, which is registered as the preview surface's holder callback. The shutter button
 * throttles taps, focuses when supported, then captures. The image bytes are written under a fixed
 * file name and shown in place of the preview, and the user then retakes or submits. A capture
 * that does not return within three seconds, or one requested while another is pending, is treated
 * as a camera fault: the per-camera index into PREVIEW_SIZES, kept in default SharedPreferences,
 * moves on and the camera is switched to the next size, and the activity finishes once both sizes
 * have failed.
 */
package com.peltero.cp.certify.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltero.cp.R;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.certify.presenter.TakePicturePresenter;
import com.peltero.cp.databinding.ActivityTakePictureBinding;
import com.peltero.cp.utils.FileUtil;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.camera.CameraConfig;
import com.peltero.cp.utils.camera.CameraManager;
import com.peltero.cp.utils.camera.PictureCameraConfig;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/certify/hand_id")
public class TakePictureActivity extends BaseActivity {
    private CameraConfig              cameraConfig;
    private CameraManager             cameraManager;
    /**
     * Request code matched in onRequestPermissionsResult to recognise the answer to the camera
     * permission request.
     */
    private final int                 cameraPermissionCode = 16;
    /**
     * Starts on the front camera; onSwitch toggles between ids 0 and 1, and the preference key for
     * the resolution index depends only on whether the id equals 1.
     */
    private int                       cameraId             = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * True from takePicture until its callback runs; read by the 3-second watchdog and by a
     * repeated capture request to detect a stuck camera.
     */
    private boolean                   capturing;
    private float                     compressRatio        = 0.5f;
    private String                    pictureFileName;
    private ActivityTakePictureBinding binding;
    private String                    picturePath;
    private TakePicturePresenter      uploader;
    private String                    hintText             = "请拍摄手持身份证照片";
    /**
     * Set while an autoFocus request is outstanding so triggerAutoFocus does not start another;
     * cleared in its callback.
     */
    boolean focusing;

    /**
     * Fallback order of picture resolutions: the stored per-camera index starts at 0 (1600x1200)
     * and moves to 1 (1280x720) after a camera fault.
     */
    public static final Point[] PREVIEW_SIZES = new Point[]{new Point(1600, 1200), new Point(1280, 720)};

    /**
     * Acts only when a CameraManager exists and reports that it can switch, so on other devices
     * the switch button keeps its layout state.
     */
    private void setSwitchVisibility(int visibility) {
        if (cameraManager != null && cameraManager.canSwitch()) {
            binding.cerCameraSwitch.setVisibility(visibility);
        }
    }

    private void showPicture(String filePath) {
        if (filePath != null) {
            picturePath = filePath;
            // Both caches are bypassed because every capture is written to the same file name, so
            // a cached copy would show the previous shot after a retake.
            Glide.with(getApplicationContext()).load(filePath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.cerPicShow);
            binding.cerPicShow.setVisibility(View.VISIBLE);
            binding.cerPicUse.setVisibility(View.VISIBLE);
            binding.cerPicRetake.setVisibility(View.VISIBLE);
            // Hiding the shutter button also marks review mode, since isPictureShown reads its
            // visibility.
            binding.cerTakePic.setVisibility(View.INVISIBLE);
            binding.cerHandleId.setVisibility(View.INVISIBLE);
            binding.cerHandleHint.setVisibility(View.INVISIBLE);
            setSwitchVisibility(View.INVISIBLE);
        }
    }

    private void savePicture(byte[] data) {

        try {
            LogUtil.logD("pic 大小" + data.length / 1024 + "kb");
            // This local picturePath shadows the field; the field is only set through showPicture
            // when the write did not fail.
            String picturePath = FileUtil.getFilePath(this, pictureFileName);
            if (picturePath != null) {
                try {
                    FileOutputStream outputStream = new FileOutputStream(picturePath);
                    outputStream.write(data);
                    outputStream.close();
                } catch (FileNotFoundException e) {
                    // A null path makes showPicture do nothing, so the live preview stays on
                    // screen.
                    picturePath = null;
                }
                showPicture(picturePath);
            } else {
                // getFilePath returned null, which is reported as lack of storage space.
                showToast("空间不足");
            }
        } catch (Exception e) {
            // Any other exception, including a write error, ends here and shows a retry message.
            showToast("拍照失败，请重试");
            compressRatio = 0f;
        }
    }

    private void checkPermissionAndOpenCamera() {
        // The request is asynchronous; initCamera runs straight after either way, and a denial is
        // only reported later in onRequestPermissionsResult.
        if (PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, cameraPermissionCode);
        }
        initCamera();
    }

    /**
     * Advances this camera's stored resolution index by one and reopens the camera at the new
     * size. Stored 0 becomes 1, loadSupportPoint returns 1, and the camera is switched to a config
     * built from 1280x720. Stored 1 becomes 2, past the end, so loadSupportPoint shows a toast,
     * finishes the activity and returns -1, and no reset happens.
     */
    private void handleCameraError(int cameraId) {
        LogUtil.logD("当前图片分辨不可用 cameraId : " + cameraId);

        // defaultPoint为图片分辨率尺寸的index
        int defaultPoint = loadSupportPoint(cameraId);

        // Only logs the size that failed; any exception from this lookup is ignored so the index
        // still advances.
        try {
            StringBuilder sb = new StringBuilder();
            Point p = getResolution(cameraId);
            sb.append("cameraId : " + cameraId).append("resolution : " + p.x + " x " + p.y);
            LogUtil.logD(sb.toString());
        } catch (Exception e) {
        }

        // index自增
        defaultPoint++;

        // Same key choice as loadSupportPoint: id 1 has its own entry and every other id shares
        // the second.
        String key = cameraId == 1 ? "key_support_point_1" : "key_support_point_0";
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(key, defaultPoint).apply();

        defaultPoint = loadSupportPoint(cameraId);

        // reset
        if (defaultPoint != -1) {
            showToast("摄像头异常，请重新拍摄");
            // A new config is built because PictureCameraConfig takes its resolution at
            // construction.
            cameraConfig = new PictureCameraConfig(this, getResolution(cameraId));
            cameraConfig.setCameraId(cameraId);
            cameraManager.switchCamera(cameraConfig);
        }
    }

    /**
     * When the index is exhausted, loadSupportPoint returns -1 and finishes the activity. The
     * stored index is then set back to 0 and the first size is returned.
     */
    private Point getResolution(int cameraId) {
        int defaultPoint = loadSupportPoint(cameraId);
        if (defaultPoint == -1) {
            String key = cameraId == 1 ? "key_support_point_1" : "key_support_point_0";
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(key, 0).apply();
            defaultPoint = 0;
        }
        return PREVIEW_SIZES[defaultPoint];
    }

    private void initCamera() {
        cameraConfig = new PictureCameraConfig(this, getResolution(cameraId));
        cameraConfig.setCameraId(cameraId);
        cameraManager = new CameraManager(cameraConfig);

        // On success the surface is resized to the config's screen resolution and centred, the
        // first focus is scheduled one second later, and the viewfinder is shown framed to the
        // config's framing rectangle.
        cameraManager.setmCameraOpenListener(new CameraManager.CameraOpenListener() {
            @Override
            public void openFail(String msg) {
                showToast(msg);
            }

            @Override
            public void openSuccess() {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cameraConfig.getScreenResolution().x, cameraConfig.getScreenResolution().y);
                params.gravity = Gravity.CENTER;
                binding.cerSvPicture.setLayoutParams(params);

                // 延迟一秒后首次对焦
                binding.cerSvPicture.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        triggerAutoFocus();
                    }
                }, 1000);

                binding.scanviewfinder.setVisibility(View.VISIBLE);
                binding.scanviewfinder.setFrame(cameraConfig.getFramingRect());
            }
        });
        // CameraManager receives the preview surface's create, change and destroy events through
        // this registration.
        binding.cerSvPicture.getHolder().addCallback(cameraManager);

        // Initial size before the camera opens; openSuccess replaces these params with a centred
        // copy.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cameraConfig.getScreenResolution().x, cameraConfig.getScreenResolution().y);
        binding.cerSvPicture.setLayoutParams(params);
    }

    /**
     * Reads the stored index, default 0. An index at or beyond the table length means every size
     * has failed: it shows a toast, starts finishing the activity and returns -1, so callers must
     * handle -1.
     */
    private int loadSupportPoint(int cameraId) {
        String key = cameraId == 1 ? "key_support_point_1" : "key_support_point_0";
        int defaultPoint = PreferenceManager.getDefaultSharedPreferences(this).getInt(key, 0);

        if (defaultPoint >= PREVIEW_SIZES.length) {
            showToast("摄像头异常，请重新拍摄");
            defaultPoint = -1;
            finish();
        }

        return defaultPoint;
    }

    private void resetToPreview() {
        binding.cerPicUse.setVisibility(View.INVISIBLE);
        binding.cerPicRetake.setVisibility(View.INVISIBLE);
        binding.cerPicShow.setVisibility(View.INVISIBLE);

        binding.cerTakePic.setVisibility(View.VISIBLE);
        binding.cerHandleId.setVisibility(View.VISIBLE);
        binding.cerHandleHint.setVisibility(View.VISIBLE);
        setSwitchVisibility(View.VISIBLE);
    }

    /**
     * A call while capturing is still true means the previous capture never called back, so it is
     * handled as a camera fault instead of starting another.
     */
    private void capturePicture() {
        if (capturing) {
            handleCameraError(cameraConfig.getCameraId());

        } else {
            capturing = true;
            try {
                cameraManager.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        LogUtil.logD("onPictureTaken : " + data);
                        // Cleared first so the watchdog posted below sees this capture as
                        // finished.
                        capturing = false;
                        if (cameraManager.supportAutoFocus() || cameraManager.supportContinuousFocus()) {
                            cameraManager.cancelAutoFocus();
                        }
                        // The preview is restarted because the Android camera stops it to take a
                        // picture.
                        cameraManager.startPreview();

                        savePicture(data);
                    }
                });
            } catch (Exception e) {
                // Exceptions from takePicture are only logged; capturing stays true, so the
                // watchdog then reports the fault.
                if (e != null) {
                    LogUtil.logD(e.toString());
                }
            }

            // Watchdog: if no picture callback has run within 3000 ms, capturing is reset and the
            // resolution fallback runs.
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (capturing) {
                        capturing = false;
                        handleCameraError(cameraConfig.getCameraId());
                    }
                }
            }, 3000);
        }
    }

    /**
     * Sends the saved local path with an empty URL field to the presenter; does nothing if no
     * picture has been saved.
     */
    private void submitPicture() {
        if (picturePath != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("handleIdcardPath", picturePath);
                data.put("handleIdcardUrl", "");
                uploader.uploadHandleIdcard(data);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Review mode is inferred from the shutter button, hidden in showPicture and shown again in
     * resetToPreview.
     */
    private boolean isPictureShown() {
        return binding.cerTakePic.getVisibility() == View.INVISIBLE;
    }

    private void triggerAutoFocus() {
        if (!focusing && cameraManager.supportAutoFocus()) {
            focusing = true;
            cameraManager.autoFocus(
                    new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera camera) {
                            focusing = false;
                        }
                    }
            );
        }
    }

    private boolean tapThrottled;

    /**
     * Returns false for the first tap and opens a 3-second window in which every call returns
     * true; a posted runnable closes the window.
     */
    protected boolean isTapThrottled() {
        if (!tapThrottled) {
            tapThrottled = true;
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tapThrottled = false;
                }
            }, 3000);
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_picture);
        // The presenter takes the binding, so it is created only after setContentView.
        uploader = new TakePicturePresenter(this, binding);
        FrameLayout parent = (FrameLayout) binding.cerSvPicture.getParent();
        parent.setBackgroundColor(getResources().getColor(R.color.black_trans8A));
        pictureFileName = "handle_idcard_img";

        LogUtil.logD("before camera" + System.currentTimeMillis());

        // Camera setup uses the binding's surface, so it comes after setContentView.
        checkPermissionAndOpenCamera();

        setSwitchVisibility(View.VISIBLE);

        LogUtil.logD("after camera" + System.currentTimeMillis());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cameraManager != null) {
            // Forwarded only when initCamera has created a manager.
            cameraManager.onPause();
        }
    }

    /**
     * With a picture on screen this returns to the live preview; otherwise the button leaves the
     * screen.
     */
    public void onPicReTakeClick(View view) {
        if (isPictureShown()) {
            resetToPreview();
        } else {
            finish();
        }
    }

    public void onPicUseClick(View view) {

        submitPicture();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == cameraPermissionCode) {
            // An empty result arrives when the request is interrupted; both that and a denial show
            // a prompt and turn the shutter button white.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast("请打开摄像头权限");
                binding.cerTakePic.setBackgroundColor(Color.WHITE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cameraManager != null) {
            cameraManager.onResume();
        }
    }

    /**
     * Toggles between camera ids 0 and 1 and rebuilds the config with the target camera's own
     * stored resolution.
     */
    public void onSwitch(View view) {
        if (cameraManager != null && cameraManager.canSwitch()) {
            int id = cameraConfig.getCameraId() == 0 ? 1 : 0;
            cameraConfig = new PictureCameraConfig(this, getResolution(id));
            cameraConfig.setCameraId(id);
            cameraManager.switchCamera(cameraConfig);
        }
    }

    public void onTakePicClick(View view) {
        if (!isTapThrottled()) {
            // Both focus modes focus once and capture in the callback, whether or not focusing
            // succeeded; without focus support the capture is immediate.
            if (cameraManager.supportContinuousFocus()) {
                cameraManager.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        capturePicture();
                    }
                });
            } else if (cameraManager.supportAutoFocus()) {
                cameraManager.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        capturePicture();
                    }
                });
            } else {
                capturePicture();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Lifting a finger on the activity requests a focus; triggerAutoFocus ignores it while one
        // is running.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            triggerAutoFocus();
        }
        return super.onTouchEvent(event);
    }

}
