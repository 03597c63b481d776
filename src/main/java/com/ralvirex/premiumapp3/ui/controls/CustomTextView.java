/*
 * A TextView subclass with only the XML-inflation constructor, so layouts can inflate it by its
 * own type.
 */
package com.ralvirex.premiumapp3.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {
    public CustomTextView(Context p_context, AttributeSet p_attrs) {
        super(p_context, p_attrs);
    }
}
