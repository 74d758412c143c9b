/*
 * Inflates employee_dtls_adpter and binds two TextViews beneath its CardView root. inflate always
 * routes through bind, so a binding is built only once both ids are found. Otherwise bind throws,
 * naming the first missing id; employeeIdTv is checked before employeeNameTv.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class EmployeeDtlsAdpterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView employeeIdTv;

  @NonNull
  public final TextView employeeNameTv;

  /**
   * Private, so instances come only from bind, after every field has been found non-null.
   */
  private EmployeeDtlsAdpterBinding(@NonNull CardView rootView, @NonNull TextView employeeIdTv,
      @NonNull TextView employeeNameTv) {
    this.rootView = rootView;
    this.employeeIdTv = employeeIdTv;
    this.employeeNameTv = employeeNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeDtlsAdpterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeDtlsAdpterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attach false makes the call return the
    // inflated CardView rather than the parent, and attaching is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.employee_dtls_adpter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeDtlsAdpterBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.employeeIdTv;
      TextView employeeIdTv = ViewBindings.findChildViewById(rootView, id);
      if (employeeIdTv == null) {
        break missingId;
      }

      id = R.id.employeeNameTv;
      TextView employeeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast fails if the layout root is not a
      // CardView.
      return new EmployeeDtlsAdpterBinding((CardView) rootView, employeeIdTv, employeeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
