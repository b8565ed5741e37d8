/*
 * Binds the list's inner container LinearLayout onto the target by resource id, and reset clears
 * that reference.
 */
package com.syterix.fitmama.utils.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

public class BodyAreaListView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, BodyAreaListView target, Object source) {
        View view;
        // A layout without this id fails here instead of leaving mContainer null for createItem to
        // use.
        view = finder.findRequiredView(source, R.id.bhm_area_view_list_container, "field 'mContainer'");
        target.mContainer = (LinearLayout) view;
    }

    public static void reset(BodyAreaListView target) {
        target.mContainer = null;
    }
}
