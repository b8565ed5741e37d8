/*
 * Shows the information web page inside the screen and forwards button taps to
 * InformationScreen.Presenter. The constructor gets the presenter from the Mortar scope.
 * onFinishInflate binds the child views, attaches the view and its register popup to their
 * presenters, sets the action bar and loads the page. onDetachedFromWindow detaches both again.
 * Links to the page's own host stay in the web view and others go to outside apps. After each page
 * load, a style block sized for phone or tablet is appended and the progress bar is hidden.
 */
package com.syterix.fitmama.screens.information;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.screens.selectworkout.SelectWorkoutRegisterPopup;
import com.dortero.arch.core.android.ActionBarOwner;

import javax.inject.Inject;

import mortar.Mortar;

public class InformationView extends LinearLayout
{
	/**
	 * Style markup appended to the loaded page on phones; TABLET_STYLE differs only in its larger
	 * font sizes.
	 */
	public static final String PHONE_STYLE = "<html><head><style type=text/css>p{text-align:left;font-size:15pt;color:8e8e8e;"
			+ "}h2{color:f177ae;font-size:19pt;}image{align:center}</style></head>";

	public static final String TABLET_STYLE = "<html><head><style type=text/css>p{text-align:left;font-size:18pt;color:8e8e8e;"
			+ "}h2{color:f177ae;font-size:22pt;}image{align:center}</style></head>";

	@Inject
	InformationScreen.Presenter mPresenter;

	@InjectView(R.id.bhm_information_view_webview)
	WebView mWebView;

	@InjectView(R.id.bhm_information_view_progressbar)
	View mProgressBar;

	@InjectView(R.id.bhm_information_view_tutorial_reference_textview)
	View mTutorialButton;

	@InjectView(R.id.bhm_information_view_subscribe_button)
	View mSubscriptionButton;

	private SelectWorkoutRegisterPopup mRegisterPopup;

	public InformationView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Injection runs in the constructor so mPresenter is set before onFinishInflate uses it.
		Mortar.inject(context, this);

		mRegisterPopup = new SelectWorkoutRegisterPopup(context);
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		// Child views must be bound first, because every step below reads one of them.
		ButterKnife.inject(this);
		mPresenter.takeView(this);
		mPresenter.getRegisterPopupPresenter().takeView(mRegisterPopup);

		String title = getContext().getResources().getString(R.string.information_screen_actionbar_title_text);
		mPresenter.getActionBarOwner().setConfig(new ActionBarOwner.Config(true, true, false, 0, title, null));

		mSubscriptionButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mPresenter.goToSubscribeScreen();
			}
		});

		mTutorialButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mPresenter.goToTutorial();
			}
		});

		// ENABLE JavaScript.
		mWebView.getSettings().setJavaScriptEnabled(true);

		// ADD a WebViewClient.
		mWebView.setWebViewClient(new WebViewClient()
		{

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				boolean overrideWebview = true;

				Uri parsedUri = Uri.parse(url);

				String linkHost = parsedUri.getHost();
				String infoPageHost = Uri.parse(getContext().getResources().getString(R.string.url_webpage_info)).getHost();
				// Returning false lets the WebView handle the URL itself. That happens only when
				// the host equals the host of url_webpage_info.
				if (TextUtils.equals(infoPageHost, linkHost))
				{
					overrideWebview = false;

				} else
				{
					// Links to other hosts open outside the app, when an app can open them.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					try
					{
						getContext().startActivity(intent);
					} catch (ActivityNotFoundException e)
					{
						// No app opens this link, so the tap does nothing.
					}
				}

				// True is also returned for external links that no app could open, so the web view
				// never loads a foreign host itself.
				return overrideWebview;
			}

			@Override
			public void onPageFinished(WebView view, String url)
			{
				super.onPageFinished(view, url);

				// The style_tablet resource is compared with 1 to choose TABLET_STYLE; any other
				// value uses PHONE_STYLE.
				if (getResources().getInteger(R.integer.style_tablet) == 1)
				{
					// The JavaScript appends the style markup to the innerHTML of the first html
					// element in the page.
					mWebView.loadUrl("javascript:document.getElementsByTagName('html') " + "             [0].innerHTML+='" + TABLET_STYLE + "'" + ";");

				} else
				{
					mWebView.loadUrl("javascript:document.getElementsByTagName('html') " + "             [0].innerHTML+='" + PHONE_STYLE + "'" + ";");
				}

				// The progress bar is hidden 2000 ms after each finished load rather than at once,
				// and nothing in this class makes it visible again.
				postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						mProgressBar.setVisibility(GONE);
					}
				}, 2000);
			}
		});
		mWebView.loadUrl(getContext().getResources().getString(R.string.url_webpage_info));
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// This undoes the two takeView calls made in onFinishInflate, in the same order.
		mPresenter.dropView(this);
		mPresenter.getRegisterPopupPresenter().dropView(mRegisterPopup);
	}
}
