// Stand-in for the advancedrecyclerview library (com.github.stephenvinouze.advancedrecyclerview, not served by any registry here): only the members this app calls.
package com.github.stephenvinouze.advancedrecyclerview.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The holder RecyclerAdapter wraps each item view in. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
