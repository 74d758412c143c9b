/*
 * Binds the board/de-board screen's views to final fields: an included toolbar held as a
 * BoardDeBoardToolbarLayoutBinding, a pair of bill buttons and their LinearLayout, a floating add
 * button, data and no-data containers and a RecyclerView. The inflate methods build
 * activity_board_de_board_layout and pass its root to bind, which resolves the eight IDs in the
 * same order as the fields. Any ID not found aborts the whole bind with an exception naming it, so
 * a caller gets every view or none.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bratador.Driverastifleetmanagement.R;

public final class ActivityBoardDeBoardLayoutBinding implements ViewBinding {
  /**
   * The root is a CoordinatorLayout; bind casts the view it receives to that type, so binding any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Unlike the other fields this is a binding, not a view, giving typed access to the toolbar
   * include's own children.
   */
  @NonNull
  public final BoardDeBoardToolbarLayoutBinding appbarLayout;

  @NonNull
  public final AppCompatButton billAddNoBtn;

  @NonNull
  public final AppCompatButton billAddYesBtn;

  @NonNull
  public final LinearLayout billLL;

  @NonNull
  public final FloatingActionButton btnAddEmp;

  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityBoardDeBoardLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BoardDeBoardToolbarLayoutBinding appbarLayout,
      @NonNull AppCompatButton billAddNoBtn, @NonNull AppCompatButton billAddYesBtn,
      @NonNull LinearLayout billLL, @NonNull FloatingActionButton btnAddEmp,
      @NonNull RelativeLayout dataLayout, @NonNull LinearLayout noDataLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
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

  /**
   * Single-argument form inflates with no parent and no attachment; the caller places getRoot()
   * itself.
   */
  @NonNull
  public static ActivityBoardDeBoardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoardDeBoardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the root take the parent's layout
    // params while the returned view stays the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_board_de_board_layout, parent, false);
    // When true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoardDeBoardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below breaks out of this block on a null result; only when all eight views are
    // found does control reach the constructor call.
    missingId: {
      id = R.id.appbar_layout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The toolbar include is bound before the remaining lookups, so any failure raised by the
      // nested bind surfaces ahead of a missing bill or list view.
      BoardDeBoardToolbarLayoutBinding binding_appbarLayout = BoardDeBoardToolbarLayoutBinding.bind(appbarLayout);
      id = R.id.billAddNoBtn;
      AppCompatButton billAddNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (billAddNoBtn == null) {
        break missingId;
      }

      id = R.id.billAddYesBtn;
      AppCompatButton billAddYesBtn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityBoardDeBoardLayoutBinding((CoordinatorLayout) rootView, binding_appbarLayout,
          billAddNoBtn, billAddYesBtn, billLL, btnAddEmp, dataLayout, noDataLayout, recyclerView);
    }
    // id keeps the value from the last assignment before the break; for example, a missing
    // btn_add_emp leaves id at R.id.btn_add_emp, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
