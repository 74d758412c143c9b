/*
 * Binds the duties_home_fragment layout, whose SwipeRefreshLayout root contains a ViewPager2 and a
 * TabLayout. bind looks up dutiesViewPager, takes the root as swipeRefreshL, then looks up
 * tab_tabs. The first child not found ends the lookup, and its resource name goes into the thrown
 * exception. inflate produces the tree that bind consumes.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bratador.Driverastifleetmanagement.R;

public final class DutiesHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ViewPager2 dutiesViewPager;

  /**
   * The root view itself, exposed under a second name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshL;

  @NonNull
  public final TabLayout tabTabs;

  private DutiesHomeFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewPager2 dutiesViewPager, @NonNull SwipeRefreshLayout swipeRefreshL,
      @NonNull TabLayout tabTabs) {
    this.rootView = rootView;
    this.dutiesViewPager = dutiesViewPager;
    this.swipeRefreshL = swipeRefreshL;
    this.tabTabs = tabTabs;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DutiesHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DutiesHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the SwipeRefreshLayout root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.duties_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DutiesHomeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.dutiesViewPager;
      ViewPager2 dutiesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (dutiesViewPager == null) {
        break missingId;
      }

      // Unlike the other two views, this one is not searched for. The cast sits after the pager
      // lookup, so a missing pager raises the missing-view exception even when the root is not a
      // SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshL = (SwipeRefreshLayout) rootView;

      id = R.id.tab_tabs;
      TabLayout tabTabs = ViewBindings.findChildViewById(rootView, id);
      if (tabTabs == null) {
        break missingId;
      }

      return new DutiesHomeFragmentBinding((SwipeRefreshLayout) rootView, dutiesViewPager,
          swipeRefreshL, tabTabs);
    }
    // Example: a layout with the pager but no tabs passes the first check and the cast, which
    // leaves id at tab_tabs for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
