/*
 * Builds the progress screen's body-area list rows from their own layout and fills each area's row
 * with text. One setter writes a workout count and another writes a percentage rounded to one
 * decimal. A third marks one area as the current item. The setters find an area's row through the
 * inherited getView and write into text views inside it.
 */
package com.syterix.fitmama.screens.myprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.types.EBodyAreaTypes;
import com.syterix.fitmama.utils.view.BodyAreaListView;

public class MyProgressBodyAreaListView extends BodyAreaListView {
    public MyProgressBodyAreaListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createView(LinearLayout parentView) {
        // Inflating with attachToRoot false returns the row unattached; the parent only supplies
        // layout params, and attaching is left to the caller.
        return getInflater().inflate(R.layout.bhm_myprogress_listview_item_layout,parentView,false);
    }


    public void setWorkoutNumber(EBodyAreaTypes types, int number) {
        // The plural string is chosen only when number exceeds 1. A count of 3 uses the plural
        // form, while 1 and 0 both use the simple form.
        String text = getContext().getResources().getString( number > 1 ?
                R.string.myprogress_screen_item_subtext : R.string.myprogress_screen_item_subtext_simple);
        // The count is passed as a String, so the resource's placeholder must accept a string
        // argument.
        text = String.format(text,String.valueOf(number));
        TextView txtSubText = (TextView) getView(types).findViewById(R.id.bhm_body_area_item_subview_textview);
        txtSubText.setText(text);
    }

    public void setPercentZone(EBodyAreaTypes types, float number) {

        String text;
        // Any value other than UPPER or MIDDLE falls through to the lower-area text.
        if(types == EBodyAreaTypes.UPPER){
            text = getContext().getResources().getString(R.string.area_screen_upper_text_with_percent);
        }else if(types == EBodyAreaTypes.MIDDLE){
            text = getContext().getResources().getString(R.string.area_screen_middle_text_with_percent);
        }else{
            text = getContext().getResources().getString(R.string.area_screen_lower_text_with_percent);
        }

        // Rounds to one decimal: 42.37 becomes 423.7, rounds to 424 and gives 42.4. A whole value
        // such as 50 prints as "50.0".
        number = Math.round(number *10.0f)/10.0f;
        text = String.format(text,String.valueOf(number));
        TextView txtSubText = (TextView) getView(types).findViewById(R.id.bhm_body_area_item_view_textview);
        txtSubText.setText(text);
    }

    public void setCurrentMaxPercent(EBodyAreaTypes types) {
        setCurrentItem(types);
    }
}
