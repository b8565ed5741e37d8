/*
 * A Spinner that reads optional text color, size and style from its XML attributes and passes them
 * to a HappySpinnerAdapter when one is set. Setting an adapter also installs the selection
 * listener that forwards the chosen adapter item to an OnItemChoiceListener.
 */
package com.syterix.fitmama.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

public class HappySpinnerView extends Spinner  {

    private OnItemChoiceListener mOnItemChoiceListener;

    int mContentTextColor;
    int mContentTextSize;
    int mContentTextStyle;

        
    public HappySpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each attribute defaults to zero, and the adapter leaves a property untouched when its
        // value is zero.
        TypedArray attr = context.getTheme().obtainStyledAttributes(
            attrs,
            R.styleable.HappySpinnerView,
            0,0);

        // Indices follow the attribute order of the HappySpinnerView styleable: color, size, style
        try {
            mContentTextColor = attr.getResourceId(R.styleable.HappySpinnerView_contentTextColor, 0);
            mContentTextSize = attr.getDimensionPixelSize(R.styleable.HappySpinnerView_contentTextSize, 0);
            mContentTextStyle = attr.getInt(R.styleable.HappySpinnerView_contentTextStyle, 0);
        }
        finally {
            // Recycling in finally frees the TypedArray even when reading an attribute throws.
            attr.recycle();
        }
    }

    public void setOnItemChoiceListener(OnItemChoiceListener onItemChoiceListener) {
        mOnItemChoiceListener = onItemChoiceListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
    }


    @Override
    public void setAdapter(SpinnerAdapter spinnerAdapter) {

        // The values are copied only at this moment, and adapters of other types are passed
        // through without styling.
        if ( spinnerAdapter instanceof  HappySpinnerAdapter ) {
            HappySpinnerAdapter happySpinnerAdapter = ( HappySpinnerAdapter )spinnerAdapter;
            happySpinnerAdapter.setContentTextColor(mContentTextColor);
            happySpinnerAdapter.setContentTextSize(mContentTextSize);
            happySpinnerAdapter.setContentTextStyle(mContentTextStyle);
        }


        super.setAdapter( spinnerAdapter );
        // Each setAdapter call replaces any OnItemSelectedListener set earlier, so choices reach
        // callers only through setOnItemChoiceListener.
        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(mOnItemChoiceListener!=null){
                    // The listener receives the adapter's item object, such as a HappySpinnerItem,
                    // rather than the position or id. With no listener set, selections are
                    // dropped.
                    mOnItemChoiceListener.onItemChoice(getAdapter().getItem(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public interface OnItemChoiceListener {
        void onItemChoice( Object item );
    }
}
