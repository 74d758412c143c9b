/*
 * Holds typed references to the views of the activity_tripinfov2 layout, so callers reach them as
 * fields rather than through repeated id lookups. A caller either inflates the layout through one
 * of the two inflate methods, which both end in bind, or hands an already inflated root straight
 * to bind. bind resolves twenty-eight ids in a fixed order and wraps the appbar_layout view in a
 * ToolbarBinding. It builds the object only once every lookup has found a view. The first lookup
 * that comes back null ends bind with a NullPointerException naming that id, so no partly filled
 * binding is ever returned.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratador.Driverastifleetmanagement.R;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so a binding stays tied to the view tree it was built from and is not updated if views in
 * that tree are later replaced.
 */
public final class ActivityTripinfov2Binding implements ViewBinding {
    /**
     * The layout's top view, cast to RelativeLayout inside bind; kept private and exposed through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnViewMore;

    @NonNull
    public final AppCompatTextView DateAppCompatTextView;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final LinearLayout linerEscortList;

    @NonNull
    public final View line1;

    @NonNull
    public final RelativeLayout escortLayout;

    @NonNull
    public final LinearLayout escortLayoutList;

    @NonNull
    public final AppCompatTextView EndPtTitleAppCompatTextView;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final AppCompatTextView StoppageAppCompatTextView;

    @NonNull
    public final AppCompatTextView removeEscort;

    @NonNull
    public final AppCompatTextView escortAppCompatTextView;

    @NonNull
    public final AppCompatTextView StartPtTitleAppCompatTextView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView recycleEscort;

    @NonNull
    public final TextView routeTagTv;

    @NonNull
    public final AppCompatTextView addEscort;

    @NonNull
    public final ImageView imageView30;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout routeTagLinearLayout;

    @NonNull
    public final View line2;

    /**
     * Declared as a plain View rather than a LinearLayout, so LinearLayout-specific calls on it
     * need a cast, and bind accepts any view class under that id.
     */
    @NonNull
    public final View linearLayout5;

    @NonNull
    public final AppCompatTextView EndPtValueAppCompatTextView;

    @NonNull
    public final AppCompatTextView StartPtValueAppCompatTextView;

    @NonNull
    public final ImageView stopImage;

    /**
     * Not a raw view but a nested binding, built by ToolbarBinding.bind from the view found under
     * appbar_layout; the views behind it are reached through that binding's own fields.
     */
    @NonNull
    public final ToolbarBinding appbarLayout;

    private ActivityTripinfov2Binding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnViewMore,
            @NonNull AppCompatTextView DateAppCompatTextView, @NonNull RecyclerView recyclerview,
            @NonNull LinearLayout linerEscortList, @NonNull View line1,
            @NonNull RelativeLayout escortLayout, @NonNull LinearLayout escortLayoutList,
            @NonNull AppCompatTextView EndPtTitleAppCompatTextView,
            @NonNull LinearLayout linearLayout4, @NonNull ImageView imageView3,
            @NonNull AppCompatTextView StoppageAppCompatTextView,
            @NonNull AppCompatTextView removeEscort,
            @NonNull AppCompatTextView escortAppCompatTextView,
            @NonNull AppCompatTextView StartPtTitleAppCompatTextView,
            @NonNull LinearLayout linearLayout, @NonNull RecyclerView recycleEscort,
            @NonNull TextView routeTagTv, @NonNull AppCompatTextView addEscort,
            @NonNull ImageView imageView30, @NonNull LinearLayout linearLayout2,
            @NonNull LinearLayout linearLayout3, @NonNull LinearLayout routeTagLinearLayout,
            @NonNull View line2, @NonNull View linearLayout5,
            @NonNull AppCompatTextView EndPtValueAppCompatTextView,
            @NonNull AppCompatTextView StartPtValueAppCompatTextView,
            @NonNull ImageView stopImage, @NonNull ToolbarBinding appbarLayout) {
        this.rootView = rootView;
        this.btnViewMore = btnViewMore;
        this.DateAppCompatTextView = DateAppCompatTextView;
        this.recyclerview = recyclerview;
        this.linerEscortList = linerEscortList;
        this.line1 = line1;
        this.escortLayout = escortLayout;
        this.escortLayoutList = escortLayoutList;
        this.EndPtTitleAppCompatTextView = EndPtTitleAppCompatTextView;
        this.linearLayout4 = linearLayout4;
        this.imageView3 = imageView3;
        this.StoppageAppCompatTextView = StoppageAppCompatTextView;
        this.removeEscort = removeEscort;
        this.escortAppCompatTextView = escortAppCompatTextView;
        this.StartPtTitleAppCompatTextView = StartPtTitleAppCompatTextView;
        this.linearLayout = linearLayout;
        this.recycleEscort = recycleEscort;
        this.routeTagTv = routeTagTv;
        this.addEscort = addEscort;
        this.imageView30 = imageView30;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.routeTagLinearLayout = routeTagLinearLayout;
        this.line2 = line2;
        this.linearLayout5 = linearLayout5;
        this.EndPtValueAppCompatTextView = EndPtValueAppCompatTextView;
        this.StartPtValueAppCompatTextView = StartPtValueAppCompatTextView;
        this.stopImage = stopImage;
        this.appbarLayout = appbarLayout;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment, so the root comes back detached and without
     * layout params derived from a parent.
     */
    @NonNull
    public static ActivityTripinfov2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the root is added to it
     * directly; with a null parent and false, this behaves like the one-argument overload.
     */
    @NonNull
    public static ActivityTripinfov2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view separately below, so the parent only
        // shapes the root's layout params and bind receives the layout's own root rather than the
        // parent, which inflate would return if it attached.
        View root = inflater.inflate(R.layout.activity_tripinfov2, parent, false);
        // The add happens before bind, so if a required id is missing the exception is thrown
        // after the root has already joined the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all twenty-eight ids, whether inflated here or
     * elsewhere. rootView itself must be a RelativeLayout, or the cast at the end throws
     * ClassCastException after every lookup has passed.
     */
    @NonNull
    public static ActivityTripinfov2Binding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // For example, if Date_AppCompatTextView and EndPt_Title_AppCompatTextView are found but
        // EndPt_Value_AppCompatTextView is not, id still holds R.id.EndPt_Value_AppCompatTextView
        // at the break and the remaining twenty-five lookups are skipped.
        missingId: {
            id = R.id.Date_AppCompatTextView;
            // Each result is checked right after its lookup, so a null never reaches the
            // constructor. The generic lookup result is cast to the local variable's type, so a
            // view of another class under this id fails here with a ClassCastException rather than
            // the missing-view message.
            AppCompatTextView DateAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
            if (DateAppCompatTextView == null) {
                break missingId;
            }

            id = R.id.EndPt_Title_AppCompatTextView;
            AppCompatTextView EndPtTitleAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
            if (EndPtTitleAppCompatTextView == null) {
                break missingId;
            }

            id = R.id.EndPt_Value_AppCompatTextView;
            AppCompatTextView EndPtValueAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
            if (EndPtValueAppCompatTextView == null) {
                break missingId;
            }

            id = R.id.StartPt_Title_AppCompatTextView;
            AppCompatTextView StartPtTitleAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
            if (StartPtTitleAppCompatTextView == null) {
                break missingId;
            }

            id = R.id.StartPt_Value_AppCompatTextView;
            AppCompatTextView StartPtValueAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
            if (StartPtValueAppCompatTextView == null) {
                break missingId;
            }

            id = R.id.Stoppage_AppCompatTextView;
            AppCompatTextView StoppageAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
            if (StoppageAppCompatTextView == null) {
                break missingId;
            }

            id = R.id.add_escort;
            AppCompatTextView addEscort = ViewBindings.findChildViewById(rootView, id);
            if (addEscort == null) {
                break missingId;
            }

            id = R.id.appbar_layout;
            // Held as a plain View because it is never stored; only the binding made from it below
            // survives.
            View appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so any exception thrown by ToolbarBinding.bind
            // surfaces ahead of a missing btn_view_more or any later id.
            ToolbarBinding binding_appbarLayout = ToolbarBinding.bind(appbarLayout);

            id = R.id.btn_view_more;
            AppCompatButton btnViewMore = ViewBindings.findChildViewById(rootView, id);
            if (btnViewMore == null) {
                break missingId;
            }

            id = R.id.escort_AppCompatTextView;
            AppCompatTextView escortAppCompatTextView = ViewBindings.findChildViewById(rootView, id);
            if (escortAppCompatTextView == null) {
                break missingId;
            }

            id = R.id.escort_layout;
            RelativeLayout escortLayout = ViewBindings.findChildViewById(rootView, id);
            if (escortLayout == null) {
                break missingId;
            }

            id = R.id.escort_layout_list;
            LinearLayout escortLayoutList = ViewBindings.findChildViewById(rootView, id);
            if (escortLayoutList == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView30;
            ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
            if (imageView30 == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.linearLayout5;
            View linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = R.id.liner_escort_list;
            LinearLayout linerEscortList = ViewBindings.findChildViewById(rootView, id);
            if (linerEscortList == null) {
                break missingId;
            }

            id = R.id.recycle_escort;
            RecyclerView recycleEscort = ViewBindings.findChildViewById(rootView, id);
            if (recycleEscort == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.remove_escort;
            AppCompatTextView removeEscort = ViewBindings.findChildViewById(rootView, id);
            if (removeEscort == null) {
                break missingId;
            }

            id = R.id.routeTagLinearLayout;
            LinearLayout routeTagLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (routeTagLinearLayout == null) {
                break missingId;
            }

            id = R.id.route_tag_tv;
            TextView routeTagTv = ViewBindings.findChildViewById(rootView, id);
            if (routeTagTv == null) {
                break missingId;
            }

            id = R.id.stopImage;
            ImageView stopImage = ViewBindings.findChildViewById(rootView, id);
            if (stopImage == null) {
                break missingId;
            }

            // Argument order follows the constructor's parameter list, not the lookup order. Many
            // parameters share a type (AppCompatTextView, LinearLayout, View), so swapping two
            // would still compile and bind the wrong views to fields.
            return new ActivityTripinfov2Binding((RelativeLayout) rootView, btnViewMore,
                    DateAppCompatTextView, recyclerview, linerEscortList, line1, escortLayout,
                    escortLayoutList, EndPtTitleAppCompatTextView, linearLayout4, imageView3,
                    StoppageAppCompatTextView, removeEscort, escortAppCompatTextView,
                    StartPtTitleAppCompatTextView, linearLayout, recycleEscort, routeTagTv,
                    addEscort, imageView30, linearLayout2, linearLayout3, routeTagLinearLayout,
                    line2, linearLayout5, EndPtValueAppCompatTextView, StartPtValueAppCompatTextView,
                    stopImage, binding_appbarLayout);
        }
        // Yields the full resource name. For example, a missing btn_view_more gives
        // "com.bratador.Driverastifleetmanagement:id/btn_view_more".
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so id here is the first id that came back null. Throwing
        // instead of returning null keeps bind's @NonNull result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
