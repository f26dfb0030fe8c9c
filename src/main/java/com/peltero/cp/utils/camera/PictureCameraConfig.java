/*
 * Sets up a camera for still pictures. The constructor reads the real screen size. setCamera then
 * picks a preview size to suit that screen and the supported picture size nearest the one asked,
 * and sets the display orientation, the picture rotation and continuous-picture focus where the
 * camera offers it. The framing box is centred on the screen and shaped like the picture; it is
 * computed once and then scaled into preview pixels. The preview size stays null until setCamera
 * gets a camera, and setCameraId has to come before setCamera because the orientation and the
 * rotation both read the id.
 */
package com.peltero.cp.utils.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.WindowManager;

import com.peltero.cp.utils.LogUtil;

/**
 * Camera config for taking a photo: pictures of the asked resolution (or the supported one closest
 * to it), a preview shaped like the screen, and a framing box with the picture's shape, 7/8 of the
 * screen width, centred.
 */
public class PictureCameraConfig implements CameraConfig {

    /**
     * Holds the size asked in the constructor until setCamera replaces it with the supported size
     * it chose.
     */
    private Point mPictureResolution;
    /**
     * Null until setCamera runs with a non-null camera, so the raw frame is null and
     * getPicAndPreRatio gives 0 before then.
     */
    private Point mPreviewResolution;
    private Point mScreenResolution;
    /**
     * Both frame rects are built on first use and never reset, so each keeps the picture shape
     * that was current at its first call.
     */
    private Rect mFrameRect;
    private Rect mFrameRawRect;
    private Context mContext;
    /**
     * Stays 0 until setCameraId is called.
     */
    private int mCameraId;

    public PictureCameraConfig(Context context, Point pictureResolution) {
        this.mContext = context;
        this.mPictureResolution = pictureResolution;
        // getRealSize fills this point with the whole display, system bars included.
        mScreenResolution = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getRealSize(mScreenResolution);
        LogUtil.logD("mScreenResolution " + mScreenResolution.x + "x" + mScreenResolution.y);
    }

    @Override
    public int getCameraId() {
        return mCameraId;
    }

    @Override
    public void setCameraId(int cameraId) {
        this.mCameraId = cameraId;
    }

    @Override
    public Rect getFramingRawRect() {
        if (mFrameRawRect == null) {
            Rect rect = getFramingRect();
            Point previewResolution = getPreviewResolution();
            if (rect == null || previewResolution == null) {
                return null;
            }
            // Scales by the ratio of the long sides, so a portrait screen maps onto a landscape
            // preview. For example, a 1080x1920 screen and a 1280x720 preview give 0.667, and a
            // left edge of 67 becomes 44.
            double ratio = (double) Math.max(previewResolution.x, previewResolution.y)
                    / Math.max(mScreenResolution.x, mScreenResolution.y);
            mFrameRawRect = new Rect((int) (rect.left * ratio), (int) (rect.top * ratio),
                    (int) (rect.right * ratio), (int) (rect.bottom * ratio));
        }
        return mFrameRawRect;
    }

    @Override
    public Rect getFramingRect() {
        if (mFrameRect == null) {
            // For a 1080x1920 portrait screen and a 4000x3000 picture the ratio is 0.75, so width
            // is 945 and height is 1260. That fits under 1680, so left is 67 and top is 330.
            int width = mScreenResolution.x * 7 / 8;
            int height = (int) (width / getWlRatio());
            // On a landscape 1920x1080 screen the ratio is 1.333 and height would be 1260, which
            // is over 945. Height is then capped at 945 and width becomes 1260.
            if (height > mScreenResolution.y * 7 / 8) {
                height = mScreenResolution.y * 7 / 8;
                width = (int) (height * getWlRatio());
            }
            int left = (mScreenResolution.x - width) / 2;
            int top = (mScreenResolution.y - height) / 2;
            mFrameRect = new Rect(left, top, left + width, top + height);
        }
        return mFrameRect;
    }

    @Override
    public Point getPreviewResolution() {
        return mPreviewResolution;
    }

    @Override
    public Point getScreenResolution() {
        return mScreenResolution;
    }

    @Override
    public Point getPictureResoluton() {
        return mPictureResolution;
    }

    @Override
    public double getPicAndPreRatio() {
        if (mPreviewResolution == null) {
            return 0;
        }
        // Compares the widths only; a picture 4000 wide over a preview 1920 wide gives 2.083.
        return (double) mPictureResolution.x / mPreviewResolution.x;
    }

    /**
     * @return 宽高比, of the picture as shown on the screen (upright on a portrait screen)
     */
    @Override
    public float getWlRatio() {
        float longSide = Math.max(mPictureResolution.x, mPictureResolution.y);
        float shortSide = Math.min(mPictureResolution.x, mPictureResolution.y);
        // A 4000x3000 picture gives 0.75 on a portrait screen and 1.333 on a landscape one. A
        // square screen takes the landscape branch.
        return mScreenResolution.x < mScreenResolution.y ? shortSide / longSide : longSide / shortSide;
    }

    @Override
    public void setCamera(Camera camera) {
        if (camera != null) {
            // Reads the camera id, so setCameraId must have been called first.
            camera.setDisplayOrientation(CameraConfigUtil.getCameraDisplayOrientation(mContext, getCameraId()));
            Camera.Parameters parameters = camera.getParameters();
            mPreviewResolution = CameraConfigUtil.findBestPreviewSizeValueByScreen(parameters, mScreenResolution);
            parameters.setPreviewSize(mPreviewResolution.x, mPreviewResolution.y);
            // The nearest supported size is looked up from the size asked, and it then becomes the
            // size that all later ratios use.
            mPictureResolution = CameraConfigUtil.findBestPictureSize(parameters, mPictureResolution);
            parameters.setPictureSize(mPictureResolution.x, mPictureResolution.y);
            // Sets the rotation the camera applies to its JPEG pictures.
            parameters.setRotation(getPictureRotation());
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // None of the changes above reach the camera until the parameters are written back
            // here.
            camera.setParameters(parameters);
        }
    }

    /**
     * The rotation written into the picture so that it is upright as the screen shows it. The
     * display turns against the device, so its degrees enter with the opposite sign to a device
     * orientation's.
     */
    private int getPictureRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(getCameraId(), info);
        int degrees = CameraConfigUtil.getDisplayDegrees(mContext);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // A front camera at 270 on a display turned 90 gives (270+90)%360 = 0.
            return (info.orientation + degrees) % 360;
        }
        // Adding 360 keeps the result non-negative: a back camera at 90 on a display turned 270
        // gives (90-270+360)%360 = 180.
        return (info.orientation - degrees + 360) % 360;
    }
}
