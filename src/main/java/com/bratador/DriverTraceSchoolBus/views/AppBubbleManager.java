/*
 * Keeps one floating bubble on screen while a trip runs, through a lazily created shared instance
 * of this class. initializeBubbleManager must run first to build and initialize the
 * BubblesManager, because showing, removing and recycling all act through it. The bubble view and
 * the UI listener are static, so one inflated BubbleLayout is reused across calls and re-added
 * instead of inflated again. Whether the bubble is showing is mirrored in PreferenceHelper's
 * bubble-visible flag each time it is added, hidden or dismissed by the user.
 */
package com.bratador.DriverTraceSchoolBus.views;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.BusMapUIListeners;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.AndroidUtilities;
import com.bratador.Driverastifleetmanagement.R;
import com.txusballesteros.bubbles.BubbleLayout;
import com.txusballesteros.bubbles.BubblesManager;

import java.util.List;

public class AppBubbleManager {
    private static AppBubbleManager appBubbleManager;
    private BubblesManager bubblesManager;
    private static BubbleLayout bubbleView;
    private static BusMapUIListeners busMapUIListeners;
    BubbleLayout bubbleLayout;

    /**
     * Created on the first call and then reused for the life of the process.
     */
    public static AppBubbleManager getAppBubbleManager() {
        if (appBubbleManager == null){
            appBubbleManager = new AppBubbleManager();
        }
        return appBubbleManager;
    }

    public void initializeBubbleManager(Context context){
        try {
            // The null check makes repeated calls cheap. Only the first context supplied is used
            // to build the manager.
            if (bubblesManager == null) {
                bubblesManager = new BubblesManager.Builder(context)
                        .setInitializationCallback(() -> {
                        })
                        .build();
                bubblesManager.initialize();
            }
        }catch (Exception e){
            AFMFileWriter.getAfmFileWriter().
                    checkToWriteFile(this.getClass().getSimpleName(),e);
        }
    }

    public void recycleBubble(){
        try{
        if (bubblesManager != null){
            removeBubble(bubbleView);
            bubblesManager.recycle();
        }
    }catch(Exception e) {
        // If removal or recycling throws, the flag is cleared and hideBubble tries the removal
        // once more.
        PreferenceHelper.getInstance().putIsBubbleVisible(false);
        hideBubble();
    }
    }

    public void showBubble(final Activity activity, BusMapUIListeners listeners) {
        // Nothing is shown unless preferences report a running trip and an activity is supplied.
        if (!isBubbleRequired() || activity == null ) {
            return;
        }
        busMapUIListeners = listeners;
        // Inflating the view and changing the bubble window happen on the UI thread, so showBubble
        // can be called from any thread.
        AndroidUtilities.runOnUIThread(() -> {
            try {
                if (bubbleView == null) {
                    bubbleView = (BubbleLayout) LayoutInflater.from(activity).inflate(R.layout.bubble_layout, null);
                } else {
                    try {
                        // A reused view is taken off first so that addBubble below does not add
                        // the same view a second time.
                        bubblesManager.removeBubble(bubbleView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // When the user drags the bubble away, the library's remove callback clears the
                // visible flag.
                bubbleView.setOnBubbleRemoveListener(bubble -> PreferenceHelper.getInstance().putIsBubbleVisible(false));
                if (bubbleView != null) {
                    // A tap brings the app's current screen forward through the stored listener
                    // and then dismisses the bubble.
                    bubbleView.setOnBubbleClickListener(bubble -> {
                        if (busMapUIListeners != null) {
                            busMapUIListeners.showCurrentActivity();
                        }
                        removeBubble(bubble);
                    });
                }
                if (bubbleView != null) {
                    bubbleView.setShouldStickToWall(true);
                    bubbleView.setClickable(true);
                    // Added at x 0, y 300. The flag is set only after addBubble returns without
                    // throwing.
                    bubblesManager.addBubble(bubbleView, 0, 300);
                    PreferenceHelper.getInstance().putIsBubbleVisible(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                e.toString();
                AFMFileWriter.getAfmFileWriter().
                        checkToWriteFile(this.getClass().getSimpleName(),e);
            }
        });
    }

    /**
     * The removal is posted to the bubble's own message queue and runs only if the bubble is still
     * visible then. The catch covers posting only, not the posted removal itself.
     */
    private void removeBubble(BubbleLayout bubble) {
        try {
            if (bubblesManager != null && bubble != null) {
                bubble.post(() -> {
                    if (bubble.getVisibility() == View.VISIBLE)
                        bubblesManager.removeBubble(bubble);
                });
            }
        } catch (IllegalArgumentException ignored) {
        }
    }

    public void hideBubble() {
        removeBubble(bubbleView);
        // The flag is cleared at once, although the actual removal happens later when the posted
        // runnable runs.
        PreferenceHelper.getInstance().putIsBubbleVisible(false);
    }

    private boolean isBubbleRequired(){
        return isTripRunning();
    }

    private boolean isTripRunning() {
        return PreferenceHelper.getInstance().isTripRunning();
    }

    public String getPackageName(Context context){
        return context.getPackageName();
    }

    /**
     * Returns true when any running process has exactly the given name. A null process list counts
     * as not running.
     */
    private boolean isAppRunning(final Context context, final String packageName) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        if (procInfos != null) {
            for (final ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                if (processInfo.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void validateBubble(){
        // Hides only when a bubble view has been inflated at least once.
        if(bubbleView != null){
        hideBubble();
        }
    }
}
