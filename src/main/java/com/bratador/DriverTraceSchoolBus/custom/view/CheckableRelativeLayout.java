/*
 * Holds one checked flag, exposes it as the state_checked drawable state and copies it to
 * descendants. onFinishInflate pushes the starting value once the children exist, so they match
 * before the first setChecked.
 */
package com.bratador.DriverTraceSchoolBus.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * Row layout of a single-choice list (single_choice_items). The list view checks and unchecks the
 * row; the row passes its state on to every Checkable child, such as its InertCheckBox.
 */
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

    /**
     * Added to the drawable state only while checked.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean isChecked;

    public CheckableRelativeLayout(Context context) {
        super(context);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Drawables refresh only on a real change, but children are set on every call, so a child
        // that fell out of step is corrected.
        if (isChecked != checked) {
            isChecked = checked;
            refreshDrawableState();
        }
        setChildrenChecked(this, checked);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setChildrenChecked(this, isChecked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one slot for state_checked; mergeDrawableStates writes into this array and
        // needs the room.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    private static void setChildrenChecked(ViewGroup group, boolean checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A Checkable child takes the value and its subtree is not searched; other view groups
            // are searched recursively, so a check box inside an inner layout is still reached.
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            } else if (child instanceof ViewGroup) {
                setChildrenChecked((ViewGroup) child, checked);
            }
        }
    }
}
