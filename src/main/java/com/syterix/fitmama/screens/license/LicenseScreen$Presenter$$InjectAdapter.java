/*
 * Builds LicenseScreen.Presenter for the Dagger 1 graph. attach() asks the Linker for one binding
 * per constructor argument, keyed by string. get() calls the constructor with their values and
 * then injects members declared on MainPresenter. The binding fields stay null until attach() has
 * run, so the linker must call it before get() or injectMembers(). getDependencies() reports the
 * five constructor keys as get-bindings and the MainPresenter members binding as a
 * member-injection binding, so the linker can check the graph.
 */
package com.syterix.fitmama.screens.license;

import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.api.RestClient;
import com.dortero.arch.core.android.ActionBarOwner;
import com.dortero.arch.data.prefs.BooleanPreference;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import flow.Flow;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code LicenseScreen$Presenter}'s constructor.
 */
public final class LicenseScreen$Presenter$$InjectAdapter extends Binding<LicenseScreen.Presenter> implements Provider<LicenseScreen.Presenter>, MembersInjector<LicenseScreen.Presenter> {
  private Binding<SparseArray<Parcelable>> viewState;
  private Binding<Flow> flow;
  private Binding<ActionBarOwner> actionBarOwner;
  private Binding<RestClient> restClient;
  private Binding<BooleanPreference> agreeLicensePref;
  private Binding<MainPresenter> supertype;

  public LicenseScreen$Presenter$$InjectAdapter() {
    // The singleton flag is true, so the graph creates only one presenter and reuses it.
    super("com.syterix.fitmama.screens.license.LicenseScreen$Presenter", "members/com.syterix.fitmama.screens.license.LicenseScreen$Presenter", true, LicenseScreen.Presenter.class);
  }

  @Override public void attach(Linker linker) {
    viewState = (Binding<SparseArray<Parcelable>>) linker.requestBinding("android.util.SparseArray<android.os.Parcelable>", LicenseScreen.Presenter.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", LicenseScreen.Presenter.class, getClass().getClassLoader());
    actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.dortero.arch.core.android.ActionBarOwner", LicenseScreen.Presenter.class, getClass().getClassLoader());
    restClient = (Binding<RestClient>) linker.requestBinding("com.syterix.fitmama.data.api.RestClient", LicenseScreen.Presenter.class, getClass().getClassLoader());
    // The qualifier is part of the key, so only a BooleanPreference bound with
    // @AgreeLicenseQualifier satisfies this request.
    agreeLicensePref = (Binding<BooleanPreference>) linker.requestBinding("@com.syterix.fitmama.data.sp.AgreeLicenseQualifier()/com.dortero.arch.data.prefs.BooleanPreference", LicenseScreen.Presenter.class, getClass().getClassLoader());
    // Requests MainPresenter's members binding so that fields injected in the superclass are
    // filled in after construction.
    supertype = (Binding<MainPresenter>) linker.requestBinding("members/com.syterix.fitmama.core.MainPresenter", LicenseScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(viewState);
    getBindings.add(flow);
    getBindings.add(actionBarOwner);
    getBindings.add(restClient);
    getBindings.add(agreeLicensePref);
    injectMembersBindings.add(supertype);
  }

  @Override public LicenseScreen.Presenter get() {
    LicenseScreen.Presenter result = new LicenseScreen.Presenter(viewState.get(), flow.get(), actionBarOwner.get(), restClient.get(), agreeLicensePref.get());
    // Construction covers only the constructor arguments. Superclass fields are set here before
    // the presenter is returned.
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(LicenseScreen.Presenter object) {
    supertype.injectMembers(object);
  }
}
