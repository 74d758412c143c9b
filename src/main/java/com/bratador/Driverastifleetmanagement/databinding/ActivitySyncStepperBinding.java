/*
 * Binds the activity_sync_stepper layout: a back-home button, a RecyclerView for sync steps and a
 * title text view under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind resolves each child once, either returning a fully populated binding or throwing with
 * the name of the first missing view. Fields are final, so a binding always refers to the views of
 * the single tree it was built from.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class ActivitySyncStepperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBackHome;

  @NonNull
  public final RecyclerView recycleSync;

  @NonNull
  public final AppCompatTextView titleTv;

  private ActivitySyncStepperBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBackHome, @NonNull RecyclerView recycleSync,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.recycleSync = recycleSync;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncStepperBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens in the check below, which
    // fails at addView if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_sync_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncStepperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id first, so a break exits with id naming the failing view. For
    // example, if btn_back_home is found but recycle_sync is not, id is R.id.recycle_sync and
    // title_tv is never searched.
    missingId: {
      id = R.id.btn_back_home;
      AppCompatButton btnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.recycle_sync;
      RecyclerView recycleSync = ViewBindings.findChildViewById(rootView, id);
      if (recycleSync == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This line runs only after all three lookups returned non-null views; the cast requires the
      // root to be a ConstraintLayout.
      return new ActivitySyncStepperBinding((ConstraintLayout) rootView, btnBackHome, recycleSync,
          titleTv);
    }
    // getResourceName converts the saved ID to its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
