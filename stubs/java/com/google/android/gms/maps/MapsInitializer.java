// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps, a map renderer not available here): only
// the members this app and the served android-maps-utils call.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

/** Initializes the maps SDK; the first call picks the renderer (LATEST unless LEGACY is asked for) for the process. */
public final class MapsInitializer {

    public enum Renderer {
        LEGACY,
        LATEST
    }

    private static Renderer renderer;

    private MapsInitializer() {
    }

    public static synchronized int initialize(@NonNull Context context) {
        return initialize(context, null, null);
    }

    /** Returns ConnectionResult.SUCCESS; the callback is told, on the main thread, which renderer is in use. */
    public static synchronized int initialize(@NonNull Context context, @Nullable Renderer preferredRenderer,
                                              @Nullable OnMapsSdkInitializedCallback callback) {
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        if (renderer == null) {
            renderer = preferredRenderer == Renderer.LEGACY ? Renderer.LEGACY : Renderer.LATEST;
        }
        if (callback != null) {
            Renderer inUse = renderer;
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapsSdkInitialized(inUse));
        }
        return ConnectionResult.SUCCESS;
    }
}
