/*
 * Binds the completed_trip layout, whose root is a CoordinatorLayout holding an included block
 * with id appbar_layout. bind finds that block as a plain View and hands it to
 * CustomTabBinding.bind, storing the resulting nested binding. Its views are then reached through
 * appbarLayout rather than directly on this class.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class CompletedTripBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a view; it is built from the included block that bind finds under
   * R.id.appbar_layout.
   */
  @NonNull
  public final CustomTabBinding appbarLayout;

  private CompletedTripBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomTabBinding appbarLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null, since attaching calls parent.addView.
   * Inflating unattached returns the layout root that bind needs.
   */
  @NonNull
  public static CompletedTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.completed_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedTripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar_layout;
      // Looked up as a plain View because only CustomTabBinding.bind decides how it is used. A
      // null result still takes the missing-id path below.
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // Any exception thrown by CustomTabBinding.bind propagates out of this method unchanged,
      // since nothing here catches it.
      CustomTabBinding binding_appbarLayout = CustomTabBinding.bind(appbarLayout);

      return new CompletedTripBinding((CoordinatorLayout) rootView, binding_appbarLayout);
    }
    // Reached only when the appbar_layout lookup fails; the id becomes its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
