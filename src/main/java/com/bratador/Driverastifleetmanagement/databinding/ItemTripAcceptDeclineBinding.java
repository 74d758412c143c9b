/*
 * Holds direct references to the views of the item_trip_accept_decline layout, a MaterialCardView
 * holding the trip's header, date and time, type, plan, company and source text, a toggle image,
 * accept, decline and details controls, and a divider view. Callers build it through inflate, or
 * by passing an existing card root to bind. bind checks thirteen child ids one after another and
 * builds the object only when all are found. One missing view aborts the whole bind with a
 * NullPointerException that carries that view's resource name.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bratador.DriverTraceSchoolBus.custom.view.CustomTextView;
import com.bratador.Driverastifleetmanagement.R;

public final class ItemTripAcceptDeclineBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * acceptTripBtn is an AppCompatButton while declineTripBtn is an AppCompatImageView; the accept
   * and decline controls are different widget types.
   */
  @NonNull
  public final AppCompatButton acceptTripBtn;

  @NonNull
  public final TextView companyTv;

  /**
   * dateTimeTv and tripTypeTv use CustomTextView from the
   * com.bratador.DriverTraceSchoolBus.custom.view package, so the layout must declare that exact
   * class at those ids or findChildViewById's result will not match the declared type.
   */
  @NonNull
  public final CustomTextView dateTimeTv;

  @NonNull
  public final AppCompatImageView declineTripBtn;

  @NonNull
  public final AppCompatButton detailsButton;

  @NonNull
  public final ImageView expandToggleIv;

  @NonNull
  public final LinearLayout headerView;

  /**
   * line2 is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final TextView planNameTv;

  @NonNull
  public final TextView sourceAddTV;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final CustomTextView tripTypeTv;

  /**
   * Bound to R.id.trip_type_tv, an id distinct from tripTypeTv's R.id.tripTypeTv. The two fields
   * point to different views and must not be swapped.
   */
  @NonNull
  public final TextView tripTypeTv1;

  private ItemTripAcceptDeclineBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatButton acceptTripBtn, @NonNull TextView companyTv,
      @NonNull CustomTextView dateTimeTv, @NonNull AppCompatImageView declineTripBtn,
      @NonNull AppCompatButton detailsButton, @NonNull ImageView expandToggleIv,
      @NonNull LinearLayout headerView, @NonNull View line2, @NonNull TextView planNameTv,
      @NonNull TextView sourceAddTV, @NonNull TextView timeTv, @NonNull CustomTextView tripTypeTv,
      @NonNull TextView tripTypeTv1) {
    this.rootView = rootView;
    this.acceptTripBtn = acceptTripBtn;
    this.companyTv = companyTv;
    this.dateTimeTv = dateTimeTv;
    this.declineTripBtn = declineTripBtn;
    this.detailsButton = detailsButton;
    this.expandToggleIv = expandToggleIv;
    this.headerView = headerView;
    this.line2 = line2;
    this.planNameTv = planNameTv;
    this.sourceAddTV = sourceAddTV;
    this.timeTv = timeTv;
    this.tripTypeTv = tripTypeTv;
    this.tripTypeTv1 = tripTypeTv1;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripAcceptDeclineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripAcceptDeclineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the card layout parameters matching parent's type without
    // attaching it. Attaching, when asked, happens only through the addView below, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_trip_accept_decline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripAcceptDeclineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // naming the view that was not found.
    missingId: {
      // The order of these thirteen lookups decides which id is reported when more than one view
      // is absent.
      id = R.id.acceptTripBtn;
      AppCompatButton acceptTripBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptTripBtn == null) {
        break missingId;
      }

      id = R.id.company_tv;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.dateTimeTv;
      CustomTextView dateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTv == null) {
        break missingId;
      }

      id = R.id.declineTripBtn;
      AppCompatImageView declineTripBtn = ViewBindings.findChildViewById(rootView, id);
      if (declineTripBtn == null) {
        break missingId;
      }

      id = R.id.details_button;
      AppCompatButton detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.expandToggleIv;
      ImageView expandToggleIv = ViewBindings.findChildViewById(rootView, id);
      if (expandToggleIv == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.planNameTv;
      TextView planNameTv = ViewBindings.findChildViewById(rootView, id);
      if (planNameTv == null) {
        break missingId;
      }

      id = R.id.sourceAddTV;
      TextView sourceAddTV = ViewBindings.findChildViewById(rootView, id);
      if (sourceAddTV == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tripTypeTv;
      CustomTextView tripTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeTv == null) {
        break missingId;
      }

      // Example: if the layout lacks trip_type_tv, the previous twelve views were already found
      // but are discarded. id holds R.id.trip_type_tv, and the thrown message ends with
      // package:id/trip_type_tv.
      id = R.id.trip_type_tv;
      TextView tripTypeTv1 = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeTv1 == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, matching getRoot's return type; a layout with a
      // different root type fails with ClassCastException.
      return new ItemTripAcceptDeclineBinding((MaterialCardView) rootView, acceptTripBtn, companyTv,
          dateTimeTv, declineTripBtn, detailsButton, expandToggleIv, headerView, line2, planNameTv,
          sourceAddTV, timeTv, tripTypeTv, tripTypeTv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
