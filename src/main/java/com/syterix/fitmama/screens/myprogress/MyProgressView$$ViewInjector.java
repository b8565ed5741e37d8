/*
 * Binds MyProgressView's six view fields and two click handlers from a layout source, and clears
 * the fields again. inject looks up each id through the finder as a required view, casts it to the
 * field's type, and gives the share and subscribe views listeners that call back into the target.
 * reset nulls the same six fields.
 */
package com.syterix.fitmama.screens.myprogress;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

/**
 * Binding of views and click listeners
 */
public class MyProgressView$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final MyProgressView target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.bhm_myprogress_screen_title_textview, "field 'mTitleTextView'");
        target.mTitleTextView = (TextView) view;
        // The share view is stored as a plain View, so any widget type at that id works.
        view = finder.findRequiredView(source, R.id.bhm_myprogress_screen_shareb_utton, "field 'mShareButton' and method 'share'");
        target.mShareButton = view;
        // The listener captures the final target, so a click reaches the exact view instance
        // passed to inject.
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
                target.share();
            }
        });
        view = finder.findRequiredView(source, R.id.bhm_myprogress_screen_level_container, "field 'mLevelContainer'");
        target.mLevelContainer = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.bhm_myprogress_screen_subscribe_button, "field 'mSubscribeButton' and method 'goToSubscription'");
        // Cast to Button, so another widget type at this id throws a ClassCastException here.
        target.mSubscribeButton = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
                target.goToSubscription();
            }
        });
        view = finder.findRequiredView(source, R.id.bhm_area_view_list_container, "field 'mListView'");
        target.mListView = (MyProgressBodyAreaListView) view;
        view = finder.findRequiredView(source, R.id.bhm_wait_screen_progressbar, "field 'mWaitScreen'");
        target.mWaitScreen = view;
    }

    /**
     * Only nulls the fields; listeners installed by inject stay on their views.
     */
    public static void reset(MyProgressView target)
    {
        target.mTitleTextView = null;
        target.mShareButton = null;
        target.mLevelContainer = null;
        target.mSubscribeButton = null;
        target.mListView = null;
        target.mWaitScreen = null;
    }
}
