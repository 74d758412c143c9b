/*
 * Wraps the route_bottomsheet_item layout, a LinearLayout row with a navigate ImageView and two
 * TextViews for a stop's name and address, so callers reach them through fields rather than by id.
 * Use the two-argument inflate when there is a parent container, since the one-argument form
 * leaves the root without parent layout parameters. Both forms end in bind, which validates every
 * child before the private constructor runs.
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

public final class RouteBottomsheetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navigateBtn;

  @NonNull
  public final TextView stopAddress;

  @NonNull
  public final TextView stopName;

  private RouteBottomsheetItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView navigateBtn, @NonNull TextView stopAddress, @NonNull TextView stopName) {
    this.rootView = rootView;
    this.navigateBtn = navigateBtn;
    this.stopAddress = stopAddress;
    this.stopName = stopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteBottomsheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteBottomsheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.route_bottomsheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteBottomsheetItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.navigateBtn;
      // The generic lookup is cast at this assignment. A view with this id that is not an
      // ImageView throws ClassCastException rather than taking the missing-id path.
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

      // Runs only after all three lookups are non-null. The root must be a LinearLayout for the
      // cast to succeed.
      return new RouteBottomsheetItemBinding((LinearLayout) rootView, navigateBtn, stopAddress,
          stopName);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/stop_name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
