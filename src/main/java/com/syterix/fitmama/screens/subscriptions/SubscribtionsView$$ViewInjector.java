/*
 * Binds the layout's list view and progress view into SubscribtionsView's fields after inflation,
 * and clears both in reset.
 */
package com.syterix.fitmama.screens.subscriptions;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

public class SubscribtionsView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SubscribtionsView target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the field description goes
    // into its error message.
    view = finder.findRequiredView(source, R.id.bhm_subscriptions_listview, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.bhm_wait_screen_progressbar, "field 'mWaitScreen'");
    target.mWaitScreen = view;
  }

  public static void reset(SubscribtionsView target) {
    target.mListView = null;
    target.mWaitScreen = null;
  }
}
