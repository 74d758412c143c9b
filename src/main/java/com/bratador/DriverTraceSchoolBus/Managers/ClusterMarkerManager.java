/*
 * Wraps a Google Maps ClusterManager so callers can add, remove, update and clear markers that are
 * grouped into clusters, and can move the camera to fit them. initMap must be called first: it
 * creates the ClusterManager and hooks it to the map's camera-idle event. Every other instance
 * method that uses the manager returns without doing anything while it is still null. An optional
 * renderer draws each item from its own drawable resource, turned into a bitmap at the drawable's
 * intrinsic size. Static helpers build and parse marker ids that carry a fixed cluster prefix.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.Algorithm;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.List;

public class ClusterMarkerManager {
    List<CustomClusterItem> items = new ArrayList<>();
    private GoogleMap map;
    private Context context;
    private ClusterManager<CustomClusterItem> clusterManager;
    private static final double MIN_DISTANCE = 100;
    public final static String CLUSTER_MARKER_ID = "CLUSTER_MARKER_ID";

    /**
     * Returns a new instance on each call, so the map and manager set by initMap on one instance
     * are not visible through another.
     */
    public static ClusterMarkerManager getClusterMarkerManager() {
        return new ClusterMarkerManager();
    }

    /**
     * Joins the prefix, an underscore and the given id; for example "42" becomes
     * "CLUSTER_MARKER_ID_42".
     */
    public static String getClusterMarkerId(String markerId) {
        return CLUSTER_MARKER_ID + "_" + markerId;
    }

    public static String getMarkerId(String clusterMarkerId) {
        // Strip the full prefix, since the prefix itself contains underscores
        String prefix = CLUSTER_MARKER_ID + "_";
        if (clusterMarkerId.startsWith(prefix)) {
            return clusterMarkerId.substring(prefix.length());
        }
        // For ids without the prefix, returns the text between the first and second underscore, so
        // "A_B_C" gives "B". An id with no underscore throws ArrayIndexOutOfBoundsException.
        return clusterMarkerId.split("_")[1];
    }

    /**
     * Matches on the prefix alone, without the underscore that getClusterMarkerId appends.
     */
    public static boolean isClusterMarker(String markerId) {
        return markerId.startsWith(CLUSTER_MARKER_ID);
    }

    public void initMap(Context context, GoogleMap map) {
        this.map = map;
        this.context = context;
        clusterManager = new ClusterManager<CustomClusterItem>(context, map);
        // The ClusterManager acts as the camera-idle listener, so it can re-cluster its items once
        // the camera settles after a pan or zoom.
        map.setOnCameraIdleListener(clusterManager);
    }

    public Context getContext() {
        return context;
    }

    public GoogleMap getMap() {
        return map;
    }

    public ClusterManager<CustomClusterItem> getClusterManager() {
        return this.clusterManager;
    }

    /**
     * Distance in Meters
     *
     * @param target1
     * @param target2
     * @return distance
     */
    double distanceBetween(LatLng target1, LatLng target2) {
        // Both points are wrapped in Location objects so Location.distanceTo can compute the
        // distance in metres. The provider string only labels the objects.
        Location location1 = new Location("cluster");
        location1.setLatitude(target1.latitude);
        location1.setLongitude(target1.longitude);
        Location location2 = new Location("cluster");
        location2.setLatitude(target2.latitude);
        location2.setLongitude(target2.longitude);
        return location1.distanceTo(location2);
    }


    public void setCustomMarkerRenderer() {
        if (clusterManager == null )
            return;

        clusterManager = getClusterManager();
        // The renderer is an inner class so it can read this manager's context when it builds
        // icons.
        final CustomMarkerRenderer customMarkerRenderer = new CustomMarkerRenderer(getContext(), getMap(), clusterManager);
        clusterManager.setRenderer(customMarkerRenderer);
    }

    public void animateToCluster() {
        if (clusterManager == null)
            return;

        // cluster() forces an immediate re-clustering of the current items. The listener set next
        // moves the camera, without animation, to centre on a tapped single item. Returning true
        // marks the click as handled.
        clusterManager.cluster();
        clusterManager.setOnClusterItemClickListener(item -> {
            getMap().moveCamera(CameraUpdateFactory.newLatLng(item.getPosition()));
            return true;
        });
    }

    public void addMarker(CustomClusterItem customClusterItem) {
        if (clusterManager == null)
            return;

        clusterManager.addItem(customClusterItem);
    }

    public void removeMarker(CustomClusterItem customClusterItem) {
        if (clusterManager == null)
            return;

        clusterManager.removeItem(customClusterItem);
    }

    public void clearMarkers() {
        if (clusterManager == null)
            return;

        clusterManager.clearItems();
    }

    public void addMarkers(List<CustomClusterItem> items) {
        if (clusterManager == null)
            return;

        clusterManager.addItems(items);
    }

    public void moveToCluster() {
        if (clusterManager ==  null)
            return;

        // Each pass widens builderTemp by one position and copies its corners into builder, so the
        // final box is the smallest one that holds every item. At least one item is needed,
        // because building an empty LatLngBounds.Builder throws IllegalStateException.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        Algorithm<CustomClusterItem> algo = clusterManager.getAlgorithm();

        LatLngBounds.Builder builderTemp = new LatLngBounds.Builder();
        for (CustomClusterItem marker : algo.getItems()) {
            builderTemp.include(marker.getPosition());
            LatLngBounds bounds = builderTemp.build();
            builder.include(bounds.northeast);
            builder.include(bounds.southwest);
        }

        // 150 is the padding in pixels kept between the bounds and the map edges.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 150);

        map.moveCamera(cu);
    }

    public void moveToCluster(View v) {
        if (clusterManager ==  null)
            return;

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        Algorithm<CustomClusterItem> algo = clusterManager.getAlgorithm();

        LatLngBounds.Builder builderTemp = new LatLngBounds.Builder();

        // With no items, the box is built around a single fixed coordinate, so build() always has
        // a point to work with.
        if (algo.getItems() == null || algo.getItems().isEmpty()) {
            builder.include(new LatLng(20.5937, 78.9629));
        } else {
            for (CustomClusterItem marker : algo.getItems()) {
                builderTemp.include(marker.getPosition());
                LatLngBounds bounds = builderTemp.build();
                builder.include(bounds.northeast);
                builder.include(bounds.southwest);
            }
        }

            LatLngBounds bounds = builder.build();
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 150);
            try {
                // Sizes the update from the view minus 300 pixels in each dimension. For example,
                // a 1080x1920 view gives a 780x1620 area with 150 pixels of padding. If this
                // throws, the padding-only update built just above is used instead.
                cu = CameraUpdateFactory.newLatLngBounds(bounds, v.getWidth() - 300, v.getHeight() - 300, 150);
            } catch (Exception e) {
                e.printStackTrace();
            }
            map.moveCamera(cu);
    }

    public void removeMarkers(List<CustomClusterItem> items) {
        if (clusterManager == null)
            return;

        clusterManager.removeItems(items);
        // Besides removing the items from the cluster manager, this replaces the items field with
        // a new empty list.
        this.items = new ArrayList<>();
    }

    public void updateMarker(CustomClusterItem clusterItem){
        if (clusterManager == null)
            return;
        // Asks the cluster manager to re-render an item that was already added, for example after
        // its position has changed.
        clusterManager.updateItem(clusterItem);
    }

    /**
     * Draws the drawable onto an ARGB_8888 bitmap of its intrinsic width and height, and setBounds
     * makes it fill the whole canvas. A drawable without a positive intrinsic size makes
     * createBitmap throw IllegalArgumentException.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int id) {
        Drawable drawable = ContextCompat.getDrawable(context, id);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);


        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Immutable map item holding the marker's title, snippet, position and an icon resource id. A
     * markerIcon of zero or less makes the renderer keep the default marker.
     */
    public static class CustomClusterItem implements ClusterItem {

        private final String title;
        private final String snippet;
        private final int markerIcon;
        private final LatLng position;

        public CustomClusterItem(String title, String snippet, int markerIcon, LatLng position) {
            this.title = title;
            this.snippet = snippet;
            this.markerIcon = markerIcon;
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getSnippet() {
            return snippet;
        }

        public int getMarkerIcon() {
            return markerIcon;
        }

        @Override
        public Float getZIndex() {
            // Returning null leaves the marker stacking order to the library default.
            return null;
        }
    }


    private class CustomMarkerRenderer extends DefaultClusterRenderer<CustomClusterItem> {

        public CustomMarkerRenderer(Context context, GoogleMap map, ClusterManager<CustomClusterItem> clusterManager) {
            super(context, map, clusterManager);
        }

        @Override
        protected void onBeforeClusterItemRendered(CustomClusterItem item, MarkerOptions markerOptions) {
            // Only positive resource ids are turned into a bitmap icon; any other value leaves the
            // default marker options untouched.
            if (item.getMarkerIcon() > 0)
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getBitmapFromVectorDrawable(ClusterMarkerManager.this.getContext(), item.getMarkerIcon())));
        }
    }
}
