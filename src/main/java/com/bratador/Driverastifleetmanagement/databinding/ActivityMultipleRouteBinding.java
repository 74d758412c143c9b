/*
 * Gives typed access to the multiple route layout, whose only required child is the StartRide
 * button. inflate creates the layout and calls bind. bind returns an instance or throws a
 * NullPointerException naming the missing ID.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class ActivityMultipleRouteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button StartRide;

  /**
   * Private, so instances come only from bind after StartRide has been found.
   */
  private ActivityMultipleRouteBinding(@NonNull RelativeLayout rootView,
      @NonNull Button StartRide) {
    this.rootView = rootView;
    this.StartRide = StartRide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters. Attaching happens below through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_multiple_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleRouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id set, and the code after the block reports that ID by
    // name.
    missingId: {
      id = R.id.StartRide;
      Button StartRide = ViewBindings.findChildViewById(rootView, id);
      if (StartRide == null) {
        break missingId;
      }

      // The given view must be a RelativeLayout, or the cast throws.
      return new ActivityMultipleRouteBinding((RelativeLayout) rootView, StartRide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
