/*
 * Binds the route navigation layout, a RelativeLayout, to five typed children, including two
 * AppCompat buttons, a close image and a text view. inflate builds the tree from the layout
 * resource and always finishes in bind. bind looks up each child by ID beneath the root in a fixed
 * order: a, cancel, details_button, ok_btn, text_dialog. If any lookup returns null it stops there
 * and throws. A binding only exists when every child was found, so its fields are never null.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class RouteNavigationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout a;

  @NonNull
  public final AppCompatImageView cancel;

  @NonNull
  public final AppCompatButton detailsButton;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final TextView textDialog;

  /**
   * Private, so every instance comes from bind after all five lookups have succeeded.
   */
  private RouteNavigationLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout a,
      @NonNull AppCompatImageView cancel, @NonNull AppCompatButton detailsButton,
      @NonNull AppCompatButton okBtn, @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.a = a;
    this.cancel = cancel;
    this.detailsButton = detailsButton;
    this.okBtn = okBtn;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach. With attachToParent true the root is added to
    // parent afterwards, and a null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.route_navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteNavigationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. If both cancel and ok_btn are absent, the error names
    // cancel, because it is checked first.
    missingId: {
      id = R.id.a;
      LinearLayout a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.details_button;
      AppCompatButton detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass, so a root that is not a RelativeLayout but
      // has every child still fails here, with ClassCastException.
      return new RouteNavigationLayoutBinding((RelativeLayout) rootView, a, cancel, detailsButton,
          okBtn, textDialog);
    }
    // This point is reached only through a break, so id is the first ID whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
