/*
 * Root screen of the app. Its Dagger module extends MainModule's graph so that MainView can be
 * injected and Flow is taken from the screen's presenter. MainPresenter starts a report
 * examination each time it loads and cancels it when the view is dropped or before the next load
 * starts. It opens on the license screen until the agree-license preference is set, and after that
 * on body area selection. Two popup presenters post bus events so that other subscribers learn
 * when a connectivity warning has been answered.
 */
package com.syterix.fitmama.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.syterix.fitmama.HappyApplication;
import com.syterix.fitmama.core.bus.UnavailableInternetConnectionResponseEvent;
import com.syterix.fitmama.core.bus.UnavailableWiFiStreamingResponseEvent;
import com.syterix.fitmama.core.popup.PopupPresenterBase;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.UploadingContent;
import com.syterix.fitmama.data.sp.AgreeLicenseQualifier;
import com.syterix.fitmama.screens.license.LicenseScreen;
import com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaScreen;
import com.dortero.arch.data.prefs.BooleanPreference;
import com.squareup.otto.Bus;

import dagger.Provides;

import flow.Flow;
import flow.Parcer;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import mortar.Blueprint;

import rx.Subscription;

public class MainScreen implements Blueprint {

    @Override
    public String getMortarScopeName() {
        // The scope name comes from the class alone, so every MainScreen instance maps to the same
        // Mortar scope name.
        return getClass().getSimpleName();
    }

    @Override
    public Object getDaggerModule() {
        // A new Module is returned on each call; the module holds no state.
        return new Module();
    }

    @Singleton
    public static final class MainPresenter extends Presenter {

        private final Bus mBus;
        private final Application mApplication;
        private final DataService mDataService;
        private final BooleanPreference mAgreeLicensePref;
        private final UploadingContent mUploadingContent;

        private final PopupPresenterBase mUnavailableInternetWarningPopupPresenter;
        private final PopupPresenterBase mUnavailableWiFiStreamingWarningPopupPresenter;

        /**
         * Always the Application passed to the constructor, not an Activity context.
         */
        private Context mContext;

        private Subscription mExamineReportsSubscription;

        @Inject
        public MainPresenter( Parcer<Object> parcer, @Nonnull FlowController flowController, Application application, @AgreeLicenseQualifier BooleanPreference agreeLicensePref, DataService dataService, UploadingContent uploadingContent, Bus bus ) {
            super( parcer, flowController );
            mBus = bus;
            mApplication = application;
            mContext = application;
            mDataService = dataService;
            mAgreeLicensePref = agreeLicensePref;
            mUploadingContent = uploadingContent;
            // The popup result is ignored. Any answer, including null, posts the same response
            // event.
            mUnavailableInternetWarningPopupPresenter = new PopupPresenterBase() {
                @Override
                protected void onPopupResult( Boolean result ) {
                    mBus.post( new UnavailableInternetConnectionResponseEvent() );
                }
            };
            mUnavailableWiFiStreamingWarningPopupPresenter = new PopupPresenterBase() {
                @Override
                protected void onPopupResult( Boolean result ) {
                    mBus.post( new UnavailableWiFiStreamingResponseEvent() );
                }
            };
        }

        @Override
        public void onLoad( Bundle savedInstanceState ) {
            super.onLoad( savedInstanceState );
            // An earlier subscription is cancelled before a new one starts, so repeated onLoad
            // calls leave only one examination running.
            if (mExamineReportsSubscription != null) {
                mExamineReportsSubscription.unsubscribe();
                mExamineReportsSubscription = null;
            }
            mExamineReportsSubscription = mDataService.examineReports();
        }

        @Override
        public void dropView( MainView view ) {
            super.dropView( view );
            // Clearing the field after unsubscribing keeps the next onLoad from unsubscribing an
            // already cancelled subscription.
            if (mExamineReportsSubscription != null) {
                mExamineReportsSubscription.unsubscribe();
                mExamineReportsSubscription = null;
            }
        }

        @Override
        protected Blueprint getFirstScreen() {
            // The preference is read each time the first screen is asked for. For example, false
            // gives LicenseScreen and true gives SelectBodyAreaScreen.
            return mAgreeLicensePref.get() ? new SelectBodyAreaScreen() : new LicenseScreen();
        }

        public Bus getBus() {
            return mBus;
        }

        public Activity getActivity() {
            // The cast requires the Application to be a HappyApplication; any other Application
            // type throws ClassCastException.
            return ((HappyApplication) mApplication).getActivity();
        }

        public UploadingContent getUploadingContent() {
            return mUploadingContent;
        }

        public PopupPresenterBase getUnavailableInternetWarningPopupPresenter() {
            return mUnavailableInternetWarningPopupPresenter;
        }

        public PopupPresenterBase getUnavailableWiFiStreamingWarningPopupPresenter() {
            return mUnavailableWiFiStreamingWarningPopupPresenter;
        }

        public Context getContext() {
            return mContext;
        }

        public Application getApplication() {
            return mApplication;
        }

    }

    /**
     * addsTo = MainModule puts this module's bindings on top of MainModule's graph, and complete =
     * false lets it rely on bindings that graph provides.
     */
    @dagger.Module(
            addsTo = MainModule.class,
            library = true,
            injects = {
                    MainView.class
            },
            complete = false
    )
    public static class Module {

        @Provides
        Flow provideFlow( @Nonnull MainPresenter presenter ) {
            return presenter.getFlow();
        }

    }

}
