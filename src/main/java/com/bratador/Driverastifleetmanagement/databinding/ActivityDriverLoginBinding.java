/*
 * Holds references to the twelve required views of the activity_driver_login layout, whose root is
 * a ScrollView. inflate builds that tree and passes it to bind, which looks up each id in a fixed
 * order. bind stops at the first absent view with a NullPointerException naming it, and otherwise
 * hands all twelve to the private constructor. Callers read the username and password inputs, the
 * rememberme CheckBox and the loginb button through these fields. This class reads no values and
 * sets no listeners itself.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bratador.DriverTraceSchoolBus.custom.view.CustomTextView;
import com.bratador.Driverastifleetmanagement.R;

public final class ActivityDriverLoginBinding implements ViewBinding {
  /**
   * The ScrollView root; bind casts the supplied view to this type only after all lookups pass.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView appname;

  @NonNull
  public final TextView forgotpassword;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A ConstraintLayout found by id beneath the ScrollView root and separate from the root itself,
   * which is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout loginActivity;

  @NonNull
  public final AppCompatButton loginb;

  @NonNull
  public final ImageView logo;

  /**
   * username and password are both TextInputEditText and are assigned purely by id, so swapping
   * those ids in the layout would silently swap these two fields.
   */
  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final CheckBox rememberme;

  /**
   * CustomTextView is imported from the com.bratador.DriverTraceSchoolBus package, not from this
   * app's package, so that class must be present for this binding to load.
   */
  @NonNull
  public final CustomTextView tvPrivicy;

  @NonNull
  public final LinearLayout userPassLl;

  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final TextView welcom;

  /**
   * Called only from bind, after every view has been checked non-null.
   */
  private ActivityDriverLoginBinding(@NonNull ScrollView rootView, @NonNull TextView appname,
      @NonNull TextView forgotpassword, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout loginActivity, @NonNull AppCompatButton loginb,
      @NonNull ImageView logo, @NonNull TextInputEditText password, @NonNull CheckBox rememberme,
      @NonNull CustomTextView tvPrivicy, @NonNull LinearLayout userPassLl,
      @NonNull TextInputEditText username, @NonNull TextView welcom) {
    this.rootView = rootView;
    this.appname = appname;
    this.forgotpassword = forgotpassword;
    this.frameLayout = frameLayout;
    this.loginActivity = loginActivity;
    this.loginb = loginb;
    this.logo = logo;
    this.password = password;
    this.rememberme = rememberme;
    this.tvPrivicy = tvPrivicy;
    this.userPassLl = userPassLl;
    this.username = username;
    this.welcom = welcom;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred here, so bind always receives the inflated ScrollView, not the parent.
    View root = inflater.inflate(R.layout.activity_driver_login, parent, false);
    // Setting attachToParent to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverLoginBinding bind(@NonNull View rootView) {
    // Every view below is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appname;
      TextView appname = ViewBindings.findChildViewById(rootView, id);
      if (appname == null) {
        break missingId;
      }

      id = R.id.forgotpassword;
      TextView forgotpassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotpassword == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.loginActivity;
      ConstraintLayout loginActivity = ViewBindings.findChildViewById(rootView, id);
      if (loginActivity == null) {
        break missingId;
      }

      id = R.id.loginb;
      AppCompatButton loginb = ViewBindings.findChildViewById(rootView, id);
      if (loginb == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.rememberme;
      CheckBox rememberme = ViewBindings.findChildViewById(rootView, id);
      if (rememberme == null) {
        break missingId;
      }

      // The id tv_privicy maps to the field tvPrivicy. If the view under that id is not a
      // CustomTextView, this assignment throws ClassCastException rather than the missing-view
      // error.
      id = R.id.tv_privicy;
      CustomTextView tvPrivicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivicy == null) {
        break missingId;
      }

      id = R.id.user_pass_ll;
      LinearLayout userPassLl = ViewBindings.findChildViewById(rootView, id);
      if (userPassLl == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.welcom;
      TextView welcom = ViewBindings.findChildViewById(rootView, id);
      if (welcom == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly, since several neighbours share a
      // type, such as the two TextView fields appname and forgotpassword.
      return new ActivityDriverLoginBinding((ScrollView) rootView, appname, forgotpassword,
          frameLayout, loginActivity, loginb, logo, password, rememberme, tvPrivicy, userPassLl,
          username, welcom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, so a layout that drops one
    // of these ids fails at bind time and the message names the lost view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
