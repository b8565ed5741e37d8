/*
 * Describes the terms-of-use screen: its scope is named after the class, its layout is the terms
 * view, and its module exposes the screen's saved view state. The presenter takes that state,
 * together with navigation, the action bar owner and the REST client from the parent graph. It
 * adds no behaviour beyond MainPresenter.
 */
package com.syterix.fitmama.screens.terms;

import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.core.AppScreen;
import com.syterix.fitmama.core.MainModule;
import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.api.RestClient;
import com.dortero.arch.core.android.ActionBarOwner;

import dagger.Provides;

import flow.Flow;
import flow.Layout;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Layout(com.syterix.fitmama.R.layout.bhm_terms_view_layout)
public class TermsScreen extends AppScreen {

    @Override
    public String getMortarScopeName() {
        // Every TermsScreen instance returns the same name, "TermsScreen".
        return this.getClass().getSimpleName();
    }

    @Override
    public Object getDaggerModule() {
        // A new module is built on each call and captures whatever getViewState returns at that
        // moment, which may be null.
        return new Module(getViewState());
    }

    /**
     * complete is false because Flow, ActionBarOwner and RestClient come from MainModule, not from
     * here.
     */
    @dagger.Module(addsTo = MainModule.class, library = true, complete = false, injects = { TermsView.class })
    public static class Module {

        private SparseArray<Parcelable> mViewState = null;

        public Module(@Nullable SparseArray<Parcelable> viewState) {
            mViewState = viewState;
        }

        @Provides
        @Singleton
        SparseArray<Parcelable> provideViewState() {
            return mViewState;
        }

    }

    @Singleton
    public static final class Presenter extends MainPresenter<TermsView> {

        @Inject
        protected Presenter(final SparseArray<Parcelable> viewState, final Flow flow, final ActionBarOwner actionBarOwner, final RestClient restClient) {
            super(viewState, flow, actionBarOwner, restClient);
        }

    }

}
