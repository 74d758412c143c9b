/*
 * Inflates employee_layout and binds six views under its RelativeLayout root: two image views,
 * three text views and one plain View. Both inflate paths end in bind, which looks each id up in a
 * fixed order. bind either passes all six views to the private constructor or throws a
 * NullPointerException naming the first absent id. The fields are final and set once, so a binding
 * keeps referring to the tree it was built from.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class EmployeeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView CallAppCompatImageView;

  @NonNull
  public final AppCompatTextView EmpIdAppCompatTextView;

  @NonNull
  public final AppCompatTextView EmpNameAppCompatTextView;

  @NonNull
  public final AppCompatImageView EmpPhotoAppCompatImageView;

  @NonNull
  public final AppCompatTextView StopNameAppCompatTextView;

  /**
   * Typed as plain View, so any widget carrying this id passes the lookup.
   */
  @NonNull
  public final View VerticalView;

  private EmployeeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView CallAppCompatImageView,
      @NonNull AppCompatTextView EmpIdAppCompatTextView,
      @NonNull AppCompatTextView EmpNameAppCompatTextView,
      @NonNull AppCompatImageView EmpPhotoAppCompatImageView,
      @NonNull AppCompatTextView StopNameAppCompatTextView, @NonNull View VerticalView) {
    this.rootView = rootView;
    this.CallAppCompatImageView = CallAppCompatImageView;
    this.EmpIdAppCompatTextView = EmpIdAppCompatTextView;
    this.EmpNameAppCompatTextView = EmpNameAppCompatTextView;
    this.EmpPhotoAppCompatImageView = EmpPhotoAppCompatImageView;
    this.StopNameAppCompatTextView = StopNameAppCompatTextView;
    this.VerticalView = VerticalView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no parent-derived layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the call return the inflated RelativeLayout rather than the parent, while
    // the parent still supplies layout parameters. addView then attaches it, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.employee_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // If, say, the first four lookups succeed and StopName_AppCompatTextView is absent, the break
    // leaves id at that id and Vertical_View is never searched.
    missingId: {
      id = R.id.Call_AppCompatImageView;
      // The generic lookup result is checked against the declared type on assignment. A view of
      // another class with this id throws ClassCastException rather than breaking out.
      AppCompatImageView CallAppCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (CallAppCompatImageView == null) {
        break missingId;
      }

      id = R.id.EmpId_AppCompatTextView;
      AppCompatTextView EmpIdAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (EmpIdAppCompatTextView == null) {
        break missingId;
      }

      id = R.id.EmpName_AppCompatTextView;
      AppCompatTextView EmpNameAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (EmpNameAppCompatTextView == null) {
        break missingId;
      }

      id = R.id.EmpPhoto_AppCompatImageView;
      AppCompatImageView EmpPhotoAppCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (EmpPhotoAppCompatImageView == null) {
        break missingId;
      }

      id = R.id.StopName_AppCompatTextView;
      AppCompatTextView StopNameAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (StopNameAppCompatTextView == null) {
        break missingId;
      }

      id = R.id.Vertical_View;
      View VerticalView = ViewBindings.findChildViewById(rootView, id);
      if (VerticalView == null) {
        break missingId;
      }

      return new EmployeeLayoutBinding((RelativeLayout) rootView, CallAppCompatImageView,
          EmpIdAppCompatTextView, EmpNameAppCompatTextView, EmpPhotoAppCompatImageView,
          StopNameAppCompatTextView, VerticalView);
    }
    // Reached only through a break. id holds the failing lookup's id, and getResourceName renders
    // it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
