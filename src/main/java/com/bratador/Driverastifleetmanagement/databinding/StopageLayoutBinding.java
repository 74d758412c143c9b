/*
 * Binds stopage_layout, whose RelativeLayout root holds an AppCompatImageView and an
 * AppCompatTextView found by ID. inflate builds the tree and delegates to bind. bind returns the
 * wrapper only when both children exist, and otherwise throws a NullPointerException carrying the
 * missing resource name.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class StopageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names are the resource IDs with the underscores removed, so
   * StopMarker_AppCompatImageView becomes StopMarkerAppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView StopMarkerAppCompatImageView;

  @NonNull
  public final AppCompatTextView StopnameAppCompatTextView;

  private StopageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView StopMarkerAppCompatImageView,
      @NonNull AppCompatTextView StopnameAppCompatTextView) {
    this.rootView = rootView;
    this.StopMarkerAppCompatImageView = StopMarkerAppCompatImageView;
    this.StopnameAppCompatTextView = StopnameAppCompatTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true, addView does the attaching, and
    // a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.stopage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopageLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label and the String below can share the name missingId because Java keeps labels apart
    // from variables. Breaking out skips the return and lands on the exception. If the marker is
    // found but the name view is not, id still holds Stopname_AppCompatTextView when the message
    // is built.
    missingId: {
      id = R.id.StopMarker_AppCompatImageView;
      AppCompatImageView StopMarkerAppCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (StopMarkerAppCompatImageView == null) {
        break missingId;
      }

      id = R.id.Stopname_AppCompatTextView;
      AppCompatTextView StopnameAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (StopnameAppCompatTextView == null) {
        break missingId;
      }

      return new StopageLayoutBinding((RelativeLayout) rootView, StopMarkerAppCompatImageView,
          StopnameAppCompatTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
