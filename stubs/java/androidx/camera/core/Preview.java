// Stand-in for CameraX (androidx.camera, the phone's camera: a device not present here): only the members this app
// calls. The phone has one camera, the front one, which sees a plain solid colour.
package androidx.camera.core;

import androidx.annotation.Nullable;

/** The camera's live picture, handed to a surface provider (a PreviewView) while the camera is bound. */
public final class Preview extends UseCase {

    @Nullable
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    /** Where the preview's frames are shown. */
    public interface SurfaceProvider {
        /** Shows frames of this colour; null when the camera stops sending them. */
        void onFrames(@Nullable Integer frameColour);
    }

    public void setSurfaceProvider(@Nullable SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        showFrames();
    }

    @Override
    public void onBind(int frameColour) {
        super.onBind(frameColour);
        showFrames();
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        showFrames();
    }

    private void showFrames() {
        if (surfaceProvider != null) {
            surfaceProvider.onFrames(frameColour());
        }
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
