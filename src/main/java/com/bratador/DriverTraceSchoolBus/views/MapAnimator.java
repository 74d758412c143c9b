/*
 * Draws a route on a GoogleMap as a grey background polyline under a blue foreground polyline and
 * animates them in an endless loop, through a single shared instance. animateRoute first tears
 * down any earlier animators and lines. It then runs a first set that traces the route forward
 * point by point and erases it from the start. After that, a second set keeps fading the line back
 * to blue and erasing it again. The polylines and animator sets are fields, so stopAnimators and
 * every callback act on the route drawn last. setRouteIncreaseForward is the property setter
 * ObjectAnimator drives during the trace.
 */
package com.bratador.DriverTraceSchoolBus.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.LogUtil;
import com.bratador.Driverastifleetmanagement.R;

import java.util.List;

public class MapAnimator {
    private static MapAnimator mapAnimator = null;
    private MapAnimator(){

    }
    static final int GREY = Color.parseColor("#FFA7A6A6");

    private Polyline backgroundPolyline, foregroundPolyline;
    private PolylineOptions optionsBackground, optionsForeground;
    /**
     * firstRunAnimSet runs once per route. secondLoopRunAnimSet restarts itself from its end
     * listener until stopAnimators removes that listener.
     */
    private AnimatorSet firstRunAnimSet, secondLoopRunAnimSet;


    public static MapAnimator getInstance() {
        if(mapAnimator==null){
            mapAnimator = new MapAnimator();
        }
        return mapAnimator;
    }
    public void animateRoute(final GoogleMap googleMap, final List<LatLng> latLngList) {

        try {
            // When the list fails this check, the method returns before stopAnimators, so any
            // route already drawn keeps animating.
            if (!Commonutils.isValidObject(latLngList)) {
                LogUtil.getLogUtil().infoLogvalue("latLngList", "no found");
                return;
            }

            // This must run before the fields are reassigned, so the old polylines are removed and
            // the old loop cannot restart itself.
            stopAnimators();

            firstRunAnimSet = new AnimatorSet();
            secondLoopRunAnimSet = new AnimatorSet();
            optionsBackground = new PolylineOptions().color(GREY).width(20);
            int blue = ContextCompat.getColor(AppController.getContext(), R.color.app_blue);
            optionsForeground = new PolylineOptions().color(blue).width(20);
            if (Commonutils.isValidObject(latLngList)) {
                // Both lines start at the first point, so the trace grows outward from the start
                // of the route.
                optionsBackground.add(latLngList.get(0));
                optionsForeground.add(latLngList.get(0));
            }

            backgroundPolyline = googleMap.addPolyline(optionsBackground);
            foregroundPolyline = googleMap.addPolyline(optionsForeground);

            // Each frame reads the background points, drops the leading share given by the
            // percentage, and shows the rest in the foreground, so the line shrinks from its
            // start. Example: with 50 points at value 40, subList(0, 20) is cleared and the last
            // 30 remain.
            ValueAnimator percentageCompletion = ValueAnimator.ofInt(0, 100);
            percentageCompletion.setDuration(1000);
            percentageCompletion.setInterpolator(new DecelerateInterpolator());
            percentageCompletion.addUpdateListener(valueAnimator -> {
                List<LatLng> foregroundList = backgroundPolyline.getPoints();
                int percentageValue = (int) valueAnimator.getAnimatedValue();
                foregroundList.subList(0, (int) (foregroundList.size() * (percentageValue / 100.0f))).clear();
                foregroundPolyline.setPoints(foregroundList);
            });
            percentageCompletion.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        // When the erase finishes, the foreground turns grey and covers the whole
                        // route, matching the background until the next colour fade.
                        foregroundPolyline.setColor(GREY);
                        foregroundPolyline.setPoints(backgroundPolyline.getPoints());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            // Fades the foreground from grey to blue over 1200 ms, so the full route reappears in
            // blue before the next erase.
            ValueAnimator colorChange = ValueAnimator.ofObject(new ArgbEvaluator(), GREY, blue);
            colorChange.setInterpolator(new AccelerateInterpolator());
            colorChange.setDuration(1200);
            colorChange.addUpdateListener(valueAnimator -> foregroundPolyline.setColor((Integer) valueAnimator.getAnimatedValue()));

            // ObjectAnimator maps "routeIncreaseForward" to setRouteIncreaseForward by reflection.
            // Each frame passes a LatLng that RouteEvaluator interpolates along the list, so the
            // foreground gains one point per frame and its point count follows the frame rate, not
            // the list size.
            ObjectAnimator routeOverlay = ObjectAnimator.ofObject(this, "routeIncreaseForward", new RouteEvaluator(), latLngList.toArray());
            routeOverlay.setInterpolator(new AccelerateDecelerateInterpolator());
            routeOverlay.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // After the trace, the background holds the full list, which the erase step
                    // then reads each frame.
                    backgroundPolyline.setPoints(latLngList);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            routeOverlay.setDuration(1600);

            // The order is trace for 1600 ms, then erase for 1000 ms, and the end listener below
            // hands over to the loop.
            firstRunAnimSet.playSequentially(routeOverlay, percentageCompletion);
            firstRunAnimSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    secondLoopRunAnimSet.start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            // The same percentageCompletion animator is used here and in the first set.
            secondLoopRunAnimSet.playSequentially(colorChange, percentageCompletion);
            secondLoopRunAnimSet.setStartDelay(200);

            secondLoopRunAnimSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Restarting from its own end listener, with the 200 ms start delay each time,
                    // keeps the loop running until stopAnimators is called.
                    secondLoopRunAnimSet.start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            firstRunAnimSet.start();
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().
                    checkToWriteFile(this.getClass().getSimpleName(),e);
        }
    }

    public void stopAnimators() {
        try {
            if (firstRunAnimSet != null) {
                // Listeners are removed before end(), which fires onAnimationEnd, so ending the
                // sets cannot start the loop again.
                firstRunAnimSet.removeAllListeners();
                firstRunAnimSet.end();
                firstRunAnimSet.cancel();
            }
            if (secondLoopRunAnimSet != null) {
                secondLoopRunAnimSet.removeAllListeners();
                secondLoopRunAnimSet.end();
                secondLoopRunAnimSet.cancel();
            }
            if (foregroundPolyline != null) {
                foregroundPolyline.remove();
            }
            if (backgroundPolyline != null) {
                backgroundPolyline.remove();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Appends to the current foreground points rather than replacing them. It relies on
     * foregroundPolyline already being set by animateRoute.
     */
    public void setRouteIncreaseForward(LatLng latLng) {
        List<LatLng> foregroundList = foregroundPolyline.getPoints();
        foregroundList.add(latLng);
        foregroundPolyline.setPoints(foregroundList);
    }
}
