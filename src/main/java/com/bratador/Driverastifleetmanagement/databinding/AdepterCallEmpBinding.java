/*
 * Binds the adepter_call_emp layout, a LinearLayout root holding a call ImageButton and two text
 * views. The inflate overloads inflate the layout and pass its root to bind, which looks up the
 * three children in a fixed order and throws on the first one missing, so a returned binding
 * always has all fields set.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class AdepterCallEmpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imageButtonCall;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvZone;

  private AdepterCallEmpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imageButtonCall, @NonNull TextView tvName, @NonNull TextView tvZone) {
    this.rootView = rootView;
    this.imageButtonCall = imageButtonCall;
    this.tvName = tvName;
    this.tvZone = tvZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdepterCallEmpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdepterCallEmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. That is done by hand below, so it happens only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adepter_call_emp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdepterCallEmpBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so the first missing view can be reported.
    int id;
    // The order imageButton_call, tv_name, tv_zone decides which id is reported: if both text
    // views are missing, only tv_name appears in the error.
    missingId: {
      id = R.id.imageButton_call;
      ImageButton imageButtonCall = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonCall == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_zone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new AdepterCallEmpBinding((LinearLayout) rootView, imageButtonCall, tvName, tvZone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
