/*
 * Binds the afmd_bottom_sheet_emp_escort_details layout, a LinearLayout root exposed through
 * twenty-one public fields, twenty of them found by id: text views, custom text views, an image
 * view, nested linear layouts, a RecyclerView and an included shimmer layout. inflate builds the
 * tree and passes its root to bind, which fills one local per field in a fixed order and breaks to
 * a NullPointerException on the first missing id. Two fields are not plain lookups:
 * bottomSheetName is the root itself, and dutieInfoShimmerLayout is a second binding built over
 * the included view. Only a fully found tree reaches the private constructor.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.DriverTraceSchoolBus.custom.view.CustomTextView;
import com.bratador.Driverastifleetmanagement.R;

public final class AfmdBottomSheetEmpEscortDetailsBinding implements ViewBinding {
  /**
   * Same object as bottomSheetName; both point to the root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptBtn;

  @NonNull
  public final LinearLayout acceptDeclineLayout;

  /**
   * If the view carrying this id is of another class, the assignment in bind throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CustomTextView activeStartTimeTv;

  /**
   * Not looked up by id: bind stores the root here, so it is never a separate child and cannot
   * trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout bottomSheetName;

  @NonNull
  public final RecyclerView choseRoteDeatilsPlansRv;

  @NonNull
  public final TextView declineTv;

  /**
   * Holds a nested binding rather than a view; the included layout's children are reached through
   * its fields.
   */
  @NonNull
  public final DutieInfoShimmerLayoutBinding dutieInfoShimmerLayout;

  @NonNull
  public final TextView escortId;

  @NonNull
  public final ImageView escortProfileIv;

  @NonNull
  public final TextView escortTv;

  @NonNull
  public final LinearLayout escortView;

  /**
   * Named layout_2 while the id bound to it is R.id.layout; the constructor parameter is layout2.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout routeDetailsView;

  @NonNull
  public final TextView routeTag;

  @NonNull
  public final TextView routeTagTv;

  @NonNull
  public final TextView scheduledShiftTime;

  @NonNull
  public final CustomTextView scheduledShiftTimeTv;

  @NonNull
  public final LinearLayout shiftLayout;

  @NonNull
  public final CustomTextView shiftTimeTv;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final CustomTextView tripTimeTitleTv;

  private AfmdBottomSheetEmpEscortDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptBtn, @NonNull LinearLayout acceptDeclineLayout,
      @NonNull CustomTextView activeStartTimeTv, @NonNull LinearLayout bottomSheetName,
      @NonNull RecyclerView choseRoteDeatilsPlansRv, @NonNull TextView declineTv,
      @NonNull DutieInfoShimmerLayoutBinding dutieInfoShimmerLayout, @NonNull TextView escortId,
      @NonNull ImageView escortProfileIv, @NonNull TextView escortTv,
      @NonNull LinearLayout escortView, @NonNull LinearLayout layout2,
      @NonNull LinearLayout routeDetailsView, @NonNull TextView routeTag,
      @NonNull TextView routeTagTv, @NonNull TextView scheduledShiftTime,
      @NonNull CustomTextView scheduledShiftTimeTv, @NonNull LinearLayout shiftLayout,
      @NonNull CustomTextView shiftTimeTv, @NonNull TextView startBtn,
      @NonNull CustomTextView tripTimeTitleTv) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.acceptDeclineLayout = acceptDeclineLayout;
    this.activeStartTimeTv = activeStartTimeTv;
    this.bottomSheetName = bottomSheetName;
    this.choseRoteDeatilsPlansRv = choseRoteDeatilsPlansRv;
    this.declineTv = declineTv;
    this.dutieInfoShimmerLayout = dutieInfoShimmerLayout;
    this.escortId = escortId;
    this.escortProfileIv = escortProfileIv;
    this.escortTv = escortTv;
    this.escortView = escortView;
    this.layout_2 = layout2;
    this.routeDetailsView = routeDetailsView;
    this.routeTag = routeTag;
    this.routeTagTv = routeTagTv;
    this.scheduledShiftTime = scheduledShiftTime;
    this.scheduledShiftTimeTv = scheduledShiftTimeTv;
    this.shiftLayout = shiftLayout;
    this.shiftTimeTv = shiftTimeTv;
    this.startBtn = startBtn;
    this.tripTimeTitleTv = tripTimeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfmdBottomSheetEmpEscortDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfmdBottomSheetEmpEscortDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // without adding it. The add is done below when requested.
    View root = inflater.inflate(R.layout.afmd_bottom_sheet_emp_escort_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfmdBottomSheetEmpEscortDetailsBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so the first missing view can be reported.
    int id;
    // Lookups follow the order of the constructor's parameters. The first null result breaks out
    // with id naming it, so with both accept_btn and start_btn absent, the error names accept_btn.
    missingId: {
      id = R.id.accept_btn;
      TextView acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.accept_decline_layout;
      LinearLayout acceptDeclineLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptDeclineLayout == null) {
        break missingId;
      }

      id = R.id.active_start_time_tv;
      CustomTextView activeStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (activeStartTimeTv == null) {
        break missingId;
      }

      // No id is assigned for this step, so it cannot be reported by name. If the root is not a
      // LinearLayout, the cast throws ClassCastException instead.
      LinearLayout bottomSheetName = (LinearLayout) rootView;

      id = R.id.chose_rote_deatils_plans_rv;
      RecyclerView choseRoteDeatilsPlansRv = ViewBindings.findChildViewById(rootView, id);
      if (choseRoteDeatilsPlansRv == null) {
        break missingId;
      }

      id = R.id.decline_tv;
      TextView declineTv = ViewBindings.findChildViewById(rootView, id);
      if (declineTv == null) {
        break missingId;
      }

      id = R.id.dutie_info_shimmer_layout;
      // Fetched as a plain View because the id marks an included layout, whose root class is set
      // by that layout, not here.
      View dutieInfoShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dutieInfoShimmerLayout == null) {
        break missingId;
      }
      // The included view is wrapped by DutieInfoShimmerLayoutBinding.bind, and the constructor
      // receives that binding, not the raw view. Any exception from the call propagates out of
      // this bind unchanged.
      DutieInfoShimmerLayoutBinding binddutieInfoShimmerLayout = DutieInfoShimmerLayoutBinding.bind(dutieInfoShimmerLayout);

      id = R.id.escortId;
      TextView escortId = ViewBindings.findChildViewById(rootView, id);
      if (escortId == null) {
        break missingId;
      }

      id = R.id.escort_profile_iv;
      ImageView escortProfileIv = ViewBindings.findChildViewById(rootView, id);
      if (escortProfileIv == null) {
        break missingId;
      }

      id = R.id.escort_tv;
      TextView escortTv = ViewBindings.findChildViewById(rootView, id);
      if (escortTv == null) {
        break missingId;
      }

      id = R.id.escort_view;
      LinearLayout escortView = ViewBindings.findChildViewById(rootView, id);
      if (escortView == null) {
        break missingId;
      }

      id = R.id.layout;
      // The search can return a view anywhere under the root, not only a direct child.
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.routeDetailsView;
      LinearLayout routeDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailsView == null) {
        break missingId;
      }

      id = R.id.route_tag;
      TextView routeTag = ViewBindings.findChildViewById(rootView, id);
      if (routeTag == null) {
        break missingId;
      }

      id = R.id.route_tag_tv;
      TextView routeTagTv = ViewBindings.findChildViewById(rootView, id);
      if (routeTagTv == null) {
        break missingId;
      }

      id = R.id.scheduled_shift_time;
      TextView scheduledShiftTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduledShiftTime == null) {
        break missingId;
      }

      id = R.id.scheduled_shift_time_tv;
      CustomTextView scheduledShiftTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (scheduledShiftTimeTv == null) {
        break missingId;
      }

      id = R.id.shift_layout;
      LinearLayout shiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftLayout == null) {
        break missingId;
      }

      id = R.id.shift_time_tv;
      CustomTextView shiftTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftTimeTv == null) {
        break missingId;
      }

      id = R.id.start_btn;
      TextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.trip_time_title_tv;
      CustomTextView tripTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tripTimeTitleTv == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. bottomSheetName and the cast root passed
      // first are the same object.
      return new AfmdBottomSheetEmpEscortDetailsBinding((LinearLayout) rootView, acceptBtn,
          acceptDeclineLayout, activeStartTimeTv, bottomSheetName, choseRoteDeatilsPlansRv,
          declineTv, binddutieInfoShimmerLayout, escortId, escortProfileIv, escortTv, escortView,
          layout2, routeDetailsView, routeTag, routeTagTv, scheduledShiftTime, scheduledShiftTimeTv,
          shiftLayout, shiftTimeTv, startBtn, tripTimeTitleTv);
    }
    // getResourceName shows the id as package:id/name, so for a missing start_btn the message ends
    // in id/start_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
