/*
 * Binds a second trip row layout, rooted at a RelativeLayout, which carries client, shift-time and
 * direction views alongside the car, plan and vehicle views. inflate builds the tree from
 * R.layout.trip_itme_view_new and passes it to bind. bind resolves thirteen ids in the order the
 * fields are declared and throws a NullPointerException naming the first id it cannot resolve. The
 * fields are assigned once in the constructor, and a binding exists only when all thirteen views
 * were found.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class TripItmeViewNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView car;

  @NonNull
  public final AppCompatImageView clientIv;

  @NonNull
  public final TextView clientNameTv;

  @NonNull
  public final TextView date1;

  @NonNull
  public final TextView driver1;

  /**
   * imgClock and imgDirection are typed as plain ImageView, while the other icons are
   * AppCompatImageView. Each field type must stay compatible with the view class used in the
   * layout.
   */
  @NonNull
  public final ImageView imgClock;

  @NonNull
  public final ImageView imgDirection;

  @NonNull
  public final AppCompatImageView planInfo;

  @NonNull
  public final TextView planName;

  @NonNull
  public final AppCompatImageView planTime;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvShiftTime;

  @NonNull
  public final TextView vehicle;

  private TripItmeViewNewBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView car,
      @NonNull AppCompatImageView clientIv, @NonNull TextView clientNameTv,
      @NonNull TextView date1, @NonNull TextView driver1, @NonNull ImageView imgClock,
      @NonNull ImageView imgDirection, @NonNull AppCompatImageView planInfo,
      @NonNull TextView planName, @NonNull AppCompatImageView planTime,
      @NonNull TextView tvDirection, @NonNull TextView tvShiftTime, @NonNull TextView vehicle) {
    this.rootView = rootView;
    this.car = car;
    this.clientIv = clientIv;
    this.clientNameTv = clientNameTv;
    this.date1 = date1;
    this.driver1 = driver1;
    this.imgClock = imgClock;
    this.imgDirection = imgDirection;
    this.planInfo = planInfo;
    this.planName = planName;
    this.planTime = planTime;
    this.tvDirection = tvDirection;
    this.tvShiftTime = tvShiftTime;
    this.vehicle = vehicle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripItmeViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripItmeViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent for layout params only, and addView below attaches on request. A true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.trip_itme_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripItmeViewNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.car;
      AppCompatImageView car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

      id = R.id.client_iv;
      AppCompatImageView clientIv = ViewBindings.findChildViewById(rootView, id);
      if (clientIv == null) {
        break missingId;
      }

      id = R.id.clientNameTv;
      TextView clientNameTv = ViewBindings.findChildViewById(rootView, id);
      if (clientNameTv == null) {
        break missingId;
      }

      id = R.id.date1;
      TextView date1 = ViewBindings.findChildViewById(rootView, id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.driver1;
      TextView driver1 = ViewBindings.findChildViewById(rootView, id);
      if (driver1 == null) {
        break missingId;
      }

      id = R.id.img_clock;
      // findChildViewById returns its result through an unchecked generic cast, so a view of an
      // incompatible class under this id fails with a ClassCastException here rather than
      // returning null.
      ImageView imgClock = ViewBindings.findChildViewById(rootView, id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.img_direction;
      ImageView imgDirection = ViewBindings.findChildViewById(rootView, id);
      if (imgDirection == null) {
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

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_shift_time;
      TextView tvShiftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftTime == null) {
        break missingId;
      }

      id = R.id.vehicle;
      TextView vehicle = ViewBindings.findChildViewById(rootView, id);
      if (vehicle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all thirteen lookups succeed.
      return new TripItmeViewNewBinding((RelativeLayout) rootView, car, clientIv, clientNameTv,
          date1, driver1, imgClock, imgDirection, planInfo, planName, planTime, tvDirection,
          tvShiftTime, vehicle);
    }
    // For example, if tv_direction is missing, id equals R.id.tv_direction at the break, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
