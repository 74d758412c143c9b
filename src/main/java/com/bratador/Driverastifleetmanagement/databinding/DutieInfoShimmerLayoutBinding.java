/*
 * Binds the dutie_info_shimmer_layout layout, whose root is a ShimmerFrameLayout with no child
 * views exposed. bind does no ID lookups. It checks the root for null, casts it, and stores it as
 * both rootView and dutieInfoShimmerLayout.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bratador.Driverastifleetmanagement.R;

public final class DutieInfoShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout dutieInfoShimmerLayout;

  private DutieInfoShimmerLayoutBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout dutieInfoShimmerLayout) {
    this.rootView = rootView;
    this.dutieInfoShimmerLayout = dutieInfoShimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DutieInfoShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DutieInfoShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dutie_info_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DutieInfoShimmerLayoutBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time. This check makes a null root fail
    // with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root. A root of another type throws ClassCastException here.
    ShimmerFrameLayout dutieInfoShimmerLayout = (ShimmerFrameLayout) rootView;

    return new DutieInfoShimmerLayoutBinding((ShimmerFrameLayout) rootView,
        dutieInfoShimmerLayout);
  }
}
