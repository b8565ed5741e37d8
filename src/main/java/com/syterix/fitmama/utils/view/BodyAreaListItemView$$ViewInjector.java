/*
 * Binds the two child views of a BodyAreaListItemView from the given source by resource id and
 * casts them to their field types. reset clears both references.
 */
package com.syterix.fitmama.utils.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

public class BodyAreaListItemView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, BodyAreaListItemView target, Object source) {
        View view;
        // A layout without this id fails here, with the quoted field name in the message, rather
        // than leaving the field null.
        view = finder.findRequiredView(source, R.id.bhm_area_item_view_background_selector, "field 'mSelector'");
        target.mSelector = (View) view;
        view = finder.findRequiredView(source, R.id.bhm_body_area_item_view_textview, "field 'mTitle'");
        target.mTitle = (TextView) view;
    }

    public static void reset(BodyAreaListItemView target) {
        target.mSelector = null;
        target.mTitle = null;
    }
}
