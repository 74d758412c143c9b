/*
 * Binds the custom_tab layout, an AppBarLayout root containing an image view, a Toolbar and two
 * text views. bind treats the root itself as the appbarLayout view and looks up the other four
 * children by ID in order. The binding therefore exposes the root twice, once through getRoot and
 * once as appbarLayout. inflate feeds freshly built trees into the same bind path.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bratador.Driverastifleetmanagement.R;

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatImageView homeIv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarSubTitle;

  @NonNull
  public final AppCompatTextView toolbartitle;

  private CustomTabBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull AppCompatImageView homeIv, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarSubTitle, @NonNull AppCompatTextView toolbartitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.homeIv = homeIv;
    this.toolbar = toolbar;
    this.toolbarSubTitle = toolbarSubTitle;
    this.toolbartitle = toolbartitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the AppBarLayout itself, which bind must cast.
    // With true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // This cast runs before id is set, so a root of the wrong type throws ClassCastException
      // rather than the missing-view error.
      AppBarLayout appbarLayout = (AppBarLayout) rootView;

      id = R.id.homeIv;
      AppCompatImageView homeIv = ViewBindings.findChildViewById(rootView, id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after homeIv and toolbar were found.
      id = R.id.toolbar_sub_title;
      AppCompatTextView toolbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubTitle == null) {
        break missingId;
      }

      id = R.id.toolbartitle;
      AppCompatTextView toolbartitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbartitle == null) {
        break missingId;
      }

      return new CustomTabBinding((AppBarLayout) rootView, appbarLayout, homeIv, toolbar,
          toolbarSubTitle, toolbartitle);
    }
    // Example: if toolbar_sub_title is missing, homeIv and toolbar were found and id holds
    // toolbar_sub_title. The message ends with its resource name, and toolbartitle is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
