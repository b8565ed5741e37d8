/*
 * Binds LicenseView's three @InjectView fields to the children found by id in the inflated layout,
 * and clears them in reset.
 */
package com.syterix.fitmama.screens.license;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

public class LicenseView$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final LicenseView target, Object source) {
    View view;
    // findRequiredView fails if the id is missing, and the quoted field description goes into the
    // error message.
    view = finder.findRequiredView(source, R.id.bhm_license_view_agree_button, "field 'mAgreeButton'");
    target.mAgreeButton = view;
    view = finder.findRequiredView(source, R.id.bhm_license_view_webview, "field 'mWebView'");
    // The cast fails with a ClassCastException if the layout puts a different view type at this
    // id.
    target.mWebView = (WebView) view;
    view = finder.findRequiredView(source, R.id.bhm_license_view_progressbar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) view;
  }

  public static void reset(LicenseView target) {
    target.mAgreeButton = null;
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
