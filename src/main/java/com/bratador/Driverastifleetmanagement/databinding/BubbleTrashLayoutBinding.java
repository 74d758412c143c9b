/*
 * Wraps a bubble_trash_layout view, whose root is a BubbleLayout holding one avatar image. It
 * works like the plain bubble binding but inflates its own layout file. inflate passes the loaded
 * root to bind. bind either returns a binding with a non-null avatar or throws a
 * NullPointerException naming the missing id.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;
import com.txusballesteros.bubbles.BubbleLayout;

public final class BubbleTrashLayoutBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final ImageView avatar;

  private BubbleTrashLayoutBinding(@NonNull BubbleLayout rootView, @NonNull ImageView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleTrashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the attach step calls
   * parent.addView. The inflater is asked not to attach, so it returns the layout root itself.
   */
  @NonNull
  public static BubbleTrashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bubble_trash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleTrashLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      // The lookup searches below rootView and yields null when the id is absent; the break then
      // reports it.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The root cast comes after the lookup. A wrong root type is therefore only detected once
      // the avatar was found, and it surfaces as ClassCastException.
      return new BubbleTrashLayoutBinding((BubbleLayout) rootView, avatar);
    }
    // Only the avatar id can reach this line; it is converted to its package:type/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
