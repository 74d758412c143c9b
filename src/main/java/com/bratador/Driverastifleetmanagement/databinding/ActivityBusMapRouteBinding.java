/*
 * Gives typed access to the views of the bus map route layout. inflate creates the layout and
 * hands it to bind. bind looks up each required child by ID in field order and throws a
 * NullPointerException naming the first one that is missing. On success it returns an instance
 * whose fields hold the route name and attendance text, the end-ride, location-reached and
 * navigate buttons, their layouts, and the map container.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class ActivityBusMapRouteBinding implements ViewBinding {
  /**
   * The layout's root LinearLayout itself; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView RouteNAme;

  @NonNull
  public final CardView attCardView;

  @NonNull
  public final TextView attendence;

  @NonNull
  public final Button endRide;

  @NonNull
  public final LinearLayout endRideLayout;

  @NonNull
  public final Button locationReachedBtn;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final Button navigateBtn;

  @NonNull
  public final LinearLayout navigationLayout;

  /**
   * Private, so bind is the only way to build an instance, and it has already checked that every
   * view is non-null.
   */
  private ActivityBusMapRouteBinding(@NonNull LinearLayout rootView, @NonNull TextView RouteNAme,
      @NonNull CardView attCardView, @NonNull TextView attendence, @NonNull Button endRide,
      @NonNull LinearLayout endRideLayout, @NonNull Button locationReachedBtn,
      @NonNull FragmentContainerView map, @NonNull Button navigateBtn,
      @NonNull LinearLayout navigationLayout) {
    this.rootView = rootView;
    this.RouteNAme = RouteNAme;
    this.attCardView = attCardView;
    this.attendence = attendence;
    this.endRide = endRide;
    this.endRideLayout = endRideLayout;
    this.locationReachedBtn = locationReachedBtn;
    this.map = map;
    this.navigateBtn = navigateBtn;
    this.navigationLayout = navigationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusMapRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the root to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusMapRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When a parent is given it still supplies layout
    // parameters, and the addView below attaches it. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_bus_map_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusMapRouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that
    // failed, which the code after the block turns into the error message.
    missingId: {
      id = R.id.RouteNAme;
      TextView RouteNAme = ViewBindings.findChildViewById(rootView, id);
      if (RouteNAme == null) {
        break missingId;
      }

      id = R.id.att_cardView;
      CardView attCardView = ViewBindings.findChildViewById(rootView, id);
      if (attCardView == null) {
        break missingId;
      }

      id = R.id.attendence;
      TextView attendence = ViewBindings.findChildViewById(rootView, id);
      if (attendence == null) {
        break missingId;
      }

      id = R.id.endRide;
      Button endRide = ViewBindings.findChildViewById(rootView, id);
      if (endRide == null) {
        break missingId;
      }

      id = R.id.endRideLayout;
      LinearLayout endRideLayout = ViewBindings.findChildViewById(rootView, id);
      if (endRideLayout == null) {
        break missingId;
      }

      id = R.id.locationReachedBtn;
      Button locationReachedBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationReachedBtn == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.navigateBtn;
      Button navigateBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigateBtn == null) {
        break missingId;
      }

      id = R.id.navigationLayout;
      LinearLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      // The cast needs the given view to be a LinearLayout. Any other root type throws a
      // ClassCastException.
      return new ActivityBusMapRouteBinding((LinearLayout) rootView, RouteNAme, attCardView,
          attendence, endRide, endRideLayout, locationReachedBtn, map, navigateBtn,
          navigationLayout);
    }
    // Turns the numeric ID into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
