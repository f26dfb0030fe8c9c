/*
 * Builds rounded-rectangle background drawables, with an optional pressed state, stroke or
 * left-to-right two-colour gradient, converts dp to pixels, and maps an image path to a drawable
 * resource id. Each drawable builder creates fresh objects on every call and shares no state.
 * getPathImage strips a path to its bare file name with getPath and then looks that name up among
 * the app's drawable resources through getImage.
 */
package com.peltero.cp.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableUtil {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static final int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest for positive values: at density 2.0,
        // 10.3dp gives 21.1, truncated to 21; at density 3.0, 16dp gives 48.5, truncated to 48.
        return (int) (dpValue * scale + 0.5F);
    }

    /**
     * Colors are packed ARGB ints, and radius is in pixels, applied to all four corners of both
     * states.
     */
    public static StateListDrawable getDrawable(int mNormalBackground, int mPressedBackground, float radius) {
        GradientDrawable sdNormal = new GradientDrawable();
        sdNormal.setShape(GradientDrawable.RECTANGLE); // 定义 shape 为 矩形
        sdNormal.setColor(mNormalBackground);
        sdNormal.setCornerRadius(radius);
        GradientDrawable sdPressed = new GradientDrawable();
        sdPressed.setShape(GradientDrawable.RECTANGLE);
        sdPressed.setColor(mPressedBackground);
        sdPressed.setCornerRadius(radius);



        StateListDrawable sd = new StateListDrawable();
        // A StateListDrawable uses the first entry whose spec matches; the negated attribute
        // matches only while not pressed, so exactly one of the two entries applies at a time.
        sd.addState(new int[]{-android.R.attr.state_pressed }, sdNormal);// 正常
        sd.addState(new int[]{android.R.attr.state_pressed }, sdPressed);// 按下

        return sd;
    }

    /**
     * Like the three-argument version, but the stroke is set only on the normal state, so the
     * outline disappears while pressed.
     */
    public static StateListDrawable getDrawable(int mNormalBackground, int mPressedBackground, float radius,
                                                int strokeColor, int strokeDashWidth){
        GradientDrawable sdNormal = new GradientDrawable();
        sdNormal.setShape(GradientDrawable.RECTANGLE); // 定义 shape 为 矩形
        sdNormal.setColor(mNormalBackground);
        sdNormal.setCornerRadius(radius);
        // The int is passed to setStroke as the stroke width in pixels.
        sdNormal.setStroke(strokeDashWidth, strokeColor);
        GradientDrawable sdPressed = new GradientDrawable();
        sdPressed.setShape(GradientDrawable.RECTANGLE);
        sdPressed.setColor(mPressedBackground);
        sdPressed.setCornerRadius(radius);

        StateListDrawable sd = new StateListDrawable();
        sd.addState(new int[]{-android.R.attr.state_pressed }, sdNormal);// 正常
        sd.addState(new int[]{android.R.attr.state_pressed }, sdPressed);// 按下

        return sd;
    }



    public static Drawable getShapeDrawable(int color, float radius){
        GradientDrawable sdNormal = new GradientDrawable();
        sdNormal.setShape(GradientDrawable.RECTANGLE); // 定义 shape 为 矩形
        sdNormal.setColor(color);
        sdNormal.setCornerRadius(radius);
        return sdNormal;
    }

    public static Drawable getShapeDrawable(int color, float radius, int storeColor, int storeDashWidth){
        GradientDrawable sdNormal = new GradientDrawable();
        sdNormal.setShape(GradientDrawable.RECTANGLE); // 定义 shape 为 矩形
        sdNormal.setColor(color);
        sdNormal.setCornerRadius(radius);
        sdNormal.setStroke(storeDashWidth, storeColor);
        return sdNormal;
    }

    public static Drawable getGradientDrawable(int startColor, int endColor, float radius){

        // Colours run from startColor at the left edge to endColor at the right.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                startColor, endColor
        });
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    /**
     * 获取imageName所代表的的资源id
     *
     * @param context
     * @param name  图片名，不带文件路径和扩展名,例如getImage(this,"abc")
     * @return
     */
    private static int getImage(Context context, String name) {
        // Stays 0 when the name is empty, when getIdentifier finds no drawable of that name, or
        // when the lookup throws.
        int id = 0;

        if(!StringUtil.isEmpty(name)){

            try {
                id = context.getResources().getIdentifier(name, "drawable",
                        context.getPackageName());

                LogUtil.i("getImage  return id " + id);
            }catch (Exception e) {
                LogUtil.i("getImage Exception return - 1");
            }
        }

        return id;
    }

    /**
     * 去除点和路径信息
     * 获取名称
     *
     * @param path
     * @return
     */
    private static String getPath(String path){
        String result = "";

        try {

            LogUtil.i("path " + path);

            // For "image/aaa.png", start is 6 and end is 9, giving "aaa"; a path without a slash
            // starts at index 0.
            int start = path.lastIndexOf("/") + 1;
            int end = path.lastIndexOf(".");

            // Throws, leaving result empty, when there is no dot or the last dot comes before the
            // last slash, as in "dir.v/name", where start is 6 and end is 3.
            result = path.substring(start, end);

            LogUtil.i("result " + result);
        }catch (Exception e){
            e.printStackTrace();
        }

        return  result;
    }

    /**
     * 获取imageName所代表的的资源id
     *
     * @param context
     * @param path  图片名，带文件路径和扩展名,例如getPathImage(this,"image/aaa.png")
     * @return
     */
    public static int getPathImage(Context context, String path) {
        // Only the last path segment without its extension is used, so "a/logo.png" and
        // "b/logo.jpg" resolve to the same resource.
        return getImage(context, getPath(path));
    }
}
