/*
 * Binds the passenger_page_layout view tree to public final fields under a ConstraintLayout root:
 * 15 AppCompatTextView, 4 AppCompatImageView, 2 AppCompatEditText, 1 AppCompatButton, 2
 * LinearLayout and 5 ConstraintLayout. The inflate overloads create the tree and pass it to bind.
 * bind looks the 29 children up one by one and stops and throws at the first absent id; otherwise
 * it hands all 29 to the private constructor. Because construction happens only after every lookup
 * succeeds, no public field is ever null on a returned instance.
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

public final class PassengerPageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView despite its name, as is appCompatImageView10. bind casts whatever
   * carries R.id.appCompatImageView to that type, so the layout must use a text view class there.
   */
  @NonNull
  public final AppCompatTextView appCompatImageView;

  @NonNull
  public final AppCompatTextView appCompatImageView10;

  /**
   * appCompatImageView2, appCompatImageView4, appCompatImageView6 and travelImg are the only
   * AppCompatImageView fields.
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

  @NonNull
  public final AppCompatTextView appCompatTextView7;

  /**
   * boardButton and deBoardButton are AppCompatTextView, not button classes; punchButton is the
   * only AppCompatButton in this binding.
   */
  @NonNull
  public final AppCompatTextView boardButton;

  @NonNull
  public final AppCompatTextView boardDecreasesValueTxt;

  /**
   * This and deBoardEditTextCount are the only editable fields; nothing in this class reads or
   * writes their contents.
   */
  @NonNull
  public final AppCompatEditText boardEditTextCount;

  @NonNull
  public final AppCompatTextView boardIncreaseValueTxt;

  @NonNull
  public final ConstraintLayout boardIncrementDecrementLayout;

  /**
   * boardLayout and deBoardLayout are the two LinearLayout fields; every other container here is a
   * ConstraintLayout.
   */
  @NonNull
  public final LinearLayout boardLayout;

  @NonNull
  public final AppCompatTextView deBoardButton;

  @NonNull
  public final AppCompatTextView deBoardDecrementValueTxt;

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
  public final ConstraintLayout getDownPassengerLayout;

  @NonNull
  public final ConstraintLayout presentPassengerLayoutRoot;

  /**
   * presentPsgCount, totalPsgCount and deBoardPsgCount are all AppCompatTextView; their text is
   * left untouched by this class.
   */
  @NonNull
  public final AppCompatTextView presentPsgCount;

  @NonNull
  public final AppCompatButton punchButton;

  @NonNull
  public final ConstraintLayout totalLayoutRoot;

  @NonNull
  public final AppCompatTextView totalPsgCount;

  @NonNull
  public final AppCompatImageView travelImg;

  /**
   * Parameters follow the same order in which bind resolves the views. Fifteen of them share the
   * type AppCompatTextView, so a swapped pair in the call in bind still compiles. Keep the
   * signature, the field assignments and that call aligned by name.
   */
  private PassengerPageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatImageView,
      @NonNull AppCompatTextView appCompatImageView10,
      @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatImageView appCompatImageView4,
      @NonNull AppCompatImageView appCompatImageView6,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView7,
      @NonNull AppCompatTextView boardButton,
      @NonNull AppCompatTextView boardDecreasesValueTxt,
      @NonNull AppCompatEditText boardEditTextCount,
      @NonNull AppCompatTextView boardIncreaseValueTxt,
      @NonNull ConstraintLayout boardIncrementDecrementLayout,
      @NonNull LinearLayout boardLayout, @NonNull AppCompatTextView deBoardButton,
      @NonNull AppCompatTextView deBoardDecrementValueTxt,
      @NonNull AppCompatEditText deBoardEditTextCount,
      @NonNull AppCompatTextView deBoardIncreaseValueTxt,
      @NonNull ConstraintLayout deBoardIncrementDecrementLayout,
      @NonNull LinearLayout deBoardLayout, @NonNull AppCompatTextView deBoardPsgCount,
      @NonNull ConstraintLayout getDownPassengerLayout,
      @NonNull ConstraintLayout presentPassengerLayoutRoot,
      @NonNull AppCompatTextView presentPsgCount, @NonNull AppCompatButton punchButton,
      @NonNull ConstraintLayout totalLayoutRoot, @NonNull AppCompatTextView totalPsgCount,
      @NonNull AppCompatImageView travelImg) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView10 = appCompatImageView10;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView4 = appCompatImageView4;
    this.appCompatImageView6 = appCompatImageView6;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.appCompatTextView3 = appCompatTextView3;
    this.appCompatTextView7 = appCompatTextView7;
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
    this.getDownPassengerLayout = getDownPassengerLayout;
    this.presentPassengerLayoutRoot = presentPassengerLayoutRoot;
    this.presentPsgCount = presentPsgCount;
    this.punchButton = punchButton;
    this.totalLayoutRoot = totalLayoutRoot;
    this.totalPsgCount = totalPsgCount;
    this.travelImg = travelImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout, narrowed from ViewBinding's View return type, so callers can
    // use layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static PassengerPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without layout parameters from any container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned View is always the inflated root, which bind
    // needs. A non-null parent still supplies layout parameters, and attaching, when requested, is
    // done separately.
    View root = inflater.inflate(R.layout.passenger_page_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerPageLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the missing id.
    // The code after the block turns that id into the error message.
    missingId: {
      // Lookups run in the lexical order of the field names, which matches the constructor's
      // parameter order. When several views are absent, only the earliest in this order is
      // reported.
      id = R.id.appCompatImageView;
      // findChildViewById is generic, so the type check happens at this assignment. A view of an
      // unrelated class under this id throws ClassCastException instead of reaching the
      // missing-view path.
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

      id = R.id.appCompatTextView7;
      AppCompatTextView appCompatTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView7 == null) {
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
      // The same pattern holds for the edit text: a missing boardEditTextCount aborts the whole
      // bind rather than producing a binding with a null field.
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
      // Each view, container or not, is looked up by id from rootView directly. Moving a view
      // between containers in the layout does not affect binding as long as its id stays the same.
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

      id = R.id.getDownPassengerLayout;
      ConstraintLayout getDownPassengerLayout = ViewBindings.findChildViewById(rootView, id);
      if (getDownPassengerLayout == null) {
        break missingId;
      }

      id = R.id.presentPassengerLayoutRoot;
      ConstraintLayout presentPassengerLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (presentPassengerLayoutRoot == null) {
        break missingId;
      }

      id = R.id.presentPsgCount;
      AppCompatTextView presentPsgCount = ViewBindings.findChildViewById(rootView, id);
      if (presentPsgCount == null) {
        break missingId;
      }

      id = R.id.punchButton;
      // The view under R.id.punchButton must be an AppCompatButton or a subclass; a plain text
      // view there fails the cast at this assignment.
      AppCompatButton punchButton = ViewBindings.findChildViewById(rootView, id);
      if (punchButton == null) {
        break missingId;
      }

      id = R.id.totalLayoutRoot;
      ConstraintLayout totalLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (totalLayoutRoot == null) {
        break missingId;
      }

      id = R.id.totalPsgCount;
      AppCompatTextView totalPsgCount = ViewBindings.findChildViewById(rootView, id);
      if (totalPsgCount == null) {
        break missingId;
      }

      id = R.id.travelImg;
      AppCompatImageView travelImg = ViewBindings.findChildViewById(rootView, id);
      if (travelImg == null) {
        break missingId;
      }

      // Reached only after all 29 lookups returned non-null. The cast requires the layout's
      // top-level view to be a ConstraintLayout; otherwise ClassCastException is thrown here.
      return new PassengerPageLayoutBinding((ConstraintLayout) rootView, appCompatImageView,
          appCompatImageView10, appCompatImageView2, appCompatImageView4, appCompatImageView6,
          appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView7,
          boardButton, boardDecreasesValueTxt, boardEditTextCount, boardIncreaseValueTxt,
          boardIncrementDecrementLayout, boardLayout, deBoardButton, deBoardDecrementValueTxt,
          deBoardEditTextCount, deBoardIncreaseValueTxt, deBoardIncrementDecrementLayout,
          deBoardLayout, deBoardPsgCount, getDownPassengerLayout, presentPassengerLayoutRoot,
          presentPsgCount, punchButton, totalLayoutRoot, totalPsgCount, travelImg);
    }
    // Example: if the first 14 lookups succeed and boardLayout is absent, id equals
    // R.id.boardLayout here. getResourceName yields a name ending in id/boardLayout, and the
    // message reads 'Missing required view with ID: ' followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is returned on this path, so a caller either gets a complete binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
