/*
 * Gives typed access to the six views of the activity_invoice_sign_view layout under its
 * RelativeLayout root: a LinearLayout, two AppCompatButtons, a SignaturePad, a RelativeLayout and
 * a TextView. Both inflate overloads end in bind. bind resolves every id in a fixed order and
 * constructs the immutable holder only if all six are present; otherwise it throws, naming the
 * first missing id.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.bratador.Driverastifleetmanagement.R;

public final class ActivityInvoiceSignViewBinding implements ViewBinding {
  /**
   * The layout root itself, separate from signaturePadContainer even though both are
   * RelativeLayout; only getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final AppCompatButton clearButton;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final RelativeLayout signaturePadContainer;

  @NonNull
  public final TextView signaturePadDescription;

  /**
   * Called solely from bind after each lookup has succeeded, so none of the six fields can be
   * null.
   */
  private ActivityInvoiceSignViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull AppCompatButton clearButton,
      @NonNull AppCompatButton saveButton, @NonNull SignaturePad signaturePad,
      @NonNull RelativeLayout signaturePadContainer, @NonNull TextView signaturePadDescription) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.clearButton = clearButton;
    this.saveButton = saveButton;
    this.signaturePad = signaturePad;
    this.signaturePadContainer = signaturePadContainer;
    this.signaturePadDescription = signaturePadDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceSignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceSignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false gives the root its layout params from parent.
    // It still returns the inflated root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_invoice_sign_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceSignViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.save_button;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      // The lookup's result is cast to SignaturePad on assignment; a different view class under
      // signature_pad throws ClassCastException rather than being reported as missing.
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

      // Reached only once all six lookups succeed; the cast requires a RelativeLayout root.
      return new ActivityInvoiceSignViewBinding((RelativeLayout) rootView, buttonsContainer,
          clearButton, saveButton, signaturePad, signaturePadContainer, signaturePadDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message ends with the resource name,
    // for example one ending in id/save_button if that lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
