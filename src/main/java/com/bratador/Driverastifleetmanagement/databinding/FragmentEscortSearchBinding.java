/*
 * Binds the fragment_escort_search layout, rooted in a CoordinatorLayout, to three required views:
 * a TextInputLayout, a RecyclerView and a TextInputEditText. bind looks them up in that order and
 * returns a binding only if all three are found; otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratador.Driverastifleetmanagement.R;

public final class FragmentEscortSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputLayout escortTextIL;

  @NonNull
  public final RecyclerView recycleEscort;

  @NonNull
  public final TextInputEditText tvSearch;

  private FragmentEscortSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout escortTextIL, @NonNull RecyclerView recycleEscort,
      @NonNull TextInputEditText tvSearch) {
    this.rootView = rootView;
    this.escortTextIL = escortTextIL;
    this.recycleEscort = recycleEscort;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEscortSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEscortSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, the root is added to parent
    // explicitly below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_escort_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEscortSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it at the id that failed, for
      // example R.id.recycle_escort if the TextInputLayout was found but the RecyclerView was not.
      id = R.id.escortTextIL;
      TextInputLayout escortTextIL = ViewBindings.findChildViewById(rootView, id);
      if (escortTextIL == null) {
        break missingId;
      }

      id = R.id.recycle_escort;
      RecyclerView recycleEscort = ViewBindings.findChildViewById(rootView, id);
      if (recycleEscort == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextInputEditText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new FragmentEscortSearchBinding((CoordinatorLayout) rootView, escortTextIL,
          recycleEscort, tvSearch);
    }
    // The resource name lookup turns the int into a readable name, such as id/tv_search, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
