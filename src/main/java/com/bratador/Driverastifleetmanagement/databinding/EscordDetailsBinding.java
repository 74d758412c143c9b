/*
 * Gives typed access to the views of the escord_details layout. inflate turns the layout into a
 * view tree and passes its root to bind, which looks up ten required children by id and hands
 * them, with the root, to the private constructor. If any required child is absent, bind throws
 * instead of returning a partly filled object, and the message names the first id it could not
 * find.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class EscordDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView escortId;

  @NonNull
  public final TextView escortInfo;

  @NonNull
  public final TextView escortStartTime;

  @NonNull
  public final LinearLayout routeTagLinearLayout;

  @NonNull
  public final TextView routeTagTv;

  @NonNull
  public final LinearLayout shiftLinearLayout;

  @NonNull
  public final TextView shiftTimings;

  @NonNull
  public final LinearLayout startActiveLinearLayout;

  @NonNull
  public final LinearLayout startLinearLayout;

  @NonNull
  public final TextView tripActiveStartTime;

  private EscordDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView escortId,
      @NonNull TextView escortInfo, @NonNull TextView escortStartTime,
      @NonNull LinearLayout routeTagLinearLayout, @NonNull TextView routeTagTv,
      @NonNull LinearLayout shiftLinearLayout, @NonNull TextView shiftTimings,
      @NonNull LinearLayout startActiveLinearLayout, @NonNull LinearLayout startLinearLayout,
      @NonNull TextView tripActiveStartTime) {
    this.rootView = rootView;
    this.escortId = escortId;
    this.escortInfo = escortInfo;
    this.escortStartTime = escortStartTime;
    this.routeTagLinearLayout = routeTagLinearLayout;
    this.routeTagTv = routeTagTv;
    this.shiftLinearLayout = shiftLinearLayout;
    this.shiftTimings = shiftTimings;
    this.startActiveLinearLayout = startActiveLinearLayout;
    this.startLinearLayout = startLinearLayout;
    this.tripActiveStartTime = tripActiveStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EscordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container and stays detached until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EscordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When parent is non-null it only supplies layout
    // params for the root, and attaching is done separately below, so bind receives the same root
    // either way.
    View root = inflater.inflate(R.layout.escord_details, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EscordDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path below. Lookups
    // run in field order and stop at the first miss: if escort_id is found but escort_info is not,
    // id still equals R.id.escort_info when control leaves the block.
    missingId: {
      id = R.id.escort_id;
      TextView escortId = ViewBindings.findChildViewById(rootView, id);
      if (escortId == null) {
        break missingId;
      }

      id = R.id.escort_info;
      TextView escortInfo = ViewBindings.findChildViewById(rootView, id);
      if (escortInfo == null) {
        break missingId;
      }

      id = R.id.escort_startTime;
      TextView escortStartTime = ViewBindings.findChildViewById(rootView, id);
      if (escortStartTime == null) {
        break missingId;
      }

      id = R.id.routeTagLinearLayout;
      LinearLayout routeTagLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeTagLinearLayout == null) {
        break missingId;
      }

      id = R.id.route_tag_tv;
      TextView routeTagTv = ViewBindings.findChildViewById(rootView, id);
      if (routeTagTv == null) {
        break missingId;
      }

      id = R.id.shiftLinearLayout;
      LinearLayout shiftLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftLinearLayout == null) {
        break missingId;
      }

      id = R.id.shift_timings;
      TextView shiftTimings = ViewBindings.findChildViewById(rootView, id);
      if (shiftTimings == null) {
        break missingId;
      }

      id = R.id.startActiveLinearLayout;
      LinearLayout startActiveLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (startActiveLinearLayout == null) {
        break missingId;
      }

      id = R.id.startLinearLayout;
      LinearLayout startLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLinearLayout == null) {
        break missingId;
      }

      id = R.id.trip_active_start_time;
      TextView tripActiveStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tripActiveStartTime == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new EscordDetailsBinding((LinearLayout) rootView, escortId, escortInfo,
          escortStartTime, routeTagLinearLayout, routeTagTv, shiftLinearLayout, shiftTimings,
          startActiveLinearLayout, startLinearLayout, tripActiveStartTime);
    }
    // getResourceName turns the stored int back into a name of the form package:id/entry, so the
    // message shows something like id/escort_info rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
