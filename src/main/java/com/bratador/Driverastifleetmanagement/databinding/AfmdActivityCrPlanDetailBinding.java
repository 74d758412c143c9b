/*
 * Binds the afmd_activity_cr_plan_detail layout: a CoordinatorLayout root holding a
 * FragmentContainerView and two ImageViews for zooming in and out. inflate builds the tree and
 * hands it to bind, which confirms all three children exist before constructing the object. A
 * missing child ends in a NullPointerException naming its id.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class AfmdActivityCrPlanDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Only the container view is held; the fragment placed in it is not reached through this
   * binding.
   */
  @NonNull
  public final FragmentContainerView mapTripFragment;

  @NonNull
  public final ImageView zoomInIv;

  @NonNull
  public final ImageView zoomOutIv;

  private AfmdActivityCrPlanDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView mapTripFragment, @NonNull ImageView zoomInIv,
      @NonNull ImageView zoomOutIv) {
    this.rootView = rootView;
    this.mapTripFragment = mapTripFragment;
    this.zoomInIv = zoomInIv;
    this.zoomOutIv = zoomOutIv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfmdActivityCrPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfmdActivityCrPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added to it with
    // addView right after inflating.
    View root = inflater.inflate(R.layout.afmd_activity_cr_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfmdActivityCrPlanDetailBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so the first missing view can be reported.
    int id;
    // Lookups run map_trip_fragment, then zoom_in_iv, then zoom_out_iv. The first that returns
    // null leaves id set to its value for the error below.
    missingId: {
      id = R.id.map_trip_fragment;
      FragmentContainerView mapTripFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapTripFragment == null) {
        break missingId;
      }

      id = R.id.zoom_in_iv;
      ImageView zoomInIv = ViewBindings.findChildViewById(rootView, id);
      if (zoomInIv == null) {
        break missingId;
      }

      id = R.id.zoom_out_iv;
      ImageView zoomOutIv = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutIv == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout makes this cast throw.
      return new AfmdActivityCrPlanDetailBinding((CoordinatorLayout) rootView, mapTripFragment,
          zoomInIv, zoomOutIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
