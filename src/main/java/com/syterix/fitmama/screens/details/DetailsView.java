/*
 * Shows one of two HTML pages in a single WebView, switched by two tabs placed in the action bar.
 * The constructor gets the presenter from the Mortar scope. onFinishInflate binds the WebView,
 * hands the view to the presenter and installs an action bar config with a custom layout.
 * onAttachedToWindow builds the tabs inside that custom view and loads the page for the stored
 * tab, and detaching releases the view from the presenter.
 */
package com.syterix.fitmama.screens.details;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syterix.fitmama.R;
import com.dortero.arch.core.android.ActionBarOwner;

import javax.inject.Inject;

import mortar.Mortar;

public class DetailsView extends FrameLayout {
    /**
     * Tab tags compared in the listener; any tag other than TID_INSTRUCTIONS is treated as the
     * right/wrong tab.
     */
    private static final String TID_INSTRUCTIONS = "instractions";
    private static final String TID_RIGHTWRONG = "rightwrong";
    @Inject
    DetailsScreen.Presenter mPresenter;
    @InjectView(R.id.bhm_details_screen_instructions_webview)
    WebView mInstructionsWebview;

    public DetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection happens here so that mPresenter is set before onFinishInflate uses it.
        Mortar.inject(context, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // ButterKnife must run first so that mInstructionsWebview is bound before any later
        // callback touches it.
        ButterKnife.inject(this);
        mPresenter.takeView(this);
        String title=getContext().getResources().getString(R.string.details_screen_actionbar_title_text);
        ActionBarOwner.Config config = new ActionBarOwner.Config(true, true, true, R.layout.bhm_details_customview_actionvar_layout, title, null);
        mPresenter.getActionBarOwner().setConfig(config);
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TabHost tabHost = (TabHost) mPresenter.getActionBarOwner().getCustomView().findViewById(R.id.bhm_details_customview_actionbar_tabhost);
        // setup() is needed before addTab when the TabHost is not hosted by a TabActivity.
        tabHost.setup();

        TabHost.TabSpec spec = tabHost.newTabSpec(TID_INSTRUCTIONS);
        spec.setContent(R.id.bhm_details_customview_actionbar_tabhost_tab1);
        spec.setIndicator(getContext().getResources().getString(R.string.details_screen_actionbar_instractions_tab_text));
        tabHost.addTab(spec);

        spec = tabHost.newTabSpec(TID_RIGHTWRONG);
        spec.setContent(R.id.bhm_details_customview_actionbar_tabhost_tab2);
        spec.setIndicator(getContext().getResources().getString(R.string.details_screen_actionbar_rightwrong_tab_text));
        tabHost.addTab(spec);

        // Tab widget children follow addTab order, so index 0 is the instructions tab and index 1
        // is the right/wrong tab.
        TextView instructionsTitle = (TextView) tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        instructionsTitle.setTextSize(getResources().getInteger(R.integer.tab_text_size));
        TextView rightwrongTitle = (TextView) tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        rightwrongTitle.setTextSize(getResources().getInteger(R.integer.tab_text_size));
        mInstructionsWebview.getSettings().setJavaScriptEnabled(true);
        // The stored value serves both as the tab index and as the content switch: 1 loads the
        // right/wrong page, and any other value loads the instructions page.
        tabHost.setCurrentTab(mPresenter.getDetailsSelectedTabPref().get());
        if (mPresenter.getDetailsSelectedTabPref().get() == 1) {
            mInstructionsWebview.loadDataWithBaseURL("", mPresenter.getRightwrongHtml(), "text/html", "UTF-8", "");
        } else {
            mInstructionsWebview.loadDataWithBaseURL("", mPresenter.getInstructionsHtml(), "text/html", "UTF-8", "");
        }
        // Registered after setCurrentTab, so the initial selection above does not fire the
        // listener or overwrite the preference.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {

                if (tabId.equals(TID_INSTRUCTIONS)) {
                    mInstructionsWebview.loadDataWithBaseURL("", mPresenter.getInstructionsHtml(), "text/html", "UTF-8", "");
                    // Choosing instructions stores 2 and choosing right/wrong stores 1; on the
                    // next attach, only a stored 1 loads the right/wrong page.
                    mPresenter.getDetailsSelectedTabPref().set(2);
                } else {
                    mInstructionsWebview.loadDataWithBaseURL("", mPresenter.getRightwrongHtml(), "text/html", "UTF-8", "");
                    mPresenter.getDetailsSelectedTabPref().set(1);
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Paired with takeView in onFinishInflate, so the presenter no longer holds this view once
        // it is detached.
        mPresenter.dropView(this);
    }
}
