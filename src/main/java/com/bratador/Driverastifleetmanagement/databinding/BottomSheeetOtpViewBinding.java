/*
 * Holds typed references to the twenty views of the bottom_sheeet_otp_view layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout, which delegates to bind, or hand an
 * existing root to bind. bind looks up every child by id in a fixed order and builds the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first id it
 * could not find. Every field is final and assigned once in the private constructor. A live
 * instance therefore never holds a null view, and callers can use the fields without checks.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class BottomSheeetOtpViewBinding implements ViewBinding {
  /**
   * Same object as otpBottomSheet; stored separately so getRoot can return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is filled by bind from the layout id of matching spelling;
   * etTemperature, for example, comes from R.id.et_temperature.
   */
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
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatImageView busImg;

  @NonNull
  public final AppCompatButton buttonBack;

  @NonNull
  public final EditText etTemperature;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final AppCompatButton markAbsent;

  @NonNull
  public final EditText otp;

  /**
   * Not looked up by id: bind sets this to the root view itself, so it is always identical to
   * rootView.
   */
  @NonNull
  public final ConstraintLayout otpBottomSheet;

  @NonNull
  public final ConstraintLayout otpRootLayout;

  @NonNull
  public final ConstraintLayout otpVerifiedRootLayout;

  @NonNull
  public final AppCompatTextView otpVerifiedTxt;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatButton validateotp;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found. The
   * arguments are in the same order as the fields, and rootView is passed a second time as
   * otpBottomSheet.
   */
  private BottomSheeetOtpViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView EmployeeId, @NonNull TextView EmployeeName,
      @NonNull AppCompatImageView appCompatImageView3,
      @NonNull AppCompatImageView appCompatImageView5,
      @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5,
      @NonNull AppCompatImageView backImg, @NonNull AppCompatImageView busImg,
      @NonNull AppCompatButton buttonBack, @NonNull EditText etTemperature,
      @NonNull LinearLayout linearLayout6, @NonNull AppCompatButton markAbsent,
      @NonNull EditText otp, @NonNull ConstraintLayout otpBottomSheet,
      @NonNull ConstraintLayout otpRootLayout, @NonNull ConstraintLayout otpVerifiedRootLayout,
      @NonNull AppCompatTextView otpVerifiedTxt, @NonNull TextView textView,
      @NonNull AppCompatButton validateotp) {
    this.rootView = rootView;
    this.EmployeeId = EmployeeId;
    this.EmployeeName = EmployeeName;
    this.appCompatImageView3 = appCompatImageView3;
    this.appCompatImageView5 = appCompatImageView5;
    this.appCompatTextView4 = appCompatTextView4;
    this.appCompatTextView5 = appCompatTextView5;
    this.backImg = backImg;
    this.busImg = busImg;
    this.buttonBack = buttonBack;
    this.etTemperature = etTemperature;
    this.linearLayout6 = linearLayout6;
    this.markAbsent = markAbsent;
    this.otp = otp;
    this.otpBottomSheet = otpBottomSheet;
    this.otpRootLayout = otpRootLayout;
    this.otpVerifiedRootLayout = otpVerifiedRootLayout;
    this.otpVerifiedTxt = otpVerifiedTxt;
    this.textView = textView;
    this.validateotp = validateotp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheeetOtpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, a null parent fails in
   * addView. Inflating without attaching makes the inflater return the layout root, not the
   * parent. That root is what bind expects, and it is then added by hand if asked.
   */
  @NonNull
  public static BottomSheeetOtpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheeet_otp_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheeetOtpViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block can report which
    // view was missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below. If the fourth lookup fails,
    // for example, the later lookups never run, and the message names R.id.appCompatImageView5.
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

      id = R.id.backImg;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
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
      EditText etTemperature = ViewBindings.findChildViewById(rootView, id);
      if (etTemperature == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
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

      // The root is cast here, between the otp and otpRootLayout lookups. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException only after the first thirteen
      // children were found.
      ConstraintLayout otpBottomSheet = (ConstraintLayout) rootView;

      id = R.id.otpRootLayout;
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

      id = R.id.validateotp;
      AppCompatButton validateotp = ViewBindings.findChildViewById(rootView, id);
      if (validateotp == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The second cast of rootView is the same
      // cast as the one above, so it cannot fail here.
      return new BottomSheeetOtpViewBinding((ConstraintLayout) rootView, EmployeeId, EmployeeName,
          appCompatImageView3, appCompatImageView5, appCompatTextView4, appCompatTextView5,
          backImg, busImg, buttonBack, etTemperature, linearLayout6, markAbsent, otp,
          otpBottomSheet, otpRootLayout, otpVerifiedRootLayout, otpVerifiedTxt, textView,
          validateotp);
    }
    // getResourceName converts the last assigned id into its package:type/entry form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
