/*
 * Binds the waiting screen layout, rooted at a LinearLayout, which exposes four AppCompatButtons
 * and a timer TextView. inflate builds the tree from R.layout.wait_activity and passes it to bind.
 * bind finds the call, map, attendance and next-stop buttons and then the timer, in that order,
 * and throws a NullPointerException naming the first one that is absent. All five references are
 * fixed in the constructor once every lookup has succeeded.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class WaitActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton callBtn;

  @NonNull
  public final AppCompatButton gotomap;

  @NonNull
  public final AppCompatButton markAttendanceBtn;

  @NonNull
  public final AppCompatButton proceedToNextStopBtn;

  /**
   * Must be a TextView in the layout. findChildViewById casts without checking, so another class
   * under timerTv fails at the assignment in bind.
   */
  @NonNull
  public final TextView timerTv;

  private WaitActivityBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton callBtn,
      @NonNull AppCompatButton gotomap, @NonNull AppCompatButton markAttendanceBtn,
      @NonNull AppCompatButton proceedToNextStopBtn, @NonNull TextView timerTv) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.gotomap = gotomap;
    this.markAttendanceBtn = markAttendanceBtn;
    this.proceedToNextStopBtn = proceedToNextStopBtn;
    this.timerTv = timerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent for layout params only, and addView below attaches on request. A true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.wait_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id. A null result breaks out of the block with id still naming
    // that view, and the lookups after it never run.
    missingId: {
      id = R.id.callBtn;
      AppCompatButton callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.gotomap;
      AppCompatButton gotomap = ViewBindings.findChildViewById(rootView, id);
      if (gotomap == null) {
        break missingId;
      }

      id = R.id.markAttendanceBtn;
      AppCompatButton markAttendanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (markAttendanceBtn == null) {
        break missingId;
      }

      id = R.id.proceedToNextStopBtn;
      AppCompatButton proceedToNextStopBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedToNextStopBtn == null) {
        break missingId;
      }

      id = R.id.timerTv;
      TextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five children are found, so a wrong root type
      // surfaces as a ClassCastException here.
      return new WaitActivityBinding((LinearLayout) rootView, callBtn, gotomap, markAttendanceBtn,
          proceedToNextStopBtn, timerTv);
    }
    // For example, if markAttendanceBtn is missing, id holds R.id.markAttendanceBtn, and its
    // resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
