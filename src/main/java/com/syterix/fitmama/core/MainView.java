/*
 * Root container view that shows screens and warning popups for MainScreen.MainPresenter. The
 * constructor gets the presenter through Mortar and builds the warning popup. onFinishInflate
 * creates the ScreenConductor and hands the view to the presenter. Attaching to the window binds
 * the popup to both warning popup presenters and registers with the event bus, and detaching
 * undoes this. showScreen hides the soft keyboard and then lets the conductor switch screens, and
 * bus warning events become popups on the UI thread.
 */
package com.syterix.fitmama.core;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.syterix.fitmama.HappyApplication;
import com.syterix.fitmama.R;
import com.syterix.fitmama.core.bus.UnavailableInternetConnectionWarningEvent;
import com.syterix.fitmama.core.bus.UnavailableWiFiStreamingWarningEvent;
import com.syterix.fitmama.core.popup.PopupData;
import com.syterix.fitmama.core.popup.WarningPopup;
import com.dortero.arch.core.flow.CanShowScreen;
import com.dortero.arch.core.flow.ScreenConductor;
import com.squareup.otto.Subscribe;

import flow.Flow;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import mortar.Blueprint;
import mortar.Mortar;
import mortar.MortarScope;

import timber.log.Timber;

/**
 * Main container view. The real work happens in
 * {@link MainScreen.MainPresenter}.
 */
public class MainView extends FrameLayout implements CanShowScreen<Blueprint> {

    @Inject
    MainScreen.MainPresenter presenter;
    /**
     * Stays null until onFinishInflate, so saveInstanceState and showScreen rely on inflation
     * having finished.
     */
    @Nonnull
    private ScreenConductor<Blueprint> mScreenConductor;

    private WarningPopup mWarningPopup;

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Injection happens in the constructor so presenter is set before onFinishInflate and
        // onAttachedToWindow call it.
        Mortar.inject(context, this);

        // init popups before onFinishInflate is called
        mWarningPopup = new WarningPopup(context);
    }

    public void saveInstanceState() {
        // Takes the screen at the top of the presenter's backstack so the conductor can store that
        // screen's view state.
        Blueprint screen = (Blueprint) presenter.getFlow().getBackstack().current().getScreen();
        mScreenConductor.storeViewState(screen);
    }

    @Override
    protected void onFinishInflate() {
        ButterKnife.inject(this);

        mScreenConductor = new ScreenConductor<Blueprint>(getContext(), this) {
            @Override
            protected void onScopeChange(@Nullable MortarScope oldScope, @Nonnull MortarScope newScope) {//no-op
            }
        };

        // This call comes after the conductor is built, so any showScreen call the presenter makes
        // in response finds it set.
        presenter.takeView(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A single WarningPopup instance serves as the view for both warning popup presenters.
        presenter.getUnavailableInternetWarningPopupPresenter().takeView(mWarningPopup);
        presenter.getUnavailableWiFiStreamingWarningPopupPresenter().takeView(mWarningPopup);
        // Registering here and unregistering on detach means the @Subscribe handlers fire only
        // while the view is attached.
        presenter.getBus().register(this);
        presenter.getUploadingContent().start();
    }

    @Override
    public void showScreen(Blueprint newScreen, Blueprint oldScreen, Flow.Direction direction) {
        // The activity can be null; keyboard hiding is then skipped, but the screen change still
        // happens.
        final Activity activity = ((HappyApplication) presenter.getApplication()).getActivity();
        //hide softkeyboard in all case
        if (activity != null) {
            final InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Only the focused view's window token can close the keyboard, so with nothing focused
            // nothing is hidden.
            View view = activity.getCurrentFocus();
            if (view != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        mScreenConductor.showScreen(newScreen, oldScreen, direction);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The bus is dropped first, so no handler can show a popup after the popup presenters have
        // let go of it.
        presenter.getBus().unregister(this);
        presenter.getUnavailableInternetWarningPopupPresenter().dropView(mWarningPopup);
        presenter.getUnavailableWiFiStreamingWarningPopupPresenter().dropView(mWarningPopup);
        presenter.dropView(this);
    }

    @Subscribe
    public void handleUnavalableInternetConnectionEvent(UnavailableInternetConnectionWarningEvent event){
        Timber.d("MainView. CATCH LostInternetConnectionEvent!");
        // The popup appears only when the event reports no connection; null events and events
        // reporting a connection are ignored.
        if (event!=null && event.getIsnotConnected()) {
            // The bus may call this on any thread, but the dialog must be created on the main
            // thread, so other threads go through the activity's UI thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {//UI unavalable warning popup
                showUnavalableInternetConnectionPopup();
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showUnavalableInternetConnectionPopup();
                    }
                });
            }
        }
    }

    @Subscribe
    public void handleUnavailableWiFiStreamingEvent(UnavailableWiFiStreamingWarningEvent event){
        Timber.d("MainView. CATCH UnavailableWiFiStreamingEvent");

        // This handler checks no payload, so each WiFi streaming event shows the popup.
        if (Looper.myLooper() == Looper.getMainLooper()) {//UI unavalable warning popup
            showUnavalableWiFiStreamingPopup();
        } else{
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showUnavalableWiFiStreamingPopup();
                }
            });
        }
    }

    private void showUnavalableInternetConnectionPopup(){
        String title = getContext().getResources().getString(R.string.fiwi_connection_warning_title);
        String message = getContext().getResources().getString(R.string.fiwi_connection_warning_message);
        // Each call builds a fresh PopupData from string resources and passes it to the presenter,
        // which shows it through the WarningPopup.
        presenter.getUnavailableInternetWarningPopupPresenter().show(new PopupData(title,message));
    }

    private void showUnavalableWiFiStreamingPopup(){
        String title = getContext().getResources().getString(R.string.fiwi_streaming_warning_title);
        String message = getContext().getResources().getString(R.string.fiwi_streaming_warning_message);
        presenter.getUnavailableWiFiStreamingWarningPopupPresenter().show(new PopupData(title,message));
    }

    /**
     * Uses the presenter's activity, so a popup posted from a background thread depends on that
     * activity being available.
     */
    private void runOnUiThread(Runnable r) {
        presenter.getActivity().runOnUiThread(r);
    }
}
