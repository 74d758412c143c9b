/*
 * Gives typed access to the OTP board layout: two bill buttons and their layout, a floating add
 * button, data and no-data layouts, and a RecyclerView. inflate creates the layout and passes it
 * to bind. bind looks up each child in field order and either returns a filled instance or throws
 * a NullPointerException naming the first missing ID.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bratador.Driverastifleetmanagement.R;

public final class ActivityOtpboardBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root that getRoot returns.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button billAddNoBtn;

  @NonNull
  public final Button billAddYesBtn;

  @NonNull
  public final LinearLayout billLL;

  /**
   * Bound from the btn_add_emp ID. Snake-case IDs become camel-case field names.
   */
  @NonNull
  public final FloatingActionButton btnAddEmp;

  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, after all seven child lookups succeed.
   */
  private ActivityOtpboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button billAddNoBtn, @NonNull Button billAddYesBtn, @NonNull LinearLayout billLL,
      @NonNull FloatingActionButton btnAddEmp, @NonNull RelativeLayout dataLayout,
      @NonNull LinearLayout noDataLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.billAddNoBtn = billAddNoBtn;
    this.billAddYesBtn = billAddYesBtn;
    this.billLL = billLL;
    this.btnAddEmp = btnAddEmp;
    this.dataLayout = dataLayout;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout's own root. addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_otpboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id keeps the
    // failing ID.
    missingId: {
      id = R.id.billAddNoBtn;
      Button billAddNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (billAddNoBtn == null) {
        break missingId;
      }

      id = R.id.billAddYesBtn;
      Button billAddYesBtn = ViewBindings.findChildViewById(rootView, id);
      if (billAddYesBtn == null) {
        break missingId;
      }

      id = R.id.billLL;
      LinearLayout billLL = ViewBindings.findChildViewById(rootView, id);
      if (billLL == null) {
        break missingId;
      }

      id = R.id.btn_add_emp;
      FloatingActionButton btnAddEmp = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEmp == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      RelativeLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      // The recycler_view ID maps to the recyclerView field.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or the cast throws.
      return new ActivityOtpboardBinding((CoordinatorLayout) rootView, billAddNoBtn, billAddYesBtn,
          billLL, btnAddEmp, dataLayout, noDataLayout, recyclerView);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
