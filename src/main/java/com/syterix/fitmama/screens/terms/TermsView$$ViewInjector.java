/*
 * Finds the web view and progress bar of the terms layout and stores them in TermsView's fields,
 * and reset nulls them again. Lookup fails if either id is missing from the inflated layout.
 */
package com.syterix.fitmama.screens.terms;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

public class TermsView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.syterix.fitmama.screens.terms.TermsView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bhm_terms_view_webview, "field 'mWebView'");
    target.mWebView = (WebView) view;
    view = finder.findRequiredView(source, R.id.bhm_terms_view_progressbar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) view;
  }

  public static void reset(com.syterix.fitmama.screens.terms.TermsView target) {
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
