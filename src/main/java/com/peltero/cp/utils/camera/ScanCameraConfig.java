/*
 * Builds a centred square scanning frame from the display size and maps it into camera preview
 * coordinates. Before that, setCamera sets the camera's display orientation and preview size.
 * setCamera stores the chosen preview resolution and getFramingRawRect reads it, so setCamera must
 * run with a non-null camera before the first raw-rect request. Both rectangles are computed once
 * and then cached. The picture-related getters return fixed null or zero values.
 */
package com.peltero.cp.utils.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.view.WindowManager;

import com.peltero.cp.utils.LogUtil;

public class ScanCameraConfig implements CameraConfig {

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

    public ScanCameraConfig(Context context) {
        this.mContext = context;
        mScreenResolution = new Point();
        // From API 17 the full real display size is read, including system bar areas; older
        // versions use getSize, which leaves system decorations out.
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
     * One ratio, preview width over the screen's longer side, scales all four edges. Example:
     * portrait 1080x1920 with a 1280x720 preview gives 0.667, so (202,622,877,1297) becomes
     * (134,414,584,864).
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
            // Portrait divides by the height and landscape by the width, so the divisor is the
            // longer screen side in both cases.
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
            int topOffset = (screenResolution.y - offset) / 2;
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
     * The orientation uses the stored camera id, so call setCameraId first. The preview size
     * chosen from mScreenResolution is applied through setParameters and kept for
     * getFramingRawRect.
     */
    @Override
    public void setCamera(Camera camera) {
        if (camera != null) {
            displayOrientation = CameraConfigUtil.getCameraDisplayOrientation(mContext, getCameraId());
            camera.setDisplayOrientation(displayOrientation);
            Camera.Parameters previewParameters = camera.getParameters();
            //根据屏幕找出最佳预览宽高
            getPreviewResolution = CameraConfigUtil.findBestPreviewSizeValueByScreen(previewParameters,mScreenResolution);
            previewParameters.setPreviewSize(getPreviewResolution.x, getPreviewResolution.y);
            camera.setParameters(previewParameters);
        }
    }

    /**
     * 预览框为屏幕的 5 ：8
     */
    private int findDesiredDimensionInRange(int resolution) {
        return resolution * 5 / 8;
    }
}
