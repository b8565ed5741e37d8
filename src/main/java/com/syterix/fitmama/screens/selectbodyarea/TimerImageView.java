package com.syterix.fitmama.screens.selectbodyarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.syterix.fitmama.R;

/**
 * One timer choice (its text comes from the layout). Active and inactive use the same colours as
 * the body-area rows.
 */
public class TimerImageView extends TextView {

    private boolean mIsActiveState;

    public TimerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setActiveState(false);
    }

    public boolean isActiveState() {
        return mIsActiveState;
    }

    public void setActiveState(boolean isActiveState) {
        mIsActiveState = isActiveState;
        reDraw();
    }

    private void reDraw() {
        setTextColor(getResources().getColor(
            mIsActiveState ? R.color.area_screen_select_text_color : R.color.area_screen_nonselect_text_color
        ));
        setBackgroundColor(getResources().getColor(
            mIsActiveState ? R.color.area_screen_item_select_state_color : R.color.area_screen_item_nonselect_state_color
        ));
    }
}
