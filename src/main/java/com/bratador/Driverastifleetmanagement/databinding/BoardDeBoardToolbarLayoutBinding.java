/*
 * Inflates or wraps the boarding/deboarding toolbar layout and turns its four child views into
 * final fields. Both inflate overloads end in bind, which looks the children up one by one in a
 * fixed order. It either builds the binding from all four or throws, naming the first id it could
 * not find.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bratador.Driverastifleetmanagement.R;

/**
 * Typed references to the views of the boarding/deboarding toolbar layout, included with the id
 * appbar_layout. Every field is non-null once bind returns.
 */
public final class BoardDeBoardToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatImageView boardingDeBoardIv;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbartitle;

  private BoardDeBoardToolbarLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull AppCompatImageView boardingDeBoardIv,
      @NonNull ImageView homeIv, @NonNull Toolbar toolbar, @NonNull TextView toolbartitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.boardingDeBoardIv = boardingDeBoardIv;
    this.homeIv = homeIv;
    this.toolbar = toolbar;
    this.toolbartitle = toolbartitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardDeBoardToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back unattached and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardDeBoardToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand afterwards, so bind
    // receives the inflated root and not the parent. The parent must be non-null whenever
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.board_de_board_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardDeBoardToolbarLayoutBinding bind(@NonNull View rootView) {
    // The root itself is the app bar, so appbarLayout and getRoot() are the same object.
    AppBarLayout appbarLayout = (AppBarLayout) rootView;

    // Holds the id of the lookup in progress, so that after a break out of the labeled block the
    // error message can name the view that was absent.
    int id;
    // Each null lookup breaks out of missingId. Only when all four children are found does the
    // block return, so the code after it runs only on failure.
    missingId: {
      id = R.id.boardingDeBoardIv;
      AppCompatImageView boardingDeBoardIv = ViewBindings.findChildViewById(rootView, id);
      if (boardingDeBoardIv == null) {
        break missingId;
      }

      id = R.id.homeIv;
      ImageView homeIv = ViewBindings.findChildViewById(rootView, id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbartitle;
      TextView toolbartitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbartitle == null) {
        break missingId;
      }

      return new BoardDeBoardToolbarLayoutBinding((AppBarLayout) rootView, appbarLayout,
          boardingDeBoardIv, homeIv, toolbar, toolbartitle);
    }
    // getResourceName yields the full resource name, so a missing homeIv produces a message ending
    // in id/homeIv rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
