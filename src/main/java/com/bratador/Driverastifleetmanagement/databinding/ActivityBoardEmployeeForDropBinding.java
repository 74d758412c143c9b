/*
 * Binds activity_board_employee_for_drop, whose ConstraintLayout root holds a single required
 * ExpandableListView. inflate builds the tree and passes its root to bind, which returns a binding
 * only if the list view is found and otherwise throws naming its ID.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class ActivityBoardEmployeeForDropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableListView expandableListView;

  private ActivityBoardEmployeeForDropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableListView expandableListView) {
    this.rootView = rootView;
    this.expandableListView = expandableListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoardEmployeeForDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoardEmployeeForDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_board_employee_for_drop, parent, false);
    // Attaching requires a non-null parent; the layout is inflated unattached first so the value
    // given to bind is the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoardEmployeeForDropBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way to reach the exception below is a missing expandableListView,
    // which leaves id at R.id.expandableListView.
    missingId: {
      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ActivityBoardEmployeeForDropBinding((ConstraintLayout) rootView,
          expandableListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
