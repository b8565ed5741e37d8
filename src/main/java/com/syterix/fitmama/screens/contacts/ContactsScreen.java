/*
 * Defines the contacts feedback screen. The screen object supplies a Mortar scope name and a
 * Dagger module carrying the saved view state, and the singleton Presenter sits between
 * ContactsView and DataService. The view calls getProfile and then sendFeedback with a token taken
 * from the profile. Both calls keep their Subscriptions so dropView can cancel them when the view
 * goes away, and the OK flag the view sets after a send decides whether closing the popup
 * navigates back.
 */
package com.syterix.fitmama.screens.contacts;

import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.AppScreen;
import com.syterix.fitmama.core.MainModule;
import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.api.RestClient;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.dortero.arch.core.android.ActionBarOwner;

import dagger.Provides;

import flow.Flow;
import flow.Layout;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Layout(R.layout.bhm_contacts_view_layout) public class ContactsScreen extends AppScreen {
  @Override public String getMortarScopeName() {
    // The scope name is the simple class name, so every ContactsScreen instance maps to the same
    // Mortar scope name.
    return getClass().getSimpleName();
  }

  @Override public Object getDaggerModule() {
    // A new Module is built on each call and carries this screen's current view state, which may
    // be null.
    return new Module(getViewState());
  }

  /**
   * complete = false lets the module rely on bindings such as Flow, ActionBarOwner, RestClient and
   * DataService that reach it through addsTo MainModule.
   */
  @dagger.Module(injects = ContactsView.class, complete = false, library = true,
      addsTo = MainModule.class) public static class Module {

    private SparseArray<Parcelable> mViewState;

    public Module(@Nullable SparseArray<Parcelable> viewState) {
      mViewState = viewState;
    }

    @Provides @Singleton SparseArray<Parcelable> provideViewState() {
      return mViewState;
    }
  }

  @Singleton public static final class Presenter extends MainPresenter<ContactsView> {

    Subscription mFeedbackSubscription;
    Subscription mProfileSubscription;
    private final DataService mDataService;
    private boolean mSuccessFlag;

    @Inject protected Presenter(SparseArray<Parcelable> viewState, Flow flow,
        ActionBarOwner actionBarOwner, RestClient restClient, DataService dataService) {
      super(viewState, flow, actionBarOwner, restClient);
      mDataService = dataService;
    }

    public void goToSettingsScreen() {
      // The screen is left only when the last send was reported as successful; after a failure the
      // user stays on the form.
      if (getOkFlag()) {
        getFlow().goBack();
      }
    }

    public void sendFeedback(String token, String subject, String message,
        EndlessObserver<String> endlessObserver) {
      // Each call replaces the stored Subscription, so dropView cancels only the most recent
      // feedback request.
      mFeedbackSubscription = mDataService.feedback(token, subject, message, endlessObserver);
    }

    public void getProfile(EndlessObserver<Profile> endlessObserver) {
      // The profile is fetched on the IO scheduler and delivered on the main thread, so the
      // observer's callbacks run on the UI thread.
      mProfileSubscription = mDataService.getProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(endlessObserver);
    }

    /**
     * Both popup outcomes go through goToSettingsScreen, so cancelling and confirming behave alike
     * and only the OK flag decides navigation.
     */
    @Override public void onPopupCancel() {
      super.onPopupCancel();
      goToSettingsScreen();
    }

    @Override public void onPopupSuccess() {
      super.onPopupSuccess();
      goToSettingsScreen();
    }

    @Override public void dropView(ContactsView contactsView) {
      // The null checks cover a view that is dropped before any request was made.
      if (mFeedbackSubscription != null) {
        mFeedbackSubscription.unsubscribe();
      }
      if (mProfileSubscription != null) {
        mProfileSubscription.unsubscribe();
      }
      super.dropView(contactsView);
    }

    public DataService getDataService() {
      return mDataService;
    }

    public void setOkFlag(boolean successFlag) {
      this.mSuccessFlag = successFlag;
    }

    public boolean getOkFlag() {
      return mSuccessFlag;
    }
  }
}
