// Stand-in for the Bubbles for Android library (com.txusballesteros.bubbles, not served by any registry here): only the members this app calls.
package com.txusballesteros.bubbles;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts BubbleLayouts on screen as overlay windows of the application's window manager (so they stay
 * while the app's activities change) and takes them off again.
 */
public class BubblesManager {

    public interface OnInitializedCallback {
        void onInitialized();
    }

    private final Context context;
    private final OnInitializedCallback initializationCallback;
    private final List<BubbleLayout> bubbles = new ArrayList<>();
    private WindowManager windowManager;

    private BubblesManager(Builder builder) {
        this.context = builder.context.getApplicationContext() != null
                ? builder.context.getApplicationContext() : builder.context;
        this.initializationCallback = builder.initializationCallback;
    }

    /** Gets the window manager; bubbles can be added from then on. */
    public void initialize() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (initializationCallback != null) {
            initializationCallback.onInitialized();
        }
    }

    /** Removes every bubble still shown and lets go of the window manager. */
    public void recycle() {
        for (BubbleLayout bubble : new ArrayList<>(bubbles)) {
            removeBubble(bubble);
        }
        windowManager = null;
    }

    /** Shows the bubble as an overlay window with its top-left corner at (x, y). */
    public void addBubble(BubbleLayout bubble, int x, int y) {
        if (windowManager == null) {
            throw new IllegalStateException("BubblesManager.initialize() was not called");
        }
        if (bubbles.contains(bubble)) {
            return;
        }
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        windowManager.addView(bubble, params);
        bubble.attachToWindow(windowManager, params);
        bubbles.add(bubble);
    }

    /** Takes the bubble's window off the screen and tells its remove listener; unknown bubbles are ignored. */
    public void removeBubble(BubbleLayout bubble) {
        if (!bubbles.remove(bubble)) {
            return;
        }
        if (windowManager != null) {
            windowManager.removeView(bubble);
        }
        bubble.notifyRemoved();
    }

    public static class Builder {
        private final Context context;
        private OnInitializedCallback initializationCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setInitializationCallback(OnInitializedCallback callback) {
            this.initializationCallback = callback;
            return this;
        }

        public BubblesManager build() {
            return new BubblesManager(this);
        }
    }
}
