/*
 * Binds the adapter layout, a LinearLayout root with two image views, a nested LinearLayout and
 * three text views. Both inflate overloads end in bind, which finds each child by id and only then
 * builds the object, so every field is set once and none is null. A layout lacking any of the six
 * ids makes bind throw instead of returning a partial binding.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class AdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView callBtn;

  @NonNull
  public final LinearLayout llNavCall;

  @NonNull
  public final ImageView navigateBtn;

  @NonNull
  public final TextView stopAddress;

  @NonNull
  public final TextView stopName;

  @NonNull
  public final TextView zoneAddress;

  private AdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView callBtn,
      @NonNull LinearLayout llNavCall, @NonNull ImageView navigateBtn,
      @NonNull TextView stopAddress, @NonNull TextView stopName, @NonNull TextView zoneAddress) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.llNavCall = llNavCall;
    this.navigateBtn = navigateBtn;
    this.stopAddress = stopAddress;
    this.stopName = stopName;
    this.zoneAddress = zoneAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater never adds the view itself, while the
    // parent still supplies layout params for the root. The add happens just below, and only on
    // request.
    View root = inflater.inflate(R.layout.adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so the first missing view can be reported.
    int id;
    // A failed lookup breaks out with id still naming that view and skips the return. For example,
    // if stop_name is absent, four lookups pass and id holds R.id.stop_name at the break.
    missingId: {
      id = R.id.callBtn;
      ImageView callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.ll_nav_call;
      LinearLayout llNavCall = ViewBindings.findChildViewById(rootView, id);
      if (llNavCall == null) {
        break missingId;
      }

      id = R.id.navigateBtn;
      ImageView navigateBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigateBtn == null) {
        break missingId;
      }

      id = R.id.stop_address;
      TextView stopAddress = ViewBindings.findChildViewById(rootView, id);
      if (stopAddress == null) {
        break missingId;
      }

      id = R.id.stop_name;
      TextView stopName = ViewBindings.findChildViewById(rootView, id);
      if (stopName == null) {
        break missingId;
      }

      id = R.id.zone_address;
      TextView zoneAddress = ViewBindings.findChildViewById(rootView, id);
      if (zoneAddress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new AdapterBinding((LinearLayout) rootView, callBtn, llNavCall, navigateBtn,
          stopAddress, stopName, zoneAddress);
    }
    // getResourceName gives the package:id/name form, so the message shows a readable name, one
    // ending in id/stop_name in that example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
