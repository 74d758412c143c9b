/*
 * Binds stop_employee_layout, a LinearLayout holding fourteen views that bind looks up one by one
 * by ID: text views, image views, nested LinearLayouts and one FrameLayout. Callers use inflate to
 * build the tree, or call bind on a tree that is already inflated. Both paths end in the same
 * lookup chain, and the resulting object keeps the root and each child in final public fields.
 * Lookups stop at the first missing ID, which is reported in a NullPointerException.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class StopEmployeeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name is the resource ID CallToEmployee_AppCompatTextView with the underscore
   * removed; the leading capital stays because it is part of the ID.
   */
  @NonNull
  public final AppCompatTextView CallToEmployeeAppCompatTextView;

  @NonNull
  public final ImageView absentWatermark;

  @NonNull
  public final ImageView callBtn;

  @NonNull
  public final LinearLayout callToDriverView;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final TextView empAddress;

  @NonNull
  public final FrameLayout empFrameLl;

  @NonNull
  public final TextView empId;

  @NonNull
  public final TextView empLandMarkPin;

  @NonNull
  public final TextView empName;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout linCallNavigate;

  @NonNull
  public final LinearLayout navigateView;

  @NonNull
  public final ImageView status;

  private StopEmployeeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView CallToEmployeeAppCompatTextView,
      @NonNull ImageView absentWatermark, @NonNull ImageView callBtn,
      @NonNull LinearLayout callToDriverView, @NonNull LinearLayout dataLayout,
      @NonNull TextView empAddress, @NonNull FrameLayout empFrameLl, @NonNull TextView empId,
      @NonNull TextView empLandMarkPin, @NonNull TextView empName, @NonNull LinearLayout emptyView,
      @NonNull LinearLayout linCallNavigate, @NonNull LinearLayout navigateView,
      @NonNull ImageView status) {
    this.rootView = rootView;
    this.CallToEmployeeAppCompatTextView = CallToEmployeeAppCompatTextView;
    this.absentWatermark = absentWatermark;
    this.callBtn = callBtn;
    this.callToDriverView = callToDriverView;
    this.dataLayout = dataLayout;
    this.empAddress = empAddress;
    this.empFrameLl = empFrameLl;
    this.empId = empId;
    this.empLandMarkPin = empLandMarkPin;
    this.empName = empName;
    this.emptyView = emptyView;
    this.linCallNavigate = linCallNavigate;
    this.navigateView = navigateView;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopEmployeeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopEmployeeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for layout params, with attach always false; the
    // explicit addView below attaches the root only when asked. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.stop_employee_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopEmployeeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order, CallToEmployee_AppCompatTextView first and status last, and each
    // sets id before searching, so a break leaves id on the failing view. If emptyView is absent,
    // the message names emptyView and the last three views are never searched.
    missingId: {
      id = R.id.CallToEmployee_AppCompatTextView;
      // findChildViewById searches the root's children and returns null, not an exception, when
      // the ID is absent. The generic return type is inferred from the local variable, so a view
      // of an unrelated class under this ID fails with ClassCastException here.
      AppCompatTextView CallToEmployeeAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (CallToEmployeeAppCompatTextView == null) {
        break missingId;
      }

      id = R.id.absent_watermark;
      ImageView absentWatermark = ViewBindings.findChildViewById(rootView, id);
      if (absentWatermark == null) {
        break missingId;
      }

      id = R.id.callBtn;
      ImageView callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.callToDriverView;
      LinearLayout callToDriverView = ViewBindings.findChildViewById(rootView, id);
      if (callToDriverView == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.empAddress;
      TextView empAddress = ViewBindings.findChildViewById(rootView, id);
      if (empAddress == null) {
        break missingId;
      }

      id = R.id.empFrameLl;
      FrameLayout empFrameLl = ViewBindings.findChildViewById(rootView, id);
      if (empFrameLl == null) {
        break missingId;
      }

      id = R.id.empId;
      TextView empId = ViewBindings.findChildViewById(rootView, id);
      if (empId == null) {
        break missingId;
      }

      id = R.id.empLandMarkPin;
      TextView empLandMarkPin = ViewBindings.findChildViewById(rootView, id);
      if (empLandMarkPin == null) {
        break missingId;
      }

      id = R.id.empName;
      TextView empName = ViewBindings.findChildViewById(rootView, id);
      if (empName == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.lin_call_navigate;
      LinearLayout linCallNavigate = ViewBindings.findChildViewById(rootView, id);
      if (linCallNavigate == null) {
        break missingId;
      }

      id = R.id.navigateView;
      LinearLayout navigateView = ViewBindings.findChildViewById(rootView, id);
      if (navigateView == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new StopEmployeeLayoutBinding((LinearLayout) rootView,
          CallToEmployeeAppCompatTextView, absentWatermark, callBtn, callToDriverView, dataLayout,
          empAddress, empFrameLl, empId, empLandMarkPin, empName, emptyView, linCallNavigate,
          navigateView, status);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
