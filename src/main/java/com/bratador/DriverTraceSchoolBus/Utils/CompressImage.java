/*
 * Shrinks an image file to fit within 1440x2048 while keeping its aspect ratio, rotates it by its
 * EXIF orientation, and saves it through FileUtils under a timestamp name. It first reads only the
 * bounds, picks a sample size so the full decode uses less memory, then draws the decoded bitmap
 * scaled onto a bitmap of the target size. It returns null on OutOfMemoryError, and also returns
 * null when saving throws IOException.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class CompressImage {

    /*
    return compressed file
     */

    public static File compressImage(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: no bitmap is returned, only outWidth and outHeight are filled.
        options.inJustDecodeBounds = true;
        Bitmap scaledBitmap = null;
        Bitmap bmp = BitmapFactory.decodeFile(imagePath, options);
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        float maxHeight = 2048.0f;
        float maxWidth = 1440.0f;
        float imgRatio = (float) actualWidth / actualHeight;
        float maxRatio = maxWidth / maxHeight;
        // Example: a 3000x4000 image has ratio 0.75, above the 0.703 limit, so width is capped:
        // scale 1440/3000 = 0.48 gives 1440x1920.
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;

            }
        }
        // For 3000x4000 toward 1440x1920 this gives 2, so the decode yields about 1500x2000.
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];
        try {
            bmp = BitmapFactory.decodeFile(imagePath, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
            return null;
        }
        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
            return null;
        }
        // After the real decode, outWidth and outHeight hold the sampled size, so these ratios map
        // it onto the target, e.g. 1440/1500 = 0.96.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The bitmap is placed centered on the target's midpoint, and the scale about that same
        // point stretches it to fill the target.
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            // A missing tag gives 0 and no rotation; only values 6, 3 and 8 rotate, by 90, 180 and
            // 270 degrees.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 3) {
                matrix.postRotate(180);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 8) {
                matrix.postRotate(270);
                Log.d("EXIF", "Exif: " + orientation);
            }
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(),
                    matrix, true);
        } catch (IOException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile("CompressImage", e);
        }
        File compressedImageFile = null;
        try {
            // The current time in milliseconds is used as the file name.
            compressedImageFile = FileUtils.compressSaveImage(scaledBitmap, String.valueOf(System.currentTimeMillis()));
        } catch (IOException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile("CompressImage", e);
        }
        return compressedImageFile;
    }


    /*
    to find out scale factor for resizing image
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Starts from the smaller of the rounded height and width ratios, then raises the factor
        // until the sampled pixel count is at most twice the requested count. Example: 3000x4000
        // toward 1440x1920 gives ratios 2 and 2; 12,000,000 / 4 = 3,000,000 is under 5,529,600, so
        // the result is 2.
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Stays at 1 when the image already fits, unless the pixel cap below still forces a larger
        // value.
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {

            // Take the smaller of the height and width ratios.
            inSampleSize = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = inSampleSize < widthRatio ? inSampleSize : widthRatio;
        }
        float totalPixels = width * height;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

}
