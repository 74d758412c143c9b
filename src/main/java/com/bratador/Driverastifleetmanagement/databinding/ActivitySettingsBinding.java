/*
 * Holds typed references to the activity_settings layout's language spinner, enable/disable switch
 * and vaccination-status text view, under a ConstraintLayout root. Callers get an instance from
 * inflate, which inflates the layout and passes the new root to bind, or call bind directly on a
 * tree that is already inflated. bind looks up each view once, so later reads of the public fields
 * need no further searching.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.bratador.Driverastifleetmanagement.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartMaterialSpinner languageSpinner;

  @NonNull
  public final SwitchCompat swEnableDisable;

  @NonNull
  public final AppCompatTextView updateVaccinationStatus;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartMaterialSpinner languageSpinner, @NonNull SwitchCompat swEnableDisable,
      @NonNull AppCompatTextView updateVaccinationStatus) {
    this.rootView = rootView;
    this.languageSpinner = languageSpinner;
    this.swEnableDisable = swEnableDisable;
    this.updateVaccinationStatus = updateVaccinationStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout parameters suited to it, while attachToRoot
    // stays false so that attaching happens only in the check below; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found, and the views after it are not searched.
    missingId: {
      id = R.id.languageSpinner;
      SmartMaterialSpinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.sw_enable_disable;
      SwitchCompat swEnableDisable = ViewBindings.findChildViewById(rootView, id);
      if (swEnableDisable == null) {
        break missingId;
      }

      id = R.id.update_vaccination_status;
      AppCompatTextView updateVaccinationStatus = ViewBindings.findChildViewById(rootView, id);
      if (updateVaccinationStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type ends in
      // a ClassCastException.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, languageSpinner,
          swEnableDisable, updateVaccinationStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
