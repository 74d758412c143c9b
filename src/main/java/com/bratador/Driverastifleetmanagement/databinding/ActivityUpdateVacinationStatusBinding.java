/*
 * Holds typed references to the views of the activity_update_vacination_status layout, whose root
 * is a ConstraintLayout. Callers get an instance from one of two inflate methods, which both end
 * in bind, or by calling bind on a root they inflated themselves. bind resolves twenty-one ids in
 * a fixed order and constructs the object only after every one has been found. The first null
 * lookup ends the method with a NullPointerException naming that id. Every field, including the
 * Toolbar and AppBarLayout, is a direct view reference found under the root, with no nested
 * binding.
 */
package com.bratador.Driverastifleetmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bratador.Driverastifleetmanagement.R;

/**
 * The constructor is private, so bind is the only way to get an instance. Its fields are final and
 * cannot be repointed if the view tree changes later.
 */
public final class ActivityUpdateVacinationStatusBinding implements ViewBinding {
    /**
     * Root view of the layout, stored after the cast in bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView addFiles;

    /**
     * Looked up on its own id, separately from toolbar, and bind requires both views to be
     * present.
     */
    @NonNull
    public final AppBarLayout appbarlayout;

    @NonNull
    public final LinearLayout attachmentView;

    @NonNull
    public final AppCompatTextView boosterVaccinatedIv;

    @NonNull
    public final AppCompatTextView driverIdTv;

    @NonNull
    public final AppCompatTextView driverNameTv;

    @NonNull
    public final AppCompatTextView fullVaccinatedIv;

    @NonNull
    public final AppCompatImageView imageView29;

    @NonNull
    public final AppCompatTextView notVaccinatedIv;

    @NonNull
    public final AppCompatTextView partialVaccinatedIv;

    @NonNull
    public final RelativeLayout safeStatusRl;

    @NonNull
    public final AppCompatTextView safeStatusTitleTv;

    @NonNull
    public final AppCompatTextView selectedFilesTv;

    @NonNull
    public final AppCompatTextView submitStatus;

    /**
     * The androidx.appcompat Toolbar rather than android.widget.Toolbar, which is the type
     * AppCompatActivity.setSupportActionBar accepts.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView updateNewStatusTv;

    @NonNull
    public final LinearLayout updateVaccinationLl;

    @NonNull
    public final AppCompatTextView vaccineStatusTv;

    @NonNull
    public final RelativeLayout vachinationStatusRl;

    @NonNull
    public final AppCompatTextView viewHint;

    @NonNull
    public final AppCompatTextView yourCurrentStatus;

    /**
     * Stores each argument as given and runs no check, so the non-null guarantee of the fields
     * rests on bind having checked every view first.
     */
    private ActivityUpdateVacinationStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView addFiles, @NonNull AppBarLayout appbarlayout,
            @NonNull LinearLayout attachmentView,
            @NonNull AppCompatTextView boosterVaccinatedIv,
            @NonNull AppCompatTextView driverIdTv,
            @NonNull AppCompatTextView driverNameTv,
            @NonNull AppCompatTextView fullVaccinatedIv,
            @NonNull AppCompatImageView imageView29,
            @NonNull AppCompatTextView notVaccinatedIv,
            @NonNull AppCompatTextView partialVaccinatedIv,
            @NonNull RelativeLayout safeStatusRl,
            @NonNull AppCompatTextView safeStatusTitleTv,
            @NonNull AppCompatTextView selectedFilesTv,
            @NonNull AppCompatTextView submitStatus, @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView updateNewStatusTv,
            @NonNull LinearLayout updateVaccinationLl,
            @NonNull AppCompatTextView vaccineStatusTv,
            @NonNull RelativeLayout vachinationStatusRl, @NonNull AppCompatTextView viewHint,
            @NonNull AppCompatTextView yourCurrentStatus) {
        this.rootView = rootView;
        this.addFiles = addFiles;
        this.appbarlayout = appbarlayout;
        this.attachmentView = attachmentView;
        this.boosterVaccinatedIv = boosterVaccinatedIv;
        this.driverIdTv = driverIdTv;
        this.driverNameTv = driverNameTv;
        this.fullVaccinatedIv = fullVaccinatedIv;
        this.imageView29 = imageView29;
        this.notVaccinatedIv = notVaccinatedIv;
        this.partialVaccinatedIv = partialVaccinatedIv;
        this.safeStatusRl = safeStatusRl;
        this.safeStatusTitleTv = safeStatusTitleTv;
        this.selectedFilesTv = selectedFilesTv;
        this.submitStatus = submitStatus;
        this.toolbar = toolbar;
        this.updateNewStatusTv = updateNewStatusTv;
        this.updateVaccinationLl = updateVaccinationLl;
        this.vaccineStatusTv = vaccineStatusTv;
        this.vachinationStatusRl = vachinationStatusRl;
        this.viewHint = viewHint;
        this.yourCurrentStatus = yourCurrentStatus;
    }

    /**
     * Returns the ConstraintLayout type rather than ViewBinding's View, saving callers a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the returned root is detached and has no
     * layout params derived from a parent.
     */
    @NonNull
    public static ActivityUpdateVacinationStatusBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; when it is true, the root is added to
     * parent directly.
     */
    @NonNull
    public static ActivityUpdateVacinationStatusBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so this call returns the layout's root,
        // which bind must receive, rather than parent. parent still shapes the root's layout
        // params.
        View root = inflater.inflate(R.layout.activity_update_vacination_status, parent, false);
        // The view joins parent before bind runs, so if bind then throws, the root stays attached
        // to parent even though no binding is returned.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must hold all twenty-one ids in its subtree and must itself be a ConstraintLayout,
     * or the cast in the constructor call throws ClassCastException after every lookup has passed.
     */
    @NonNull
    public static ActivityUpdateVacinationStatusBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // For example, with addFiles and appbarlayout present but attachmentView absent, the break
        // leaves id equal to R.id.attachmentView and the remaining eighteen lookups never run.
        missingId: {
            id = R.id.addFiles;
            AppCompatTextView addFiles = ViewBindings.findChildViewById(rootView, id);
            if (addFiles == null) {
                break missingId;
            }

            id = R.id.appbarlayout;
            // The local's declared type decides the cast applied to the lookup result, so a view
            // of another class under this id fails with ClassCastException rather than the
            // missing-view message.
            AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarlayout == null) {
                break missingId;
            }

            id = R.id.attachmentView;
            LinearLayout attachmentView = ViewBindings.findChildViewById(rootView, id);
            if (attachmentView == null) {
                break missingId;
            }

            id = R.id.booster_vaccinated_iv;
            AppCompatTextView boosterVaccinatedIv = ViewBindings.findChildViewById(rootView, id);
            if (boosterVaccinatedIv == null) {
                break missingId;
            }

            id = R.id.driver_id_tv;
            AppCompatTextView driverIdTv = ViewBindings.findChildViewById(rootView, id);
            if (driverIdTv == null) {
                break missingId;
            }

            id = R.id.driver_name_tv;
            AppCompatTextView driverNameTv = ViewBindings.findChildViewById(rootView, id);
            if (driverNameTv == null) {
                break missingId;
            }

            id = R.id.full_vaccinated_iv;
            AppCompatTextView fullVaccinatedIv = ViewBindings.findChildViewById(rootView, id);
            if (fullVaccinatedIv == null) {
                break missingId;
            }

            id = R.id.imageView29;
            AppCompatImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
            if (imageView29 == null) {
                break missingId;
            }

            id = R.id.not_vaccinated_iv;
            AppCompatTextView notVaccinatedIv = ViewBindings.findChildViewById(rootView, id);
            if (notVaccinatedIv == null) {
                break missingId;
            }

            id = R.id.partial_vaccinated_iv;
            AppCompatTextView partialVaccinatedIv = ViewBindings.findChildViewById(rootView, id);
            if (partialVaccinatedIv == null) {
                break missingId;
            }

            id = R.id.safe_status_rl;
            RelativeLayout safeStatusRl = ViewBindings.findChildViewById(rootView, id);
            if (safeStatusRl == null) {
                break missingId;
            }

            id = R.id.safe_status_title_tv;
            AppCompatTextView safeStatusTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (safeStatusTitleTv == null) {
                break missingId;
            }

            id = R.id.selectedFilesTv;
            AppCompatTextView selectedFilesTv = ViewBindings.findChildViewById(rootView, id);
            if (selectedFilesTv == null) {
                break missingId;
            }

            id = R.id.submit_status;
            AppCompatTextView submitStatus = ViewBindings.findChildViewById(rootView, id);
            if (submitStatus == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.update_new_status_tv;
            AppCompatTextView updateNewStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (updateNewStatusTv == null) {
                break missingId;
            }

            id = R.id.update_vaccination_ll;
            LinearLayout updateVaccinationLl = ViewBindings.findChildViewById(rootView, id);
            if (updateVaccinationLl == null) {
                break missingId;
            }

            id = R.id.vaccine_status_tv;
            AppCompatTextView vaccineStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (vaccineStatusTv == null) {
                break missingId;
            }

            id = R.id.vachination_status_rl;
            RelativeLayout vachinationStatusRl = ViewBindings.findChildViewById(rootView, id);
            if (vachinationStatusRl == null) {
                break missingId;
            }

            id = R.id.view_hint;
            AppCompatTextView viewHint = ViewBindings.findChildViewById(rootView, id);
            if (viewHint == null) {
                break missingId;
            }

            id = R.id.your_current_status;
            AppCompatTextView yourCurrentStatus = ViewBindings.findChildViewById(rootView, id);
            if (yourCurrentStatus == null) {
                break missingId;
            }

            // Arguments must stay in the constructor's parameter order. Most are
            // AppCompatTextView, so swapping two would still compile and bind the wrong views to
            // fields.
            return new ActivityUpdateVacinationStatusBinding((ConstraintLayout) rootView, addFiles,
                    appbarlayout, attachmentView, boosterVaccinatedIv, driverIdTv, driverNameTv,
                    fullVaccinatedIv, imageView29, notVaccinatedIv, partialVaccinatedIv,
                    safeStatusRl, safeStatusTitleTv, selectedFilesTv, submitStatus, toolbar,
                    updateNewStatusTv, updateVaccinationLl, vaccineStatusTv, vachinationStatusRl,
                    viewHint, yourCurrentStatus);
        }
        // For example, "com.bratador.Driverastifleetmanagement:id/submit_status" when
        // submit_status is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only by a break, so id is the first id that resolved to null. Throwing keeps
        // bind's @NonNull result instead of returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
