/*
 * Wraps the toolbar layout, whose root is an AppBarLayout, and exposes its home icon, Toolbar and
 * title TextView as typed fields. Either inflate overload builds the tree from R.layout.toolbar
 * and hands it to bind. bind looks up each required child by id and throws a NullPointerException
 * naming the first id it cannot find. Every reference is set once in the constructor.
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

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbartitle;

  private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull ImageView homeIv, @NonNull Toolbar toolbar, @NonNull TextView toolbartitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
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
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps parent for layout params only, and the addView below does the attaching
    // when asked. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    AppBarLayout appbarLayout = (AppBarLayout) rootView;

    int id;
    // Each step stores its id before searching. Breaking out of this labeled block leaves id
    // naming the child that was missing, and no later lookup runs.
    missingId: {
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

      return new ToolbarBinding((AppBarLayout) rootView, appbarLayout, homeIv, toolbar,
          toolbartitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
