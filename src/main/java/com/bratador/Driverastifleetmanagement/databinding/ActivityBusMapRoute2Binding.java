/*
 * Holds direct references to the required views of the activity_bus_map_route2 layout, so callers
 * reach them without repeated lookups. Either inflate overload builds that layout and passes its
 * root to bind. bind looks up each of the 34 views in a fixed order and stops at the first absent
 * one with a NullPointerException that names its resource. If all are found, the private
 * constructor stores them in public final fields, and getRoot returns the LinearLayout root. The
 * shimmerView field holds a nested TripShimmerLayoutBinding instead of a raw view.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.bratador.Driverastifleetmanagement.R;

/**
 * Every field is final and set only by the private constructor, so an instance can only be
 * obtained through inflate or bind. Both of those fail outright rather than return a partly filled
 * binding.
 */
public final class ActivityBusMapRoute2Binding implements ViewBinding {
  /**
   * The layout's top-level view, reachable through getRoot. bind casts the supplied root to
   * LinearLayout only after every lookup passes, so a layout whose top element is another type
   * gets past all lookups and then fails with ClassCastException at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout ids, and an id already in camel case keeps its spelling, so
   * R.id.RouteNameTv stays RouteNameTv.
   */
  @NonNull
  public final TextView RouteNameTv;

  @NonNull
  public final TextView TripinfoTv;

  @NonNull
  public final FloatingActionButton addTollSlip;

  /**
   * Bound from R.id.att_cardView: the underscore is dropped and the following letter is raised,
   * which gives attCardView.
   */
  @NonNull
  public final CardView attCardView;

  @NonNull
  public final TextView attendence;

  @NonNull
  public final AppCompatButton attendenceBtn;

  @NonNull
  public final FloatingActionButton attendencefab;

  @NonNull
  public final TextView btHold;

  @NonNull
  public final MaterialCardView empDetailsCardView;

  @NonNull
  public final AppCompatButton endRide;

  @NonNull
  public final TextView endRideActionBarTv;

  @NonNull
  public final LinearLayout endRideLayout;

  @NonNull
  public final CircularImageView fab;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final LinearLayout linProceedAttendence;

  @NonNull
  public final LinearLayout linSkipNavigate;

  /**
   * Bound from R.id.lin_skip_navigate11; the trailing digits stay attached to the last word, which
   * gives linSkipNavigate11.
   */
  @NonNull
  public final LinearLayout linSkipNavigate11;

  @NonNull
  public final LinearLayout linTripDetail;

  @NonNull
  public final AppCompatButton locationReachedBtn;

  @NonNull
  public final FloatingActionButton medicalEmp;

  @NonNull
  public final AppCompatButton navigateBtn;

  @NonNull
  public final FloatingActionButton pendingTrip;

  @NonNull
  public final AppCompatButton proceedToNextBtn;

  /**
   * Unlike the other fields this is not a view but a TripShimmerLayoutBinding built around the
   * view found under R.id.shimmerView, so that layout's children are reached through this nested
   * binding.
   */
  @NonNull
  public final TripShimmerLayoutBinding shimmerView;

  @NonNull
  public final FloatingActionButton shuttleBoardCheckBtn;

  @NonNull
  public final AppCompatButton skipBtn;

  @NonNull
  public final FloatingActionButton sosBtn;

  @NonNull
  public final FloatingActionButton specialNote;

  /**
   * Only the container view found under R.id.trip_map is held here; this class keeps no reference
   * to any fragment inside it.
   */
  @NonNull
  public final FragmentContainerView tripMap;

  @NonNull
  public final RelativeLayout tripMapRl;

  @NonNull
  public final TextView tvEmpAddress;

  @NonNull
  public final TextView tvEmpName;

  @NonNull
  public final TextView tvLandmarkPing;

  @NonNull
  public final TextView tvLandmarkTitle;

  private ActivityBusMapRoute2Binding(@NonNull LinearLayout rootView, @NonNull TextView RouteNameTv,
      @NonNull TextView TripinfoTv, @NonNull FloatingActionButton addTollSlip,
      @NonNull CardView attCardView, @NonNull TextView attendence,
      @NonNull AppCompatButton attendenceBtn, @NonNull FloatingActionButton attendencefab,
      @NonNull TextView btHold, @NonNull MaterialCardView empDetailsCardView,
      @NonNull AppCompatButton endRide, @NonNull TextView endRideActionBarTv,
      @NonNull LinearLayout endRideLayout, @NonNull CircularImageView fab,
      @NonNull RelativeLayout infoLayout, @NonNull LinearLayout linProceedAttendence,
      @NonNull LinearLayout linSkipNavigate, @NonNull LinearLayout linSkipNavigate11,
      @NonNull LinearLayout linTripDetail, @NonNull AppCompatButton locationReachedBtn,
      @NonNull FloatingActionButton medicalEmp, @NonNull AppCompatButton navigateBtn,
      @NonNull FloatingActionButton pendingTrip, @NonNull AppCompatButton proceedToNextBtn,
      @NonNull TripShimmerLayoutBinding shimmerView,
      @NonNull FloatingActionButton shuttleBoardCheckBtn, @NonNull AppCompatButton skipBtn,
      @NonNull FloatingActionButton sosBtn, @NonNull FloatingActionButton specialNote,
      @NonNull FragmentContainerView tripMap, @NonNull RelativeLayout tripMapRl,
      @NonNull TextView tvEmpAddress, @NonNull TextView tvEmpName,
      @NonNull TextView tvLandmarkPing, @NonNull TextView tvLandmarkTitle) {
    // Plain assignments with no checks of their own; all null checks happen in bind before this
    // point.
    this.rootView = rootView;
    this.RouteNameTv = RouteNameTv;
    this.TripinfoTv = TripinfoTv;
    this.addTollSlip = addTollSlip;
    this.attCardView = attCardView;
    this.attendence = attendence;
    this.attendenceBtn = attendenceBtn;
    this.attendencefab = attendencefab;
    this.btHold = btHold;
    this.empDetailsCardView = empDetailsCardView;
    this.endRide = endRide;
    this.endRideActionBarTv = endRideActionBarTv;
    this.endRideLayout = endRideLayout;
    this.fab = fab;
    this.infoLayout = infoLayout;
    this.linProceedAttendence = linProceedAttendence;
    this.linSkipNavigate = linSkipNavigate;
    this.linSkipNavigate11 = linSkipNavigate11;
    this.linTripDetail = linTripDetail;
    this.locationReachedBtn = locationReachedBtn;
    this.medicalEmp = medicalEmp;
    this.navigateBtn = navigateBtn;
    this.pendingTrip = pendingTrip;
    this.proceedToNextBtn = proceedToNextBtn;
    this.shimmerView = shimmerView;
    this.shuttleBoardCheckBtn = shuttleBoardCheckBtn;
    this.skipBtn = skipBtn;
    this.sosBtn = sosBtn;
    this.specialNote = specialNote;
    this.tripMap = tripMap;
    this.tripMapRl = tripMapRl;
    this.tvEmpAddress = tvEmpAddress;
    this.tvEmpName = tvEmpName;
    this.tvLandmarkPing = tvLandmarkPing;
    this.tvLandmarkTitle = tvLandmarkTitle;
  }

  /**
   * Narrowing the return type from View to LinearLayout lets callers use layout-specific methods
   * on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so the root element's
   * layout_ attributes are not applied until the view is later added to a container.
   */
  @NonNull
  public static ActivityBusMapRoute2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusMapRoute2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit its type.
    // Attaching is always deferred by passing false, so bind receives the inflated root itself and
    // not the parent, which is what the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_bus_map_route2, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout with a missing view still throws, even though its
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view tree already inflated from this layout. The lookups search beneath rootView,
   * and the root itself is only cast, never looked up by id.
   */
  @NonNull
  public static ActivityBusMapRoute2Binding bind(@NonNull View rootView) {
    // Every view below is required; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the value that
    // failed. Only a full pass reaches the return inside the block.
    missingId: {
      id = R.id.RouteNameTv;
      // Each lookup result is cast to the declared local type on assignment. If the layout holds a
      // view of an incompatible class under an id, bind throws ClassCastException at that line
      // instead of the missing-view error.
      TextView RouteNameTv = ViewBindings.findChildViewById(rootView, id);
      if (RouteNameTv == null) {
        break missingId;
      }

      id = R.id.TripinfoTv;
      TextView TripinfoTv = ViewBindings.findChildViewById(rootView, id);
      if (TripinfoTv == null) {
        break missingId;
      }

      id = R.id.addTollSlip;
      FloatingActionButton addTollSlip = ViewBindings.findChildViewById(rootView, id);
      if (addTollSlip == null) {
        break missingId;
      }

      id = R.id.att_cardView;
      CardView attCardView = ViewBindings.findChildViewById(rootView, id);
      if (attCardView == null) {
        break missingId;
      }

      id = R.id.attendence;
      TextView attendence = ViewBindings.findChildViewById(rootView, id);
      if (attendence == null) {
        break missingId;
      }

      id = R.id.attendenceBtn;
      AppCompatButton attendenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (attendenceBtn == null) {
        break missingId;
      }

      id = R.id.attendencefab;
      FloatingActionButton attendencefab = ViewBindings.findChildViewById(rootView, id);
      if (attendencefab == null) {
        break missingId;
      }

      id = R.id.bt_hold;
      TextView btHold = ViewBindings.findChildViewById(rootView, id);
      if (btHold == null) {
        break missingId;
      }

      id = R.id.empDetailsCardView;
      MaterialCardView empDetailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (empDetailsCardView == null) {
        break missingId;
      }

      id = R.id.endRide;
      AppCompatButton endRide = ViewBindings.findChildViewById(rootView, id);
      if (endRide == null) {
        break missingId;
      }

      id = R.id.endRideActionBarTv;
      TextView endRideActionBarTv = ViewBindings.findChildViewById(rootView, id);
      if (endRideActionBarTv == null) {
        break missingId;
      }

      id = R.id.endRideLayout;
      LinearLayout endRideLayout = ViewBindings.findChildViewById(rootView, id);
      if (endRideLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      CircularImageView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.lin_proceed_attendence;
      LinearLayout linProceedAttendence = ViewBindings.findChildViewById(rootView, id);
      if (linProceedAttendence == null) {
        break missingId;
      }

      id = R.id.lin_skip_navigate;
      LinearLayout linSkipNavigate = ViewBindings.findChildViewById(rootView, id);
      if (linSkipNavigate == null) {
        break missingId;
      }

      id = R.id.lin_skip_navigate11;
      LinearLayout linSkipNavigate11 = ViewBindings.findChildViewById(rootView, id);
      if (linSkipNavigate11 == null) {
        break missingId;
      }

      id = R.id.lin_trip_detail;
      LinearLayout linTripDetail = ViewBindings.findChildViewById(rootView, id);
      if (linTripDetail == null) {
        break missingId;
      }

      id = R.id.locationReachedBtn;
      AppCompatButton locationReachedBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationReachedBtn == null) {
        break missingId;
      }

      id = R.id.medicalEmp;
      FloatingActionButton medicalEmp = ViewBindings.findChildViewById(rootView, id);
      if (medicalEmp == null) {
        break missingId;
      }

      id = R.id.navigateBtn;
      AppCompatButton navigateBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigateBtn == null) {
        break missingId;
      }

      id = R.id.pending_trip;
      FloatingActionButton pendingTrip = ViewBindings.findChildViewById(rootView, id);
      if (pendingTrip == null) {
        break missingId;
      }

      id = R.id.proceedToNextBtn;
      AppCompatButton proceedToNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedToNextBtn == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      // Looked up as a plain View because it is wrapped in a nested binding below rather than
      // stored directly.
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws propagates
      // straight out without going through the missingId label, and shuttleBoardCheckBtn and the
      // later views are then never checked.
      TripShimmerLayoutBinding shimmerBinding = TripShimmerLayoutBinding.bind(shimmerView);

      id = R.id.shuttleBoardCheckBtn;
      FloatingActionButton shuttleBoardCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (shuttleBoardCheckBtn == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      AppCompatButton skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.sosBtn;
      FloatingActionButton sosBtn = ViewBindings.findChildViewById(rootView, id);
      if (sosBtn == null) {
        break missingId;
      }

      id = R.id.special_note;
      FloatingActionButton specialNote = ViewBindings.findChildViewById(rootView, id);
      if (specialNote == null) {
        break missingId;
      }

      id = R.id.trip_map;
      FragmentContainerView tripMap = ViewBindings.findChildViewById(rootView, id);
      if (tripMap == null) {
        break missingId;
      }

      id = R.id.trip_map_rl;
      RelativeLayout tripMapRl = ViewBindings.findChildViewById(rootView, id);
      if (tripMapRl == null) {
        break missingId;
      }

      id = R.id.tv_emp_address;
      TextView tvEmpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpAddress == null) {
        break missingId;
      }

      id = R.id.tv_emp_name;
      TextView tvEmpName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpName == null) {
        break missingId;
      }

      id = R.id.tv_landmark_ping;
      TextView tvLandmarkPing = ViewBindings.findChildViewById(rootView, id);
      if (tvLandmarkPing == null) {
        break missingId;
      }

      id = R.id.tv_landmark_title;
      TextView tvLandmarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLandmarkTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The arguments must follow the constructor's
      // parameter order exactly: many neighbours share a type, such as skipBtn and navigateBtn,
      // both AppCompatButton, so a swap would still compile but wire the wrong view.
      return new ActivityBusMapRoute2Binding((LinearLayout) rootView, RouteNameTv, TripinfoTv,
          addTollSlip, attCardView, attendence, attendenceBtn, attendencefab, btHold,
          empDetailsCardView, endRide, endRideActionBarTv, endRideLayout, fab, infoLayout,
          linProceedAttendence, linSkipNavigate, linSkipNavigate11, linTripDetail, locationReachedBtn,
          medicalEmp, navigateBtn, pendingTrip, proceedToNextBtn, shimmerBinding, shuttleBoardCheckBtn,
          skipBtn, sosBtn, specialNote, tripMap, tripMapRl, tvEmpAddress, tvEmpName,
          tvLandmarkPing, tvLandmarkTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, for example a
    // package-qualified id/tv_landmark_title, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception means callers need no try block, and a mismatch between layout and
    // binding fails here at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
