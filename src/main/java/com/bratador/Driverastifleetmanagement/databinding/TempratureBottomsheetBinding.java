/*
 * Binds temprature_bottomsheet, a LinearLayout root with a save button and an EditText. bind
 * treats the root itself as bottomSheetTemp instead of searching for it. It then looks up the two
 * children by ID and throws a NullPointerException naming the first one that is missing.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class TempratureBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout bottomSheetTemp;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText etTemperature;

  private TempratureBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetTemp, @NonNull AppCompatButton btnSave,
      @NonNull EditText etTemperature) {
    this.rootView = rootView;
    this.bottomSheetTemp = bottomSheetTemp;
    this.btnSave = btnSave;
    this.etTemperature = etTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempratureBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempratureBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; a true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.temprature_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempratureBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is not searched for because findChildViewById looks only among the root's
      // children. This cast throws ClassCastException if the root is not a LinearLayout, before
      // any child lookup runs.
      LinearLayout bottomSheetTemp = (LinearLayout) rootView;

      // From here on, id tracks the current lookup, so a missing btn_save or et_temperature is the
      // name reported below.
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_temperature;
      EditText etTemperature = ViewBindings.findChildViewById(rootView, id);
      if (etTemperature == null) {
        break missingId;
      }

      return new TempratureBottomsheetBinding((LinearLayout) rootView, bottomSheetTemp, btnSave,
          etTemperature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
