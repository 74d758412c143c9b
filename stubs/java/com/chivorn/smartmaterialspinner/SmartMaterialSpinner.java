// Stand-in for the SmartMaterialSpinner library (not served by any registry here): only the members this app calls.
package com.chivorn.smartmaterialspinner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * A platform Spinner that takes its entries as a list ({@link #setItem}) and shows a hint while no
 * entry is selected. Selections are reported through the usual OnItemSelectedListener.
 */
public class SmartMaterialSpinner<T> extends Spinner {

    private final TextPaint hintPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String hint;

    public SmartMaterialSpinner(Context context) {
        this(context, null);
    }

    public SmartMaterialSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.spinnerStyle);
    }

    public SmartMaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hintPaint.setColor(Color.GRAY);
        hintPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        // A Spinner is a ViewGroup, which skips onDraw unless told otherwise; the hint is drawn there.
        setWillNotDraw(false);
    }

    /** Replaces the entries with the given list, shown one per row in the spinner and its drop-down. */
    public void setItem(List<T> items) {
        List<T> entries = items != null ? new ArrayList<>(items) : new ArrayList<>();
        ArrayAdapter<T> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, entries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    /** The hint is the drop-down's prompt and is drawn in the field while nothing is selected. */
    public void setHint(String hint) {
        this.hint = hint;
        setPrompt(hint);
        setContentDescription(hint);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hint != null && getSelectedItemPosition() == INVALID_POSITION) {
            Paint.FontMetrics fm = hintPaint.getFontMetrics();
            float baseline = (getHeight() - fm.ascent - fm.descent) / 2f;
            canvas.drawText(hint, getPaddingLeft(), baseline, hintPaint);
        }
    }
}
