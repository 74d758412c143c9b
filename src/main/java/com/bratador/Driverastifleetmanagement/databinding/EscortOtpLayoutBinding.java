/*
 * Gives typed access to the escort OTP layout: an OTP input field, a text view and a validate
 * button. inflate creates the layout and calls bind. bind finds each child in that order and
 * returns an instance, or throws a NullPointerException naming the first missing ID.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

public final class EscortOtpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText otp;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button validateotp;

  /**
   * Private, so every instance comes from bind with all three views found.
   */
  private EscortOtpLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText otp,
      @NonNull TextView textView, @NonNull Button validateotp) {
    this.rootView = rootView;
    this.otp = otp;
    this.textView = textView;
    this.validateotp = validateotp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EscortOtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EscortOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.escort_otp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EscortOtpLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id holding that view's ID. Later lookups are skipped, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.otp;
      EditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.validateotp;
      Button validateotp = ViewBindings.findChildViewById(rootView, id);
      if (validateotp == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new EscortOtpLayoutBinding((LinearLayout) rootView, otp, textView, validateotp);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
