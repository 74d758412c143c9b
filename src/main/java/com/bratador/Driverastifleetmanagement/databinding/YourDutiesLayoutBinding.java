/*
 * Wraps the inflated your_duties_layout view tree and keeps typed references to its RelativeLayout
 * root, a ShimmerRecyclerView and a TextView. Both inflate overloads build the tree and pass it to
 * bind, which looks up each child by ID. If either child is missing, bind throws a
 * NullPointerException that names the missing resource.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.bratador.Driverastifleetmanagement.R;

public final class YourDutiesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShimmerRecyclerView dutiesRv;

  @NonNull
  public final TextView emptyView;

  private YourDutiesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerRecyclerView dutiesRv, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.dutiesRv = dutiesRv;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YourDutiesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YourDutiesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent here, so the parent only supplies layout params;
    // attaching is done by the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.your_duties_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YourDutiesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID it looked
    // for, so the exception names the first missing view; duties_rv is checked before emptyView.
    missingId: {
      id = R.id.duties_rv;
      ShimmerRecyclerView dutiesRv = ViewBindings.findChildViewById(rootView, id);
      if (dutiesRv == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new YourDutiesLayoutBinding((RelativeLayout) rootView, dutiesRv, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
