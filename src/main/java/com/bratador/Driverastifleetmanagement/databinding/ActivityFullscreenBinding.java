/*
 * Binds the activity_fullscreen layout, whose ConstraintLayout root holds a toolbar part, an image
 * view and four text views. The toolbar part is not flattened into fields: its root view is found
 * by id and wrapped in a separate ToolbarBinding, and the remaining views are looked up afterwards
 * in order. Construction succeeds only when every lookup does; the first missing id stops bind and
 * is reported.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class ActivityFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding object rather than a View; its contents come from ToolbarBinding.bind applied
   * to the view with id appbar_layout.
   */
  @NonNull
  public final ToolbarBinding appbarLayout;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final AppCompatTextView tvContactName;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvPhone;

  private ActivityFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding appbarLayout, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatTextView textView16, @NonNull AppCompatTextView tvContactName,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.imageView2 = imageView2;
    this.textView16 = textView16;
    this.tvContactName = tvContactName;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      // Fetched as a plain View because only its presence is checked here; the type-specific
      // wrapping is left to ToolbarBinding.bind.
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // Runs before imageView2 and the rest are checked. Anything ToolbarBinding.bind throws
      // leaves this method before those lookups, so their absence goes unreported.
      ToolbarBinding binding_appbarLayout = ToolbarBinding.bind(appbarLayout);

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView16;
      AppCompatTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tv_contactName;
      AppCompatTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // Ids become field names by removing underscores and capitalizing the next letter, so
      // tv_Phone gives tvPhone and tv_contactName gives tvContactName.
      id = R.id.tv_Phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The holder stores binding_appbarLayout, not the raw view found for appbar_layout. The root
      // must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityFullscreenBinding((ConstraintLayout) rootView, binding_appbarLayout,
          imageView2, textView16, tvContactName, tvEmail, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
