/*
 * Gives typed access to the RecyclerView and Toolbar inside the activity_employee_info layout,
 * whose root is a ConstraintLayout. A caller either inflates the layout through inflate, which
 * ends in bind, or passes an already inflated root to bind. bind looks each view up by id and
 * builds the holder only once both are found; otherwise it throws.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class ActivityEmployeeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleEmpList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEmployeeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleEmpList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recycleEmpList = recycleEmpList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand keeps root as the layout's own
    // root. An attaching inflate would return the parent instead, and bind would then search for
    // the views under the wrong root.
    View root = inflater.inflate(R.layout.activity_employee_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycle_emp_list;
      RecyclerView recycleEmpList = ViewBindings.findChildViewById(rootView, id);
      if (recycleEmpList == null) {
        // Leaves the labeled block with id still set to R.id.recycle_emp_list, so control falls to
        // the throw below and the toolbar is never looked up.
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEmployeeInfoBinding((ConstraintLayout) rootView, recycleEmpList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
