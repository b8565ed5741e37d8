package com.veltania.roboto;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Only the XML constructor is provided, so this view can be inflated from a layout but not built
 * in code. Unlike RobotoTextView, it applies no Roboto typeface.
 */
public class RobotoEditText extends EditText {

    //////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                      //
    //  Constructors                                                                        //
    //                                                                                      //
    //////////////////////////////////////////////////////////////////////////////////////////

    // ----------------------------------------------------------------------
    /**
     * Called from layout when this view should
     * be created from a set of attributes in an XML.
     */
    public RobotoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
