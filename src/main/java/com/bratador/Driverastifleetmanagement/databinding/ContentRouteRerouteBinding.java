/*
 * Binds the content_route_reroute layout, whose ConstraintLayout root holds a Button and a
 * SquareTextView. inflate builds the tree and forwards it to bind. bind looks the views up in
 * order, button2 then squareTextView. The first one missing stops the lookup, and its ID goes into
 * the thrown message.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.maps.android.ui.SquareTextView;
import com.bratador.Driverastifleetmanagement.R;

public final class ContentRouteRerouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final SquareTextView squareTextView;

  private ContentRouteRerouteBinding(@NonNull ConstraintLayout rootView, @NonNull Button button2,
      @NonNull SquareTextView squareTextView) {
    this.rootView = rootView;
    this.button2 = button2;
    this.squareTextView = squareTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRouteRerouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRouteRerouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_route_reroute, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRouteRerouteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names button2, not squareTextView.
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.squareTextView;
      SquareTextView squareTextView = ViewBindings.findChildViewById(rootView, id);
      if (squareTextView == null) {
        break missingId;
      }

      // Both lookups succeeded by this point. The root cast throws ClassCastException for any root
      // that is not a ConstraintLayout.
      return new ContentRouteRerouteBinding((ConstraintLayout) rootView, button2, squareTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
