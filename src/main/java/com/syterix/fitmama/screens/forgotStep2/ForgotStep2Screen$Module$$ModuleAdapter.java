/*
 * Registers the two values that ForgotStep2Screen.Module provides with Dagger's binding graph: the
 * saved view state, and the email under the name login_email. getBindings gives each key string a
 * ProvidesBinding that holds the module instance and forwards get() to the matching module method.
 * Each key must match, character for character, the key an injection site requests; for example,
 * the Presenter adapter asks for "@javax.inject.Named(value=login_email)/java.lang.String".
 */
package com.syterix.fitmama.screens.forgotStep2;

import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.screens.forgotStep2.ForgotStep2Screen.Module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ForgotStep2Screen$Module$$ModuleAdapter extends ModuleAdapter<Module> {
  /**
   * Holds the members key of ForgotStep2View, matching injects = ForgotStep2View.class on the
   * module.
   */
  private static final String[] INJECTS = { "members/com.syterix.fitmama.screens.forgotStep2.ForgotStep2View"  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public ForgotStep2Screen$Module$$ModuleAdapter() {
    // The two flags after INCLUDES mirror complete = false and library = true on the module, so
    // unresolved or unused bindings here are not reported as errors; the earlier false means the
    // module does not override other bindings.
    super(Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, Module module) {
    map.contributeProvidesBinding("android.util.SparseArray<android.os.Parcelable>", new ProvideViewStateProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=login_email)/java.lang.String", new ProvideEmailProvidesAdapter(module));
  }

  public static final class ProvideViewStateProvidesAdapter extends ProvidesBinding<SparseArray<Parcelable>> implements Provider<SparseArray<Parcelable>> {
    private final Module module;

    public ProvideViewStateProvidesAdapter(Module module) {
      // The true argument marks the binding as singleton, matching @Singleton on provideViewState,
      // so the module method is asked once per graph.
      super("android.util.SparseArray<android.os.Parcelable>", true, "com.syterix.fitmama.screens.forgotStep2.ForgotStep2Screen.Module", "provideViewState");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public SparseArray<Parcelable> get() {
      return module.provideViewState();
    }
  }

  public static final class ProvideEmailProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
    private final Module module;

    public ProvideEmailProvidesAdapter(Module module) {
      super("@javax.inject.Named(value=login_email)/java.lang.String", true, "com.syterix.fitmama.screens.forgotStep2.ForgotStep2Screen.Module", "provideEmail");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public String get() {
      return module.provideEmail();
    }
  }
}
