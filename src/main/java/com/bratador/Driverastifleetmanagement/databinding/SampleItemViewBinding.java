/*
 * Binds a card item layout whose root is a CardView holding three text views for an index, a name
 * and a tick. inflate creates the card from its resource and passes it to bind. bind requires all
 * three children, checked in the order index, name, tick. On the first absent one it throws
 * NullPointerException with that child's resource name.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class SampleItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView sampleItemIndexTextView;

  @NonNull
  public final TextView sampleItemNameTextView;

  @NonNull
  public final TextView sampleItemNameTickView;

  /**
   * Private, so a binding cannot exist with any of its text views missing.
   */
  private SampleItemViewBinding(@NonNull CardView rootView,
      @NonNull TextView sampleItemIndexTextView, @NonNull TextView sampleItemNameTextView,
      @NonNull TextView sampleItemNameTickView) {
    this.rootView = rootView;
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
  public static SampleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card's root layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the card is added to parent after inflation. A null parent in
    // that case throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.sample_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If both name views are absent, only
    // sample_item_name_text_view is reported.
    missingId: {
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

      // rootView must be a CardView. Otherwise this cast throws ClassCastException once all three
      // children have been found.
      return new SampleItemViewBinding((CardView) rootView, sampleItemIndexTextView,
          sampleItemNameTextView, sampleItemNameTickView);
    }
    // getResourceName can itself throw Resources.NotFoundException if id has no name in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
