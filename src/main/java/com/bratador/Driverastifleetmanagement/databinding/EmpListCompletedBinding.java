/*
 * Inflates the emp_list_completed layout and binds nine TextViews to public final fields. Each
 * TextView is checked to be present when the binding is built. Both inflate overloads end in bind,
 * which searches under the root for each id in turn. bind then either builds the binding through
 * the private constructor or throws, naming the first absent id. getRoot hands back the same
 * ConstraintLayout that was bound.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class EmpListCompletedBinding implements ViewBinding {
  /**
   * The inflated root itself, kept so getRoot can return it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView texxt2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvEmpIdKey;

  @NonNull
  public final TextView tvEmpIdVal;

  @NonNull
  public final TextView tvNameKey;

  @NonNull
  public final TextView tvNameVal;

  @NonNull
  public final TextView tvPresentVal;

  @NonNull
  public final TextView tvPrsesntKey;

  private EmpListCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView29, @NonNull TextView texxt2, @NonNull TextView tv1,
      @NonNull TextView tvEmpIdKey, @NonNull TextView tvEmpIdVal, @NonNull TextView tvNameKey,
      @NonNull TextView tvNameVal, @NonNull TextView tvPresentVal,
      @NonNull TextView tvPrsesntKey) {
    this.rootView = rootView;
    this.textView29 = textView29;
    this.texxt2 = texxt2;
    this.tv1 = tv1;
    this.tvEmpIdKey = tvEmpIdKey;
    this.tvEmpIdVal = tvEmpIdVal;
    this.tvNameKey = tvNameKey;
    this.tvNameVal = tvNameVal;
    this.tvPresentVal = tvPresentVal;
    this.tvPrsesntKey = tvPrsesntKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmpListCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from one and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpListCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout parameters while still
    // returning the inflated root, which bind needs. addView attaches it afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.emp_list_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmpListCompletedBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still holding that lookup's id. For example, if textView29 and texxt2 are
    // found but tv1 is not, the message names tv1 and the remaining six lookups never run.
    missingId: {
      id = R.id.textView29;
      // The generic result is cast to TextView on assignment. A view with this id but of another
      // type therefore raises ClassCastException here instead of breaking out.
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.texxt2;
      TextView texxt2 = ViewBindings.findChildViewById(rootView, id);
      if (texxt2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_emp_id_key;
      TextView tvEmpIdKey = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpIdKey == null) {
        break missingId;
      }

      id = R.id.tv_emp_id_val;
      TextView tvEmpIdVal = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpIdVal == null) {
        break missingId;
      }

      id = R.id.tv_name_key;
      TextView tvNameKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNameKey == null) {
        break missingId;
      }

      id = R.id.tv_name_val;
      TextView tvNameVal = ViewBindings.findChildViewById(rootView, id);
      if (tvNameVal == null) {
        break missingId;
      }

      id = R.id.tv_present_val;
      TextView tvPresentVal = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentVal == null) {
        break missingId;
      }

      id = R.id.tv_prsesnt_key;
      TextView tvPrsesntKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPrsesntKey == null) {
        break missingId;
      }

      return new EmpListCompletedBinding((ConstraintLayout) rootView, textView29, texxt2, tv1,
          tvEmpIdKey, tvEmpIdVal, tvNameKey, tvNameVal, tvPresentVal, tvPrsesntKey);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
