package com.syterix.fitmama.screens.changePassword;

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
 * A {@code Binding<ChangePasswordScreen.Presenter>} implementation
 * which satisfies Dagger's infrastructure requirements including:
 *
 * <ul>
 * <li>Owning the dependency links between {@code ChangePasswordScreen.Presenter} and their
 *     dependencies.</li>
 * <li>Being a {@code MembersInjector<ChangePasswordScreen.Presenter>} to delegate injections to the
 *     data binding superclasses.</li>
 * <li>Being a {@code Provider<ChangePasswordScreen.Presenter>} to satisfy requests for this type.
 * <li>Implementing {@link #get} to return a new injected {@code ChangePasswordScreen.Presenter}
 *     instance on each caller request.</li>
 * </ul>
 */
public final class ChangePasswordScreen$Presenter$$InjectAdapter extends Binding<ChangePasswordScreen.Presenter> implements Provider<ChangePasswordScreen.Presenter>, MembersInjector<ChangePasswordScreen.Presenter> {
  private Binding<SparseArray<Parcelable>> viewState;
  private Binding<Flow> flow;
  private Binding<ActionBarOwner> actionBarOwner;
  private Binding<RestClient> restClient;
  private Binding<DataService> dataService;
  private Binding<MainPresenter> supertype;

  public ChangePasswordScreen$Presenter$$InjectAdapter() {
    // The true flag follows @Singleton on Presenter, so the graph hands out one cached instance.
    // The "members/" key is used for field injection only.
    super("com.syterix.fitmama.screens.changePassword.ChangePasswordScreen$Presenter", "members/com.syterix.fitmama.screens.changePassword.ChangePasswordScreen$Presenter", true, ChangePasswordScreen.Presenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Each key must match a key contributed by a module exactly. A mismatch fails when the graph
    // is linked, not at compile time.
    viewState = (Binding<SparseArray<Parcelable>>) linker.requestBinding("android.util.SparseArray<android.os.Parcelable>", ChangePasswordScreen.Presenter.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", ChangePasswordScreen.Presenter.class, getClass().getClassLoader());
    actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.dortero.arch.core.android.ActionBarOwner", ChangePasswordScreen.Presenter.class, getClass().getClassLoader());
    restClient = (Binding<RestClient>) linker.requestBinding("com.syterix.fitmama.data.api.RestClient", ChangePasswordScreen.Presenter.class, getClass().getClassLoader());
    dataService = (Binding<DataService>) linker.requestBinding("com.syterix.fitmama.data.DataService", ChangePasswordScreen.Presenter.class, getClass().getClassLoader());
    // The last two flags mean the superclass need not have @Inject fields and may be a library
    // binding. It is used only to inject inherited fields.
    supertype = (Binding<MainPresenter>) linker.requestBinding("members/com.syterix.fitmama.core.MainPresenter", ChangePasswordScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor arguments go into getBindings. The superclass binding goes into
    // injectMembersBindings because it is used only after construction.
    getBindings.add(viewState);
    getBindings.add(flow);
    getBindings.add(actionBarOwner);
    getBindings.add(restClient);
    getBindings.add(dataService);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of {@code ChangePasswordScreen.Presenter}.
   */
  @Override
  public ChangePasswordScreen.Presenter get() {
    // The argument order must match the Presenter constructor's parameter order exactly.
    ChangePasswordScreen.Presenter result = new ChangePasswordScreen.Presenter(viewState.get(), flow.get(), actionBarOwner.get(), restClient.get(), dataService.get());
    // Inherited fields are injected after the constructor returns, so the constructor cannot read
    // them.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * as well as any inherited fields from superclasses.
   */
  @Override
  public void injectMembers(ChangePasswordScreen.Presenter object) {
    // Presenter declares no @Inject fields of its own, so only fields inherited from MainPresenter
    // are set here.
    supertype.injectMembers(object);
  }
}
