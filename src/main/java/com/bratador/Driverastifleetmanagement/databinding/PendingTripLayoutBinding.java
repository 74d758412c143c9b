/*
 * Holds typed references to the pending_trip_layout views: an AppBarLayout, a TextView and a
 * RecyclerView inside a RelativeLayout root. Either inflate overload produces the tree and calls
 * bind. bind checks appbarlayout, emptyView and pending_data in that order and constructs the
 * binding only when all three exist, so callers can use the public fields without null checks.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bratador.Driverastifleetmanagement.R;

public final class PendingTripLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView pendingData;

  private PendingTripLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull TextView emptyView,
      @NonNull RecyclerView pendingData) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.emptyView = emptyView;
    this.pendingData = pendingData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingTripLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingTripLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pending_trip_layout, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingTripLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.pending_data;
      RecyclerView pendingData = ViewBindings.findChildViewById(rootView, id);
      if (pendingData == null) {
        break missingId;
      }

      return new PendingTripLayoutBinding((RelativeLayout) rootView, appbarlayout, emptyView,
          pendingData);
    }
    // Example: if emptyView is absent, lookup stops there with id equal to R.id.emptyView.
    // pending_data is never checked, and the message names emptyView even if pending_data is also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
