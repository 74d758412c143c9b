/*
 * Binds the attendance layout's root RelativeLayout, a data container, a no-data container, a
 * RecyclerView and a submit button to final fields. inflate builds the tree from
 * activity_attendence and delegates to bind, which finds each child by ID in turn and throws on
 * the first one absent.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class ActivityAttendenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton submitAttendence;

  private ActivityAttendenceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dataLayout, @NonNull LinearLayout noDataLayout,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatButton submitAttendence) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
    this.submitAttendence = submitAttendence;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_attendence, parent, false);
    // A true attachToParent needs a non-null parent; the root is added only after inflating
    // unattached, so bind gets the layout root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendenceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order dataLayout, noDataLayout, recycler_view, submitAttendence; a null
    // result breaks here with id still set to that entry, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.dataLayout;
      RelativeLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submitAttendence;
      AppCompatButton submitAttendence = ViewBindings.findChildViewById(rootView, id);
      if (submitAttendence == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout, even
      // when all four children were found.
      return new ActivityAttendenceBinding((RelativeLayout) rootView, dataLayout, noDataLayout,
          recyclerView, submitAttendence);
    }
    // Converts the numeric ID into its resource name for the message, so the failure identifies
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
