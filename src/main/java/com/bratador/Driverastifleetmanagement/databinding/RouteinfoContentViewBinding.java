/*
 * Binds the route map content view, a FrameLayout holding a map fragment container and two zoom
 * image views. inflate builds the tree and routes it to bind. bind looks up map, zoom_in_iv and
 * zoom_out_iv in that order and throws NullPointerException naming the first one absent.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class RouteinfoContentViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the container view is bound. Reaching the fragment hosted inside it needs a
   * FragmentManager, not this binding.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final AppCompatImageView zoomInIv;

  @NonNull
  public final AppCompatImageView zoomOutIv;

  private RouteinfoContentViewBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView map, @NonNull AppCompatImageView zoomInIv,
      @NonNull AppCompatImageView zoomOutIv) {
    this.rootView = rootView;
    this.map = map;
    this.zoomInIv = zoomInIv;
    this.zoomOutIv = zoomOutIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteinfoContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteinfoContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. The view is added to parent below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.routeinfo_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteinfoContentViewBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block replaces nested ifs. Any failed lookup breaks to the shared error path with
    // id still set to the failing ID.
    missingId: {
      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.zoom_in_iv;
      AppCompatImageView zoomInIv = ViewBindings.findChildViewById(rootView, id);
      if (zoomInIv == null) {
        break missingId;
      }

      id = R.id.zoom_out_iv;
      AppCompatImageView zoomOutIv = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutIv == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check, so a wrong root type is reported only after all
      // three children are present.
      return new RouteinfoContentViewBinding((FrameLayout) rootView, map, zoomInIv, zoomOutIv);
    }
    // Because id was set before the failing lookup, a missing zoom_out_iv yields a message ending
    // in id/zoom_out_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
