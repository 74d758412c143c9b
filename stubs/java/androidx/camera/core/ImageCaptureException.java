// Stand-in for CameraX (androidx.camera, the phone's camera: a device not present here): only the members this app
// calls. The phone has one camera, the front one, which sees a plain solid colour.
package androidx.camera.core;

/** Why a still capture failed. */
public class ImageCaptureException extends Exception {

    ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
