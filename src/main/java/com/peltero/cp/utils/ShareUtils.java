/*
 * Builds WeChat share requests and a plain-text system share. Both WeChat shares load a thumbnail
 * (a bundled drawable, the app bitmap or an image downloaded from a URL) and put it with the title
 * and description into a WXMediaMessage. They then hand a SendMessageToWX.Req to the supplied
 * IWXAPI. Web-page thumbnails pass through toShare, which scales them, flattens them onto white
 * with changeColor and shrinks them with bmpToByteArray; mini-program thumbnails are only shrunk.
 */
package com.peltero.cp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.net.URL;

public class ShareUtils {

    /**
     * Sent as the userName of every mini-program share.
     */
    public final static String MINI_PROGREM_ID  = "YOUR_MINI_PROGRAM_ID";

    /**
     * 转换颜色，变得更浅
     *
     * @param bitmap
     * @return
     */
    public static Bitmap changeColor(Bitmap bitmap) {

        if (bitmap == null) {
            return null;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int newColor = 0;

        // Pixels are read with y in the outer loop and x in the inner loop, matching the row-major
        // order Bitmap.createBitmap expects when the stride equals the width.
        int[] arrayColor = new int[w * h];
        int count = 0;
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                int color = bitmap.getPixel(j, i);
                newColor = getMixtureWhite(color);
                arrayColor[count] = newColor;
                count++;
            }
        }

        return Bitmap.createBitmap(arrayColor, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * 按透明度与白色混合
     *
     * @param colorValue
     * @return
     */
    private static int getMixtureWhite(int colorValue) {

        int alpha = Color.alpha(colorValue);
        int r11 = Color.red(colorValue);
        int g11 = Color.green(colorValue);
        int b11 = Color.blue(colorValue);

        // Each channel is blended with the same alpha, and Color.rgb rebuilds the pixel fully
        // opaque, so the result keeps no transparency.
        int mixtureWhiteR = getSingleMixtureWhite(r11, alpha);
        int mixtureWhiteG = getSingleMixtureWhite(g11, alpha);
        int mixtureWhiteB = getSingleMixtureWhite(b11, alpha);

        return Color.rgb(mixtureWhiteR, mixtureWhiteG, mixtureWhiteB);
    }

    /**
     * 计算单个颜色分量与白色混合后的值
     *
     * @param color
     * @param alpha
     * @return
     */
    private static int getSingleMixtureWhite(int color, int alpha) {

        // Blends a channel over white with integer division: c*a/255 + (255 - a). Example: c=100,
        // a=128 gives 12800/255=50, then 255+50-128=177. a=0 gives 255, and a=255 leaves c
        // unchanged.
        int newColor = 255 + color * alpha / 255 - alpha;
        return newColor > 255 ? 255 : newColor;
    }


    /**
     * 微信分享小程序
     *
     * @param mActivity
     * @param webPageUrl  微信不支持低版本分享小程序，传给微信webPage兼容老版
     * @param desc        微信不支持低版本分享小程序，传给微信webPage兼容老版
     * @param imageUrl    图片地址
     * @param shareMiniProgPath
     */
    public static void shareMiniProgrem(final IWXAPI api, final Context mActivity, final String webPageUrl, final String title, final String desc,
                                        final String imageUrl, final String shareMiniProgPath) {

        try {

            LogUtil.e("shareMiniProgrem webPageUrl = " + webPageUrl);
            LogUtil.e("shareMiniProgrem description = " + desc);
            LogUtil.e("shareMiniProgrem imageUrl = " + imageUrl);
            LogUtil.e("shareMiniProgrem path = " + shareMiniProgPath);
            LogUtil.e("shareMiniProgrem title = " + title);

            WXMiniProgramObject object = new WXMiniProgramObject();
            object.webpageUrl = webPageUrl;
            // A missing package or a null meta-data bundle throws here, ending in the catch below
            // with nothing sent.
            ApplicationInfo appInfo = mActivity.getPackageManager()
                    .getApplicationInfo(mActivity.getPackageName(),
                            PackageManager.GET_META_DATA);
            int APP_DEBUG = appInfo.metaData.getInt("APP_DEBUG", 0);
            // A missing or zero APP_DEBUG entry selects type 0; any other value selects type 2.
            if (APP_DEBUG == 0) {
                object.miniprogramType = 0;
            } else {
                object.miniprogramType = 2;
            }
            object.userName = MINI_PROGREM_ID;
            object.path = shareMiniProgPath;

            WXMediaMessage msg = new WXMediaMessage(object);
            msg.title = title;
            msg.description = desc;

            String imageIDStr = "share_miniprogrem";
            Bitmap bitmap;
            // An empty or null imageUrl falls back to the drawable named share_miniprogrem;
            // otherwise the image is downloaded on the calling thread before the request is built.
            if(TextUtils.isEmpty(imageUrl)){
                int imageIDInt = mActivity.getResources().getIdentifier(imageIDStr, "drawable", mActivity.getPackageName());
                bitmap = BitmapFactory.decodeResource(mActivity.getResources(), imageIDInt);
            }else{
                bitmap = BitmapFactory.decodeStream(new URL(imageUrl).openStream());
            }

            //缩略图压缩到128KB以内
            msg.thumbData = bmpToByteArray(bitmap,128*1024);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");

            req.message = msg;
            // Mini-program shares always go to a chat session, unlike shareWebPage, which takes a
            // scene.
            req.scene = SendMessageToWX.Req.WXSceneSession;

            api.sendReq(req);
        } catch (Exception e) {

            // A failure in the lookup, download or decode is only printed, and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * 微信分享网页
     *
     * @param mActivity Context
     * @param webPageUrl 网址
     * @param title 标题
     * @param desc 描述
     * @param imageUrl 图片地址
     * @param targetSence 分享场景：好友 SendMessageToWX.Req.WXSceneSession、 朋友圈 SendMessageToWX.Req.WXSceneTimeline
     */
    public static void shareWebPage(final IWXAPI api, final Context mActivity, final String webPageUrl, final String title, final String desc,
                                    final String imageUrl, final int targetSence )
    {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webPageUrl;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;

        try {

            // A one-element array lets the anonymous Runnable assign the bitmap, since captured
            // locals must be final.
            final Bitmap[] thumb = {null};
            if (TextUtils.isEmpty(imageUrl))
            {
                // Without a URL, the app bitmap is used and the request is sent synchronously on
                // the caller's thread.
                thumb[0] = AppManager.getBitmap(mActivity);
                toShare(thumb, msg, targetSence, api);
            }else {
                // A URL is fetched on a new thread, and toShare then calls api.sendReq from that
                // thread, so shareWebPage returns before the share is sent.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try
                        {
                            thumb[0]= BitmapFactory.decodeStream(new URL(imageUrl).openStream());
                            // Both a null decode and a download exception fall back to the app
                            // bitmap.
                            if (thumb[0] == null) {
                                thumb[0] = AppManager.getBitmap(mActivity);
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            thumb[0] = AppManager.getBitmap(mActivity);
                        }

                        toShare(thumb, msg, targetSence, api);
                    }

                }).start();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void toShare(Bitmap[] thumb, WXMediaMessage msg,int targetSence, IWXAPI api) {

        // Scales to a fixed 120x120 whatever the aspect ratio, then flattens transparency onto
        // white so the image looks the same after JPEG compression.
        thumb[0] = Bitmap.createScaledBitmap(thumb[0], 120, 120, true);
        thumb[0] = changeColor(thumb[0]);//按透明度与白色混合
        msg.thumbData = bmpToByteArray(thumb[0],128*1024);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");

        req.message = msg;
        req.scene = targetSence;
        api.sendReq(req);
    }

    private static byte[] bmpToByteArray(Bitmap bmp, int limitSize) {

        byte[] bytes = null;
        try{
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            // Lossless PNG comes first; JPEG is tried only while the output exceeds limitSize.
            bmp.compress(Bitmap.CompressFormat.PNG,quality,baos);//先按PNG输出，把数据存放到baos中

            // Qualities tried are 100, 90 and so on down to 20, because quality drops after each
            // pass and the loop stops at 10. The result can therefore still exceed limitSize.
            while (baos.toByteArray().length > limitSize&&quality!=10) {

                //循环判断如果压缩后图片是否大于限制大小,大于继续压缩
                baos.reset();//重置baos即让下一次的写入覆盖之前的内容

                //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差 ，第三个参数：保存压缩后的数据的流
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);//按quality压缩，把压缩后的数据存放到baos中
                quality -= 10;// 每次都减少
                LogUtil.i("bmpToByteArray " + baos.toByteArray().length);
            }
            // Any exception here, including a null bmp, is swallowed and leaves bytes null.
            bytes = baos.toByteArray();
        }catch (Exception e){

        }
        return bytes;
    }

    private static String buildTransaction(final String type) {

        // Appends the current millisecond count to type; a null type yields the bare count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 应用分享文本内容
     * @param mActivity
     * @param content 不能为空
     */
    public static void appShare(Activity mActivity,String content){
        // 启动分享发送的属性
        Intent mIntent = new Intent(Intent.ACTION_SEND);
        // The chooser offers every app that accepts plain text, under the title "分享".
        mIntent.setType("text/plain");
        // 分享的内容
        mIntent.putExtra(Intent.EXTRA_TEXT,content);
        // 目标应用选择对话框的标题
        mActivity.startActivity(Intent.createChooser(mIntent, "分享"));
    }
}
