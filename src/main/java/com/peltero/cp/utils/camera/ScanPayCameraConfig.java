/*
 * Builds a square scanning frame from the display size, centred horizontally but set in the upper
 * part of the screen, and converts it into camera preview coordinates. setCamera must run with a
 * non-null camera first, because it sets the orientation and stores the preview resolution that
 * getFramingRawRect scales by. The frame and raw frame are cached after their first computation,
 * so later preview changes do not alter them. The picture getters return fixed null or zero
 * values.
 */
package com.peltero.cp.utils.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.view.WindowManager;

import com.peltero.cp.utils.LogUtil;

public class ScanPayCameraConfig implements CameraConfig {

    //屏幕的最佳预览分辨率
    private Point getPreviewResolution;
    private Point mScreenResolution;
    //角度
    private int displayOrientation;
    //聚焦框
    private Rect mFrameRect;
    //预览坐标
    private Rect mFrameRawRect;
    private Context mContext;
    private int mCameraId;

    public ScanPayCameraConfig(Context context) {
        this.mContext = context;
        mScreenResolution = new Point();
        // API 17 and later report the full physical display through getRealSize; earlier versions
        // report the area without system decorations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay()
                    .getRealSize(mScreenResolution);
        } else {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay()
                    .getSize(mScreenResolution);
        }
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

    /**
     * Scales every edge by preview width divided by the longer screen side. Example: 1080x1920
     * portrait with a 1280x720 preview gives 2/3, so top 328 becomes 218 and left 236 becomes 157.
     */
    @Override
    public Rect getFramingRawRect() {
        if (mFrameRawRect == null) {
            Rect rect = getFramingRect();
            if (rect == null) {
                return null;
            }
            Point screenResolution = getScreenResolution();
            Point cameraResolution = getPreviewResolution();
            double ratio;
            boolean isPortrait = screenResolution.x < screenResolution.y;
            // The x < y test picks the larger dimension as the divisor, whichever way the screen
            // is held.
            if (isPortrait) {
                ratio = (double) cameraResolution.x / (double) screenResolution.y;
            } else {
                ratio = (double) cameraResolution.x / (double) screenResolution.x;
            }
            LogUtil.logD("ratio " + ratio);
            Rect newRect = new Rect();
            newRect.top = (int) (rect.top * ratio);
            newRect.bottom = (int) (rect.bottom * ratio);
            newRect.right = (int) (rect.right * ratio);
            newRect.left = (int) (rect.left * ratio);
            mFrameRawRect = new Rect(newRect);
        }
        return mFrameRawRect;
    }

    /**
     * 通过屏幕宽高设置预览框大小
     */
    @Override
    public Rect getFramingRect() {
        if (mFrameRect == null) {
            Point screenResolution = getScreenResolution();
            if (screenResolution == null) {
                return null;
            }
            int offset;
            if (screenResolution.x > screenResolution.y) {
                offset = findDesiredDimensionInRange(screenResolution.y);
            } else {
                offset = findDesiredDimensionInRange(screenResolution.x);
            }
            int leftOffset = (screenResolution.x - offset) / 2;
            int topOffset = (screenResolution.y - offset) / 4;
            mFrameRect = new Rect(leftOffset, topOffset, leftOffset + offset, topOffset + offset);
        }
        return mFrameRect;
    }

    @Override
    public Point getPreviewResolution() {
        return getPreviewResolution;
    }

    @Override
    public Point getScreenResolution() {
        return mScreenResolution;
    }


    @Override
    public Point getPictureResoluton() {
        return null;
    }

    @Override
    public double getPicAndPreRatio() {
        return 0;
    }

    /**
     * @return 宽高比
     */
    @Override
    public float getWlRatio() {
        return 0;
    }

    /**
     * Needs setCameraId beforehand for the right orientation. Writes the preview size picked from
     * the screen resolution into the camera parameters and stores it for the raw-rect conversion.
     */
    @Override
    public void setCamera(Camera camera) {
        if (camera != null) {
            displayOrientation = CameraConfigUtil.getCameraDisplayOrientation(mContext, getCameraId());
            camera.setDisplayOrientation(displayOrientation);
            Camera.Parameters previewParameters = camera.getParameters();
            //根据屏幕出最佳预览尺寸
            getPreviewResolution = CameraConfigUtil.findBestPreviewSizeValueByScreen(previewParameters,mScreenResolution);
            previewParameters.setPreviewSize(getPreviewResolution.x, getPreviewResolution.y);
            camera.setParameters(previewParameters);
        }
    }


    /**
     * 预览框为屏幕的 9 ：16
     */
    private int findDesiredDimensionInRange(int resolution) {
        return resolution * 9 / 16;
    }
}
