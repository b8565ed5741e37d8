/*
 * Defines the license screen: its Flow layout, its Mortar scope name and a Dagger module that
 * carries the screen's saved view state. The Presenter handles the outcome of the agreement popup.
 * On success it goes to TutorialScreen, on cancel to LoginScreen, and in both cases it stores true
 * in the agree-license preference.
 */
package com.syterix.fitmama.screens.license;

import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.AppScreen;
import com.syterix.fitmama.core.MainModule;
import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.api.RestClient;
import com.syterix.fitmama.data.sp.AgreeLicenseQualifier;
import com.syterix.fitmama.screens.login.LoginScreen;
import com.syterix.fitmama.screens.tutorial.TutorialScreen;
import com.dortero.arch.core.android.ActionBarOwner;
import com.dortero.arch.data.prefs.BooleanPreference;

import dagger.Provides;

import flow.Flow;
import flow.Layout;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Layout(R.layout.bhm_license_view_layout)
public class LicenseScreen extends AppScreen {
    @Override
    public String getMortarScopeName() {
        // The scope name is the simple class name, so every LicenseScreen instance uses the same
        // scope name.
        return getClass().getSimpleName();
    }

    @Override
    public Object getDaggerModule() {
        // Each call builds a new module holding the view state that getViewState() returns at that
        // moment.
        return new Module(getViewState());
    }

    @Singleton
    public static final class Presenter extends MainPresenter<LicenseView>
    {
        private BooleanPreference mAgreeLicensePref;

        @Inject
        protected Presenter(SparseArray<Parcelable> viewState, Flow flow, ActionBarOwner actionBarOwner,
                            RestClient restClient, @AgreeLicenseQualifier BooleanPreference agreeLicensePref) {
            super(viewState, flow, actionBarOwner, restClient);
            this.mAgreeLicensePref = agreeLicensePref;
        }

        @Override
        public void onPopupSuccess() {
            super.onPopupSuccess();
            // Navigation happens first and the preference is written after it, as in
            // onPopupCancel.
            getFlow().goTo(new TutorialScreen());
            // Save agree license
            mAgreeLicensePref.set(true);
        }

        @Override
        public void onPopupCancel() {
            super.onPopupCancel();
            // Cancelling leads to LoginScreen instead of the tutorial, but it still records the
            // agreement as true.
            getFlow().goTo(new LoginScreen());
            // Save agree license
            mAgreeLicensePref.set(true);
        }
    }

    /**
     * addsTo MainModule takes Flow, ActionBarOwner and RestClient from the parent graph, and
     * complete = false lets this module leave them unresolved on its own.
     */
    @dagger.Module(addsTo = MainModule.class, injects = LicenseView.class, library = true, complete = false)
    public static class Module
    {
        private SparseArray<Parcelable> mViewState;

        public Module(@Nullable SparseArray<Parcelable> viewState) {
            this.mViewState = viewState;
        }

        @Singleton
        @Provides SparseArray<Parcelable> provideViewState()
        {
            // Returns the same stored reference on every call, whether null or not.
            return mViewState;
        }

    }
}
