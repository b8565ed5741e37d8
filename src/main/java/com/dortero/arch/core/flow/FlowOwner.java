/*
 * Presenter that keeps a Flow backstack for a view that can show screens, and keeps it across view
 * reattachments. On the first onLoad it builds the Flow from the backstack saved under FLOW_KEY,
 * or from the first screen's up chain when nothing was saved. Every onLoad then shows the current
 * screen. Flow calls go() on each move; go() hands the new and current screens to the view and
 * then completes. onSave writes the backstack through the Parcer, so the same Parcer must both
 * write and read it.
 */
package com.dortero.arch.core.flow;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import flow.Backstack;
import flow.Flow;
import flow.Parcer;

import mortar.ViewPresenter;

/**
 * Owns the {@link Flow} of a container view: builds it on the first load (from the saved backstack
 * or the first screen), saves the backstack and hands each screen change to the view.
 */
public abstract class FlowOwner<S, V extends View & CanShowScreen<S>> extends ViewPresenter<V>
        implements Flow.Listener {

    /**
     * Bundle key under which the parcelled backstack is stored.
     */
    private static final String FLOW_KEY = "FLOW_KEY";

    /**
     * Turns screens into Parcelables and back; onSave writes with it and onLoad reads with it.
     */
    private final Parcer<Object> mParcer;

    private Flow mFlow;

    protected FlowOwner(Parcer<Object> parcer) {
        mParcer = parcer;
    }

    @Override
    public void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        // The Flow outlives the view, so a reattached view reuses it and only the first load reads
        // the bundle.
        if (mFlow == null) {
            Parcelable saved = savedInstanceState == null ? null : savedInstanceState.getParcelable(FLOW_KEY);
            Backstack backstack = saved != null ? Backstack.from(saved, mParcer)
                    : Backstack.fromUpChain(getFirstScreen());
            mFlow = new Flow(backstack, this);
        }
        // Passes no old screen, so the view shows the current screen as if new, for example on a
        // freshly attached view.
        showScreen(currentScreen(), null, Flow.Direction.FORWARD);
    }

    @Override
    public void onSave(Bundle outState) {
        super.onSave(outState);
        // Relies on onLoad having built mFlow first.
        outState.putParcelable(FLOW_KEY, mFlow.getBackstack().getParcelable(mParcer));
    }

    @Override
    public void go(Backstack backstack, Flow.Direction direction, Flow.Callback callback) {
        @SuppressWarnings("unchecked")
        S newScreen = (S) backstack.current().getScreen();
        // The old screen is read from the Flow's backstack before callback.onComplete() runs.
        showScreen(newScreen, currentScreen(), direction);
        // Signalled as soon as the view has been handed the screen; it does not wait for
        // animations to finish.
        callback.onComplete();
    }

    /**
     * Returns Flow's result, so the caller can tell whether the back step moved anywhere.
     */
    public boolean onRetreatSelected() {
        return getFlow().goBack();
    }

    public boolean onUpSelected() {
        return getFlow().goUp();
    }

    public Flow getFlow() {
        return mFlow;
    }

    @Override
    protected void onExitScope() {
        super.onExitScope();
        // Leaving the Mortar scope ends the presenter's life; subclasses release resources in
        // onDestroy.
        onDestroy();
    }

    protected void onDestroy() {
    }

    /**
     * Used only when no saved backstack exists; Backstack.fromUpChain builds the initial stack
     * from this screen's up chain.
     */
    protected abstract S getFirstScreen();

    private void showScreen(S newScreen, S oldScreen, Flow.Direction direction) {
        V view = getView();
        // With no view attached the change is skipped; the next onLoad shows whatever screen is
        // then current.
        if (view != null) {
            view.showScreen(newScreen, oldScreen, direction);
        }
    }

    @SuppressWarnings("unchecked")
    private S currentScreen() {
        // Unchecked cast that holds as long as every screen pushed onto the Flow is an S.
        return (S) mFlow.getBackstack().current().getScreen();
    }
}
