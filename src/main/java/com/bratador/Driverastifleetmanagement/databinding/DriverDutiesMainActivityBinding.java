/*
 * Binds the driver_duties_main_activity layout, a DrawerLayout root holding a logout button and a
 * NavigationView. inflate builds the tree and bind resolves it. The root is reused as
 * drawerLayout, then logoutb and navigation_view are found by ID in that order. The first absent
 * one aborts the binding with its resource name in the exception.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.bratador.Driverastifleetmanagement.R;

public final class DriverDutiesMainActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the root DrawerLayout itself, not to a separate child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatButton logoutb;

  @NonNull
  public final NavigationView navigationView;

  private DriverDutiesMainActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull AppCompatButton logoutb,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.logoutb = logoutb;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverDutiesMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverDutiesMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater returns the DrawerLayout root. If attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.driver_duties_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverDutiesMainActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The cast runs before any ID is recorded, so a root that is not a DrawerLayout throws
      // ClassCastException instead of the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.logoutb;
      AppCompatButton logoutb = ViewBindings.findChildViewById(rootView, id);
      if (logoutb == null) {
        break missingId;
      }

      // Only reached when logoutb was found, so a layout lacking both views reports logoutb.
      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // rootView and drawerLayout receive the same reference.
      return new DriverDutiesMainActivityBinding((DrawerLayout) rootView, drawerLayout, logoutb,
          navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
