/*
 * A list row that shows one body-area title and paints its text and background in selected or
 * unselected colors. Its two child views are bound once inflation finishes, so the setters work
 * only after that.
 */
package com.syterix.fitmama.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syterix.fitmama.R;

public class BodyAreaListItemView extends FrameLayout {

    @InjectView(R.id.bhm_body_area_item_view_textview)
    TextView mTitle;
    @InjectView(R.id.bhm_area_item_view_background_selector)
    View mSelector;

    public BodyAreaListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding comes after super.onFinishInflate so that the title and selector children are
        // already in place.
        ButterKnife.inject(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setSelectState(boolean selected) {
        // Both colors change on the same flag, so calling with false fully restores the unselected
        // look.
        mTitle.setTextColor(getResources().getColor(
            selected ? R.color.area_screen_select_text_color : R.color.area_screen_nonselect_text_color
        ));
        mSelector.setBackgroundColor(getResources().getColor(
            selected ? R.color.area_screen_item_select_state_color : R.color.area_screen_item_nonselect_state_color
        ));
    }


    public void setTitle(int title) {
        mTitle.setText(title);
    }
}
