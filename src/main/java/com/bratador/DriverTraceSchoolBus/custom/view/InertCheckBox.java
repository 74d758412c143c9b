package com.bratador.DriverTraceSchoolBus.custom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Check box that takes no touch or key input of its own. It shows the checked state of the list
 * row holding it (a CheckableRelativeLayout), so taps reach the row instead.
 */
public class InertCheckBox extends AppCompatCheckBox {

    public InertCheckBox(Context context) {
        super(context);
        init();
    }

    public InertCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InertCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFocusable(false);
        setFocusableInTouchMode(false);
        setClickable(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }
}
