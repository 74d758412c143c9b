/*
 * Binds the fragment_disclosure_location layout to five required children under a ConstraintLayout
 * root: an AppCompatButton, two ImageViews and two TextViews. inflate builds the tree and bind
 * resolves each id in turn. It constructs the binding only when all five exist; otherwise it
 * throws a NullPointerException that names the missing one.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class FragmentDisclosureLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTurnOn;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  private FragmentDisclosureLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTurnOn, @NonNull ImageView imageView22,
      @NonNull ImageView imgLocation, @NonNull TextView textView12, @NonNull TextView textView13) {
    this.rootView = rootView;
    this.btnTurnOn = btnTurnOn;
    this.imageView22 = imageView22;
    this.imgLocation = imgLocation;
    this.textView12 = textView12;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisclosureLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisclosureLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated view itself is returned. When attachToParent is true,
    // addView below attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_disclosure_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisclosureLocationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the error path can name it. For example, if
    // btn_turn_on and imageView22 are found but img_location is not, id is R.id.img_location after
    // the break.
    int id;
    missingId: {
      id = R.id.btn_turn_on;
      AppCompatButton btnTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOn == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // All five views were found; the cast requires the root to be a ConstraintLayout.
      return new FragmentDisclosureLocationBinding((ConstraintLayout) rootView, btnTurnOn,
          imageView22, imgLocation, textView12, textView13);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
