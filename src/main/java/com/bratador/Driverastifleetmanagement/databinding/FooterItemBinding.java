/*
 * Wraps the footer_item layout, whose LinearLayout root holds a single required TextView with id
 * txtFooter. With only one child to check, bind tests it directly without a labeled block and
 * throws a NullPointerException naming that id when it is absent.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class FooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtFooter;

  private FooterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtFooter) {
    this.rootView = rootView;
    this.txtFooter = txtFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterItemBinding bind(@NonNull View rootView) {
    // The lookup searches the root's descendants, so a txtFooter id placed on the root view itself
    // would not be found.
    TextView txtFooter = ViewBindings.findChildViewById(rootView, R.id.txtFooter);
    if (txtFooter == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.txtFooter);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout for this cast to succeed.
    return new FooterItemBinding((LinearLayout) rootView, txtFooter);
  }
}
