/*
 * Converts and shrinks bitmaps. It can encode a bitmap to PNG bytes, scale it down in memory, or
 * rewrite an image file as JPEG at a reduced sample size. It also offers two ways to make a
 * greyscale copy: per-pixel weighting or a zero-saturation colour filter.
 */
package com.peltero.cp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.ThumbnailUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

public class BitmapUtil {

    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect. Recycling right after compress is
        // fine because the encoded bytes are already in the stream.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 图片压缩
     * 
     * @param bitmap
     * @return
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        int maxLength = 720;
        Bitmap result = bitmap;
        int width = result.getWidth();
        int height = result.getHeight();
        // Only images larger than 720 on both sides are scaled, and the longer side becomes 720:
        // 1440x1080 gives 720 by 720*1080/1440 = 540. In every other case the same Bitmap instance
        // is returned.
        if (width > maxLength && height > maxLength) {
            int newWidth = maxLength;
            int newHeight = maxLength;
            if (width >= height) {
                newHeight = maxLength * height / width;
            } else {
                newWidth = maxLength * width / height;
            }
            result = ThumbnailUtils.extractThumbnail(result, newWidth, newHeight);
        }

        return result;
    }
    
    public static void compressImage(String outPath){

    	if (outPath == null || outPath.isEmpty()){return;}
    	
    	BitmapFactory.Options optns = new BitmapFactory.Options();
        // The first decode reads only outWidth and outHeight, without allocating pixels.
        optns.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(outPath, optns);
        
        int imgSize = optns.outWidth>optns.outHeight?optns.outWidth:optns.outHeight;
        int sampleSize = 1;
        // The longer side picks the sample size: 12000 gives 12000/1000 = 12, 5000 gives 4, and
        // anything under 2000 gives 1. The decoder may round values that are not powers of two
        // down.
        if(imgSize >= 10000){
        	sampleSize = imgSize / 1000;
        }else if(imgSize >= 8000){
        	sampleSize = 8;
        }else if(imgSize >= 4000){
        	sampleSize = 4;
        }else if(imgSize >= 2000){
        	sampleSize = 2;
        }
        
        optns.inJustDecodeBounds = false;
        optns.inSampleSize = sampleSize;
        int saveQuality = 90;
        if(imgSize/sampleSize > 3000){
        	saveQuality = 80;
        }

        LogUtil.logD("sampleSize : " + optns.inSampleSize);
        
    	Bitmap bitmap = BitmapFactory.decodeFile(outPath, optns);
    	
		FileOutputStream out = null;
		// If the file cannot be decoded, the bitmap is null and the file is left as it was.
		// Otherwise the file is overwritten in place as JPEG, whatever its original format.
		if (null != bitmap){
			try {
				out = new FileOutputStream(outPath, false);
				if (null != out){
					bitmap.compress(Bitmap.CompressFormat.JPEG, saveQuality, out);
					bitmap.recycle();
				}
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
   
    public static Bitmap convertToBlackWhite(Bitmap bmp){  
        int width = bmp.getWidth(); // 获取位图的宽  
        int height = bmp.getHeight(); // 获取位图的高  
        int []pixels = new int[width * height]; // 通过位图的大小创建像素点数组  

        bmp.getPixels(pixels, 0, width, 0, 0, width, height);  
        int alpha = 0xFF << 24;   
        for(int i = 0; i < height; i++)  {  
            for(int j = 0; j < width; j++) {  
                // Pixels are stored row by row, so column j of row i is at width*i + j.
                int grey = pixels[width * i + j];  
                 
                int red = ((grey  &   0x00FF0000 ) >> 16 );  
                int green = ((grey & 0x0000FF00) >> 8);  
                int blue = (grey & 0x000000FF);  
                if (red != green || green != blue){
                	// Weights red 0.3, green 0.59 and blue 0.11, then truncates: (200, 100, 50)
                	// gives 60 + 59 + 5.5 = 124.
                	grey = (int)((float)green * 0.59 + (float) red * 0.3 + (float)blue * 0.11);  
                }
                grey = alpha | (grey << 16) | (grey << 8) | grey;  
                pixels[width * i + j] = grey;  
            }  
        }  
        // RGB_565 has no alpha channel and fewer bits per channel, so the result is opaque and its
        // grey levels are coarser.
        Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);  
        newBmp.setPixels(pixels, 0, width, 0, 0, width, height);  
        return newBmp;  
    } 
    
    public static Bitmap handletoBlackWhite(Bitmap bitmap) {  

        //get bitmap width and height  
        int bmpW, bmpH;  
        bmpW = bitmap.getWidth();  
        bmpH = bitmap.getHeight();  
        //create bitmap  
        Bitmap bmp = Bitmap.createBitmap(bmpW, bmpH, Bitmap.Config.ARGB_8888);  
        // The ARGB_8888 target keeps the source's transparency. The source bitmap is only read and
        // is not recycled.
        Canvas canvas = new Canvas(bmp);  
        Paint paint = new Paint();  
        //set Saturation to 0  
        ColorMatrix saturation = new ColorMatrix();  
        saturation.setSaturation(0);  
        //set filter  
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(saturation);  
        paint.setColorFilter(filter);  
        //paste bitmap  
        canvas.drawBitmap(bitmap, 0, 0, paint);  
       
        return bmp;  
    }

}
