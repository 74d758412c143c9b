/*
 * Binds the views of the completed-trip layout to typed fields so callers can use them without
 * looking each one up themselves. Either inflate method builds the view tree from
 * R.layout.content_completed_trip_info and hands its root to bind. bind looks up each child by id
 * in a fixed order and passes them all to the private constructor. Every field is final and set
 * exactly once. If a lookup fails, bind stops there and throws a NullPointerException naming the
 * first id it could not find, so no partly filled instance is ever returned.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.bratador.Driverastifleetmanagement.R;

/**
 * Implementing ViewBinding only requires getRoot, which lets code written against the interface
 * reach the root view without knowing this concrete type.
 */
public final class ContentCompletedTripInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. Its type is
   * LinearLayout because bind casts the passed root to that class, which throws ClassCastException
   * if the layout's root element is some other view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.CoPassanger_datanotavailable. Like every public view field here, it is
   * assigned only by the constructor, and bind calls the constructor only after each lookup came
   * back non-null. A built instance therefore never holds a null view, and callers need no null
   * checks.
   */
  @NonNull
  public final AppCompatTextView CoPassangerDatanotavailable;

  @NonNull
  public final LinearLayout CoPassengerLayout;

  @NonNull
  public final ImageView DestinationImageView;

  /**
   * Bound from R.id.Destination_ImageView_1, an id separate from the one behind
   * DestinationImageView. The two fields refer to different views, and changing one lookup leaves
   * the other untouched.
   */
  @NonNull
  public final ImageView DestinationImageView1;

  @NonNull
  public final AppCompatTextView DriverNameTitleAppCompatTextView;

  @NonNull
  public final AppCompatTextView DriverNameValueAppCompatTextView;

  @NonNull
  public final AppCompatTextView DriverVehicleTitleAppCompatTextView;

  @NonNull
  public final AppCompatTextView DriverVehicleValueAppCompatTextView;

  @NonNull
  public final LinearLayout MainUpcomingLlayout;

  @NonNull
  public final LinearLayout MapViewLayout;

  @NonNull
  public final ImageView SourceImageView;

  @NonNull
  public final ImageView SourceImageView1;

  @NonNull
  public final LinearLayout TripDetailsLayout;

  @NonNull
  public final ScrollView TripDetailsScrollView;

  @NonNull
  public final AppCompatTextView VehicleRegdNoTitleAppCompatTextView;

  @NonNull
  public final AppCompatTextView VehicleRegdNoValueAppCompatTextView;

  /**
   * The TabLayout bound from R.id.complete_tabs. The binding only holds the reference and adds no
   * tab selection listener, so reacting to tab changes is left to whoever uses the binding.
   */
  @NonNull
  public final TabLayout completeTabs;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final AppCompatTextView distanceTitle;

  @NonNull
  public final LinearLayout empDetailsLayout;

  @NonNull
  public final AppCompatTextView estimatedTimeTextView;

  @NonNull
  public final AppCompatTextView estimatedTimeTitleTextView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final AppCompatTextView infoViewDestination;

  @NonNull
  public final AppCompatTextView infoViewSource;

  /**
   * Holds the FragmentContainerView, not the fragment inside it. To reach the hosted fragment, a
   * caller goes through a FragmentManager with R.id.map, since bind resolves views only.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final AppCompatTextView mapViewDestination;

  @NonNull
  public final AppCompatTextView mapViewSource;

  /**
   * The RecyclerView is handed out exactly as inflated: bind sets neither an adapter nor a layout
   * manager. Whoever uses this binding must supply both before the list can show items.
   */
  @NonNull
  public final RecyclerView recycleEmpList;

  @NonNull
  public final AppCompatTextView shiftHaltDetails;

  @NonNull
  public final AppCompatTextView shiftTextView;

  /**
   * TabItem is bound by the same id lookup as any other view here. A layout without
   * R.id.tripDetailsTab under the root makes bind throw, just as for the other fields.
   */
  @NonNull
  public final TabItem tripDetailsTab;

  @NonNull
  public final AppCompatTextView tripEndTime;

  @NonNull
  public final AppCompatTextView tripEndTimeTitle;

  @NonNull
  public final AppCompatTextView tripHaltTime;

  @NonNull
  public final AppCompatTextView tripStartTime;

  @NonNull
  public final AppCompatTextView tripTime;

  @NonNull
  public final AppCompatTextView tripTimeTitle;

  @NonNull
  public final AppCompatTextView tripeTypeTextView;

  @NonNull
  public final AppCompatTextView tripeTypeTitleTextView;

  /**
   * Declared as plain TextView rather than AppCompatTextView. The inflated view must be an
   * instance of each field's declared type, because the generic lookup result is cast at
   * assignment in bind, and a mismatch throws ClassCastException there.
   */
  @NonNull
  public final TextView tvDir;

  @NonNull
  public final TextView tvDirection;

  /**
   * tvPlanId and tvPlanid come from two distinct ids, R.id.tv_plan_id and R.id.tv_planid, and are
   * looked up independently. The same holds for tvShiftTim and tvShiftTime, tvDir and tvDirection,
   * and tvTripDate and tvTrpDt.
   */
  @NonNull
  public final TextView tvPlanId;

  @NonNull
  public final TextView tvPlanid;

  @NonNull
  public final TextView tvShiftTim;

  @NonNull
  public final TextView tvShiftTime;

  @NonNull
  public final TextView tvTripDate;

  @NonNull
  public final TextView tvTrpDt;

  @NonNull
  public final TabItem viewOnMapTab;

  /**
   * Private, so bind is the only way to obtain an instance, and bind passes views only after
   * checking each one. Arguments are matched purely by position. Adding or removing a view means
   * changing the field, this parameter list, the assignments below, the lookup in bind and the
   * arguments of the new call together, all in the same order. Otherwise views of the same type
   * land in each other's fields without any error.
   */
  private ContentCompletedTripInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView CoPassangerDatanotavailable,
      @NonNull LinearLayout CoPassengerLayout, @NonNull ImageView DestinationImageView,
      @NonNull ImageView DestinationImageView1,
      @NonNull AppCompatTextView DriverNameTitleAppCompatTextView,
      @NonNull AppCompatTextView DriverNameValueAppCompatTextView,
      @NonNull AppCompatTextView DriverVehicleTitleAppCompatTextView,
      @NonNull AppCompatTextView DriverVehicleValueAppCompatTextView,
      @NonNull LinearLayout MainUpcomingLlayout, @NonNull LinearLayout MapViewLayout,
      @NonNull ImageView SourceImageView, @NonNull ImageView SourceImageView1,
      @NonNull LinearLayout TripDetailsLayout, @NonNull ScrollView TripDetailsScrollView,
      @NonNull AppCompatTextView VehicleRegdNoTitleAppCompatTextView,
      @NonNull AppCompatTextView VehicleRegdNoValueAppCompatTextView,
      @NonNull TabLayout completeTabs, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ConstraintLayout constraintLayout9, @NonNull AppCompatTextView distance,
      @NonNull AppCompatTextView distanceTitle, @NonNull LinearLayout empDetailsLayout,
      @NonNull AppCompatTextView estimatedTimeTextView,
      @NonNull AppCompatTextView estimatedTimeTitleTextView, @NonNull ConstraintLayout header,
      @NonNull ImageView imageView14, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull AppCompatTextView infoViewDestination,
      @NonNull AppCompatTextView infoViewSource, @NonNull FragmentContainerView map,
      @NonNull AppCompatTextView mapViewDestination, @NonNull AppCompatTextView mapViewSource,
      @NonNull RecyclerView recycleEmpList, @NonNull AppCompatTextView shiftHaltDetails,
      @NonNull AppCompatTextView shiftTextView, @NonNull TabItem tripDetailsTab,
      @NonNull AppCompatTextView tripEndTime, @NonNull AppCompatTextView tripEndTimeTitle,
      @NonNull AppCompatTextView tripHaltTime, @NonNull AppCompatTextView tripStartTime,
      @NonNull AppCompatTextView tripTime, @NonNull AppCompatTextView tripTimeTitle,
      @NonNull AppCompatTextView tripeTypeTextView,
      @NonNull AppCompatTextView tripeTypeTitleTextView, @NonNull TextView tvDir,
      @NonNull TextView tvDirection, @NonNull TextView tvPlanId, @NonNull TextView tvPlanid,
      @NonNull TextView tvShiftTim, @NonNull TextView tvShiftTime, @NonNull TextView tvTripDate,
      @NonNull TextView tvTrpDt, @NonNull TabItem viewOnMapTab) {
    // The root is stored apart from the child fields because getRoot must return it. It is the
    // same object bind received, not a copy.
    this.rootView = rootView;
    this.CoPassangerDatanotavailable = CoPassangerDatanotavailable;
    this.CoPassengerLayout = CoPassengerLayout;
    this.DestinationImageView = DestinationImageView;
    this.DestinationImageView1 = DestinationImageView1;
    this.DriverNameTitleAppCompatTextView = DriverNameTitleAppCompatTextView;
    this.DriverNameValueAppCompatTextView = DriverNameValueAppCompatTextView;
    this.DriverVehicleTitleAppCompatTextView = DriverVehicleTitleAppCompatTextView;
    this.DriverVehicleValueAppCompatTextView = DriverVehicleValueAppCompatTextView;
    this.MainUpcomingLlayout = MainUpcomingLlayout;
    this.MapViewLayout = MapViewLayout;
    this.SourceImageView = SourceImageView;
    this.SourceImageView1 = SourceImageView1;
    this.TripDetailsLayout = TripDetailsLayout;
    this.TripDetailsScrollView = TripDetailsScrollView;
    this.VehicleRegdNoTitleAppCompatTextView = VehicleRegdNoTitleAppCompatTextView;
    this.VehicleRegdNoValueAppCompatTextView = VehicleRegdNoValueAppCompatTextView;
    this.completeTabs = completeTabs;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout9 = constraintLayout9;
    this.distance = distance;
    this.distanceTitle = distanceTitle;
    this.empDetailsLayout = empDetailsLayout;
    this.estimatedTimeTextView = estimatedTimeTextView;
    this.estimatedTimeTitleTextView = estimatedTimeTitleTextView;
    this.header = header;
    this.imageView14 = imageView14;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.infoViewDestination = infoViewDestination;
    this.infoViewSource = infoViewSource;
    this.map = map;
    this.mapViewDestination = mapViewDestination;
    this.mapViewSource = mapViewSource;
    this.recycleEmpList = recycleEmpList;
    this.shiftHaltDetails = shiftHaltDetails;
    this.shiftTextView = shiftTextView;
    this.tripDetailsTab = tripDetailsTab;
    this.tripEndTime = tripEndTime;
    this.tripEndTimeTitle = tripEndTimeTitle;
    this.tripHaltTime = tripHaltTime;
    this.tripStartTime = tripStartTime;
    this.tripTime = tripTime;
    this.tripTimeTitle = tripTimeTitle;
    this.tripeTypeTextView = tripeTypeTextView;
    this.tripeTypeTitleTextView = tripeTypeTitleTextView;
    this.tvDir = tvDir;
    this.tvDirection = tvDirection;
    this.tvPlanId = tvPlanId;
    this.tvPlanid = tvPlanid;
    this.tvShiftTim = tvShiftTim;
    this.tvShiftTime = tvShiftTime;
    this.tvTripDate = tvTripDate;
    this.tvTrpDt = tvTrpDt;
    this.viewOnMapTab = viewOnMapTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very LinearLayout passed to bind, so it can be attached to a window or a parent
    // container like any inflated view.
    return rootView;
  }

  @NonNull
  public static ContentCompletedTripInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment. With a null parent the inflater
    // cannot build LayoutParams for the root, so the layout_* attributes on the root element of
    // the XML are dropped until the view is added to a container with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCompletedTripInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachment is requested. The parent is
    // passed only so the inflater can build LayoutParams that match it. With attachToRoot true,
    // inflate would return the parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.content_completed_trip_info, parent, false);
    // Attachment is done by hand after inflation so the returned root stays the layout's own. When
    // attachToParent is true the parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. So when attaching, the root is already inside the parent's
    // hierarchy if bind then throws for an absent view.
    return bind(root);
  }

  /**
   * Also usable on its own for a view tree inflated elsewhere, such as one included into a larger
   * layout. Its root must be a LinearLayout and every id below must be present under it.
   */
  @NonNull
  public static ContentCompletedTripInfoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is declared outside the labeled block so that,
    // after a break, it still names the view that was not found and can be read below.
    int id;
    // The label turns the block into a single exit for failures. Each null result breaks out of
    // it, skipping the constructor call and falling through to the throw after the block. The
    // label shares its name with the String variable declared later, which Java allows because
    // labels and variables live in separate namespaces.
    missingId: {
      // Each step sets id before its lookup, so the order of the checks decides which name is
      // reported. If both R.id.distance and R.id.distance_title were absent, the checks would stop
      // at distance, and only that id would appear in the message.
      id = R.id.CoPassanger_datanotavailable;
      // findChildViewById searches the views below rootView for a matching id and returns null
      // when none matches. Its generic result is cast to the declared type at this assignment.
      AppCompatTextView CoPassangerDatanotavailable = ViewBindings.findChildViewById(rootView, id);
      if (CoPassangerDatanotavailable == null) {
        break missingId;
      }

      id = R.id.CoPassenger_Layout;
      LinearLayout CoPassengerLayout = ViewBindings.findChildViewById(rootView, id);
      if (CoPassengerLayout == null) {
        break missingId;
      }

      id = R.id.Destination_ImageView;
      ImageView DestinationImageView = ViewBindings.findChildViewById(rootView, id);
      if (DestinationImageView == null) {
        break missingId;
      }

      id = R.id.Destination_ImageView_1;
      ImageView DestinationImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (DestinationImageView1 == null) {
        break missingId;
      }

      id = R.id.DriverName_Title_AppCompatTextView;
      AppCompatTextView DriverNameTitleAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (DriverNameTitleAppCompatTextView == null) {
        break missingId;
      }

      id = R.id.DriverName_Value_AppCompatTextView;
      AppCompatTextView DriverNameValueAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (DriverNameValueAppCompatTextView == null) {
        break missingId;
      }

      id = R.id.DriverVehicle_Title_AppCompatTextView;
      AppCompatTextView DriverVehicleTitleAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (DriverVehicleTitleAppCompatTextView == null) {
        break missingId;
      }

      id = R.id.DriverVehicle_Value_AppCompatTextView;
      AppCompatTextView DriverVehicleValueAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (DriverVehicleValueAppCompatTextView == null) {
        break missingId;
      }

      id = R.id.MainUpcoming_Llayout;
      LinearLayout MainUpcomingLlayout = ViewBindings.findChildViewById(rootView, id);
      if (MainUpcomingLlayout == null) {
        break missingId;
      }

      id = R.id.MapView_Layout;
      LinearLayout MapViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (MapViewLayout == null) {
        break missingId;
      }

      id = R.id.Source_ImageView;
      ImageView SourceImageView = ViewBindings.findChildViewById(rootView, id);
      if (SourceImageView == null) {
        break missingId;
      }

      id = R.id.Source_ImageView_1;
      ImageView SourceImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (SourceImageView1 == null) {
        break missingId;
      }

      id = R.id.TripDetails_Layout;
      LinearLayout TripDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (TripDetailsLayout == null) {
        break missingId;
      }

      id = R.id.TripDetails_ScrollView;
      ScrollView TripDetailsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (TripDetailsScrollView == null) {
        break missingId;
      }

      id = R.id.VehicleRegdNo_Title_AppCompatTextView;
      AppCompatTextView VehicleRegdNoTitleAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (VehicleRegdNoTitleAppCompatTextView == null) {
        break missingId;
      }

      id = R.id.VehicleRegdNo_Value_AppCompatTextView;
      AppCompatTextView VehicleRegdNoValueAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (VehicleRegdNoValueAppCompatTextView == null) {
        break missingId;
      }

      id = R.id.complete_tabs;
      TabLayout completeTabs = ViewBindings.findChildViewById(rootView, id);
      if (completeTabs == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.distance;
      AppCompatTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // Worked case: if only distance_title is absent, every check up to distance passes. id then
      // becomes R.id.distance_title, the lookup returns null, and the break jumps past the
      // constructor, so the message ends with "id/distance_title".
      id = R.id.distance_title;
      AppCompatTextView distanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (distanceTitle == null) {
        break missingId;
      }

      id = R.id.emp_details_layout;
      LinearLayout empDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (empDetailsLayout == null) {
        break missingId;
      }

      id = R.id.estimatedTime_TextView;
      AppCompatTextView estimatedTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTimeTextView == null) {
        break missingId;
      }

      id = R.id.estimatedTime_title_TextView;
      AppCompatTextView estimatedTimeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTimeTitleTextView == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.info_view_destination;
      AppCompatTextView infoViewDestination = ViewBindings.findChildViewById(rootView, id);
      if (infoViewDestination == null) {
        break missingId;
      }

      id = R.id.info_view_source;
      AppCompatTextView infoViewSource = ViewBindings.findChildViewById(rootView, id);
      if (infoViewSource == null) {
        break missingId;
      }

      // The map container is required like every other view. A layout variant without R.id.map
      // makes bind throw, even though the fragment it would host is never touched here.
      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_view_destination;
      AppCompatTextView mapViewDestination = ViewBindings.findChildViewById(rootView, id);
      if (mapViewDestination == null) {
        break missingId;
      }

      id = R.id.map_view_source;
      AppCompatTextView mapViewSource = ViewBindings.findChildViewById(rootView, id);
      if (mapViewSource == null) {
        break missingId;
      }

      id = R.id.recycle_emp_list;
      RecyclerView recycleEmpList = ViewBindings.findChildViewById(rootView, id);
      if (recycleEmpList == null) {
        break missingId;
      }

      id = R.id.shift_halt_details;
      AppCompatTextView shiftHaltDetails = ViewBindings.findChildViewById(rootView, id);
      if (shiftHaltDetails == null) {
        break missingId;
      }

      id = R.id.shift_TextView;
      AppCompatTextView shiftTextView = ViewBindings.findChildViewById(rootView, id);
      if (shiftTextView == null) {
        break missingId;
      }

      id = R.id.tripDetailsTab;
      TabItem tripDetailsTab = ViewBindings.findChildViewById(rootView, id);
      if (tripDetailsTab == null) {
        break missingId;
      }

      id = R.id.trip_end_time;
      AppCompatTextView tripEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tripEndTime == null) {
        break missingId;
      }

      id = R.id.trip_end_time_title;
      AppCompatTextView tripEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tripEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.trip_halt_time;
      AppCompatTextView tripHaltTime = ViewBindings.findChildViewById(rootView, id);
      if (tripHaltTime == null) {
        break missingId;
      }

      id = R.id.trip_start_time;
      AppCompatTextView tripStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tripStartTime == null) {
        break missingId;
      }

      id = R.id.trip_time;
      AppCompatTextView tripTime = ViewBindings.findChildViewById(rootView, id);
      if (tripTime == null) {
        break missingId;
      }

      id = R.id.trip_time_title;
      AppCompatTextView tripTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tripTimeTitle == null) {
        break missingId;
      }

      id = R.id.tripeType_TextView;
      AppCompatTextView tripeTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripeTypeTextView == null) {
        break missingId;
      }

      id = R.id.tripeType_title_TextView;
      AppCompatTextView tripeTypeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripeTypeTitleTextView == null) {
        break missingId;
      }

      id = R.id.tv_dir;
      TextView tvDir = ViewBindings.findChildViewById(rootView, id);
      if (tvDir == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_plan_id;
      TextView tvPlanId = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanId == null) {
        break missingId;
      }

      id = R.id.tv_planid;
      TextView tvPlanid = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanid == null) {
        break missingId;
      }

      id = R.id.tv_shift_tim;
      TextView tvShiftTim = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftTim == null) {
        break missingId;
      }

      id = R.id.tv_shift_time;
      TextView tvShiftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftTime == null) {
        break missingId;
      }

      id = R.id.tv_trip_date;
      TextView tvTripDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDate == null) {
        break missingId;
      }

      id = R.id.tv_trp_dt;
      TextView tvTrpDt = ViewBindings.findChildViewById(rootView, id);
      if (tvTrpDt == null) {
        break missingId;
      }

      id = R.id.viewOnMapTab;
      TabItem viewOnMapTab = ViewBindings.findChildViewById(rootView, id);
      if (viewOnMapTab == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast of rootView to LinearLayout
      // happens here, after the checks. A layout with all the right ids under a different root
      // class therefore fails with ClassCastException rather than the missing-id message.
      return new ContentCompletedTripInfoBinding((LinearLayout) rootView, CoPassangerDatanotavailable,
          CoPassengerLayout, DestinationImageView, DestinationImageView1,
          DriverNameTitleAppCompatTextView, DriverNameValueAppCompatTextView,
          DriverVehicleTitleAppCompatTextView, DriverVehicleValueAppCompatTextView,
          MainUpcomingLlayout, MapViewLayout, SourceImageView, SourceImageView1, TripDetailsLayout,
          TripDetailsScrollView, VehicleRegdNoTitleAppCompatTextView,
          VehicleRegdNoValueAppCompatTextView, completeTabs, constraintLayout5, constraintLayout6,
          constraintLayout7, constraintLayout9, distance, distanceTitle, empDetailsLayout,
          estimatedTimeTextView, estimatedTimeTitleTextView, header, imageView14, img1, img2, img3,
          infoViewDestination, infoViewSource, map, mapViewDestination, mapViewSource,
          recycleEmpList, shiftHaltDetails, shiftTextView, tripDetailsTab, tripEndTime,
          tripEndTimeTitle, tripHaltTime, tripStartTime, tripTime, tripTimeTitle, tripeTypeTextView,
          tripeTypeTitleTextView, tvDir, tvDirection, tvPlanId, tvPlanid, tvShiftTim, tvShiftTime,
          tvTripDate, tvTrpDt, viewOnMapTab);
    }
    // Reached only through a break, with id still set to the failing lookup. getResourceName turns
    // it into the package:type/entry form, for instance one ending in "id/tv_trp_dt", so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull result contract. Callers that may
    // face layouts lacking these views need to catch the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
