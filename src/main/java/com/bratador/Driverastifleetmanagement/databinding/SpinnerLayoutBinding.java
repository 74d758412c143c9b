/*
 * Connects the spinner_layout resource to typed Java references. inflate builds the view tree and
 * hands it to bind, which looks up the single TextView child by ID and wraps it together with the
 * LinearLayout root. A missing child stops binding with a NullPointerException that names the
 * absent ID.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class SpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billTypeSpinnerTv;

  private SpinnerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billTypeSpinnerTv) {
    this.rootView = rootView;
    this.billTypeSpinnerTv = billTypeSpinnerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build the root's layout params, and it is never
    // attached there; the addView below attaches the root only when asked. A true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.billTypeSpinnerTv;
      TextView billTypeSpinnerTv = ViewBindings.findChildViewById(rootView, id);
      if (billTypeSpinnerTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the child
      // was found.
      return new SpinnerLayoutBinding((LinearLayout) rootView, billTypeSpinnerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
