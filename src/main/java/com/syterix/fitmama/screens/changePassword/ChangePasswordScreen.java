/*
 * Defines the change-password screen for the app's Mortar/Flow setup. The screen names its scope
 * and builds a Dagger module that exposes its saved view state. The scoped singleton Presenter
 * receives that state, plus Flow, ActionBarOwner, RestClient and DataService, through its
 * constructor. The presenter owns the registration-token request: ChangePasswordView calls
 * changePassword and later dropView, which cancels it.
 */
package com.syterix.fitmama.screens.changePassword;

import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.core.AppScreen;
import com.syterix.fitmama.core.MainModule;
import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.api.RestClient;
import com.syterix.fitmama.data.api.response.ResponseRegToken;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.dortero.arch.core.android.ActionBarOwner;

import dagger.Provides;

import flow.Flow;
import flow.Layout;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;

@Layout(com.syterix.fitmama.R.layout.bhm_change_pass_view_layout)
public class ChangePasswordScreen extends AppScreen {

    @Override
    public String getMortarScopeName() {
        // The scope name is the class's simple name, so every instance of this screen maps to the
        // same scope name.
        return getClass().getSimpleName();
    }

    @Override
    public Object getDaggerModule() {
        // Each call builds a new module that wraps the screen's current view state.
        return new Module(getViewState());
    }

    /**
     * complete = false lets this module rely on bindings such as Flow and RestClient from the
     * MainModule graph it adds to.
     */
    @dagger.Module(
            addsTo = MainModule.class,
            library = true,
            complete = false,
            injects = ChangePasswordView.class
    )
    public static class Module {

        private SparseArray<Parcelable> mViewState;

        public Module(SparseArray<Parcelable> viewState) {
            mViewState = viewState;
        }

        @Provides
        @Singleton
        SparseArray<Parcelable> provideViewState() {
            return mViewState;
        }
    }

    @Singleton
    public static final class Presenter extends MainPresenter<ChangePasswordView> {

        private Subscription mRegTokenSubscription;
        private DataService mDataService;

        @Inject
        protected Presenter(SparseArray<Parcelable> viewState, Flow flow, ActionBarOwner actionBarOwner, RestClient restClient, DataService dataService) {
            // The view state, Flow, ActionBarOwner and RestClient go to MainPresenter; only
            // DataService is kept here.
            super(viewState, flow, actionBarOwner, restClient);
            mDataService = dataService;
        }

        public void changePassword(EndlessObserver<ResponseRegToken> endlessObserver) {
            // An earlier token request is cancelled before the field is overwritten, so dropView
            // cancels the only one left.
            if (mRegTokenSubscription != null) {
                mRegTokenSubscription.unsubscribe();
            }
            mRegTokenSubscription = getRestClient().getRegToken(endlessObserver);
        }

        public DataService getDataService() {
            return mDataService;
        }

        @Override
        public void dropView(ChangePasswordView view) {
            if (mRegTokenSubscription != null) {
                mRegTokenSubscription.unsubscribe();
            }
            super.dropView(view);
        }
    }
}
