/*
 * Collects typed references to the twenty child views of the activity_escort layout beneath its
 * CoordinatorLayout root: six AppCompatButtons, two EditTexts, four TextViews, layouts, an
 * ImageView and a SignaturePad. inflate builds the view tree and hands its root to bind, and bind
 * can also be called on a root inflated elsewhere. bind resolves the ids one by one in a fixed
 * order. It either returns a holder whose public fields are all filled or throws for the first id
 * it cannot find.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.bratador.Driverastifleetmanagement.R;

public final class ActivityEscortBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, whose return type is narrowed from View to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton attendenceMark;

  @NonNull
  public final AppCompatButton attendenceMarkWithOTP;

  @NonNull
  public final AppCompatButton attendenceMarkWithSign;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final AppCompatButton clearButton;

  @NonNull
  public final LinearLayout escortOtpView;

  @NonNull
  public final LinearLayout escortView;

  @NonNull
  public final RelativeLayout esignRL;

  @NonNull
  public final LinearLayout etContainer;

  @NonNull
  public final EditText etTemperature;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final EditText otp;

  @NonNull
  public final TextView sampleItemIndexTextView;

  @NonNull
  public final TextView sampleItemNameTextView;

  @NonNull
  public final AppCompatButton saveButton;

  /**
   * Typed with the signature pad library's SignaturePad class rather than a platform view, so the
   * layout has to declare that class at this id.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final RelativeLayout signaturePadContainer;

  @NonNull
  public final TextView signaturePadDescription;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatButton validateotp;

  /**
   * Only bind calls this, and only after all twenty lookups returned non-null, so every public
   * field of any instance refers to a real view.
   */
  private ActivityEscortBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton attendenceMark, @NonNull AppCompatButton attendenceMarkWithOTP,
      @NonNull AppCompatButton attendenceMarkWithSign, @NonNull LinearLayout buttonsContainer,
      @NonNull AppCompatButton clearButton, @NonNull LinearLayout escortOtpView,
      @NonNull LinearLayout escortView, @NonNull RelativeLayout esignRL,
      @NonNull LinearLayout etContainer, @NonNull EditText etTemperature,
      @NonNull ImageView imageView4, @NonNull EditText otp,
      @NonNull TextView sampleItemIndexTextView, @NonNull TextView sampleItemNameTextView,
      @NonNull AppCompatButton saveButton, @NonNull SignaturePad signaturePad,
      @NonNull RelativeLayout signaturePadContainer, @NonNull TextView signaturePadDescription,
      @NonNull TextView textView, @NonNull AppCompatButton validateotp) {
    this.rootView = rootView;
    this.attendenceMark = attendenceMark;
    this.attendenceMarkWithOTP = attendenceMarkWithOTP;
    this.attendenceMarkWithSign = attendenceMarkWithSign;
    this.buttonsContainer = buttonsContainer;
    this.clearButton = clearButton;
    this.escortOtpView = escortOtpView;
    this.escortView = escortView;
    this.esignRL = esignRL;
    this.etContainer = etContainer;
    this.etTemperature = etTemperature;
    this.imageView4 = imageView4;
    this.otp = otp;
    this.sampleItemIndexTextView = sampleItemIndexTextView;
    this.sampleItemNameTextView = sampleItemNameTextView;
    this.saveButton = saveButton;
    this.signaturePad = signaturePad;
    this.signaturePadContainer = signaturePadContainer;
    this.signaturePadDescription = signaturePadDescription;
    this.textView = textView;
    this.validateotp = validateotp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEscortBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and is not attached; the caller adds
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEscortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only to build the root's layout params. Attaching is
    // done separately below so that root stays the layout's own root.
    View root = inflater.inflate(R.layout.activity_escort, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException at this call, so
      // attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEscortBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order of the fields and stop at the first miss. For example, with
      // attendenceMark present but attendenceMarkWithOTP absent, nothing after it is searched and
      // the error names attendenceMarkWithOTP.
      id = R.id.attendenceMark;
      AppCompatButton attendenceMark = ViewBindings.findChildViewById(rootView, id);
      if (attendenceMark == null) {
        break missingId;
      }

      id = R.id.attendenceMarkWithOTP;
      AppCompatButton attendenceMarkWithOTP = ViewBindings.findChildViewById(rootView, id);
      if (attendenceMarkWithOTP == null) {
        break missingId;
      }

      id = R.id.attendenceMarkWithSign;
      AppCompatButton attendenceMarkWithSign = ViewBindings.findChildViewById(rootView, id);
      if (attendenceMarkWithSign == null) {
        break missingId;
      }

      // Snake_case ids map to camelCase fields, as buttons_container becomes buttonsContainer. The
      // same id constants are also bound by ActivityInvoiceSignViewBinding, each within its own
      // root.
      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.clear_button;
      AppCompatButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.escortOtpView;
      LinearLayout escortOtpView = ViewBindings.findChildViewById(rootView, id);
      if (escortOtpView == null) {
        break missingId;
      }

      id = R.id.escortView;
      LinearLayout escortView = ViewBindings.findChildViewById(rootView, id);
      if (escortView == null) {
        break missingId;
      }

      id = R.id.esignRL;
      RelativeLayout esignRL = ViewBindings.findChildViewById(rootView, id);
      if (esignRL == null) {
        break missingId;
      }

      id = R.id.et_container;
      LinearLayout etContainer = ViewBindings.findChildViewById(rootView, id);
      if (etContainer == null) {
        break missingId;
      }

      id = R.id.et_temperature;
      EditText etTemperature = ViewBindings.findChildViewById(rootView, id);
      if (etTemperature == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.otp;
      EditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.sample_item_index_text_view;
      TextView sampleItemIndexTextView = ViewBindings.findChildViewById(rootView, id);
      if (sampleItemIndexTextView == null) {
        break missingId;
      }

      id = R.id.sample_item_name_text_view;
      TextView sampleItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sampleItemNameTextView == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      // The result of findChildViewById is cast to the declared type on assignment. A view of a
      // different class under this id throws ClassCastException instead of being reported as
      // missing.
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.signature_pad_container;
      RelativeLayout signaturePadContainer = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadContainer == null) {
        break missingId;
      }

      id = R.id.signature_pad_description;
      TextView signaturePadDescription = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadDescription == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This is the last of the twenty checks; control reaches the return rather than the throw
      // only when validateotp is found.
      id = R.id.validateotp;
      AppCompatButton validateotp = ViewBindings.findChildViewById(rootView, id);
      if (validateotp == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here, even after all children were found.
      return new ActivityEscortBinding((CoordinatorLayout) rootView, attendenceMark,
          attendenceMarkWithOTP, attendenceMarkWithSign, buttonsContainer, clearButton,
          escortOtpView, escortView, esignRL, etContainer, etTemperature, imageView4, otp,
          sampleItemIndexTextView, sampleItemNameTextView, saveButton, signaturePad,
          signaturePadContainer, signaturePadDescription, textView, validateotp);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into a full name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
