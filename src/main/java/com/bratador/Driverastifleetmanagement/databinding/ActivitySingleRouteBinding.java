/*
 * Wraps the single route layout, which exposes no child views, only its RelativeLayout root.
 * inflate creates the layout and bind casts it.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratador.Driverastifleetmanagement.R;

public final class ActivitySingleRouteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the root is stored, since the layout exposes no child views.
   */
  private ActivitySingleRouteBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_single_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleRouteBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so this check is the only place a null
    // root is reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view must be a RelativeLayout, or the cast throws.
    return new ActivitySingleRouteBinding((RelativeLayout) rootView);
  }
}
