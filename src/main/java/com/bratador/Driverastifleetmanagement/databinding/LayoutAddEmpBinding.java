/*
 * Gives typed access to the layout_add_emp form: a title, an entry field, a radio group with code
 * and mobile options, an add button and a cancel image. inflate builds it and calls bind, and bind
 * can also wrap a view tree created elsewhere. bind resolves seven children in sequence and
 * constructs the binding only once all are found. The first absent one ends the call with a
 * NullPointerException whose message holds that id's resource name.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class LayoutAddEmpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final EditText etEmpdId;

  @NonNull
  public final ImageView imgCancel;

  /**
   * rbtnCode and rbtnMobile are held separately from rdGrpType. Each radio button is found by its
   * own id anywhere under the root, not by asking the group for its children.
   */
  @NonNull
  public final RadioButton rbtnCode;

  @NonNull
  public final RadioButton rbtnMobile;

  @NonNull
  public final RadioGroup rdGrpType;

  @NonNull
  public final TextView tvTitle;

  private LayoutAddEmpBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnAdd,
      @NonNull EditText etEmpdId, @NonNull ImageView imgCancel, @NonNull RadioButton rbtnCode,
      @NonNull RadioButton rbtnMobile, @NonNull RadioGroup rdGrpType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etEmpdId = etEmpdId;
    this.imgCancel = imgCancel;
    this.rbtnCode = rbtnCode;
    this.rbtnMobile = rbtnMobile;
    this.rdGrpType = rdGrpType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddEmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddEmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the root is added to parent only by the
    // explicit addView, so that path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_emp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddEmpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Leaving this labeled block by break skips the return and reaches the error path, with id
    // still set to the last id searched.
    missingId: {
      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // The field is etEmpdId because the id is et_empd_id; renaming one without the other makes
      // this lookup fail at runtime.
      id = R.id.et_empd_id;
      EditText etEmpdId = ViewBindings.findChildViewById(rootView, id);
      if (etEmpdId == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.rbtn_code;
      RadioButton rbtnCode = ViewBindings.findChildViewById(rootView, id);
      if (rbtnCode == null) {
        break missingId;
      }

      id = R.id.rbtn_mobile;
      RadioButton rbtnMobile = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMobile == null) {
        break missingId;
      }

      // The group is checked after both radio buttons, so a layout missing both the group and
      // rbtn_mobile reports rbtn_mobile.
      id = R.id.rd_grp_type;
      RadioGroup rdGrpType = ViewBindings.findChildViewById(rootView, id);
      if (rdGrpType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws.
      return new LayoutAddEmpBinding((ConstraintLayout) rootView, btnAdd, etEmpdId, imgCancel,
          rbtnCode, rbtnMobile, rdGrpType, tvTitle);
    }
    // getResourceName turns the numeric id into a package:id/name string, for example ending in
    // id/tv_title when the title view is absent, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
