/*
 * Binds the adepter_pending_plan_child_header layout, whose root is a CardView holding an expand
 * ImageButton, a nested RecyclerView and two text views. A binding comes either from inflate,
 * which builds the view tree, or from bind on an existing tree. bind is the only caller of the
 * private constructor and checks all four children first.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class AdepterPendingPlanChildHeaderBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed as CardView because bind casts the root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton imgBtnExpand;

  /**
   * Only the view itself is bound; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recycleChild;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private AdepterPendingPlanChildHeaderBinding(@NonNull CardView rootView,
      @NonNull ImageButton imgBtnExpand, @NonNull RecyclerView recycleChild,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgBtnExpand = imgBtnExpand;
    this.recycleChild = recycleChild;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdepterPendingPlanChildHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdepterPendingPlanChildHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent only contributes layout params. The root is added to it by hand
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.adepter_pending_plan_child_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdepterPendingPlanChildHeaderBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so the first missing view can be reported.
    int id;
    // Lookups search the whole subtree below the root, so a view nested inside the card is found.
    // The first null result jumps past the return to the throw.
    missingId: {
      id = R.id.img_btn_expand;
      ImageButton imgBtnExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnExpand == null) {
        break missingId;
      }

      id = R.id.recycle_child;
      RecyclerView recycleChild = ViewBindings.findChildViewById(rootView, id);
      if (recycleChild == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new AdepterPendingPlanChildHeaderBinding((CardView) rootView, imgBtnExpand,
          recycleChild, tvName, tvTime);
    }
    // Builds the error message from the name of the first missing id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
