/*
 * Gives typed access to the fragment_share layout: a filter button, from and to date fields, a
 * header row, a RecyclerView for trips, and completed and incomplete trip counters. A caller gets
 * an instance from inflate, which builds the view tree and hands its root to bind, or calls bind
 * directly on a root it already has. bind resolves all nine children in a fixed order. It either
 * returns them together or throws on the first one it can't find, so every public field of a
 * returned binding is non-null.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class FragmentShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.btn_filer; keep the field name in step with that id if either changes.
   */
  @NonNull
  public final AppCompatButton btnFiler;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final RecyclerView tripRecyleView;

  @NonNull
  public final TextView tvCompletedTrips;

  @NonNull
  public final TextView tvIncompleteTrips;

  private FragmentShareBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnFiler,
      @NonNull EditText etFromDate, @NonNull EditText etToDate, @NonNull LinearLayout linearHeader,
      @NonNull TextView textView14, @NonNull TextView textView27,
      @NonNull RecyclerView tripRecyleView, @NonNull TextView tvCompletedTrips,
      @NonNull TextView tvIncompleteTrips) {
    this.rootView = rootView;
    this.btnFiler = btnFiler;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.linearHeader = linearHeader;
    this.textView14 = textView14;
    this.textView27 = textView27;
    this.tripRecyleView = tripRecyleView;
    this.tvCompletedTrips = tvCompletedTrips;
    this.tvIncompleteTrips = tvIncompleteTrips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root pick up layout parameters suited to
    // parent's type. A true flag then makes this method add the root itself, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup stores its id before searching. A break out of this labeled block therefore
    // leaves id holding exactly the view that came back null, and the code after the block turns
    // it into an error message.
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first in this
      // sequence is reported.
      id = R.id.btn_filer;
      AppCompatButton btnFiler = ViewBindings.findChildViewById(rootView, id);
      if (btnFiler == null) {
        break missingId;
      }

      id = R.id.et_from_date;
      EditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.et_to_date;
      EditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.linear_header;
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      // textView14 and textView27 are bound by those literal ids; their fields carry the same
      // names, not ones that describe their role.
      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.trip_recyle_view;
      RecyclerView tripRecyleView = ViewBindings.findChildViewById(rootView, id);
      if (tripRecyleView == null) {
        break missingId;
      }

      id = R.id.tv_completed_trips;
      TextView tvCompletedTrips = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedTrips == null) {
        break missingId;
      }

      id = R.id.tv_incomplete_trips;
      TextView tvIncompleteTrips = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompleteTrips == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentShareBinding((ConstraintLayout) rootView, btnFiler, etFromDate, etToDate,
          linearHeader, textView14, textView27, tripRecyleView, tvCompletedTrips, tvIncompleteTrips);
    }
    // Example: if et_to_date is absent, btnFiler and etFromDate were found and then dropped, id
    // still equals R.id.et_to_date, and the thrown message ends with its resource name in
    // package:id/et_to_date form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
