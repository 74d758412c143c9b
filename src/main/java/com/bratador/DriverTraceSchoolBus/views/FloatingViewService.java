/*
 * Shows a draggable view that floats above other apps, kept as a single shared instance, and
 * reopens the app when it is tapped. addFloatingView inflates the overlay layout and adds it to
 * the WindowManager near the top-left corner. It also wires a touch listener that moves the window
 * while the finger drags and treats a short release as a tap. The close button and
 * removeFloatingView take the view off the screen. The layout params are shared state: the drag
 * handler rewrites them and pushes them back through updateViewLayout.
 */
package com.bratador.DriverTraceSchoolBus.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Activity.SplashScreen;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.Driverastifleetmanagement.R;

public class FloatingViewService {
    Context context;
    private WindowManager mWindowManager;
    private View mFloatingView;
    private WindowManager.LayoutParams params;
    static FloatingViewService floatingViewService;

    public FloatingViewService(Context context) {
        this.context = context;
    }

    /**
     * The context from the first call is kept. Contexts passed to later calls are ignored.
     */
    public static FloatingViewService initFloatingView(Context context){
        if(floatingViewService == null){
            floatingViewService = new FloatingViewService(context);
        }
        return floatingViewService;
    }

    public void addFloatingView() {
        if (context != null) {
            mFloatingView = LayoutInflater.from(context).inflate(R.layout.overlay_layout, null);
            // Android O and later require TYPE_APPLICATION_OVERLAY for app overlays, and older
            // versions fall back to TYPE_PHONE.
            int overlayFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            // FLAG_NOT_FOCUSABLE leaves key input and focus with whatever is underneath.
            // FLAG_LAYOUT_IN_SCREEN positions the window against the whole screen.
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    overlayFlag,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            // With top-left gravity, x and y are pixel offsets from that corner, so the view
            // starts at the left edge 100 px down.
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.x = 0;
            params.y = 100;
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            mWindowManager.addView(mFloatingView, params);
            ImageView closeIb = mFloatingView.findViewById(R.id.close_btn);
            closeIb.setOnClickListener(v -> removeFloatingView());

            mFloatingView.findViewById(R.id.root_container).setOnTouchListener(new View.OnTouchListener() {
                // These record the window position and the raw finger position when a gesture
                // starts, and later moves are measured against them.
                private int initialX;
                private int initialY;
                private float initialTouchX;
                private float initialTouchY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            initialX = params.x;
                            initialY = params.y;
                            initialTouchX = event.getRawX();
                            initialTouchY = event.getRawY();
                            return true;
                        case MotionEvent.ACTION_UP:
                            // Raw coordinates are screen-based, so they stay steady while the
                            // window moves under the finger.
                            int Xdiff = (int) (event.getRawX() - initialTouchX);
                            int Ydiff = (int) (event.getRawY() - initialTouchY);
                            // A release with little movement counts as a tap and opens the app
                            if (Math.abs(Xdiff) < 10 && Math.abs(Ydiff) < 10) {
                                // During a trip the tap opens the map route screen. Otherwise it
                                // opens the splash screen.
                                if (PreferenceHelper.getInstance().isTripRunning()) {
                                    Intent intent = new Intent(context, BusMapRoute.class);
                                    // FLAG_ACTIVITY_NEW_TASK is needed because the stored context
                                    // may not be an Activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(context, SplashScreen.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            }
                            return true;
                        case MotionEvent.ACTION_MOVE:

                            // Example: a touch that starts at raw (200, 400) with the window at
                            // (0, 100) and moves to (260, 380) places the window at (60, 80).
                            params.x = initialX + (int) (event.getRawX() - initialTouchX);
                            params.y = initialY + (int) (event.getRawY() - initialTouchY);
                            mWindowManager.updateViewLayout(mFloatingView, params);
                            return true;
                    }
                    // Any other action, such as a cancel, is left unconsumed.
                    return false;
                }
            });
        }
    }

    public void removeFloatingView() {
        try {
            // Exceptions are swallowed, including the one raised when removing a view that is no
            // longer attached. mFloatingView is never cleared, so a second call hits exactly that
            // case.
            if (mFloatingView != null) mWindowManager.removeView(mFloatingView);
        } catch (Exception e) {
        }
    }
}
