/*
 * Feeds HappySpinnerItem data to a spinner. The closed view uses one layout and applies optional
 * color, pixel size and style overrides, while the drop-down rows use a second layout and show
 * only the text. Each override stays off while it is zero, its default until a setter runs.
 */
package com.syterix.fitmama.utils.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syterix.fitmama.R;

import java.util.List;

import javax.annotation.Nonnull;

public class HappySpinnerAdapter extends ArrayAdapter<HappySpinnerItem> {

    @Nonnull
    private LayoutInflater mInflater;

    /**
     * Holds a color resource id, not a color value; it is resolved through resources on every
     * getView call.
     */
    int mContentTextColor;
    int mContentTextSize;
    int mContentTextStyle;

    public HappySpinnerAdapter(Context context, List<HappySpinnerItem> data) {
        super(context, R.layout.spinner_content_item_layout, data);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled views are reused as they are, and only the text and the non-zero overrides
            // are applied again.
            convertView = mInflater.inflate(R.layout.spinner_content_item_layout, parent, false);
        }
        HappySpinnerItem data = getItem(position);

        TextView textView = (TextView) convertView.findViewById(R.id.spinner_content_item_textview);

        if (mContentTextColor != 0) {
            textView.setTextColor(getContext().getResources().getColor(mContentTextColor));        
        }
        
        if ( mContentTextSize != 0 ) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContentTextSize);
        }        

        if ( mContentTextStyle != 0) {
            // The stored int is used as an index into TextStyle: 1 gives BOLD and 2 gives ITALIC.
            // Zero never reaches this line, and values above 2 throw
            // ArrayIndexOutOfBoundsException.
            textView.setTypeface(textView.getTypeface(), TextStyle.extract(mContentTextStyle).value());
        }        
        
        // The label comes from the string resource id that the item supplies.
        textView.setText(data.getTextId());

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.spinner_dropdown_item_layout, parent, false);
        }
        HappySpinnerItem data = getItem(position);
        TextView textView = (TextView) convertView.findViewById(R.id.spinner_dwopdown_item_textview);
        // Drop-down rows ignore the three overrides and keep the look of their own layout.
        textView.setText(data.getTextId());
        return convertView;
    }
 
    public void setContentTextColor(int textColor) {
        mContentTextColor = textColor;
    }

    public void setContentTextSize(int textSize) {
        mContentTextSize = textSize;
    }

    public void setContentTextStyle(int style){
        mContentTextStyle = style;
    }
    
    public enum TextStyle {
        NORMAL(Typeface.NORMAL), BOLD(Typeface.BOLD), ITALIC(Typeface.ITALIC);
 
        private int tag;

        TextStyle(int tag) {
            this.tag = tag;
        }

        public static TextStyle extract( int tag ) {
            return values()[tag];
        }

        public int value() {
            return tag;
        }
    }

}
