/*
 * Binds the about-us screen's layout to typed fields. The inflate methods build the view tree from
 * activity_aboutus and hand its root to bind, which looks up each required child by ID and passes
 * them all to the private constructor. Lookups run in a fixed order and stop at the first ID not
 * found, and bind then throws naming that ID instead of returning a partly filled object. The
 * toolbar is held as its own ToolbarBinding built from the included appbar_layout view. Once
 * built, every field is final and refers to a view inside the tree returned by getRoot.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.DriverTraceSchoolBus.custom.view.CustomTextView;
import com.bratador.Driverastifleetmanagement.R;

public final class ActivityAboutusBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to ConstraintLayout before storing
   * it here, so another root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included toolbar, built by ToolbarBinding.bind from the view found
   * under appbar_layout rather than a plain view reference.
   */
  @NonNull
  public final ToolbarBinding appbarLayout;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgInsta;

  @NonNull
  public final ImageView imgTwittor;

  @NonNull
  public final LinearLayout layoutPayStore;

  @NonNull
  public final CustomTextView textView26;

  @NonNull
  public final CustomTextView tvFollow;

  @NonNull
  public final CustomTextView tvPrivicy;

  @NonNull
  public final CustomTextView tvRate;

  @NonNull
  public final CustomTextView tvTerms;

  @NonNull
  public final CustomTextView tvVersion;

  private ActivityAboutusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding appbarLayout, @NonNull ImageView imageView26,
      @NonNull ImageView imageView28, @NonNull ImageView imgFacebook, @NonNull ImageView imgInsta,
      @NonNull ImageView imgTwittor, @NonNull LinearLayout layoutPayStore,
      @NonNull CustomTextView textView26, @NonNull CustomTextView tvFollow,
      @NonNull CustomTextView tvPrivicy, @NonNull CustomTextView tvRate,
      @NonNull CustomTextView tvTerms, @NonNull CustomTextView tvVersion) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.imageView26 = imageView26;
    this.imageView28 = imageView28;
    this.imgFacebook = imgFacebook;
    this.imgInsta = imgInsta;
    this.imgTwittor = imgTwittor;
    this.layoutPayStore = layoutPayStore;
    this.textView26 = textView26;
    this.tvFollow = tvFollow;
    this.tvPrivicy = tvPrivicy;
    this.tvRate = tvRate;
    this.tvTerms = tvTerms;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and the caller
   * must attach getRoot() itself.
   */
  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root the parent's layout params
    // without attaching it; attachment is done separately below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
    // When attachToParent is true the parent must be non-null, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutusBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception below; reaching the return means all thirteen lookups succeeded.
    missingId: {
      id = R.id.appbar_layout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The include's own children are resolved by ToolbarBinding.bind, which runs before the
      // remaining lookups here.
      ToolbarBinding binding_appbarLayout = ToolbarBinding.bind(appbarLayout);
      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.img_facebook;
      ImageView imgFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.img_insta;
      ImageView imgInsta = ViewBindings.findChildViewById(rootView, id);
      if (imgInsta == null) {
        break missingId;
      }

      id = R.id.img_twittor;
      ImageView imgTwittor = ViewBindings.findChildViewById(rootView, id);
      if (imgTwittor == null) {
        break missingId;
      }

      id = R.id.layout_pay_store;
      LinearLayout layoutPayStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayStore == null) {
        break missingId;
      }

      id = R.id.textView26;
      CustomTextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      CustomTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_privicy;
      CustomTextView tvPrivicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivicy == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      CustomTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      CustomTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_version;
      CustomTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutusBinding((ConstraintLayout) rootView, binding_appbarLayout,
          imageView26, imageView28, imgFacebook, imgInsta, imgTwittor, layoutPayStore, textView26,
          tvFollow, tvPrivicy, tvRate, tvTerms, tvVersion);
    }
    // For example, if img_insta is absent, id still holds R.id.img_insta, so the message carries
    // that resource's full name; the lookups before it succeeded and those after were never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
