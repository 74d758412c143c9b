/*
 * Binds the activity_surfaceview_test layout: a LinearLayout root holding a capture LinearLayout
 * and a SurfaceView. The container field refers to the root itself. Through inflate or bind, both
 * views are resolved once, and bind throws if either child is missing.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class ActivitySurfaceviewTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout capture;

  /**
   * Holds the same object as rootView, since bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SurfaceView surfaceView;

  private ActivitySurfaceviewTestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout capture, @NonNull LinearLayout container,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.capture = capture;
    this.container = container;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurfaceviewTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurfaceviewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so attaching is decided only by the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_surfaceview_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurfaceviewTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the first missing child.
    missingId: {
      id = R.id.capture;
      LinearLayout capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      // The container ID belongs to the root, so no child search is done here; the child search
      // does not match the root view itself.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout twice, as root and as container, so a root of any other
      // type gives a ClassCastException.
      return new ActivitySurfaceviewTestBinding((LinearLayout) rootView, capture, container,
          surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
