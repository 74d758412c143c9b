/*
 * Turns the single_choice_items layout into an object holding typed references to its views. The
 * inflate overloads create the view tree from the layout resource, optionally add it to a parent,
 * and then pass the root to bind. bind looks up three required child views by ID and throws if any
 * is absent, so a returned binding always has non-null fields. Callers read the checkable root,
 * two text views and a check box directly instead of repeating view lookups.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.DriverTraceSchoolBus.custom.view.CheckableRelativeLayout;
import com.bratador.DriverTraceSchoolBus.custom.view.InertCheckBox;
import com.bratador.Driverastifleetmanagement.R;

public final class SingleChoiceItemsBinding implements ViewBinding {

    @NonNull
    private final CheckableRelativeLayout rootView;

    @NonNull
    public final TextView scheduletime;

    @NonNull
    public final InertCheckBox singleitemCheckBox;

    @NonNull
    public final TextView singleitemId;

    private SingleChoiceItemsBinding(
            @NonNull CheckableRelativeLayout rootView,
            @NonNull TextView scheduletime,
            @NonNull InertCheckBox singleitemCheckBox,
            @NonNull TextView singleitemId) {
        this.rootView = rootView;
        this.scheduletime = scheduletime;
        this.singleitemCheckBox = singleitemCheckBox;
        this.singleitemId = singleitemId;
    }

    @NonNull
    @Override
    public CheckableRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate layout without attaching (parent = null)
     */
    @NonNull
    public static SingleChoiceItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate layout and optionally attach to parent
     */
    @NonNull
    public static SingleChoiceItemsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent set to false, so the returned view is the layout root and
        // not the parent, and bind receives the right view; any attaching is done by hand below.
        View rootView = inflater.inflate(R.layout.single_choice_items, parent, false);
        if (attachToParent) {
            // When attachToParent is true and parent is null, this call throws
            // NullPointerException.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Bind existing root view
     */
    @NonNull
    public static SingleChoiceItemsBinding bind(@NonNull View rootView) {
        // One variable is reused for every lookup, so each error message gives the resource name
        // of the view that was missing.
        int id;

        id = R.id.scheduletime;
        TextView scheduletime = ViewBindings.findChildViewById(rootView, id);
        if (scheduletime == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.singleitemCheckBox;
        InertCheckBox singleitemCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (singleitemCheckBox == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.singleitemId;
        TextView singleitemId = ViewBindings.findChildViewById(rootView, id);
        if (singleitemId == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast throws ClassCastException if the root view is not a CheckableRelativeLayout.
        return new SingleChoiceItemsBinding(
                (CheckableRelativeLayout) rootView,
                scheduletime,
                singleitemCheckBox,
                singleitemId
        );
    }
}
