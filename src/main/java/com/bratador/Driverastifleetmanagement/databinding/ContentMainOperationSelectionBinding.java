/*
 * Binds the content_main_operation_selection layout, a ConstraintLayout root with one required
 * FragmentContainerView child. inflate builds the tree and passes it to bind, which finds that
 * child by ID and returns the binding, or throws naming the ID if it is absent.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class ContentMainOperationSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID under the root; bind throws rather than leave this null.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentView;

  private ContentMainOperationSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentView) {
    this.rootView = rootView;
    this.navHostFragmentView = navHostFragmentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainOperationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainOperationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root instead of parent. Attaching happens below only
    // when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.content_main_operation_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainOperationSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.nav_host_fragment_view;
      FragmentContainerView navHostFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ContentMainOperationSelectionBinding((ConstraintLayout) rootView,
          navHostFragmentView);
    }
    // The only ID this method tries is nav_host_fragment_view, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
