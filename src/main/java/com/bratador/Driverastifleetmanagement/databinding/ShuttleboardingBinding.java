/*
 * Holds direct references to the views of the shuttleboarding layout, so callers can reach them
 * without their own id lookups. A caller gets an instance from either inflate overload, which
 * inflates the layout and hands the root to bind, or calls bind directly on a view tree already
 * inflated from that layout. bind fetches each required view below the root in a fixed order. It
 * then either passes all of them to the private constructor or throws an exception naming the
 * first id it did not find, so an instance never exists with some views missing. Every field is
 * final and set once, and getRoot returns that same root view each time.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

/**
 * Implementing ViewBinding lets code that knows only the interface call getRoot to place the whole
 * layout, for example in setContentView.
 */
public final class ShuttleboardingBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; it is private and reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name this field is an AppCompatTextView, like appCompatImageView10 below. bind
   * assigns the found view to this declared type, so code using it must treat it as a text view.
   */
  @NonNull
  public final AppCompatTextView appCompatImageView;

  @NonNull
  public final AppCompatTextView appCompatImageView10;

  /**
   * appCompatImageView2, 4 and 6 are image views. If the layout gives one of these ids a view of
   * another class, bind fails with ClassCastException at the assignment, not with the missing-view
   * message.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final AppCompatImageView appCompatImageView6;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  /**
   * boardButton and deBoardButton are typed as AppCompatTextView, not as buttons; punchButton is
   * the only AppCompatButton in this binding.
   */
  @NonNull
  public final AppCompatTextView boardButton;

  /**
   * The boarding decrease control is named with "Decreases", while the deboarding one uses
   * "Decrement", so searches and renames must use the exact names.
   */
  @NonNull
  public final AppCompatTextView boardDecreasesValueTxt;

  /**
   * Editable boarding count. Its text can be changed by the user, so any value read from it must
   * be parsed and may be empty.
   */
  @NonNull
  public final AppCompatEditText boardEditTextCount;

  @NonNull
  public final AppCompatTextView boardIncreaseValueTxt;

  @NonNull
  public final ConstraintLayout boardIncrementDecrementLayout;

  @NonNull
  public final LinearLayout boardLayout;

  @NonNull
  public final AppCompatTextView deBoardButton;

  @NonNull
  public final AppCompatTextView deBoardDecrementValueTxt;

  /**
   * Counterpart of boardEditTextCount for deboarding. The two are separate views, so their texts
   * change independently.
   */
  @NonNull
  public final AppCompatEditText deBoardEditTextCount;

  @NonNull
  public final AppCompatTextView deBoardIncreaseValueTxt;

  @NonNull
  public final ConstraintLayout deBoardIncrementDecrementLayout;

  @NonNull
  public final LinearLayout deBoardLayout;

  @NonNull
  public final AppCompatTextView deBoardPsgCount;
  @NonNull
  public final ConstraintLayout presentPassengerLayoutRoot;
  @NonNull
  public final AppCompatButton punchButton;
  @NonNull
  public final ConstraintLayout totalLayoutRoot;
  @NonNull
  public final AppCompatImageView travelImg;
  /**
   * Bound from the id tv_deboarded. Like tv_deboarded_layout, tv_present and tv_total_boarding,
   * its layout id uses underscores while the field is camel case, so search the layout by the id,
   * not by the field name.
   */
  @NonNull
  public final AppCompatTextView tvDeboarded;
  @NonNull
  public final ConstraintLayout tvDeboardedLayout;

  @NonNull
  public final AppCompatTextView tvPresent;
  @NonNull
  public final AppCompatTextView tvTotalBoarding;

  /**
   * Private, so an instance only comes from bind after every view has been found. Arguments follow
   * field order, and swapping two of the same type would still compile but bind the wrong views.
   */
  private ShuttleboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatImageView,
      @NonNull AppCompatTextView appCompatImageView10,
      @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatImageView appCompatImageView4,
      @NonNull AppCompatImageView appCompatImageView6,
      @NonNull AppCompatTextView appCompatTextView,
      @NonNull AppCompatTextView appCompatTextView2,
      @NonNull AppCompatTextView appCompatTextView3,
      @NonNull AppCompatTextView boardButton,
      @NonNull AppCompatTextView boardDecreasesValueTxt,
      @NonNull AppCompatEditText boardEditTextCount,
      @NonNull AppCompatTextView boardIncreaseValueTxt,
      @NonNull ConstraintLayout boardIncrementDecrementLayout,
      @NonNull LinearLayout boardLayout,
      @NonNull AppCompatTextView deBoardButton,
      @NonNull AppCompatTextView deBoardDecrementValueTxt,
      @NonNull AppCompatEditText deBoardEditTextCount,
      @NonNull AppCompatTextView deBoardIncreaseValueTxt,
      @NonNull ConstraintLayout deBoardIncrementDecrementLayout,
      @NonNull LinearLayout deBoardLayout,
      @NonNull AppCompatTextView deBoardPsgCount, @NonNull ConstraintLayout presentPassengerLayoutRoot, @NonNull AppCompatButton punchButton, @NonNull ConstraintLayout totalLayoutRoot, @NonNull AppCompatImageView travelImg, @NonNull AppCompatTextView tvDeboarded, @NonNull ConstraintLayout tvDeboardedLayout,
       @NonNull AppCompatTextView tvPresent, @NonNull AppCompatTextView tvTotalBoarding
      ) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView10 = appCompatImageView10;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView4 = appCompatImageView4;
    this.appCompatImageView6 = appCompatImageView6;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.appCompatTextView3 = appCompatTextView3;
    this.boardButton = boardButton;
    this.boardDecreasesValueTxt = boardDecreasesValueTxt;
    this.boardEditTextCount = boardEditTextCount;
    this.boardIncreaseValueTxt = boardIncreaseValueTxt;
    this.boardIncrementDecrementLayout = boardIncrementDecrementLayout;
    this.boardLayout = boardLayout;
    this.deBoardButton = deBoardButton;
    this.deBoardDecrementValueTxt = deBoardDecrementValueTxt;
    this.deBoardEditTextCount = deBoardEditTextCount;
    this.deBoardIncreaseValueTxt = deBoardIncreaseValueTxt;
    this.deBoardIncrementDecrementLayout = deBoardIncrementDecrementLayout;
    this.deBoardLayout = deBoardLayout;
    this.deBoardPsgCount = deBoardPsgCount;
    this.presentPassengerLayoutRoot = presentPassengerLayoutRoot;
    this.punchButton = punchButton;
    this.totalLayoutRoot = totalLayoutRoot;
    this.travelImg = travelImg;
    this.tvDeboarded = tvDeboarded;
    this.tvDeboardedLayout = tvDeboardedLayout;
    this.tvPresent = tvPresent;
    this.tvTotalBoarding = tvTotalBoarding;
  }

  /**
   * Returns the same ConstraintLayout on every call; this is the view to hand over wherever the
   * whole layout is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not resolved against a container and
   * the root is left unattached.
   */
  @NonNull
  public static ShuttleboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and, when attachToParent is true, adds the root itself
   * through addView. A non-null parent still supplies layout params. attachToParent true with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ShuttleboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shuttleboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException when any required view is absent. It fails with
   * ClassCastException if a found view has a class other than its field's type, or if rootView is
   * not a ConstraintLayout; that cast happens only after every lookup has succeeded.
   */
  @NonNull
  public static ShuttleboardingBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the one that failed. Code
    // after the block runs only through a break, because the block ends in a return.
    missingId: {
      id = R.id.appCompatImageView;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when no view carries the id.
      AppCompatTextView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView10;
      AppCompatTextView appCompatImageView10 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView10 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView4;
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView6;
      AppCompatImageView appCompatImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView6 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.boardButton;
      AppCompatTextView boardButton = ViewBindings.findChildViewById(rootView, id);
      if (boardButton == null) {
        break missingId;
      }

      id = R.id.boardDecreasesValueTxt;
      AppCompatTextView boardDecreasesValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (boardDecreasesValueTxt == null) {
        break missingId;
      }

      id = R.id.boardEditTextCount;
      AppCompatEditText boardEditTextCount = ViewBindings.findChildViewById(rootView, id);
      if (boardEditTextCount == null) {
        break missingId;
      }

      id = R.id.boardIncreaseValueTxt;
      AppCompatTextView boardIncreaseValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (boardIncreaseValueTxt == null) {
        break missingId;
      }

      id = R.id.boardIncrementDecrementLayout;
      ConstraintLayout boardIncrementDecrementLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardIncrementDecrementLayout == null) {
        break missingId;
      }

      id = R.id.boardLayout;
      LinearLayout boardLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardLayout == null) {
        break missingId;
      }

      id = R.id.deBoardButton;
      AppCompatTextView deBoardButton = ViewBindings.findChildViewById(rootView, id);
      if (deBoardButton == null) {
        break missingId;
      }

      id = R.id.deBoardDecrementValueTxt;
      AppCompatTextView deBoardDecrementValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (deBoardDecrementValueTxt == null) {
        break missingId;
      }

      id = R.id.deBoardEditTextCount;
      AppCompatEditText deBoardEditTextCount = ViewBindings.findChildViewById(rootView, id);
      if (deBoardEditTextCount == null) {
        break missingId;
      }

      id = R.id.deBoardIncreaseValueTxt;
      AppCompatTextView deBoardIncreaseValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (deBoardIncreaseValueTxt == null) {
        break missingId;
      }

      id = R.id.deBoardIncrementDecrementLayout;
      ConstraintLayout deBoardIncrementDecrementLayout = ViewBindings.findChildViewById(rootView, id);
      if (deBoardIncrementDecrementLayout == null) {
        break missingId;
      }

      id = R.id.deBoardLayout;
      LinearLayout deBoardLayout = ViewBindings.findChildViewById(rootView, id);
      if (deBoardLayout == null) {
        break missingId;
      }

      id = R.id.deBoardPsgCount;
      AppCompatTextView deBoardPsgCount = ViewBindings.findChildViewById(rootView, id);
      if (deBoardPsgCount == null) {
        break missingId;
      }

      id = R.id.presentPassengerLayoutRoot;
      ConstraintLayout presentPassengerLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (presentPassengerLayoutRoot == null) {
        break missingId;
      }

      id = R.id.punchButton;
      AppCompatButton punchButton = ViewBindings.findChildViewById(rootView, id);
      if (punchButton == null) {
        break missingId;
      }

      id = R.id.totalLayoutRoot;
      ConstraintLayout totalLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (totalLayoutRoot == null) {
        break missingId;
      }

      id = R.id.travelImg;
      AppCompatImageView travelImg = ViewBindings.findChildViewById(rootView, id);
      if (travelImg == null) {
        break missingId;
      }

      id = R.id.tv_deboarded;
      AppCompatTextView tvDeboarded = ViewBindings.findChildViewById(rootView, id);
      if (tvDeboarded == null) {
        break missingId;
      }

      id = R.id.tv_deboarded_layout;
      ConstraintLayout tvDeboardedLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvDeboardedLayout == null) {
        break missingId;
      }

      id = R.id.tv_present;
      AppCompatTextView tvPresent = ViewBindings.findChildViewById(rootView, id);
      if (tvPresent == null) {
        break missingId;
      }

      id = R.id.tv_total_boarding;
      AppCompatTextView tvTotalBoarding = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBoarding == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. On any break, the views already found are
      // discarded, so no partly filled binding is ever returned.
      return new ShuttleboardingBinding((ConstraintLayout) rootView, appCompatImageView,
          appCompatImageView10, appCompatImageView2, appCompatImageView4, appCompatImageView6,
          appCompatTextView, appCompatTextView2, appCompatTextView3, boardButton,
          boardDecreasesValueTxt, boardEditTextCount, boardIncreaseValueTxt,
          boardIncrementDecrementLayout, boardLayout, deBoardButton, deBoardDecrementValueTxt,
          deBoardEditTextCount, deBoardIncreaseValueTxt, deBoardIncrementDecrementLayout,
          deBoardLayout, deBoardPsgCount, presentPassengerLayoutRoot, punchButton,
          totalLayoutRoot, travelImg, tvDeboarded, tvDeboardedLayout, tvPresent, tvTotalBoarding
              );
    }
    // Example: if boardLayout is missing, id is R.id.boardLayout at the break, getResourceName
    // turns it into a name of the form package:id/boardLayout, and that name ends the exception
    // message. getResourceName itself throws Resources.NotFoundException for an id these resources
    // do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
