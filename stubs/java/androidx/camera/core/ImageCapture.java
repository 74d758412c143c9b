// Stand-in for CameraX (androidx.camera, the phone's camera: a device not present here): only the members this app
// calls. The phone has one camera, the front one, which sees a plain solid colour.
package androidx.camera.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/** Still capture: takes a photo with the bound camera and saves it as a JPEG file. */
public final class ImageCapture extends UseCase {

    private static final int PHOTO_WIDTH = 64;
    private static final int PHOTO_HEIGHT = 48;

    private ImageCapture() {
    }

    /**
     * Takes a photo on a camera thread and writes it to the options' file; the callback runs on the executor. Fails
     * when no camera is bound (the camera was released) or the file can't be written.
     */
    public void takePicture(@NonNull OutputFileOptions outputFileOptions, @NonNull Executor executor,
                            @NonNull OnImageSavedCallback callback) {
        Integer frameColour = frameColour();
        if (frameColour == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException("Not bound to a camera", null)));
            return;
        }
        new Thread(() -> {
            Bitmap photo = Bitmap.createBitmap(PHOTO_WIDTH, PHOTO_HEIGHT, Bitmap.Config.ARGB_8888);
            photo.eraseColor(frameColour);
            try (OutputStream out = new FileOutputStream(outputFileOptions.file)) {
                if (!photo.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("JPEG encoding failed");
                }
                executor.execute(() -> callback.onImageSaved(new OutputFileResults()));
            } catch (IOException e) {
                executor.execute(() -> callback.onError(new ImageCaptureException("Failed to write " + outputFileOptions.file, e)));
            }
        }, "camera-capture").start();
    }

    /** Told when a photo is saved or its capture failed. */
    public interface OnImageSavedCallback {
        void onImageSaved(@NonNull OutputFileResults outputFileResults);

        void onError(@NonNull ImageCaptureException exception);
    }

    /** Where a photo is saved. */
    public static final class OutputFileOptions {
        final File file;

        private OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(@NonNull File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** A saved photo. */
    public static final class OutputFileResults {
        OutputFileResults() {
        }
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
