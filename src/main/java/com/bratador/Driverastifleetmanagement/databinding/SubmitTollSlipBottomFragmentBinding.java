/*
 * Binds submit_toll_slip_bottom_fragment, a ConstraintLayout tree whose fourteen named views mix
 * platform widgets with Material buttons and text-input views, a Lottie animation view and a
 * SmartMaterialSpinner. inflate builds the tree and passes it to bind, which checks each view in a
 * fixed order. bind either returns a wrapper holding all of them in final public fields, or throws
 * a NullPointerException naming the first ID that was not found. The wrapper holds only these view
 * references and no other state.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratador.Driverastifleetmanagement.R;

public final class SubmitTollSlipBottomFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addBillTv;

  @NonNull
  public final AppCompatTextView bottomToolbarTitle;

  @NonNull
  public final MaterialButton btnCancelRide;

  @NonNull
  public final MaterialButton btnEndRide;

  @NonNull
  public final AppCompatTextView conformationMsgTv;

  @NonNull
  public final LinearLayout conformationViewLl;

  /**
   * delayReasonTet and delayReasonTil are looked up independently from the root, so each must
   * carry its own ID in the layout.
   */
  @NonNull
  public final TextInputEditText delayReasonTet;

  @NonNull
  public final TextInputLayout delayReasonTil;

  @NonNull
  public final AppCompatImageView dialogCloseIv;

  /**
   * This is a third-party spinner type, and the lookup casts to it, so the layout must use this
   * class or a subclass at end_reason_spinner.
   */
  @NonNull
  public final SmartMaterialSpinner endReasonSpinner;

  /**
   * Bound from the lottieStartMeeting ID; that ID has no underscores, so the field keeps the same
   * spelling.
   */
  @NonNull
  public final LottieAnimationView lottieStartMeeting;

  @NonNull
  public final AppCompatTextView markedAllEmpTv;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final RelativeLayout rl;

  /**
   * The constructor is private, so instances come only from bind after every lookup has returned a
   * non-null view.
   */
  private SubmitTollSlipBottomFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addBillTv, @NonNull AppCompatTextView bottomToolbarTitle,
      @NonNull MaterialButton btnCancelRide, @NonNull MaterialButton btnEndRide,
      @NonNull AppCompatTextView conformationMsgTv, @NonNull LinearLayout conformationViewLl,
      @NonNull TextInputEditText delayReasonTet, @NonNull TextInputLayout delayReasonTil,
      @NonNull AppCompatImageView dialogCloseIv, @NonNull SmartMaterialSpinner endReasonSpinner,
      @NonNull LottieAnimationView lottieStartMeeting, @NonNull AppCompatTextView markedAllEmpTv,
      @NonNull ProgressBar progressBar3, @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.addBillTv = addBillTv;
    this.bottomToolbarTitle = bottomToolbarTitle;
    this.btnCancelRide = btnCancelRide;
    this.btnEndRide = btnEndRide;
    this.conformationMsgTv = conformationMsgTv;
    this.conformationViewLl = conformationViewLl;
    this.delayReasonTet = delayReasonTet;
    this.delayReasonTil = delayReasonTil;
    this.dialogCloseIv = dialogCloseIv;
    this.endReasonSpinner = endReasonSpinner;
    this.lottieStartMeeting = lottieStartMeeting;
    this.markedAllEmpTv = markedAllEmpTv;
    this.progressBar3 = progressBar3;
    this.rl = rl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static SubmitTollSlipBottomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitTollSlipBottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens only through the addView
    // below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.submit_toll_slip_bottom_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitTollSlipBottomFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before the lookup, so on a break id names the failing view. For example,
    // with the first seven views present and delay_reason_til missing, the message names
    // delay_reason_til and the remaining six IDs are never searched.
    missingId: {
      id = R.id.add_bill_tv;
      // findChildViewById returns null instead of throwing when the ID is absent among the root's
      // descendants; that null is what the test below uses to trigger the break.
      AppCompatTextView addBillTv = ViewBindings.findChildViewById(rootView, id);
      if (addBillTv == null) {
        break missingId;
      }

      id = R.id.bottom_toolbar_title;
      AppCompatTextView bottomToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbarTitle == null) {
        break missingId;
      }

      id = R.id.btn_cancel_ride;
      MaterialButton btnCancelRide = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRide == null) {
        break missingId;
      }

      id = R.id.btn_end_ride;
      MaterialButton btnEndRide = ViewBindings.findChildViewById(rootView, id);
      if (btnEndRide == null) {
        break missingId;
      }

      id = R.id.conformation_msg_tv;
      AppCompatTextView conformationMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (conformationMsgTv == null) {
        break missingId;
      }

      id = R.id.conformation_view_ll;
      LinearLayout conformationViewLl = ViewBindings.findChildViewById(rootView, id);
      if (conformationViewLl == null) {
        break missingId;
      }

      id = R.id.delay_reason_tet;
      TextInputEditText delayReasonTet = ViewBindings.findChildViewById(rootView, id);
      if (delayReasonTet == null) {
        break missingId;
      }

      id = R.id.delay_reason_til;
      TextInputLayout delayReasonTil = ViewBindings.findChildViewById(rootView, id);
      if (delayReasonTil == null) {
        break missingId;
      }

      id = R.id.dialog_close_iv;
      AppCompatImageView dialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseIv == null) {
        break missingId;
      }

      id = R.id.end_reason_spinner;
      SmartMaterialSpinner endReasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (endReasonSpinner == null) {
        break missingId;
      }

      id = R.id.lottieStartMeeting;
      LottieAnimationView lottieStartMeeting = ViewBindings.findChildViewById(rootView, id);
      if (lottieStartMeeting == null) {
        break missingId;
      }

      id = R.id.marked_all_emp_tv;
      AppCompatTextView markedAllEmpTv = ViewBindings.findChildViewById(rootView, id);
      if (markedAllEmpTv == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all fourteen lookups succeed.
      return new SubmitTollSlipBottomFragmentBinding((ConstraintLayout) rootView, addBillTv,
          bottomToolbarTitle, btnCancelRide, btnEndRide, conformationMsgTv, conformationViewLl,
          delayReasonTet, delayReasonTil, dialogCloseIv, endReasonSpinner, lottieStartMeeting,
          markedAllEmpTv, progressBar3, rl);
    }
    // This is reached only by a break; getResourceName gives the readable name of the numeric id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
