// Stand-in for CameraX (androidx.camera, the phone's camera: a device not present here): only the members this app
// calls. The phone has one camera, the front one, which sees a plain solid colour.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's access to the phone's camera: uses bound to a lifecycle get the camera's frames while it is started, and
 * the camera is released when it is destroyed.
 */
public final class ProcessCameraProvider {

    /** What the front camera sees: a plain skin tone, the driver's face filling the picture. */
    private static final int FRONT_CAMERA_FRAME = Color.rgb(0xC6, 0x8E, 0x6B);
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<Binding> bindings = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(@NonNull Context context) {
        ResolvableFuture<ProcessCameraProvider> provider = ResolvableFuture.create();
        provider.set(INSTANCE);
        return provider;
    }

    /** Binds the uses to the selected (front) camera for as long as the owner's lifecycle runs. Main thread only. */
    public void bindToLifecycle(@NonNull LifecycleOwner lifecycleOwner, @NonNull CameraSelector cameraSelector,
                                @NonNull UseCase... useCases) {
        Binding binding = new Binding(lifecycleOwner, Arrays.asList(useCases));
        bindings.add(binding);
        lifecycleOwner.getLifecycle().addObserver(binding);
    }

    /** Releases the camera from every use bound so far. Main thread only. */
    public void unbindAll() {
        for (Binding binding : new ArrayList<>(bindings)) {
            binding.release();
        }
    }

    private final class Binding implements DefaultLifecycleObserver {
        private final LifecycleOwner owner;
        private final List<UseCase> useCases;

        Binding(LifecycleOwner owner, List<UseCase> useCases) {
            this.owner = owner;
            this.useCases = useCases;
        }

        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            for (UseCase useCase : useCases) {
                useCase.onBind(FRONT_CAMERA_FRAME);
            }
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            for (UseCase useCase : useCases) {
                useCase.onUnbind();
            }
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            release();
        }

        void release() {
            owner.getLifecycle().removeObserver(this);
            onStop(owner);
            bindings.remove(this);
        }
    }
}
