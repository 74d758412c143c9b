/*
 * Binds a LinearLayout root holding a radio group and two radio buttons from
 * sim_select_custom_layout. Both inflate overloads pass the new root to bind. bind looks up the
 * three views in order and builds the binding only when all are found; otherwise it throws with
 * the missing id's resource name.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class SimSelectCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by sim_one_radio anywhere below the root, separately from simRadioGroup; it is a
   * field of its own, not reached through the group.
   */
  @NonNull
  public final RadioButton simOneRadio;

  @NonNull
  public final RadioGroup simRadioGroup;

  @NonNull
  public final RadioButton simTwoRadio;

  private SimSelectCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton simOneRadio, @NonNull RadioGroup simRadioGroup,
      @NonNull RadioButton simTwoRadio) {
    this.rootView = rootView;
    this.simOneRadio = simOneRadio;
    this.simRadioGroup = simRadioGroup;
    this.simTwoRadio = simTwoRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimSelectCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimSelectCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Adding the root is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sim_select_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimSelectCustomLayoutBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one is reported by its id.
    int id;
    // id tracks the lookup in progress, so a break reports exactly that view. The root is cast to
    // LinearLayout only after all three views are found, and a root of another class throws
    // ClassCastException there.
    missingId: {
      id = R.id.sim_one_radio;
      RadioButton simOneRadio = ViewBindings.findChildViewById(rootView, id);
      if (simOneRadio == null) {
        break missingId;
      }

      id = R.id.simRadioGroup;
      RadioGroup simRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (simRadioGroup == null) {
        break missingId;
      }

      id = R.id.sim_two_radio;
      RadioButton simTwoRadio = ViewBindings.findChildViewById(rootView, id);
      if (simTwoRadio == null) {
        break missingId;
      }

      return new SimSelectCustomLayoutBinding((LinearLayout) rootView, simOneRadio, simRadioGroup,
          simTwoRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
