/*
 * Defines the edit-account screen and the object scope behind it. The screen keeps the send-emails
 * flag it was built with; getDaggerModule hands that flag and the screen's saved view state to a
 * Module, which publishes both to the graph. The Presenter receives them through its constructor,
 * loads the profile through DataService and requests a registration token through RestClient. It
 * keeps both subscriptions so dropView can cancel them when the view goes away.
 */
package com.syterix.fitmama.screens.editaccount;

import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.AppScreen;
import com.syterix.fitmama.core.MainModule;
import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.api.RestClient;
import com.syterix.fitmama.data.api.response.ResponseRegToken;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.dortero.arch.core.android.ActionBarOwner;

import dagger.Provides;

import flow.Flow;
import flow.Layout;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Layout(R.layout.bhm_edit_account_view_layout)
public class EditAccountScreen extends AppScreen {
    private boolean mSendEmails;

    public EditAccountScreen(boolean sendEmails) {
        mSendEmails = sendEmails;
    }

    @Override
    public String getMortarScopeName() {
        // Every instance yields the same name, whatever its send-emails flag.
        return getClass().getSimpleName();
    }

    @Override
    public Object getDaggerModule() {
        // A new Module is built on each call, carrying the flag from the constructor and the view
        // state from the AppScreen base.
        return new Module(getViewState(), mSendEmails);
    }

    /**
     * complete = false lets the module depend on bindings it does not provide, such as Flow,
     * RestClient and DataService, which are expected from MainModule through addsTo.
     */
    @dagger.Module(
            complete = false,
            library = true,
            injects = {
                    EditAccountView.class
            },
            addsTo = MainModule.class
    )
    public static class Module{
        private SparseArray<Parcelable> mViewState;
        private boolean mSendEmails;

        public Module(SparseArray<Parcelable> viewState, boolean sendEmails) {
            this.mViewState = viewState;
            this.mSendEmails = sendEmails;
        }

        @Provides
        @Singleton
        SparseArray<Parcelable> provideViewState(){
            return mViewState;
        }

        @Provides @Singleton @Named("send_emails")
        boolean provideSendEmails() {
            return mSendEmails;
        }
    }

    @Singleton
    public static final class Presenter extends MainPresenter<EditAccountView>{
        private DataService mDataService;
        /**
         * Each field holds the latest subscription started by its method; dropView cancels
         * whichever ones are set.
         */
        private Subscription mRegTokenSubscription;
        private Subscription mGetProfileInfoSubscription;
        private boolean mSendEmails;

        @Inject
        protected Presenter(SparseArray<Parcelable> viewState, Flow flow, ActionBarOwner actionBarOwner,
                            RestClient restClient, DataService dataService, @Named("send_emails") boolean sendEmail) {
            super(viewState, flow, actionBarOwner, restClient);
            this.mDataService = dataService;
            this.mSendEmails = sendEmail;
        }

        public void getProfileInfo(EndlessObserver<Profile> observer){
           // Work runs on the io scheduler and results arrive on the main thread, so the observer
           // can update views directly.
           mGetProfileInfoSubscription = mDataService.getProfile()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }

        public void changeProfileInfo(EndlessObserver<ResponseRegToken> observer){
            // The RestClient call returns its own Subscription, which is kept so that dropView can
            // cancel the token request.
            mRegTokenSubscription = getRestClient().getRegToken(observer);
        }

        public DataService getDataService() {
            return mDataService;
        }

        @Override
        public void dropView(EditAccountView view) {
            // The null checks cover a view that is dropped before either request was started.
            if (mRegTokenSubscription != null) {
                mRegTokenSubscription.unsubscribe();
            }
            if (mGetProfileInfoSubscription != null){
                mGetProfileInfoSubscription.unsubscribe();
            }
            // Subscriptions are cancelled before the base class drops the view, so no callback
            // reaches a view the presenter has already released.
            super.dropView(view);
        }

        public boolean isSendEmails() {
            return mSendEmails;
        }
    }
}
