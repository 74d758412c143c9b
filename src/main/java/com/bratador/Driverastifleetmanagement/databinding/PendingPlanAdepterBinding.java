/*
 * Binds the pending_plan_adepter layout to final fields: a CardView holding a header image, a
 * header TextView and a nested RecyclerView. Inflation always goes through bind. bind resolves the
 * three children by id in a fixed order and either returns a fully populated instance or throws,
 * naming the first id not found.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class PendingPlanAdepterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgHeader;

  /**
   * bind only locates this RecyclerView; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView recycleChild;

  @NonNull
  public final TextView tvHeaderName;

  private PendingPlanAdepterBinding(@NonNull CardView rootView, @NonNull ImageView imgHeader,
      @NonNull RecyclerView recycleChild, @NonNull TextView tvHeaderName) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.recycleChild = recycleChild;
    this.tvHeaderName = tvHeaderName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingPlanAdepterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingPlanAdepterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from parent. The
    // CardView, not parent, is still the value handed to bind.
    View root = inflater.inflate(R.layout.pending_plan_adepter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingPlanAdepterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.recycle_child;
      RecyclerView recycleChild = ViewBindings.findChildViewById(rootView, id);
      if (recycleChild == null) {
        break missingId;
      }

      id = R.id.tv_header_name;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a CardView. Otherwise ClassCastException
      // is thrown here instead of the missing-view exception.
      return new PendingPlanAdepterBinding((CardView) rootView, imgHeader, recycleChild,
          tvHeaderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
