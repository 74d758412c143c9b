/*
 * Touch listener that detects a tap on the trailing compound drawable of a text field or label and
 * hands it to a subclass through onDrawableTouch. Each constructor stores the view and picks its
 * right-hand drawable, falling back to the relative end drawable. onTouch reacts only when the
 * finger lifts, comparing the raw X of the touch with the view's right edge minus that drawable's
 * width. Exceptions are caught and passed to the file writer instead of being thrown.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;

public abstract class RightDrawableOnTouchListener implements View.OnTouchListener {
    /**
     * The right or end drawable found at construction; it stays null if the view has neither.
     */
    Drawable drawable;
    EditText view = null;
    TextView textView;
    private int fuzz = 15;

    /**
     * A null view leaves both view fields null, so onTouch returns false for every event.
     */
    public RightDrawableOnTouchListener(TextView view) {
        try {
            if (view != null) {
                textView = view;
                // Index 2 of the four-entry array is the right drawable. In the relative array,
                // index 2 is the end drawable, which is used when no right drawable is set.
                Drawable[] drawables = view.getCompoundDrawables();
                if (drawables!=null && drawables.length == 4)
                    drawable = drawables[2];
                if (drawable == null) {
                    Drawable[] drawables1 = view.getCompoundDrawablesRelative();
                    if (drawables1 != null && drawables1.length == 4) drawable = drawables1[2];
                }
            }
        }catch (Exception ex){
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),ex);
        }
    }

    /**
     * A null view throws inside the try; the exception is logged, so construction still completes
     * with no drawable.
     */
    public RightDrawableOnTouchListener(EditText view) {
        try {
            this.view = view;
            Drawable[] drawables = view.getCompoundDrawables();
            if (drawables!=null && drawables.length == 4)
                drawable = drawables[2];
            if (drawable == null) {
                Drawable[] drawables1 = view.getCompoundDrawablesRelative();
                if (drawables1!=null && drawables1.length == 4)
                    drawable = drawables1[2];
            }
        }catch (Exception ex){
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),ex);
        }

    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        try {
            // Only ACTION_UP counts, so a tap fires once when the finger lifts, not on down or
            // move.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The EditText takes precedence; the label path runs only when the TextView
                // constructor was used.
                if (view != null) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Example: with a right edge at 1000 and a 48-wide icon, a raw X of 952 or
                        // more counts as touching the drawable.
                        if (view.getCompoundDrawables()[2] != null && event.getRawX() >= (view.getRight() - (view.getCompoundDrawables()[2].getBounds().width()))) {
                            return onDrawableTouch(event, v);
                        } else if (event.getRawX() >= (view.getRight() - (view.getCompoundDrawablesRelative()[2].getBounds().width()))) {
                            return onDrawableTouch(event, v);
                        }
                    }
                } else if (textView != null) {
                    if (textView.getCompoundDrawables() != null && textView.getCompoundDrawables()[2] != null) {
                        if (event.getRawX() >= (textView.getRight() - (textView.getCompoundDrawables()[2].getBounds().width()))) {
                            return onDrawableTouch(event, v);
                        }
                    } else if(textView.getCompoundDrawablesRelative() != null && textView.getCompoundDrawablesRelative()[2].getBounds()!=null){
                        if (event.getRawX() >= (textView.getRight() - (textView.getCompoundDrawablesRelative()[2].getBounds().width()))) {
                            return onDrawableTouch(event, v);
                        }
                    }
                }
            }
        }catch (Exception ex){
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),ex);
        }
        // Returning false tells Android the event was not consumed, so the view still gets its
        // normal touch handling.
        return false;
    }

    /**
     * Detaches whatever touch listener is set on the stored view, whichever constructor was used.
     */
    public void removeOnTouchListener() {
        if (textView != null) {
            textView.setOnTouchListener(null);
        }
        if (view != null) {
            view.setOnTouchListener(null);
        }

    }

    /**
     * Subclasses return true to consume the tap; onTouch passes that value back unchanged.
     */
    public abstract boolean onDrawableTouch(final MotionEvent event, final View view);
}
