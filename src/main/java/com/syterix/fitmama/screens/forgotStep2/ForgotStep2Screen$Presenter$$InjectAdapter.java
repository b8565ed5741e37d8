/*
 * Creates ForgotStep2Screen.Presenter for Dagger through constructor injection. attach looks up a
 * binding for each of the six constructor parameters, plus the members binding of MainPresenter.
 * getDependencies reports these bindings to the graph. get() reads each binding in constructor
 * order, constructs the Presenter, then calls injectMembers so that the injected fields declared
 * in MainPresenter are filled as well. attach must run before get or injectMembers, because the
 * binding fields stay null until then.
 */
package com.syterix.fitmama.screens.forgotStep2;

import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.api.RestClient;
import com.dortero.arch.core.android.ActionBarOwner;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import flow.Flow;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Binding&lt;Presenter&gt; implementation which satisfies dependencies of instances of its
 * {@link ForgotStep2Screen.Presenter} class and supports constructor-injection for instances of the same raw type.
 */
public final class ForgotStep2Screen$Presenter$$InjectAdapter extends Binding<ForgotStep2Screen.Presenter> implements Provider<ForgotStep2Screen.Presenter>, MembersInjector<ForgotStep2Screen.Presenter> {
  /**
   * Each field holds the binding for one constructor parameter; supertype covers field injection
   * on the MainPresenter superclass.
   */
  private Binding<SparseArray<Parcelable>> viewState;
  private Binding<Flow> flow;
  private Binding<ActionBarOwner> actionBarOwner;
  private Binding<RestClient> restClient;
  private Binding<DataService> dataService;
  private Binding<String> email;
  private Binding<MainPresenter> supertype;

  public ForgotStep2Screen$Presenter$$InjectAdapter() {
    // The first key is for providing the Presenter and the second for injecting its members; true
    // marks it singleton, matching @Singleton on the class.
    super("com.syterix.fitmama.screens.forgotStep2.ForgotStep2Screen$Presenter", "members/com.syterix.fitmama.screens.forgotStep2.ForgotStep2Screen$Presenter", true, ForgotStep2Screen.Presenter.class);
  }

  /**
   * Used internally by the framework.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    viewState = (Binding<SparseArray<Parcelable>>) linker.requestBinding("android.util.SparseArray<android.os.Parcelable>", ForgotStep2Screen.Presenter.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", ForgotStep2Screen.Presenter.class, getClass().getClassLoader());
    actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.dortero.arch.core.android.ActionBarOwner", ForgotStep2Screen.Presenter.class, getClass().getClassLoader());
    restClient = (Binding<RestClient>) linker.requestBinding("com.syterix.fitmama.data.api.RestClient", ForgotStep2Screen.Presenter.class, getClass().getClassLoader());
    dataService = (Binding<DataService>) linker.requestBinding("com.syterix.fitmama.data.DataService", ForgotStep2Screen.Presenter.class, getClass().getClassLoader());
    // Uses the same Named key that the screen module contributes, so the email given to the screen
    // reaches the Presenter's last constructor parameter.
    email = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=login_email)/java.lang.String", ForgotStep2Screen.Presenter.class, getClass().getClassLoader());
    // The false argument lets a MainPresenter without injectable members link without error; only
    // the members of the superclass are needed, not a way to construct it.
    supertype = (Binding<MainPresenter>) linker.requestBinding("members/com.syterix.fitmama.core.MainPresenter", ForgotStep2Screen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(viewState);
    getBindings.add(flow);
    getBindings.add(actionBarOwner);
    getBindings.add(restClient);
    getBindings.add(dataService);
    getBindings.add(email);
    // supertype goes into the member-injection set, not the get set, because only injectMembers is
    // ever called on it.
    injectMembersBindings.add(supertype);
  }

  @Override
  public ForgotStep2Screen.Presenter get() {
    // The arguments are read in the exact order of the Presenter's constructor parameters;
    // reordering them would pass, for example, the RestClient where the DataService is expected.
    ForgotStep2Screen.Presenter result = new ForgotStep2Screen.Presenter(viewState.get(), flow.get(), actionBarOwner.get(), restClient.get(), dataService.get(), email.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ForgotStep2Screen.Presenter object) {
    supertype.injectMembers(object);
  }

}
