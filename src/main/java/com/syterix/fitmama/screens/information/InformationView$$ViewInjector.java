/*
 * Binds the four views of the information layout to InformationView's fields by resource id, and
 * clears them again. findRequiredView throws when an id is missing from the source, naming the
 * field in its message. Only the web view is cast to its concrete type; the rest stay plain View.
 */
package com.syterix.fitmama.screens.information;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

public class InformationView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InformationView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bhm_information_view_subscribe_button, "field 'mSubscriptionButton'");
    target.mSubscriptionButton = view;
    view = finder.findRequiredView(source, R.id.bhm_information_view_tutorial_reference_textview, "field 'mTutorialButton'");
    target.mTutorialButton = view;
    view = finder.findRequiredView(source, R.id.bhm_information_view_webview, "field 'mWebView'");
    target.mWebView = (WebView) view;
    view = finder.findRequiredView(source, R.id.bhm_information_view_progressbar, "field 'mProgressBar'");
    target.mProgressBar = view;
  }

  /**
   * Nulls every bound field so the view no longer holds the old child views.
   */
  public static void reset(InformationView target) {
    target.mSubscriptionButton = null;
    target.mTutorialButton = null;
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
