/*
 * Gives typed access to the escort item layout, with an image and two text views for the escort id
 * and name. inflate creates the layout and calls bind. bind returns an instance or throws a
 * NullPointerException naming the first missing ID.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class LayoutAdepterEscortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, because bind fills it by casting the root rather than by
   * a lookup.
   */
  @NonNull
  public final ConstraintLayout consEscort;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView tvEscortId;

  @NonNull
  public final TextView tvEscortNameNew;

  /**
   * Only bind calls this, once the image and both text views have been found.
   */
  private LayoutAdepterEscortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consEscort, @NonNull ImageView imageView13,
      @NonNull TextView tvEscortId, @NonNull TextView tvEscortNameNew) {
    this.rootView = rootView;
    this.consEscort = consEscort;
    this.imageView13 = imageView13;
    this.tvEscortId = tvEscortId;
    this.tvEscortNameNew = tvEscortNameNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdepterEscortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdepterEscortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, and addView below attaches the root when asked.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_adepter_escort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdepterEscortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // consEscort is the root itself, so it cannot be missing and needs no null check. A root of
      // another type throws a ClassCastException here.
      ConstraintLayout consEscort = (ConstraintLayout) rootView;

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      // The tv__escort_id ID, with its double underscore, maps to the tvEscortId field.
      id = R.id.tv__escort_id;
      TextView tvEscortId = ViewBindings.findChildViewById(rootView, id);
      if (tvEscortId == null) {
        break missingId;
      }

      id = R.id.tv_escort_name_new;
      TextView tvEscortNameNew = ViewBindings.findChildViewById(rootView, id);
      if (tvEscortNameNew == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as consEscort.
      return new LayoutAdepterEscortBinding((ConstraintLayout) rootView, consEscort, imageView13,
          tvEscortId, tvEscortNameNew);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
