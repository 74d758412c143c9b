/*
 * Binds the views of sos_dialog_layout to final fields: three MaterialButtons, a reason spinner, a
 * text input with its layout, a progress bar, several text views and containers, and the
 * ConstraintLayout root. A caller inflates through either inflate overload, or calls bind on an
 * existing tree. bind finds every required view below the root in a fixed order and then builds
 * the binding, or throws naming the first id that is absent. The root is exposed twice, through
 * getRoot and through the constraintLayout field, which hold the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratador.DriverTraceSchoolBus.custom.view.CustomTextView;
import com.bratador.Driverastifleetmanagement.R;

public final class SosDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomToolbarTitle, reasonCaptionTv, sosSentAlertTv and title use CustomTextView from another
   * package. bind assigns the found view to that class, so the layout must use it for these ids or
   * a ClassCastException follows.
   */
  @NonNull
  public final CustomTextView bottomToolbarTitle;

  @NonNull
  public final MaterialButton btnCancelDilog;

  @NonNull
  public final MaterialButton btnSendSos;

  @NonNull
  public final LinearLayout conformationViewLl;

  /**
   * Same object as rootView, not a child. bind takes it by cast rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The TextInputEditText and its TextInputLayout are bound as two fields, each looked up by its
   * own id, and both are required.
   */
  @NonNull
  public final TextInputEditText delayReasonTet;

  @NonNull
  public final TextInputLayout delayReasonTil;

  @NonNull
  public final AppCompatImageView dialogCloseIv;

  @NonNull
  public final MaterialButton okaBtn;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final CustomTextView reasonCaptionTv;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Typed to the library class SmartMaterialSpinner, so the layout must declare that class for
   * sos_reason_spinner.
   */
  @NonNull
  public final SmartMaterialSpinner sosReasonSpinner;

  @NonNull
  public final CustomTextView sosSentAlertTv;

  @NonNull
  public final LinearLayout sosSentAlertView;

  @NonNull
  public final CustomTextView title;

  /**
   * Arguments follow field order. bind passes the same view as both rootView and constraintLayout.
   */
  private SosDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView bottomToolbarTitle, @NonNull MaterialButton btnCancelDilog,
      @NonNull MaterialButton btnSendSos, @NonNull LinearLayout conformationViewLl,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextInputEditText delayReasonTet,
      @NonNull TextInputLayout delayReasonTil, @NonNull AppCompatImageView dialogCloseIv,
      @NonNull MaterialButton okaBtn, @NonNull ProgressBar progressBar3,
      @NonNull CustomTextView reasonCaptionTv, @NonNull RelativeLayout rl,
      @NonNull SmartMaterialSpinner sosReasonSpinner, @NonNull CustomTextView sosSentAlertTv,
      @NonNull LinearLayout sosSentAlertView, @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.bottomToolbarTitle = bottomToolbarTitle;
    this.btnCancelDilog = btnCancelDilog;
    this.btnSendSos = btnSendSos;
    this.conformationViewLl = conformationViewLl;
    this.constraintLayout = constraintLayout;
    this.delayReasonTet = delayReasonTet;
    this.delayReasonTil = delayReasonTil;
    this.dialogCloseIv = dialogCloseIv;
    this.okaBtn = okaBtn;
    this.progressBar3 = progressBar3;
    this.reasonCaptionTv = reasonCaptionTv;
    this.rl = rl;
    this.sosReasonSpinner = sosReasonSpinner;
    this.sosSentAlertTv = sosSentAlertTv;
    this.sosSentAlertView = sosSentAlertView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached, so the root's layout_ attributes are
   * not applied.
   */
  @NonNull
  public static SosDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root; with attachToParent true it is added afterwards by
   * addView, which throws NullPointerException if parent is null.
   */
  @NonNull
  public static SosDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sos_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SosDialogLayoutBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so a break reports the view that failed.
    missingId: {
      id = R.id.bottom_toolbar_title;
      CustomTextView bottomToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbarTitle == null) {
        break missingId;
      }

      id = R.id.btn_cancel_dilog;
      MaterialButton btnCancelDilog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDilog == null) {
        break missingId;
      }

      id = R.id.btn_send_sos;
      MaterialButton btnSendSos = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSos == null) {
        break missingId;
      }

      id = R.id.conformation_view_ll;
      LinearLayout conformationViewLl = ViewBindings.findChildViewById(rootView, id);
      if (conformationViewLl == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root is taken by a direct cast
      // instead. This step neither updates id nor can break. If the first four lookups succeed and
      // the root is not a ConstraintLayout, ClassCastException is thrown here, before the
      // remaining lookups run.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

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

      id = R.id.oka_btn;
      MaterialButton okaBtn = ViewBindings.findChildViewById(rootView, id);
      if (okaBtn == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.reason_caption_tv;
      CustomTextView reasonCaptionTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonCaptionTv == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.sos_reason_spinner;
      SmartMaterialSpinner sosReasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sosReasonSpinner == null) {
        break missingId;
      }

      id = R.id.sos_sent_alert_tv;
      CustomTextView sosSentAlertTv = ViewBindings.findChildViewById(rootView, id);
      if (sosSentAlertTv == null) {
        break missingId;
      }

      id = R.id.sos_sent_alert_view;
      LinearLayout sosSentAlertView = ViewBindings.findChildViewById(rootView, id);
      if (sosSentAlertView == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast repeats the one already done for
      // constraintLayout.
      return new SosDialogLayoutBinding((ConstraintLayout) rootView, bottomToolbarTitle,
          btnCancelDilog, btnSendSos, conformationViewLl, constraintLayout, delayReasonTet,
          delayReasonTil, dialogCloseIv, okaBtn, progressBar3, reasonCaptionTv, rl, sosReasonSpinner,
          sosSentAlertTv, sosSentAlertView, title);
    }
    // Example: with no view for btn_send_sos below the root, the break leaves id at
    // R.id.btn_send_sos, and the message ends in its resource name, of the form
    // package:id/btn_send_sos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
