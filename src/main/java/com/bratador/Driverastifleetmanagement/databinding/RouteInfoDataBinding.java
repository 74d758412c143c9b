/*
 * Wraps the route info layout, whose root LinearLayout also serves as the bottom sheet, and
 * exposes its header, list and start-ride button as typed, final fields. Callers either inflate
 * the layout, which then goes through bind, or call bind on a tree that already exists. bind
 * resolves each child by ID in a fixed order and throws on the first one it cannot find.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class RouteInfoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button startRide;

  private RouteInfoDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet,
      @NonNull LinearLayout headerView, @NonNull RecyclerView recyclerView,
      @NonNull Button startRide) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.startRide = startRide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteInfoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteInfoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Attaching is left to the
    // check below, and with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.route_info_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteInfoDataBinding bind(@NonNull View rootView) {
    // This cast runs before any ID lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than with the missing-ID error.
    LinearLayout bottomSheet = (LinearLayout) rootView;
    int id;
    // id is assigned before each lookup, so a break out of this block leaves it holding exactly
    // the ID that was not found.
    missingId: {
      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.start_ride;
      Button startRide = ViewBindings.findChildViewById(rootView, id);
      if (startRide == null) {
        break missingId;
      }

      return new RouteInfoDataBinding((LinearLayout) rootView, bottomSheet, headerView,
          recyclerView, startRide);
    }
    // getResourceName turns the numeric ID into its full resource name, such as
    // package:id/start_ride, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
