// Stand-in for CameraX (androidx.camera, the phone's camera: a device not present here): only the members this app
// calls. The phone has one camera, the front one, which sees a plain solid colour.
package androidx.camera.core;

import androidx.annotation.Nullable;

/** A use of a camera (its preview or still capture); it gets the camera's frames while it is bound. */
public abstract class UseCase {

    @Nullable
    private Integer frameColour;

    /** Called by the camera provider: the bound camera's frames are this colour from now on. */
    public void onBind(int frameColour) {
        this.frameColour = frameColour;
    }

    /** Called by the camera provider when the camera is released. */
    public void onUnbind() {
        frameColour = null;
    }

    /** The colour the bound camera sees, or null while no camera is bound. */
    @Nullable
    Integer frameColour() {
        return frameColour;
    }
}
