/*
 * Gives typed access to the activity_submit_toll_slip layout: text-input fields for amount,
 * location and toll name, two auto-complete selectors inside their TextInputLayouts, an image
 * view, two buttons and two guidelines. The included app bar is exposed as a nested ToolbarBinding
 * rather than as a plain view. inflate builds the tree and hands its root to bind. bind resolves
 * all fourteen children in a fixed order and either returns a complete binding or throws. Every
 * field is set once in the constructor and never reassigned.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratador.Driverastifleetmanagement.R;

public final class ActivitySubmitTollSlipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout amountInput;

  /**
   * This field holds a binding for the included toolbar layout, not the included view itself; its
   * own children are reached through it.
   */
  @NonNull
  public final ToolbarBinding appbarLayout;

  @NonNull
  public final AppCompatImageView attachImgIv;

  @NonNull
  public final TextInputEditText billAmountEt;

  @NonNull
  public final MaterialButton captureOrSendBtn;

  @NonNull
  public final MaterialButton clearBtn;

  /**
   * Guidelines are read like any other child, so a layout without them fails bind even though they
   * are only positioning aids.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextInputEditText locationNameEt;

  @NonNull
  public final AppCompatAutoCompleteTextView selectAlertType;

  @NonNull
  public final AppCompatAutoCompleteTextView selectAlertType2;

  @NonNull
  public final TextInputLayout spinnerInput;

  @NonNull
  public final TextInputLayout spinnerInput2;

  @NonNull
  public final TextInputLayout tollNameInput;

  private ActivitySubmitTollSlipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout amountInput, @NonNull ToolbarBinding appbarLayout,
      @NonNull AppCompatImageView attachImgIv, @NonNull TextInputEditText billAmountEt,
      @NonNull MaterialButton captureOrSendBtn, @NonNull MaterialButton clearBtn,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull TextInputEditText locationNameEt,
      @NonNull AppCompatAutoCompleteTextView selectAlertType,
      @NonNull AppCompatAutoCompleteTextView selectAlertType2,
      @NonNull TextInputLayout spinnerInput, @NonNull TextInputLayout spinnerInput2,
      @NonNull TextInputLayout tollNameInput) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.appbarLayout = appbarLayout;
    this.attachImgIv = attachImgIv;
    this.billAmountEt = billAmountEt;
    this.captureOrSendBtn = captureOrSendBtn;
    this.clearBtn = clearBtn;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.locationNameEt = locationNameEt;
    this.selectAlertType = selectAlertType;
    this.selectAlertType2 = selectAlertType2;
    this.spinnerInput = spinnerInput;
    this.spinnerInput2 = spinnerInput2;
    this.tollNameInput = tollNameInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitTollSlipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitTollSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that attaching is decided only by the check below; when
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_submit_toll_slip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitTollSlipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the ID being looked up. A break from this block therefore
    // leaves id naming the first missing view. For example, if amountInput and appbar_layout are
    // found but attachImgIv is not, id is R.id.attachImgIv when the code after the block runs.
    missingId: {
      id = R.id.amountInput;
      TextInputLayout amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      // The include is found as a plain View, because its children belong to the included layout's
      // own binding.
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the nested binding is built before the
      // lookups that follow. Any failure inside ToolbarBinding.bind is raised from there and does
      // not pass through this block's break.
      ToolbarBinding binding_appbarLayout = ToolbarBinding.bind(appbarLayout);

      id = R.id.attachImgIv;
      AppCompatImageView attachImgIv = ViewBindings.findChildViewById(rootView, id);
      if (attachImgIv == null) {
        break missingId;
      }

      id = R.id.billAmountEt;
      TextInputEditText billAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (billAmountEt == null) {
        break missingId;
      }

      id = R.id.captureOrSendBtn;
      MaterialButton captureOrSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureOrSendBtn == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      MaterialButton clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.locationNameEt;
      TextInputEditText locationNameEt = ViewBindings.findChildViewById(rootView, id);
      if (locationNameEt == null) {
        break missingId;
      }

      id = R.id.selectAlertType;
      AppCompatAutoCompleteTextView selectAlertType = ViewBindings.findChildViewById(rootView, id);
      if (selectAlertType == null) {
        break missingId;
      }

      id = R.id.selectAlertType2;
      AppCompatAutoCompleteTextView selectAlertType2 = ViewBindings.findChildViewById(rootView, id);
      if (selectAlertType2 == null) {
        break missingId;
      }

      id = R.id.spinnerInput;
      TextInputLayout spinnerInput = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInput == null) {
        break missingId;
      }

      id = R.id.spinnerInput2;
      TextInputLayout spinnerInput2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInput2 == null) {
        break missingId;
      }

      id = R.id.tollNameInput;
      TextInputLayout tollNameInput = ViewBindings.findChildViewById(rootView, id);
      if (tollNameInput == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another type fails here
      // with a ClassCastException even after every child was found.
      return new ActivitySubmitTollSlipBinding((ConstraintLayout) rootView, amountInput,
          binding_appbarLayout, attachImgIv, billAmountEt, captureOrSendBtn, clearBtn, guideline,
          guideline2, locationNameEt, selectAlertType, selectAlertType2, spinnerInput,
          spinnerInput2, tollNameInput);
    }
    // getResourceName turns the saved integer ID into its package:type/entry name, so the message
    // names the view. For example, a missing billAmountEt gives a name ending in id/billAmountEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
