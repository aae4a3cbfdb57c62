/*
 * An EditText whose constructors all run init. init replaces the typeface set up from the XML
 * attributes with BaseTypeface's bold or regular from the chosen family.
 */
package com.alnolor.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.alnolor.base.dao.BaseTypeface;

/**
 * An EditText in the launcher's font: BaseTypeface's bold for android:textStyle="bold", its
 * regular otherwise.
 */
public class EditTextExt extends AppCompatEditText {
    public EditTextExt(Context context) {
        super(context);
        init();
    }

    public EditTextExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Only the bold flag of the declared style carries over: an italic field ends up regular,
        // and a missing typeface also gives regular.
        Typeface typeface = getTypeface();
        setTypeface(typeface != null && typeface.isBold() ? BaseTypeface.getBold() : BaseTypeface.getRegular());
    }
}
