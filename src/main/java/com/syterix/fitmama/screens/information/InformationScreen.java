/*
 * Defines the information screen for Flow and Mortar: its layout, its scope name, a module that
 * hands the screen's view state to the graph, and a singleton presenter. The presenter carries out
 * navigation for the view. The subscribe action loads the profile on an I/O thread and handles it
 * on the main thread. It opens the subscribe screen for a profile, or a popup when the profile is
 * null, and a confirmed popup leads to the login screen.
 */
package com.syterix.fitmama.screens.information;

import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.core.AppScreen;
import com.syterix.fitmama.core.MainModule;
import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.core.popup.PopupData;
import com.syterix.fitmama.core.popup.PopupPresenterBase;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.api.RestClient;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.data.rx.EndnextObserver;
import com.syterix.fitmama.screens.login.LoginScreen;
import com.syterix.fitmama.screens.subscribe.SubscribeScreen;
import com.syterix.fitmama.screens.tutorial.TutorialScreen;
import com.dortero.arch.core.android.ActionBarOwner;

import dagger.Provides;

import flow.Flow;
import flow.Layout;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Layout(com.syterix.fitmama.R.layout.bhm_information_layout)
public class InformationScreen extends AppScreen
{
	@Override
	public String getMortarScopeName()
	{
		// The scope name is the simple class name, so every instance of this screen gets the same
		// name.
		return getClass().getSimpleName();
	}

	@Override
	public Object getDaggerModule()
	{
		// A new module is built on each call, carrying the view state the screen holds at that
		// moment, which may be null.
		return new Module(getViewState());
	}

	@dagger.Module(
			injects = InformationView.class,
			addsTo = MainModule.class,
			library = true,
			complete = false
	)
	public static class Module
	{
		private SparseArray<Parcelable> mViewState;

		public Module(@Nullable SparseArray<Parcelable> viewState)
		{
			mViewState = viewState;
		}

		@Provides
		@Singleton
		SparseArray<Parcelable> provideViewState()
		{
			// The stored state is returned as is, including null, and @Singleton keeps one value
			// per graph.
			return mViewState;
		}
	}
	
	@Singleton
	public static final class Presenter extends MainPresenter<InformationView>
	{
		private final DataService mDataService;

		private PopupPresenterBase mRegisterPopupPresenter;

		@Inject
		protected Presenter(SparseArray<Parcelable> viewState,
							Flow flow,
							ActionBarOwner actionBarOwner,
							RestClient restClient,
							DataService dataService)
		{
			super(viewState, flow, actionBarOwner, restClient);
			mDataService = dataService;

			// The popup presenter is created once with the presenter and outlives any single view,
			// which attaches and detaches its popup.
			mRegisterPopupPresenter = new PopupPresenterBase()
			{
				@Override
				protected void onPopupResult(Boolean result)
				{
					// Only Boolean.TRUE navigates; a null or false result does nothing here.
					if (result != null && result)
					{
						onRegisterPopupSuccess();
					}
				}
			};

		}

		private void onRegisterPopupSuccess()
		{
			getFlow().goTo(new LoginScreen());
		}

		public void goToSubscribeScreen()
		{
			mDataService.getProfile()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new EndnextObserver<Profile>()
					{
						@Override
						public void onNext(Profile profile)
						{
							// A null profile shows the authorization-error popup, whose
							// confirmation leads to login, instead of the subscribe screen.
							if (profile == null)
							{
								getRegisterPopupPresenter().show(new PopupData("Authorization error", null));

							} else
							{
								getFlow().goTo(new SubscribeScreen());
							}
						}
					});
		}

		public void goToTutorial()
		{
			getFlow().goTo(new TutorialScreen());
		}

		public PopupPresenterBase getRegisterPopupPresenter()
		{
			return mRegisterPopupPresenter;
		}
	}
}
