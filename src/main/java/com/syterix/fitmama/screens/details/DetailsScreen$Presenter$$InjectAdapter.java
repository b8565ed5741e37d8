/*
 * Builds DetailsScreen.Presenter for the injector and fills in its inherited fields. attach looks
 * up one binding per constructor argument by key, plus a members binding for MainPresenter.
 * getDependencies reports them so they are linked before use, and get() then calls the constructor
 * with each binding's value and runs injectMembers on the result. attach must run before get() or
 * injectMembers, since both read the bindings it sets.
 */
package com.syterix.fitmama.screens.details;

import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.api.RestClient;
import com.dortero.arch.core.android.ActionBarOwner;
import com.dortero.arch.data.prefs.IntPreference;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import flow.Flow;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an injection site for members of type: {@link DetailsScreen.Presenter}.
 * Injects instances of the fields and methods by the same name.  Includes injections of all
 * super-class members.
 *
 * <p>Generated code - do not modify!
 */
public final class DetailsScreen$Presenter$$InjectAdapter extends Binding<DetailsScreen.Presenter> implements Provider<DetailsScreen.Presenter>, MembersInjector<DetailsScreen.Presenter> {
  private Binding<SparseArray<Parcelable>> viewState;
  private Binding<Flow> flow;
  private Binding<ActionBarOwner> actionBarOwner;
  private Binding<RestClient> restClient;
  private Binding<String> instructionsHtml;
  private Binding<String> rightwrongHtml;
  private Binding<IntPreference> detailsSelectedTabPref;
  private Binding<MainPresenter> supertype;

  public  DetailsScreen$Presenter$$InjectAdapter() {
    // Registered under both the provide key and the members key, and as a singleton, matching
    // @Singleton on the presenter, so one instance is shared within the scope.
    super("com.syterix.fitmama.screens.details.DetailsScreen$Presenter", "members/com.syterix.fitmama.screens.details.DetailsScreen$Presenter", true, DetailsScreen.Presenter.class);
  }

  @Override public void attach(Linker linker) {
    viewState = (Binding<SparseArray<Parcelable>>) linker.requestBinding("android.util.SparseArray<android.os.Parcelable>", DetailsScreen.Presenter.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", DetailsScreen.Presenter.class, getClass().getClassLoader());
    actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.dortero.arch.core.android.ActionBarOwner", DetailsScreen.Presenter.class, getClass().getClassLoader());
    restClient = (Binding<RestClient>) linker.requestBinding("com.syterix.fitmama.data.api.RestClient", DetailsScreen.Presenter.class, getClass().getClassLoader());
    instructionsHtml = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=BM_INSTRUCTIONS)/java.lang.String", DetailsScreen.Presenter.class, getClass().getClassLoader());
    rightwrongHtml = (Binding<String>) linker.requestBinding("@javax.inject.Named(value=BM_RIGHTWRONG)/java.lang.String", DetailsScreen.Presenter.class, getClass().getClassLoader());
    // The tab preference is the one qualified with DetailsTabQualifier; an IntPreference without
    // that qualifier would not satisfy this key.
    detailsSelectedTabPref = (Binding<IntPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.DetailsTabQualifier()/com.dortero.arch.data.prefs.IntPreference", DetailsScreen.Presenter.class, getClass().getClassLoader());
    // The trailing flags request MainPresenter's members binding without requiring it to have
    // injectable members, and as a library binding.
    supertype = (Binding<MainPresenter>) linker.requestBinding("members/com.syterix.fitmama.core.MainPresenter", DetailsScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(viewState);
    getBindings.add(flow);
    getBindings.add(actionBarOwner);
    getBindings.add(restClient);
    getBindings.add(instructionsHtml);
    getBindings.add(rightwrongHtml);
    getBindings.add(detailsSelectedTabPref);
    // The superclass binding is needed only to inject members, not to construct the presenter, so
    // it goes in the second set.
    injectMembersBindings.add(supertype);
  }

  @Override public DetailsScreen.Presenter get() {
    // Argument order must follow the @Inject constructor: view state, Flow, action bar owner, REST
    // client, instructions HTML, right/wrong HTML, tab preference.
    DetailsScreen.Presenter result = new DetailsScreen.Presenter(viewState.get(), flow.get(), actionBarOwner.get(), restClient.get(), instructionsHtml.get(), rightwrongHtml.get(), detailsSelectedTabPref.get());
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(DetailsScreen.Presenter object) {
    // Only inherited members are injected here; the presenter declares no @Inject fields of its
    // own, and everything else arrives through the constructor.
    supertype.injectMembers(object);
  }
}
