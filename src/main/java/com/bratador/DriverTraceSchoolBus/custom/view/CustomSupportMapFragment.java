/*
 * Map fragment that, once the Google map is ready, frames a fixed bounding box, hands the map to
 * the shared ClusterMarkerManager, calls an optional ready callback and switches to a dark style
 * in night mode. onCreate starts the SDK and the asynchronous map request, and setClusterMap does
 * the rest on the UI thread. Each cluster method delegates to the manager and does nothing until
 * setClusterMap has assigned it, so items added before the map is ready are dropped.
 */
package com.bratador.DriverTraceSchoolBus.custom.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.bratador.DriverTraceSchoolBus.Managers.ClusterMarkerManager;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.List;

public class CustomSupportMapFragment extends SupportMapFragment {

    private ClusterMarkerManager clusterMarkerManager;
    /**
     * Stored by getMapAsyncCallback and read only inside setClusterMap, so a callback stored after
     * the map became ready is never called.
     */
    private OnMapReadyCallback mapReadyCallback;
    public static CustomSupportMapFragment newInstance() {
        return new CustomSupportMapFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    public void getMapAsyncCallback(OnMapReadyCallback callback)
    {
        mapReadyCallback=callback;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized with the latest renderer before the map is requested; the
        // completion callback does nothing.
        MapsInitializer.initialize(getContext(), MapsInitializer.Renderer.LATEST, new OnMapsSdkInitializedCallback() {
            @Override
            public void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
            }
        });

        getMapAsync(googleMap -> setClusterMap(googleMap));


    }

    private void setClusterMap(GoogleMap googleMap) {
        // A map delivered after the activity is gone or finishing is ignored, which leaves the
        // manager unassigned.
        if(getActivity()==null || getActivity().isFinishing())return;
        getActivity().runOnUiThread(() -> {
            try {
                LatLngBounds ADELAIDE = new LatLngBounds(
                        new LatLng(7.798, 68.14712), new LatLng(37.09, 97.34466));
                // This padding-only form needs the map view to be laid out, and moveCamera throws
                // otherwise; the inner catch absorbs that so manager setup still runs.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(ADELAIDE, 1500);
                try {
                    if (getView() != null) {
                        int width = getView().getWidth();
                        int height = getView().getHeight();
                        if (width > 0 && height > 0) {
                            // Once the view has a size, the sized form is used with padding of 15%
                            // of the width; a 1080 by 1920 view gets 162 pixels.
                            cameraUpdate = CameraUpdateFactory.newLatLngBounds(ADELAIDE, width, height, (int) ((width * 0.15)));
                        }
                    }
                    try {
                        googleMap.moveCamera(cameraUpdate);
                    } catch (Exception ignored) {
                    }

                    // The manager is assigned even if the camera move failed.
                    clusterMarkerManager = ClusterMarkerManager.getClusterMarkerManager();
                    clusterMarkerManager.initMap(getContext(), googleMap);
                } catch (Exception ignored) {

                }
                // Runs even if camera or manager setup failed, since those errors are swallowed
                // above.
                if(mapReadyCallback!=null)
                    mapReadyCallback.onMapReady(googleMap);

                //apply night mode map style
                boolean isNightMode = (getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
                // Only the night bits of uiMode are compared; in day mode the default map style is
                // kept.
                if (!isNightMode)
                    return;
                try {
                    googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_style_dark));
                } catch (Exception ignored) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    public ClusterMarkerManager getClusterMarkerManager() {
        return clusterMarkerManager;
    }

    /**
     * A null list is replaced by an empty one before it reaches the manager.
     */
    public synchronized void addClusterItems(List<ClusterMarkerManager.CustomClusterItem> lstCusomItem) {
        if (lstCusomItem == null) {
            lstCusomItem = new ArrayList<>();
        }

        if (clusterMarkerManager != null) {
            clusterMarkerManager.addMarkers(lstCusomItem);
        }
    }

    public void addClusterItem(ClusterMarkerManager.CustomClusterItem customClusterItem) {
        if (clusterMarkerManager != null) {
            clusterMarkerManager.addMarker(customClusterItem);
        }
    }

    public void clearClusterItems() {
        if (clusterMarkerManager != null) {
            clusterMarkerManager.clearMarkers();
        }
    }

    public void removeClusterItem(ClusterMarkerManager.CustomClusterItem customClusterItem) {
        if (clusterMarkerManager != null) {
            clusterMarkerManager.removeMarker(customClusterItem);
        }
    }

    public void removeAllClusterItems(List<ClusterMarkerManager.CustomClusterItem> customClusterItems) {
        if (clusterMarkerManager != null) {
            clusterMarkerManager.removeMarkers(customClusterItems);
        }
    }

    /**
     * After the renderer is set, the camera is refitted to the clusters using this fragment's
     * view.
     */
    public void setClusterRenderer() {
        if (clusterMarkerManager != null) {
            clusterMarkerManager.setCustomMarkerRenderer();
            moveToCenterView();
        }
    }

    public void moveToCluster() {
        if (clusterMarkerManager != null) {
            clusterMarkerManager.moveToCluster();
        }
    }

    public void moveToCenterView() {
        if (clusterMarkerManager != null) {
            clusterMarkerManager.moveToCluster(getView());
        }
    }
}
