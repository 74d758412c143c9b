/*
 * Binds the duties_list_item layout, a CardView root holding fourteen required child views: six
 * TextViews, two buttons, an ImageButton, a LinearLayout and four CustomTextViews. bind resolves
 * them one by one in the same alphabetical order as the fields and reuses the root as
 * baseCardview. It returns a binding only when every lookup succeeds; otherwise it throws with the
 * resource name of the first one missing. Both inflate overloads create the tree and pass it
 * through that same bind path.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.DriverTraceSchoolBus.custom.view.CustomTextView;
import com.bratador.Driverastifleetmanagement.R;

public final class DutiesListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView address;

  /**
   * The root CardView itself, not a child; bind assigns it from the root cast.
   */
  @NonNull
  public final CardView baseCardview;

  @NonNull
  public final AppCompatButton buttondetails;

  @NonNull
  public final AppCompatButton buttonstart;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final TextView completeTripInfoTv;

  @NonNull
  public final CustomTextView dutieTimeTitleTv;

  @NonNull
  public final ImageButton expand;

  @NonNull
  public final CustomTextView headerShiftTimings;

  @NonNull
  public final TextView planNameTv;

  @NonNull
  public final CustomTextView shiftTimeTv;

  @NonNull
  public final LinearLayout startAndDeatilsLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final CustomTextView tripTypeDirection;

  @NonNull
  public final TextView tripTypeTv;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private DutiesListItemBinding(@NonNull CardView rootView, @NonNull TextView address,
      @NonNull CardView baseCardview, @NonNull AppCompatButton buttondetails,
      @NonNull AppCompatButton buttonstart, @NonNull TextView companyTv,
      @NonNull TextView completeTripInfoTv, @NonNull CustomTextView dutieTimeTitleTv,
      @NonNull ImageButton expand, @NonNull CustomTextView headerShiftTimings,
      @NonNull TextView planNameTv, @NonNull CustomTextView shiftTimeTv,
      @NonNull LinearLayout startAndDeatilsLayout, @NonNull TextView timeTv,
      @NonNull CustomTextView tripTypeDirection, @NonNull TextView tripTypeTv) {
    this.rootView = rootView;
    this.address = address;
    this.baseCardview = baseCardview;
    this.buttondetails = buttondetails;
    this.buttonstart = buttonstart;
    this.companyTv = companyTv;
    this.completeTripInfoTv = completeTripInfoTv;
    this.dutieTimeTitleTv = dutieTimeTitleTv;
    this.expand = expand;
    this.headerShiftTimings = headerShiftTimings;
    this.planNameTv = planNameTv;
    this.shiftTimeTv = shiftTimeTv;
    this.startAndDeatilsLayout = startAndDeatilsLayout;
    this.timeTv = timeTv;
    this.tripTypeDirection = tripTypeDirection;
    this.tripTypeTv = tripTypeTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DutiesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached card with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DutiesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the root takes layout parameters from parent while the CardView,
    // not parent, is returned for bind. addView below runs only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.duties_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DutiesListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The first lookup. If address is missing, nothing else is checked and the message names
      // address.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // Taken between the address and buttondetails lookups. A wrong root type throws
      // ClassCastException here, but only after address was found.
      CardView baseCardview = (CardView) rootView;

      id = R.id.buttondetails;
      AppCompatButton buttondetails = ViewBindings.findChildViewById(rootView, id);
      if (buttondetails == null) {
        break missingId;
      }

      id = R.id.buttonstart;
      AppCompatButton buttonstart = ViewBindings.findChildViewById(rootView, id);
      if (buttonstart == null) {
        break missingId;
      }

      id = R.id.company_tv;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.completeTripInfoTv;
      TextView completeTripInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTripInfoTv == null) {
        break missingId;
      }

      id = R.id.dutie_time_title_tv;
      CustomTextView dutieTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dutieTimeTitleTv == null) {
        break missingId;
      }

      // The lookup is by ID only. A view of another class under this ID would fail at assignment
      // with ClassCastException, not with the missing-view error.
      id = R.id.expand;
      ImageButton expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.header_shift_timings;
      CustomTextView headerShiftTimings = ViewBindings.findChildViewById(rootView, id);
      if (headerShiftTimings == null) {
        break missingId;
      }

      id = R.id.plan_name_tv;
      TextView planNameTv = ViewBindings.findChildViewById(rootView, id);
      if (planNameTv == null) {
        break missingId;
      }

      id = R.id.shift_time_tv;
      CustomTextView shiftTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (shiftTimeTv == null) {
        break missingId;
      }

      id = R.id.start_and_deatils_layout;
      LinearLayout startAndDeatilsLayout = ViewBindings.findChildViewById(rootView, id);
      if (startAndDeatilsLayout == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.trip_type_direction;
      CustomTextView tripTypeDirection = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeDirection == null) {
        break missingId;
      }

      id = R.id.trip_type_tv;
      TextView tripTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The root is passed twice, as
      // rootView and as baseCardview.
      return new DutiesListItemBinding((CardView) rootView, address, baseCardview, buttondetails,
          buttonstart, companyTv, completeTripInfoTv, dutieTimeTitleTv, expand, headerShiftTimings,
          planNameTv, shiftTimeTv, startAndDeatilsLayout, timeTv, tripTypeDirection, tripTypeTv);
    }
    // Example: if timeTv is the only view absent, the eleven lookups before it succeed and id is
    // R.id.timeTv. trip_type_direction and trip_type_tv are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
