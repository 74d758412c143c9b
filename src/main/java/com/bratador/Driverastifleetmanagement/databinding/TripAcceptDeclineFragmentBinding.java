/*
 * Binds the trip accept/decline screen layout, rooted at a RelativeLayout, and exposes an
 * empty-state TextView and a ShimmerRecyclerView list. inflate builds the tree from
 * R.layout.trip_accept_decline_fragment and passes it to bind. bind checks emptyView, then
 * tripAcceptDeclineRv, and throws a NullPointerException with the resource name of the first one
 * that is absent.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.bratador.Driverastifleetmanagement.R;

public final class TripAcceptDeclineFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyView;

  /**
   * This is not a separate child: bind assigns the root RelativeLayout to it, so this field and
   * getRoot return the same view.
   */
  @NonNull
  public final RelativeLayout swipeRefreshL;

  @NonNull
  public final ShimmerRecyclerView tripAcceptDeclineRv;

  private TripAcceptDeclineFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyView, @NonNull RelativeLayout swipeRefreshL,
      @NonNull ShimmerRecyclerView tripAcceptDeclineRv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.swipeRefreshL = swipeRefreshL;
    this.tripAcceptDeclineRv = tripAcceptDeclineRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripAcceptDeclineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripAcceptDeclineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent for layout params only, and addView below attaches on request. A true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.trip_accept_decline_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripAcceptDeclineFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still names the view that was not
    // found.
    missingId: {
      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another type fails here with a
      // ClassCastException before the list lookup runs.
      RelativeLayout swipeRefreshL = (RelativeLayout) rootView;

      id = R.id.tripAcceptDeclineRv;
      ShimmerRecyclerView tripAcceptDeclineRv = ViewBindings.findChildViewById(rootView, id);
      if (tripAcceptDeclineRv == null) {
        break missingId;
      }

      return new TripAcceptDeclineFragmentBinding((RelativeLayout) rootView, emptyView,
          swipeRefreshL, tripAcceptDeclineRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
