/*
 * Supplies row views for BodyAreaListView: createView inflates the select-body-area row layout
 * with the given LinearLayout as parent for layout params, and leaves attaching the row to the
 * caller.
 */
package com.syterix.fitmama.screens.selectbodyarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.syterix.fitmama.R;
import com.syterix.fitmama.utils.view.BodyAreaListView;

public class SelectBodyAreaListView extends BodyAreaListView {
    public SelectBodyAreaListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createView(LinearLayout parent) {
        return getInflater().inflate(R.layout.bhm_select_bodyarea_listview_item_layout, parent, false);
    }

}
