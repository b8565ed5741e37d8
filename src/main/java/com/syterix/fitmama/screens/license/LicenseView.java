/*
 * Shows the license text in a WebView and opens the agreement popup when the agree button is
 * pressed. The constructor injects the presenter through Mortar. onFinishInflate binds the child
 * views, attaches this view and the popup to their presenters, sets the action bar and starts
 * loading the page. onDetachedFromWindow detaches them in reverse order. The button is enabled
 * once the WebView reports that the page has finished loading.
 */
package com.syterix.fitmama.screens.license;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.popup.PopupData;
import com.syterix.fitmama.utils.InternetTools;
import com.dortero.arch.core.android.ActionBarOwner;

import javax.inject.Inject;

import mortar.Mortar;

public class LicenseView extends LinearLayout {

    @InjectView(R.id.bhm_license_view_agree_button) View mAgreeButton;
    @InjectView(R.id.bhm_license_view_webview) WebView mWebView;
    @InjectView(R.id.bhm_license_view_progressbar) ProgressBar mProgressBar;
    @Inject LicenseScreen.Presenter mPresenter;

    private LicenseAgreementPopup mPopup;

    public LicenseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection has to happen here in the constructor because onFinishInflate uses mPresenter
        // right away.
        Mortar.inject(context, this);

        // Init popup
        mPopup = new LicenseAgreementPopup(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Child fields are null until this call, so it must come before any use of mAgreeButton,
        // mWebView or mProgressBar.
        ButterKnife.inject(this);
        mPresenter.takeView(this);
        mPresenter.getPopupPresenter().takeView(mPopup);

        // Set up action bar
        String title = getContext().getResources().getString(R.string.license_agreement_actionbar_title_text);
        // The title string is the fifth argument. Its meaning is set by ActionBarOwner.Config.
        ActionBarOwner.Config config = new ActionBarOwner.Config(
            true,
            false,
            false,
            0,
            title,
            null
        );
        mPresenter.getActionBarOwner().setConfig(config);

        // Init listener
        mAgreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press shows a new popup through the popup presenter, which passes its
                // result to the Presenter's onPopupSuccess or onPopupCancel.
                mPresenter.getPopupPresenter().show(new PopupData());
            }
        });

        // Init webview
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs in onPageFinished for either source, so the progress bar hides and the
                // button is enabled whether the remote page or the bundled file loaded.
                mProgressBar.setVisibility(GONE);
                mAgreeButton.setEnabled(true);
            }
        });

        // Loads the remote page when the device is online, and otherwise the copy bundled in the
        // app's assets.
        if (InternetTools.isOnline(this.getContext())){
            mWebView.loadUrl(this.getContext().getResources().getString(R.string.url_webpage_uela));
        } else {
            String url = "file:///android_asset/license/eula.htm";
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The popup is dropped before the view, the reverse of the order in which onFinishInflate
        // took them.
        mPresenter.getPopupPresenter().dropView(mPopup);
        mPresenter.dropView(this);
    }
}
