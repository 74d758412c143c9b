/*
 * Wraps the root of the duties_shimmer_layout resource. No child views are bound, so the root
 * CardView is the only state. Both inflate paths end in bind, and getRoot returns the same
 * CardView that bind received.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bratador.Driverastifleetmanagement.R;

public final class DutiesShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private DutiesShimmerLayoutBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DutiesShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DutiesShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters. With attach set to false, the call
    // returns the inflated view itself, not the parent. addView then does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.duties_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DutiesShimmerLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored and later
    // returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DutiesShimmerLayoutBinding((CardView) rootView);
  }
}
