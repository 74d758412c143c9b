/*
 * Prepares an image file for a camera capture and decodes a small preview from it. A lazily
 * created instance sits beside static path and file fields. `createImageFile` takes a new file
 * from `FileUtils`, records its path and name, then `setPic` reads the bounds and decodes with a
 * sample size aimed at 60 px. When decoding succeeds, `newfile` points at the file.
 * `startImageCaptureIntent` wraps the file in a FileProvider URI and launches the camera.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public class CaptureImageIn11 {
    public static CaptureImageIn11 captureImageIn11;
    public static String mCurrentPhotoPath;
    public static File newfile;


    /**
     * Created on the first call and reused after that.
     */
    public static CaptureImageIn11 getCaptureImageIn11() {
        if (captureImageIn11 == null)
            captureImageIn11 = new CaptureImageIn11();
        return captureImageIn11;
    }

    private void startImageCaptureIntent(Activity activity, Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            // If creating the file fails, the exception is only logged and the camera is not
            // launched.
            photoFile = createImageFile();
        } catch (IOException ex) {
            Log.d("mylog", "Exception while creating file: " + ex.toString());
        }
        if (photoFile != null) {
            Log.d("mylog", "Photofile not null");
            // `FileProvider` only builds a URI for an authority and path that the app's provider
            // is configured to serve.
            Uri imgUri = FileProvider.getUriForFile(activity, "com.bratador.Driverastifleetmanagement", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            // The camera result returns to the activity's `onActivityResult` with request code 7.
            activity.startActivityForResult(intent, 7);
        }
    }

    private String fileName;

    public File createImageFile() throws IOException {
        File imageFile = FileUtils.createImageFile();
        mCurrentPhotoPath = imageFile.getAbsolutePath();
        // The last path segment of the absolute path is the bare file name.
        fileName = Uri.parse(mCurrentPhotoPath).getLastPathSegment();
        Log.d("mylog", "Path: " + mCurrentPhotoPath);
        // Decode a downscaled bitmap of the file
        setPic();

        return imageFile;
    }

    Bitmap imageData;

    private void setPic() {
        // Target dimensions
        int targetW = 60;
        int targetH = 60;

        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // With bounds-only decoding, only the width and height are read and no pixel memory is
        // allocated.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Determine how much to scale down the image
        int scaleFactor = Math.max(1, Math.min(photoW / targetW, photoH / targetH));

        // Decode the image file into a downscaled Bitmap
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;
        imageData = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        // Null when the file holds no decodable image, in which case `newfile` is not set.
        if (imageData != null) {
            newfile = new File(mCurrentPhotoPath);
            setImage(imageData);
        }
    }

    private void setImage(Bitmap bitmap) {
        int sizePixel = 60;
        double width = bitmap.getWidth();
        double dp = sizePixel;
        // Example: 125 px wide gives a ratio of 0.48, so a 94 px height becomes 45.12, floored to
        // 45, for a 60×45 result.
        double ratio = dp / width;
        double height = bitmap.getHeight() * ratio;
        Bitmap bitmapResized = Bitmap.createScaledBitmap(bitmap, sizePixel, (int) Math.floor(height), true);

    }

}
