// Stand-in for CameraX (androidx.camera, the phone's camera: a device not present here): only the members this app
// calls. The phone has one camera, the front one, which sees a plain solid colour.
package androidx.camera.core;

/** Which of the phone's cameras a use is bound to. */
public final class CameraSelector {

    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
