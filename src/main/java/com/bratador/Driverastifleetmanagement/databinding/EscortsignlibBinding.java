/*
 * Binds the escortsignlib layout, whose root is a RelativeLayout, to eight typed fields: two
 * AppCompatButtons, an EditText, a SignaturePad view, and the containers and label around them.
 * inflate builds the tree and always finishes in bind, which finds each child by id in a fixed
 * order. bind constructs the object only once all eight are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class EscortsignlibBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final AppCompatButton clearButton;

  @NonNull
  public final LinearLayout etContainer;

  @NonNull
  public final EditText etTemperature;

  @NonNull
  public final AppCompatButton saveButton;

  /**
   * Typed as SignaturePad, so the view declared under signature_pad must be that class. A lookup
   * that returns another view type fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final RelativeLayout signaturePadContainer;

  @NonNull
  public final TextView signaturePadDescription;

  private EscortsignlibBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull AppCompatButton clearButton,
      @NonNull LinearLayout etContainer, @NonNull EditText etTemperature,
      @NonNull AppCompatButton saveButton, @NonNull SignaturePad signaturePad,
      @NonNull RelativeLayout signaturePadContainer,
      @NonNull TextView signaturePadDescription) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.clearButton = clearButton;
    this.etContainer = etContainer;
    this.etTemperature = etTemperature;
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
  public static EscortsignlibBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EscortsignlibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps one inflation path, while a non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.escortsignlib, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EscortsignlibBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the shared error path after the block can report which one
    // failed. For example, if clear_button is missing, the lookups stop there with id equal to
    // R.id.clear_button, and the later ids are never searched.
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

      id = R.id.save_button;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.signature_pad;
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

      // Reached only when all eight lookups returned a view; the root must be a RelativeLayout for
      // this cast.
      return new EscortsignlibBinding((RelativeLayout) rootView, buttonsContainer, clearButton,
          etContainer, etTemperature, saveButton, signaturePad, signaturePadContainer,
          signaturePadDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
