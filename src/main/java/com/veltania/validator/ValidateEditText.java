package com.veltania.validator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText whose background shows whether its content passed validation: state 1 is normal,
 * state 2 is error.
 */
public class ValidateEditText extends EditText {

    public static final int STATE_NORMAL = 1;
    public static final int STATE_ERROR = 2;

    /**
     * Called from layout when this view is created from a set of attributes in an XML. Starts in
     * the normal state.
     */
    public ValidateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setState(STATE_NORMAL);
    }

    /**
     * 1 shows the normal background, 2 the error background; other values change nothing.
     */
    public void setState(int state) {
        if (state == STATE_NORMAL) {
            setBackgroundResource(R.drawable.apptheme_edit_text_holo_light);
        } else if (state == STATE_ERROR) {
            setBackgroundResource(R.drawable.apptheme_textfield_error_holo_light);
        }
    }
}
