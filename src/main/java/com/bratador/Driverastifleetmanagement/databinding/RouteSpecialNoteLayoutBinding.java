/*
 * Binds the special-note layout, a RelativeLayout containing a dialog button, a close image, an
 * info container, a note text view and the scroll view around it. Instances come only from bind,
 * reached either directly or through inflate. bind checks the five IDs in turn and throws
 * NullPointerException naming the first absent one. A view with the ID cancel also appears in the
 * route navigation binding. Each bind searches only beneath its own root, so the two never resolve
 * to each other's view.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class RouteSpecialNoteLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDialog;

  @NonNull
  public final AppCompatImageView cancel;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView note;

  /**
   * Only the container is bound. Scrolling of the note inside it is left to the ScrollView itself.
   */
  @NonNull
  public final ScrollView textViewContainer;

  private RouteSpecialNoteLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDialog, @NonNull AppCompatImageView cancel,
      @NonNull LinearLayout info, @NonNull TextView note, @NonNull ScrollView textViewContainer) {
    this.rootView = rootView;
    this.btnDialog = btnDialog;
    this.cancel = cancel;
    this.info = info;
    this.note = note;
    this.textViewContainer = textViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteSpecialNoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which the three-argument overload allows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteSpecialNoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws. The root is added
    // only after it has been fully built.
    View root = inflater.inflate(R.layout.route_special_note_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteSpecialNoteLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, so a break can report which view was
    // absent.
    missingId: {
      id = R.id.btn_dialog;
      AppCompatButton btnDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // This ID uses camel case unlike the others, so the resource name in an error would read
      // textViewContainer.
      id = R.id.textViewContainer;
      ScrollView textViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (textViewContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only here, after all five children have been found.
      return new RouteSpecialNoteLayoutBinding((RelativeLayout) rootView, btnDialog, cancel, info,
          note, textViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
