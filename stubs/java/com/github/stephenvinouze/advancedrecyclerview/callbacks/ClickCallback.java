// Stand-in for the advancedrecyclerview library (com.github.stephenvinouze.advancedrecyclerview, not served by any registry here): only the members this app calls.
package com.github.stephenvinouze.advancedrecyclerview.callbacks;

import android.view.View;

/** Told by RecyclerAdapter which row was clicked (after the row's toggle state was updated). */
public abstract class ClickCallback {

    public abstract void onItemClick(View view, int position);
}
