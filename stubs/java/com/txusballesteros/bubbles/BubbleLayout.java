// Stand-in for the Bubbles for Android library (com.txusballesteros.bubbles, not served by any registry here): only the members this app calls.
package com.txusballesteros.bubbles;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A floating view that BubblesManager adds to the window manager. It follows the finger when
 * dragged (moving its window), reports a tap that did not move it as a click, and, when asked to,
 * snaps to the nearer side edge of the screen on release.
 */
public class BubbleLayout extends FrameLayout {

    public interface OnBubbleClickListener {
        void onBubbleClick(BubbleLayout bubble);
    }

    public interface OnBubbleRemoveListener {
        void onBubbleRemoved(BubbleLayout bubble);
    }

    private OnBubbleClickListener onBubbleClickListener;
    private OnBubbleRemoveListener onBubbleRemoveListener;
    private boolean shouldStickToWall = true;
    private WindowManager windowManager;
    private WindowManager.LayoutParams windowParams;

    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private int downX;
    private int downY;
    private boolean dragging;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnBubbleClickListener(OnBubbleClickListener listener) {
        onBubbleClickListener = listener;
    }

    public void setOnBubbleRemoveListener(OnBubbleRemoveListener listener) {
        onBubbleRemoveListener = listener;
    }

    public void setShouldStickToWall(boolean shouldStickToWall) {
        this.shouldStickToWall = shouldStickToWall;
    }

    /** Called by BubblesManager when it adds this bubble's window. */
    void attachToWindow(WindowManager windowManager, WindowManager.LayoutParams params) {
        this.windowManager = windowManager;
        this.windowParams = params;
    }

    /** Called by BubblesManager after it removed this bubble's window. */
    void notifyRemoved() {
        windowManager = null;
        windowParams = null;
        if (onBubbleRemoveListener != null) {
            onBubbleRemoveListener.onBubbleRemoved(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The bubble as a whole is dragged and clicked, not the views inside it.
        return windowParams != null || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (windowParams == null || windowManager == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = windowParams.x;
                downY = windowParams.y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    windowParams.x = downX + Math.round(dx);
                    windowParams.y = downY + Math.round(dy);
                    windowManager.updateViewLayout(this, windowParams);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    if (onBubbleClickListener != null) {
                        onBubbleClickListener.onBubbleClick(this);
                    }
                } else if (shouldStickToWall) {
                    stickToNearestWall();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void stickToNearestWall() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int centerX = windowParams.x + getWidth() / 2;
        windowParams.x = centerX < metrics.widthPixels / 2 ? 0 : Math.max(0, metrics.widthPixels - getWidth());
        windowManager.updateViewLayout(this, windowParams);
    }
}
