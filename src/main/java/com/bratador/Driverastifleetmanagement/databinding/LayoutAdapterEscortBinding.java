/*
 * Binds the layout_adapter_escort card, giving typed fields for an inner ConstraintLayout, an
 * image, and three TextViews for an escort's id, name and phone. inflate creates the card and
 * passes it to bind. bind looks up the five children in order, stopping at the first one that is
 * absent. The result is either a fully populated binding or a NullPointerException naming that id.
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

import com.google.android.material.card.MaterialCardView;
import com.bratador.Driverastifleetmanagement.R;

public final class LayoutAdapterEscortBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * consEscort is itself a child ConstraintLayout inside the MaterialCardView root, not the root,
   * which is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout consEscort;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView tvEscortId;

  @NonNull
  public final TextView tvEscortNameNew;

  @NonNull
  public final TextView tvEscortPhone;

  private LayoutAdapterEscortBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout consEscort, @NonNull ImageView imageView13,
      @NonNull TextView tvEscortId, @NonNull TextView tvEscortNameNew,
      @NonNull TextView tvEscortPhone) {
    this.rootView = rootView;
    this.consEscort = consEscort;
    this.imageView13 = imageView13;
    this.tvEscortId = tvEscortId;
    this.tvEscortNameNew = tvEscortNameNew;
    this.tvEscortPhone = tvEscortPhone;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterEscortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterEscortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not handed to the inflater; parent only supplies layout parameters, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_adapter_escort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterEscortBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step writes id before searching so that a break leaves id pointing at the view that
    // came back null.
    missingId: {
      // Example: when cons_escort is present but tv_escort_name_new is not, execution breaks after
      // the fourth lookup. The exception names tv_escort_name_new and not tv_escort_phone, even if
      // tv_escort_phone is missing too.
      id = R.id.cons_escort;
      ConstraintLayout consEscort = ViewBindings.findChildViewById(rootView, id);
      if (consEscort == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.tv_escort_id;
      TextView tvEscortId = ViewBindings.findChildViewById(rootView, id);
      if (tvEscortId == null) {
        break missingId;
      }

      id = R.id.tv_escort_name_new;
      TextView tvEscortNameNew = ViewBindings.findChildViewById(rootView, id);
      if (tvEscortNameNew == null) {
        break missingId;
      }

      id = R.id.tv_escort_phone;
      TextView tvEscortPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEscortPhone == null) {
        break missingId;
      }

      // The cast expects a MaterialCardView root and throws ClassCastException for any other root
      // type.
      return new LayoutAdapterEscortBinding((MaterialCardView) rootView, consEscort, imageView13,
          tvEscortId, tvEscortNameNew, tvEscortPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
