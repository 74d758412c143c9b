// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps, a map renderer not available here): only
// the members this app and the served android-maps-utils call.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a SupportMapFragment. Nothing is drawn: it keeps the markers, polylines, camera, style and listeners set
 * on it; camera moves take effect at once (move-started with REASON_DEVELOPER_ANIMATION, then camera-idle posted to
 * the main thread), and bounds are fitted to the map view's size. getMarkers and getPolylines read out what is on it.
 */
public final class GoogleMap {

    private static final float MIN_ZOOM = 2.0f;
    private static final float MAX_ZOOM = 21.0f;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private View view;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private LatLngBounds cameraTargetBounds;
    private MapStyleOptions style;
    private boolean myLocationEnabled;
    private boolean idlePosted;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMarkerDragListener onMarkerDragListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnInfoWindowLongClickListener onInfoWindowLongClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;

    GoogleMap(View view) {
        this.view = view;
    }

    void setView(View view) {
        this.view = view;
    }

    // ---- what is on the map

    @NonNull
    public Marker addMarker(@NonNull MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    @NonNull
    public Polyline addPolyline(@NonNull PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and polyline. */
    public void clear() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        markers.clear();
        polylines.clear();
    }

    /** Stand-in readout (what a renderer would draw): the markers on the map, in the order they were added. */
    @NonNull
    public List<Marker> getMarkers() {
        markers.removeIf(m -> !m.isOnMap());
        return new ArrayList<>(markers);
    }

    /** Stand-in readout (what a renderer would draw): the polylines on the map, in the order they were added. */
    @NonNull
    public List<Polyline> getPolylines() {
        polylines.removeIf(p -> !p.isOnMap());
        return new ArrayList<>(polylines);
    }

    /** Applies the style JSON; false (and the style unchanged) when it is not a JSON array of styling rules. */
    public boolean setMapStyle(@Nullable MapStyleOptions style) {
        if (style != null) {
            try {
                new JSONArray(style.getJson());
            } catch (JSONException e) {
                return false;
            }
        }
        this.style = style;
        return true;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    // ---- camera

    @NonNull
    public CameraPosition getCameraPosition() {
        return camera;
    }

    @NonNull
    public Projection getProjection() {
        float density = view.getResources().getDisplayMetrics().density;
        return new Projection(camera, view.getWidth() / density, view.getHeight() / density);
    }

    public void moveCamera(@NonNull CameraUpdate update) {
        applyCamera(update);
    }

    public void animateCamera(@NonNull CameraUpdate update) {
        applyCamera(update);
    }

    /** Keeps the camera target inside these bounds (null: anywhere). */
    public void setLatLngBoundsForCameraTarget(@Nullable LatLngBounds bounds) {
        cameraTargetBounds = bounds;
        if (bounds != null && !bounds.contains(camera.target)) {
            setCamera(camera);
        }
    }

    private void applyCamera(CameraUpdate update) {
        float density = view.getResources().getDisplayMetrics().density;
        CameraPosition next = update.move.from(camera, view.getWidth(), view.getHeight(), density);
        if (onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        setCamera(next);
    }

    private void setCamera(CameraPosition next) {
        LatLng target = next.target;
        if (cameraTargetBounds != null && !cameraTargetBounds.contains(target)) {
            LatLngBounds b = cameraTargetBounds;
            double lat = Math.max(b.southwest.latitude, Math.min(b.northeast.latitude, target.latitude));
            double lng = target.longitude;
            if (!b.contains(new LatLng(lat, lng))) {
                double toWest = ((b.southwest.longitude - lng) + 360) % 360;
                double toEast = ((lng - b.northeast.longitude) + 360) % 360;
                lng = toWest < toEast ? b.southwest.longitude : b.northeast.longitude;
            }
            target = new LatLng(lat, lng);
        }
        camera = new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)), next.tilt, next.bearing);
        if (!idlePosted) {
            idlePosted = true;
            main.post(() -> {
                idlePosted = false;
                if (onCameraIdleListener != null) {
                    onCameraIdleListener.onCameraIdle();
                }
            });
        }
    }

    // ---- listeners

    public void setOnMarkerClickListener(@Nullable OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMarkerDragListener(@Nullable OnMarkerDragListener listener) {
        onMarkerDragListener = listener;
    }

    public void setOnInfoWindowClickListener(@Nullable OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnInfoWindowLongClickListener(@Nullable OnInfoWindowLongClickListener listener) {
        onInfoWindowLongClickListener = listener;
    }

    public void setInfoWindowAdapter(@Nullable InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraIdleListener(@Nullable OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(@Nullable OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    /** The callback runs once, after the map view has been drawn (here: on the main thread's next turn). */
    public void setOnMapLoadedCallback(@Nullable OnMapLoadedCallback callback) {
        if (callback != null) {
            main.post(callback::onMapLoaded);
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(@NonNull Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(@NonNull Marker marker);

        void onMarkerDrag(@NonNull Marker marker);

        void onMarkerDragEnd(@NonNull Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(@NonNull Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(@NonNull Marker marker);
    }

    public interface InfoWindowAdapter {
        @Nullable
        View getInfoWindow(@NonNull Marker marker);

        @Nullable
        View getInfoContents(@NonNull Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}
