/*
 * Binds the activity_trip_accept_decline layout: a Toolbar and a RecyclerView inside a
 * LinearLayout root. inflate builds the tree and passes its root to bind, which looks up both
 * children and returns the binding or throws when one is absent.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class ActivityTripAcceptDeclineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView tripAcceptDeclineRv;

  private ActivityTripAcceptDeclineBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar, @NonNull RecyclerView tripAcceptDeclineRv) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tripAcceptDeclineRv = tripAcceptDeclineRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripAcceptDeclineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripAcceptDeclineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_trip_accept_decline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripAcceptDeclineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The toolbar is searched first, so if both views are missing the message names toolbar.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tripAcceptDeclineRv;
      RecyclerView tripAcceptDeclineRv = ViewBindings.findChildViewById(rootView, id);
      if (tripAcceptDeclineRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException after both
      // children were found.
      return new ActivityTripAcceptDeclineBinding((LinearLayout) rootView, toolbar,
          tripAcceptDeclineRv);
    }
    // id still holds the ID whose search returned null, and getResourceName turns it into the name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
