/*
 * Binds the route selection screen, a RelativeLayout with an app bar, toolbar, settings image, a
 * list view and a text view for the empty state. inflate produces the tree and always returns
 * through bind, which resolves the five children by ID beneath the root in a fixed order. If any
 * child is absent, bind throws NullPointerException naming it. A returned binding therefore has
 * all five fields set.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bratador.Driverastifleetmanagement.R;

public final class SelectRouteLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * AppBarLayout comes from the Material library, while Toolbar below is the AppCompat one, so the
   * layout must declare matching classes or the typed lookup yields a different view type.
   */
  @NonNull
  public final AppBarLayout appbarlayout;

  /**
   * The view is required here whether shown or hidden. Switching between it and pendingData is not
   * done in this binding.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView pendingData;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final Toolbar toolbar;

  private SelectRouteLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull TextView emptyView,
      @NonNull RecyclerView pendingData, @NonNull ImageView settings, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.emptyView = emptyView;
    this.pendingData = pendingData;
    this.settings = settings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectRouteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRouteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. When it is true, the root is added to
    // parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.select_route_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRouteLayoutBinding bind(@NonNull View rootView) {
    int id;
    // appbarlayout is checked before toolbar, so if the toolbar sits inside an absent app bar, the
    // error names appbarlayout.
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

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to RelativeLayout happens only after every lookup has succeeded.
      return new SelectRouteLayoutBinding((RelativeLayout) rootView, appbarlayout, emptyView,
          pendingData, settings, toolbar);
    }
    // Only a break reaches here, so id holds the first ID whose lookup returned null. For example,
    // a missing settings view gives a message ending in id/settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
