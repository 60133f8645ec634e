/*
 * Decodes an encoded image held in a byte array into a Bitmap scaled down to fit a fraction of a
 * fixed 540 by 950 frame. A bounds-only first decode reads the size, calculateInSampleSize turns
 * it into an integer subsample factor, and a second decode applies that factor with 16-bit RGB_565
 * pixels.
 */
package com.bx.bx_video.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapManager {
	public static Bitmap scaleBitmap(Context context, byte[] data,
			float percent) {  //percent 百分比
		
		int screenWidth = 540;
		int screenrHeight = 950;
		
		int inSampleSize = 0;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);

		int imgWidth = options.outWidth;
		int imgHeight = options.outHeight;
		// Images already inside both limits decode at full size with factor 1.
		if (imgWidth > screenWidth*percent || imgHeight > screenrHeight*percent) {
			inSampleSize = calculateInSampleSize(options, screenWidth,
					screenrHeight, percent);
		} else {
		
			inSampleSize = 1;
		}
		options.inSampleSize = inSampleSize;
		
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length,
				options);

        // decodeByteArray returns null for data it cannot decode, and that null is returned to the
        // caller.
        if (bitmap != null)
            System.out.println("data==="+data.length+"  change == bitmap byte "+bitmap.getByteCount());
		return bitmap;
	}
	

	public static int calculateInSampleSize(BitmapFactory.Options options,
			int screenWidth, int screenHeight, float percent) {// percent 当前百分比

		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > screenHeight*percent || width > screenWidth*percent) {
			int inSampleSize_h = Math.round((float) height / (float) (screenHeight*percent));
			int inSampleSize_w = Math.round((float) width / (float) (screenWidth*percent));
			
			// The smaller of the two ratios is kept, so the longer side may still exceed its
			// limit. Example: 600 by 100 at percent 1 gives width round(600/540)=1 and height
			// round(100/950)=0, so 0 is chosen and then clamped to 1 below.
			if(inSampleSize_h < inSampleSize_w)// 哪个更适合
				inSampleSize = inSampleSize_h;
			else 
				inSampleSize = inSampleSize_w;


            System.out.println("inSampleSize===="+inSampleSize);
            
            if(inSampleSize < 1 )
            	inSampleSize = 1;
		}
		return inSampleSize;
	}
}
