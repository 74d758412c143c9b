/*
 * Binds a loading placeholder layout whose root is a ShimmerFrameLayout, exposing the placeholder
 * blocks inside it by name. inflate builds the tree from R.layout.trip_shimmer_layout and passes
 * it to bind. bind resolves five ids, throws a NullPointerException with the first missing id's
 * resource name, and casts the root only after all five are found.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bratador.Driverastifleetmanagement.R;

public final class TripShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id. llTwo, by contrast,
   * must be a LinearLayout.
   */
  @NonNull
  public final View llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final View viewFive;

  @NonNull
  public final View viewFour;

  @NonNull
  public final View viewThree;

  private TripShimmerLayoutBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View llOne,
      @NonNull LinearLayout llTwo, @NonNull View viewFive, @NonNull View viewFour,
      @NonNull View viewThree) {
    this.rootView = rootView;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.viewFive = viewFive;
    this.viewFour = viewFour;
    this.viewThree = viewThree;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    // The root is returned with its ShimmerFrameLayout type, so callers reach the shimmer API
    // without casting.
    return rootView;
  }

  @NonNull
  public static TripShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent for layout params only, and addView below attaches on request. A true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.trip_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripShimmerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the placeholder that was not
    // found.
    missingId: {
      id = R.id.ll_one;
      View llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.view_five;
      View viewFive = ViewBindings.findChildViewById(rootView, id);
      if (viewFive == null) {
        break missingId;
      }

      id = R.id.view_four;
      View viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = R.id.view_three;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a ShimmerFrameLayout passes every lookup and
      // then fails here with a ClassCastException.
      return new TripShimmerLayoutBinding((ShimmerFrameLayout) rootView, llOne, llTwo, viewFive,
          viewFour, viewThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
