/*
 * Binds the details view's WebView from its layout: inject looks up the required view by id and
 * casts it onto the field, and reset clears the field again.
 */
package com.syterix.fitmama.screens.details;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class DetailsView$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.syterix.fitmama.screens.details.DetailsView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bhm_details_screen_instructions_webview, "field 'mInstructionsWebview'");
    target.mInstructionsWebview = (WebView) view;
  }

  public static void reset(com.syterix.fitmama.screens.details.DetailsView target) {
    target.mInstructionsWebview = null;
  }
}
