/*
 * Wraps the content_escort layout, a CardView root holding one RelativeLayout and three TextViews,
 * so callers reach those views through typed fields. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each required child by ID in a fixed order. It returns a
 * binding holding all of them, or throws naming the first one it cannot find.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class ContentEscortBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout RLayoutEscort;

  @NonNull
  public final TextView sampleItemIndexTextView;

  @NonNull
  public final TextView sampleItemNameTextView;

  @NonNull
  public final TextView sampleItemNameTickView;

  private ContentEscortBinding(@NonNull CardView rootView, @NonNull RelativeLayout RLayoutEscort,
      @NonNull TextView sampleItemIndexTextView, @NonNull TextView sampleItemNameTextView,
      @NonNull TextView sampleItemNameTickView) {
    this.rootView = rootView;
    this.RLayoutEscort = RLayoutEscort;
    this.sampleItemIndexTextView = sampleItemIndexTextView;
    this.sampleItemNameTextView = sampleItemNameTextView;
    this.sampleItemNameTickView = sampleItemNameTickView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEscortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller gets a detached card and must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEscortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs. parent still supplies layout parameters, and attaching happens by hand below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_escort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEscortBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.RLayout_Escort;
      RelativeLayout RLayoutEscort = ViewBindings.findChildViewById(rootView, id);
      if (RLayoutEscort == null) {
        break missingId;
      }

      id = R.id.sample_item_index_text_view;
      TextView sampleItemIndexTextView = ViewBindings.findChildViewById(rootView, id);
      if (sampleItemIndexTextView == null) {
        break missingId;
      }

      id = R.id.sample_item_name_text_view;
      TextView sampleItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sampleItemNameTextView == null) {
        break missingId;
      }

      id = R.id.sample_item_name_tick_view;
      TextView sampleItemNameTickView = ViewBindings.findChildViewById(rootView, id);
      if (sampleItemNameTickView == null) {
        break missingId;
      }

      return new ContentEscortBinding((CardView) rootView, RLayoutEscort, sampleItemIndexTextView,
          sampleItemNameTextView, sampleItemNameTickView);
    }
    // id still holds the last ID tried, which is the first missing one in lookup order. For
    // example, if only the tick view is absent, the three earlier checks pass and the message ends
    // with that view's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
