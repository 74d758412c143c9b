/*
 * Binds one route-stop row layout rooted at a FrameLayout, exposing two icons, text fields for
 * pickup name, pickup time and stop address, and a foreground RelativeLayout. inflate builds the
 * tree from R.layout.trip_route_view and passes it to bind. bind looks up six ids in a fixed order
 * and throws a NullPointerException with the resource name of the first one that is missing. It
 * uses the same car, plan_info and view_foreground ids as the trip item row binding.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class TripRouteViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView car;

  @NonNull
  public final TextView pickName;

  @NonNull
  public final TextView pickupTime;

  @NonNull
  public final AppCompatImageView planInfo;

  @NonNull
  public final TextView stopAddress;

  /**
   * A child of the FrameLayout root, found by id, and not the same view getRoot returns.
   */
  @NonNull
  public final RelativeLayout viewForeground;

  private TripRouteViewBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView car,
      @NonNull TextView pickName, @NonNull TextView pickupTime,
      @NonNull AppCompatImageView planInfo, @NonNull TextView stopAddress,
      @NonNull RelativeLayout viewForeground) {
    this.rootView = rootView;
    this.car = car;
    this.pickName = pickName;
    this.pickupTime = pickupTime;
    this.planInfo = planInfo;
    this.stopAddress = stopAddress;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripRouteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripRouteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent for layout params only, and addView below attaches on request. A true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.trip_route_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripRouteViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search. At a break it names the id whose view was absent, and
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.car;
      AppCompatImageView car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

      id = R.id.pick_name;
      TextView pickName = ViewBindings.findChildViewById(rootView, id);
      if (pickName == null) {
        break missingId;
      }

      id = R.id.pickup_time;
      TextView pickupTime = ViewBindings.findChildViewById(rootView, id);
      if (pickupTime == null) {
        break missingId;
      }

      id = R.id.plan_info;
      AppCompatImageView planInfo = ViewBindings.findChildViewById(rootView, id);
      if (planInfo == null) {
        break missingId;
      }

      id = R.id.stop_address;
      TextView stopAddress = ViewBindings.findChildViewById(rootView, id);
      if (stopAddress == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      RelativeLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six children are found. A root of another type
      // therefore fails with a ClassCastException rather than a missing-id message.
      return new TripRouteViewBinding((FrameLayout) rootView, car, pickName, pickupTime, planInfo,
          stopAddress, viewForeground);
    }
    // For example, if stop_address is absent, id holds R.id.stop_address at the break, so the
    // thrown message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
