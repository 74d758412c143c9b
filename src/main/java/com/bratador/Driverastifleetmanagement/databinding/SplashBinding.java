/*
 * Binds the splash resource. inflate creates a RelativeLayout tree, and bind fetches three
 * children by ID in a fixed order, a GIF-capable image view and two TextViews, before wrapping
 * them with the root. The first child that cannot be found ends the lookup, and its resource name
 * goes into the thrown NullPointerException.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

import pl.droidsonroids.gif.GifImageView;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView companyLogo;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView tvVersion;

  private SplashBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView companyLogo,
      @NonNull TextView textVersion, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.companyLogo = companyLogo;
    this.textVersion = textVersion;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it holding the ID that failed. For example,
    // if company_logo is found but textVersion is not, the exception names textVersion and
    // tv_version is never looked up.
    missingId: {
      id = R.id.company_logo;
      GifImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.textVersion;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new SplashBinding((RelativeLayout) rootView, companyLogo, textVersion, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
