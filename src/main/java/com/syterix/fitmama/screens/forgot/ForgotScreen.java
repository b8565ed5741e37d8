/*
 * Defines the forgot-password screen for Flow and Mortar. The screen names its scope after its
 * class and supplies a Dagger module that exposes its saved view state. The nested Presenter takes
 * that state along with Flow, ActionBarOwner and RestClient, and moves to InformationScreen on
 * request. It also runs the registration-token request for the view, keeping one subscription that
 * a new request or dropView cancels.
 */
package com.syterix.fitmama.screens.forgot;

import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.AppScreen;
import com.syterix.fitmama.core.MainModule;
import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.api.RestClient;
import com.syterix.fitmama.data.api.response.ResponseRegToken;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.syterix.fitmama.screens.information.InformationScreen;
import com.dortero.arch.core.android.ActionBarOwner;

import dagger.Provides;

import flow.Flow;
import flow.Layout;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;

@Layout(R.layout.bhm_forgot_view_layout)
public class ForgotScreen extends AppScreen {

    @Override
    public String getMortarScopeName() {
        // The simple name gives "ForgotScreen", so all instances of this screen map to the same
        // scope name.
        return getClass().getSimpleName();
    }

    @Override
    public Object getDaggerModule() {
        // A new module is built on each call and captures whatever view state the screen holds at
        // that moment, which may be null.
        return new Module(getViewState());
    }

    @dagger.Module(
            complete = false,
            library = true,
            injects = ForgotView.class,
            addsTo = MainModule.class)
    public static class Module {
        private SparseArray<Parcelable> mViewState;

        public Module(@Nullable final SparseArray<Parcelable> viewState) {
            // Null is stored as it is; provideViewState then supplies null to the presenter, whose
            // matching parameter is @Nullable.
            mViewState = viewState;
        }

        @Provides
        @Singleton
        SparseArray<Parcelable> provideViewState() {
            return mViewState;
        }
    }

    /**
     * {@link MainPresenter} for {@link ForgotScreen}
     */
    @Singleton
    public static final class Presenter extends MainPresenter<ForgotView> {
        private Subscription mRegTokenSubscription;

        @Inject
        protected Presenter(@Nullable final SparseArray<Parcelable> viewState, final Flow flow, final ActionBarOwner actionBarOwner, final RestClient restClient) {
            super(viewState, flow, actionBarOwner, restClient);
        }

        public void goToFirstScreen() {
            getFlow().goTo(new InformationScreen());
        }

        public void restorePass(EndlessObserver<ResponseRegToken> observer) {
            // The subscription is kept so that dropView can cancel a token request still in
            // flight; an earlier one is cancelled here.
            if (mRegTokenSubscription != null) {
                mRegTokenSubscription.unsubscribe();
            }
            mRegTokenSubscription = getRestClient().getRegToken(observer);
        }

        @Override
        public void dropView(ForgotView view) {
            // The request is cancelled before the superclass releases the view, so its observer
            // stops calling back into a view that is leaving.
            if (mRegTokenSubscription != null) {
                mRegTokenSubscription.unsubscribe();
            }
            super.dropView(view);
        }
    }

}
