/*
 * Shows the terms agreement page in a web view, with a progress bar until a page finishes loading.
 * The presenter is injected in the constructor from the context's scope and the child views in
 * onFinishInflate. After that the view registers with the presenter, configures the action bar and
 * loads either the online or the bundled page. It unregisters from the presenter when detached.
 */
package com.syterix.fitmama.screens.terms;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.utils.InternetTools;
import com.dortero.arch.core.android.ActionBarOwner;

import javax.inject.Inject;

import mortar.Mortar;

public class TermsView extends FrameLayout {

    @Inject
    TermsScreen.Presenter mPresenter;

    @InjectView(R.id.bhm_terms_view_webview)
    WebView mWebView;

    @InjectView(R.id.bhm_terms_view_progressbar)
    ProgressBar mProgressBar;

    public TermsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Must happen in the constructor so mPresenter is set before onFinishInflate uses it.
        Mortar.inject(context, this);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        ButterKnife.inject(this);
        mPresenter.takeView(this);

        final String title = getContext().getResources().getString(R.string.terms_agreement_actionbar_title_text);
        final ActionBarOwner.Config config = new ActionBarOwner.Config(true, true, false, 0, title, null);
        mPresenter.getActionBarOwner().setConfig(config);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                // Runs for every finished load, failed ones included, and nothing shows the bar
                // again, so later pages load without it.
                mProgressBar.setVisibility(View.GONE);
            }
        });

        // Fall back to the bundled licence page when offline
        if (InternetTools.isOnline(getContext()))
        {
            mWebView.loadUrl(getContext().getResources().getString(R.string.url_webpage_uela));
        }
        else
        {
            mWebView.loadUrl("file:///android_asset/license/eula.htm");
        }

    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Pairs with takeView in onFinishInflate, which runs only once per view, so a re-attached
        // view is not handed back to the presenter.
        mPresenter.dropView(this);
    }

}
