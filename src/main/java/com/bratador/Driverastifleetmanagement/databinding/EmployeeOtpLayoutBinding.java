/*
 * Inflates employee_otp_layout and binds 19 child views under its ConstraintLayout root. Among
 * them are two EditTexts, three AppCompatButtons, two nested ConstraintLayouts, an AppBarLayout
 * and a Toolbar. inflate hands the new tree to bind, which searches for each id in a fixed order.
 * Only when all 19 are found does bind call the private constructor; otherwise it throws, naming
 * the first absent id. The binding holds only final view references and keeps no other state, so
 * callers reach the widgets through these fields once inflation is done.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bratador.Driverastifleetmanagement.R;

public final class EmployeeOtpLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView EmployeeId;

  @NonNull
  public final TextView EmployeeName;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatImageView appCompatImageView5;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final AppCompatTextView appCompatTextView6;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final AppCompatImageView busImg;

  @NonNull
  public final AppCompatButton buttonBack;

  @NonNull
  public final EditText etTemperature;

  @NonNull
  public final AppCompatButton markAbsent;

  @NonNull
  public final EditText otp;

  /**
   * Found below rootView by id, so this is a ConstraintLayout nested inside the root, separate
   * from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout otpRootLayout;

  @NonNull
  public final ConstraintLayout otpVerifiedRootLayout;

  @NonNull
  public final AppCompatTextView otpVerifiedTxt;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatButton validateotp;

  /**
   * Private and unchecked: it only stores the references, so bind's lookups are what guarantee
   * every field is non-null.
   */
  private EmployeeOtpLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView EmployeeId, @NonNull TextView EmployeeName,
      @NonNull AppCompatImageView appCompatImageView3,
      @NonNull AppCompatImageView appCompatImageView5,
      @NonNull AppCompatTextView appCompatTextView4,
      @NonNull AppCompatTextView appCompatTextView5,
      @NonNull AppCompatTextView appCompatTextView6, @NonNull AppBarLayout appbarlayout,
      @NonNull AppCompatImageView busImg, @NonNull AppCompatButton buttonBack,
      @NonNull EditText etTemperature, @NonNull AppCompatButton markAbsent, @NonNull EditText otp,
      @NonNull ConstraintLayout otpRootLayout, @NonNull ConstraintLayout otpVerifiedRootLayout,
      @NonNull AppCompatTextView otpVerifiedTxt, @NonNull TextView textView,
      @NonNull Toolbar toolbar, @NonNull AppCompatButton validateotp) {
    this.rootView = rootView;
    this.EmployeeId = EmployeeId;
    this.EmployeeName = EmployeeName;
    this.appCompatImageView3 = appCompatImageView3;
    this.appCompatImageView5 = appCompatImageView5;
    this.appCompatTextView4 = appCompatTextView4;
    this.appCompatTextView5 = appCompatTextView5;
    this.appCompatTextView6 = appCompatTextView6;
    this.appbarlayout = appbarlayout;
    this.busImg = busImg;
    this.buttonBack = buttonBack;
    this.etTemperature = etTemperature;
    this.markAbsent = markAbsent;
    this.otp = otp;
    this.otpRootLayout = otpRootLayout;
    this.otpVerifiedRootLayout = otpVerifiedRootLayout;
    this.otpVerifiedTxt = otpVerifiedTxt;
    this.textView = textView;
    this.toolbar = toolbar;
    this.validateotp = validateotp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeOtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only. Attach false returns the inflated
    // ConstraintLayout, which bind needs as its root. addView attaches it afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.employee_otp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeOtpLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // For example, if the first eleven lookups succeed and markAbsent is absent, id equals
    // R.id.markAbsent at the break. The remaining seven ids are never searched, and the message
    // names markAbsent.
    missingId: {
      id = R.id.EmployeeId;
      TextView EmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (EmployeeId == null) {
        break missingId;
      }

      id = R.id.EmployeeName;
      TextView EmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (EmployeeName == null) {
        break missingId;
      }

      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView5;
      AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView5 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView5;
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView6;
      AppCompatTextView appCompatTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView6 == null) {
        break missingId;
      }

      id = R.id.appbarlayout;
      // AppBarLayout comes from the Material Components library. As with every lookup here, the
      // assignment casts the generic result, so a different view class under this id throws
      // ClassCastException instead of breaking out.
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.busImg;
      AppCompatImageView busImg = ViewBindings.findChildViewById(rootView, id);
      if (busImg == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      AppCompatButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.et_temperature;
      // Declared as EditText, so the view with this id must be an EditText or a subclass of it for
      // the cast to pass.
      EditText etTemperature = ViewBindings.findChildViewById(rootView, id);
      if (etTemperature == null) {
        break missingId;
      }

      id = R.id.markAbsent;
      AppCompatButton markAbsent = ViewBindings.findChildViewById(rootView, id);
      if (markAbsent == null) {
        break missingId;
      }

      id = R.id.otp;
      EditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.otpRootLayout;
      // The two nested ConstraintLayouts are looked up like any leaf view. Finding one does not
      // narrow where later ids are searched; that is still the whole tree under rootView.
      ConstraintLayout otpRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpRootLayout == null) {
        break missingId;
      }

      id = R.id.otpVerifiedRootLayout;
      ConstraintLayout otpVerifiedRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpVerifiedRootLayout == null) {
        break missingId;
      }

      id = R.id.otpVerifiedTxt;
      AppCompatTextView otpVerifiedTxt = ViewBindings.findChildViewById(rootView, id);
      if (otpVerifiedTxt == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx.appcompat Toolbar, which is unrelated by inheritance to
      // android.widget.Toolbar. A framework Toolbar under this id would fail the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validateotp;
      AppCompatButton validateotp = ViewBindings.findChildViewById(rootView, id);
      if (validateotp == null) {
        break missingId;
      }

      // Runs only after all 19 lookups pass. The root cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new EmployeeOtpLayoutBinding((ConstraintLayout) rootView, EmployeeId, EmployeeName,
          appCompatImageView3, appCompatImageView5, appCompatTextView4, appCompatTextView5,
          appCompatTextView6, appbarlayout, busImg, buttonBack, etTemperature, markAbsent, otp,
          otpRootLayout, otpVerifiedRootLayout, otpVerifiedTxt, textView, toolbar, validateotp);
    }
    // Only reached via a break. getResourceName renders the numeric id as package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
