package com.bratador.DriverTraceSchoolBus.custom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;

/**
 * Text view used across the app's layouts that can also show HTML-formatted text.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the text with its HTML markup applied, e.g. "<b>07:30</b>" in bold. A null text
     * clears the view.
     */
    public void setHtmlText(String htmlText) {
        if (htmlText == null) {
            setText("");
            return;
        }
        Commonutils.htmlView(this, htmlText);
    }
}
