// Stand-in for CameraX (androidx.camera, the phone's camera: a device not present here): only the members this app
// calls. The phone has one camera, the front one, which sees a plain solid colour.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.camera.core.Preview;

/** Shows a camera preview: the frames of the camera bound to its preview fill the view. */
public class PreviewView extends FrameLayout {

    public PreviewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return frameColour -> {
            if (frameColour == null) {
                setBackground(null);
            } else {
                setBackgroundColor(frameColour);
            }
        };
    }
}
