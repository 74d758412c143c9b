/*
 * Holds typed references to the views of the bottom_dialog_toolbar layout, whose root is an
 * AppBarLayout. The inflate methods load that layout and pass its root to bind; bind can also wrap
 * a view inflated elsewhere. It resolves each child by id, so an instance only exists once every
 * view has been found, and a missing one ends in a NullPointerException naming its id.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bratador.Driverastifleetmanagement.R;

public final class BottomDialogToolbarBinding implements ViewBinding {
  /**
   * Same object as bottomAppbarLayout; stored here so getRoot can return it under the ViewBinding
   * contract.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout bottomAppbarLayout;

  @NonNull
  public final Toolbar bottomToolbar;

  @NonNull
  public final TextView bottomToolbarTitle;

  @NonNull
  public final ImageView dialogCloseIv;

  private BottomDialogToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout bottomAppbarLayout, @NonNull Toolbar bottomToolbar,
      @NonNull TextView bottomToolbarTitle, @NonNull ImageView dialogCloseIv) {
    this.rootView = rootView;
    this.bottomAppbarLayout = bottomAppbarLayout;
    this.bottomToolbar = bottomToolbar;
    this.bottomToolbarTitle = bottomToolbarTitle;
    this.dialogCloseIv = dialogCloseIv;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView. The inflater is told not to attach, so it returns the layout root rather than
   * the parent, and bind receives the right view.
   */
  @NonNull
  public static BottomDialogToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_dialog_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the app bar itself, so no lookup is needed. This cast runs before any lookup,
      // so a root of another type fails with ClassCastException rather than the missing-id
      // message.
      AppBarLayout bottomAppbarLayout = (AppBarLayout) rootView;

      // id is set before each lookup so that after a break it still holds the id that was not
      // found. Checks run in field order and stop at the first miss.
      id = R.id.bottom_toolbar;
      Toolbar bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R.id.bottom_toolbar_title;
      TextView bottomToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbarTitle == null) {
        break missingId;
      }

      id = R.id.dialog_close_iv;
      ImageView dialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseIv == null) {
        break missingId;
      }

      return new BottomDialogToolbarBinding((AppBarLayout) rootView, bottomAppbarLayout,
          bottomToolbar, bottomToolbarTitle, dialogCloseIv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
