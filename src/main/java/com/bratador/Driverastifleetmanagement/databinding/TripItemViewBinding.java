/*
 * Binds one trip list row layout rooted at a FrameLayout, exposing three icons, four text fields
 * and a foreground RelativeLayout. inflate creates the tree from R.layout.trip_item_view,
 * optionally attaches it and hands it to bind. bind searches eight ids in a fixed order and stops
 * at the first one that is missing, throwing a NullPointerException with that id's resource name.
 * A binding is constructed only after all eight children are found, so none of its fields is null.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class TripItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView car;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView driver;

  @NonNull
  public final AppCompatImageView planInfo;

  @NonNull
  public final TextView planName;

  @NonNull
  public final AppCompatImageView planTime;

  @NonNull
  public final TextView vehicle;

  /**
   * A child inside the FrameLayout root, distinct from the view getRoot returns.
   */
  @NonNull
  public final RelativeLayout viewForeground;

  private TripItemViewBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView car,
      @NonNull TextView date, @NonNull TextView driver, @NonNull AppCompatImageView planInfo,
      @NonNull TextView planName, @NonNull AppCompatImageView planTime,
      @NonNull TextView vehicle, @NonNull RelativeLayout viewForeground) {
    this.rootView = rootView;
    this.car = car;
    this.date = date;
    this.driver = driver;
    this.planInfo = planInfo;
    this.planName = planName;
    this.planTime = planTime;
    this.vehicle = vehicle;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent for layout params only, and addView below attaches on request. A true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.trip_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so at a break it holds the id that failed. Later lookups
    // are skipped.
    missingId: {
      id = R.id.car;
      AppCompatImageView car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.driver;
      TextView driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.plan_info;
      AppCompatImageView planInfo = ViewBindings.findChildViewById(rootView, id);
      if (planInfo == null) {
        break missingId;
      }

      id = R.id.plan_name;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.plan_time;
      AppCompatImageView planTime = ViewBindings.findChildViewById(rootView, id);
      if (planTime == null) {
        break missingId;
      }

      id = R.id.vehicle;
      TextView vehicle = ViewBindings.findChildViewById(rootView, id);
      if (vehicle == null) {
        break missingId;
      }

      // The declared type must match the view in the layout. findChildViewById returns its result
      // through an unchecked generic cast, so a mismatch appears as a ClassCastException at this
      // assignment.
      id = R.id.view_foreground;
      RelativeLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eight lookups succeed, so a wrong root type
      // shows up as a ClassCastException rather than as a missing-id error.
      return new TripItemViewBinding((FrameLayout) rootView, car, date, driver, planInfo, planName,
          planTime, vehicle, viewForeground);
    }
    // For example, if plan_time is absent, id still holds R.id.plan_time when the block breaks, so
    // the message ends with that resource name. The views already found, car through plan_name,
    // are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
