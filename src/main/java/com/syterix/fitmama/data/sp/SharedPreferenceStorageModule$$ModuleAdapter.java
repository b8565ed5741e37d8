/*
 * Registers the fifteen preference providers of SharedPreferenceStorageModule with the Dagger 1
 * object graph, each under a string key made of a qualifier annotation and a preference type. When
 * the graph is built, getBindings hands one ProvidesBinding per provider method to the
 * BindingsGroup. The linker then calls each binding's attach to look up the SharedPreferences
 * binding, and getDependencies reports that single dependency. Finally, get calls the matching
 * module method with the resolved SharedPreferences. All adapters share the module instance passed
 * to getBindings, and none can produce a value until attach has run.
 */
package com.syterix.fitmama.data.sp;

import android.content.SharedPreferences;

import com.dortero.arch.data.prefs.BooleanPreference;
import com.dortero.arch.data.prefs.FloatPreference;
import com.dortero.arch.data.prefs.IntPreference;
import com.dortero.arch.data.prefs.LongPreference;
import com.dortero.arch.data.prefs.StringPreference;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class SharedPreferenceStorageModule$$ModuleAdapter extends ModuleAdapter<SharedPreferenceStorageModule> {
  /**
   * No entry-point classes are declared, so this module only contributes bindings that injection
   * targets listed in other modules consume.
   */
  private static final String[] INJECTS = { };
  /**
   * Empty, so the module requests no static field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Empty, so no other modules are pulled in. The SharedPreferences every provider needs must come
   * from a module combined with this one in the same graph.
   */
  private static final Class<?>[] INCLUDES = { };

  public SharedPreferenceStorageModule$$ModuleAdapter() {
    // These flags mirror the @Module annotation. Overrides false means these bindings may not
    // replace others with the same key. Complete false lets SharedPreferences stay unresolved
    // inside this module. Library true keeps provisions that nothing injects from being reported
    // as errors.
    super(SharedPreferenceStorageModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  /**
   * Dagger calls this when no module instance is supplied. The module keeps only static constants,
   * so a fresh instance behaves the same as any other.
   */
  @Override public SharedPreferenceStorageModule newModule() {
    return new SharedPreferenceStorageModule();
  }

  @Override public void getBindings(BindingsGroup bindings, SharedPreferenceStorageModule module) {
    bindings.contributeProvidesBinding("@com.syterix.fitmama.data.sp.TimestampQualifier()/com.dortero.arch.data.prefs.LongPreference", new ProvideTimestampSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.fitmama.data.sp.SilentmodeQualifier()/com.dortero.arch.data.prefs.BooleanPreference", new ProvideSilentmodeSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.fitmama.data.sp.WiFiStreamingQualifier()/com.dortero.arch.data.prefs.BooleanPreference", new ProvideFiwiStreamingSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.fitmama.data.sp.EmailUpdatesQualifier()/com.dortero.arch.data.prefs.BooleanPreference", new ProvideEmailUpdatesSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.fitmama.data.sp.SpeedDefaultQualifier()/com.dortero.arch.data.prefs.FloatPreference", new ProvideSpeedDefaultSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.fitmama.data.sp.AgreeLicenseQualifier()/com.dortero.arch.data.prefs.BooleanPreference", new ProvideAgreeLicenseSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.fitmama.data.sp.PeriodStaticticsQualifier()/com.dortero.arch.data.prefs.IntPreference", new ProvidePeriodStaticticSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.fitmama.data.sp.BodyAreaQualifier()/com.dortero.arch.data.prefs.IntPreference", new ProvideBodyAreaSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.fitmama.data.sp.TimeWorkoutIntervalQualifier()/com.dortero.arch.data.prefs.IntPreference", new ProvideTimeWorkoutIntervalSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.fitmama.data.sp.DetailsTabQualifier()/com.dortero.arch.data.prefs.IntPreference", new ProvideDetailsTabSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.fitmama.data.sp.WorkoutCounterQualifier()/com.dortero.arch.data.prefs.IntPreference", new ProvideWorkoutCounterSharedPreferencesProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.fitmama.data.sp.FeedbackGoogleQualifier()/com.dortero.arch.data.prefs.BooleanPreference", new ProvideFeedbackGoogleSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.fitmama.data.sp.LastVersionAppQualifier()/com.dortero.arch.data.prefs.StringPreference", new ProvideLastVersionAppSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.fitmama.data.sp.WorkoutCompletesQualifier()/com.dortero.arch.data.prefs.IntPreference", new ProvideWorkoutCompletsSharedPreferenceProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.syterix.fitmama.data.sp.LastClearWeekQualifier()/com.dortero.arch.data.prefs.IntPreference", new ProvideLastClearWeekSharedPreferenceProvidesAdapter(module));
  }

  /**
   * Binds the IntPreference for LastClearWeekQualifier. Its shape repeats in every adapter below:
   * its only state is the module and a SharedPreferences binding that attach fills in.
   */
  public static final class ProvideLastClearWeekSharedPreferenceProvidesAdapter extends ProvidesBinding<IntPreference>
      implements Provider<IntPreference> {
    /**
     * This is the module whose provider method get delegates to. It is set once in the constructor
     * and shared with the other adapters.
     */
    private final SharedPreferenceStorageModule module;
    /**
     * This stays null until attach runs, and get dereferences it. Calling get before the linker
     * has attached this binding throws NullPointerException.
     */
    private Binding<SharedPreferences> sp;

    public ProvideLastClearWeekSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      // The arguments are the binding key, true for singleton (matching the @Singleton on the
      // provider method), and the module class and method names that identify the provider.
      super("@com.syterix.fitmama.data.sp.LastClearWeekQualifier()/com.dortero.arch.data.prefs.IntPreference", true, "com.syterix.fitmama.data.sp.SharedPreferenceStorageModule", "provideLastClearWeekSharedPreference");
      this.module = module;
      // Marks this as a library binding, so the graph does not flag it when nothing injects it.
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Asks the linker for the SharedPreferences binding, naming this module as the requester and
      // resolving with this class's loader. This module does not provide that binding itself.
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declares the only dependency so the linker and graph validation can follow it.
      // injectMembersBindings is left alone because this binding injects no members.
      getBindings.add(sp);
    }

    @Override public IntPreference get() {
      // Reads SharedPreferences from its binding and passes it to the module method. Because the
      // binding is a singleton, Dagger keeps the first returned IntPreference and reuses it for
      // later requests.
      return module.provideLastClearWeekSharedPreference(sp.get());
    }
  }

  /**
   * Binds the IntPreference for WorkoutCompletesQualifier by calling
   * provideWorkoutCompletsSharedPreference. Like every adapter here, it depends only on the
   * SharedPreferences binding.
   */
  public static final class ProvideWorkoutCompletsSharedPreferenceProvidesAdapter extends ProvidesBinding<IntPreference>
      implements Provider<IntPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideWorkoutCompletsSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.fitmama.data.sp.WorkoutCompletesQualifier()/com.dortero.arch.data.prefs.IntPreference", true, "com.syterix.fitmama.data.sp.SharedPreferenceStorageModule", "provideWorkoutCompletsSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public IntPreference get() {
      return module.provideWorkoutCompletsSharedPreference(sp.get());
    }
  }

  /**
   * Binds the StringPreference for LastVersionAppQualifier. This is the only StringPreference key
   * in the module, so an injection site must ask for that exact type with that qualifier.
   */
  public static final class ProvideLastVersionAppSharedPreferenceProvidesAdapter extends ProvidesBinding<StringPreference>
      implements Provider<StringPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideLastVersionAppSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.fitmama.data.sp.LastVersionAppQualifier()/com.dortero.arch.data.prefs.StringPreference", true, "com.syterix.fitmama.data.sp.SharedPreferenceStorageModule", "provideLastVersionAppSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public StringPreference get() {
      // The StringPreference comes straight from the module method; this adapter adds no checks or
      // conversion.
      return module.provideLastVersionAppSharedPreference(sp.get());
    }
  }

  /**
   * Binds the BooleanPreference for FeedbackGoogleQualifier. Five adapters share the
   * BooleanPreference type, and only the qualifier part of the key keeps them apart, so an
   * unqualified BooleanPreference request matches none of them.
   */
  public static final class ProvideFeedbackGoogleSharedPreferenceProvidesAdapter extends ProvidesBinding<BooleanPreference>
      implements Provider<BooleanPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideFeedbackGoogleSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.fitmama.data.sp.FeedbackGoogleQualifier()/com.dortero.arch.data.prefs.BooleanPreference", true, "com.syterix.fitmama.data.sp.SharedPreferenceStorageModule", "provideFeedbackGoogleSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public BooleanPreference get() {
      return module.provideFeedbackGoogleSharedPreference(sp.get());
    }
  }

  /**
   * Binds the IntPreference for WorkoutCounterQualifier through
   * provideWorkoutCounterSharedPreferences. The method name passed to super must match that method
   * so the binding names the right provider.
   */
  public static final class ProvideWorkoutCounterSharedPreferencesProvidesAdapter extends ProvidesBinding<IntPreference>
      implements Provider<IntPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideWorkoutCounterSharedPreferencesProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.fitmama.data.sp.WorkoutCounterQualifier()/com.dortero.arch.data.prefs.IntPreference", true, "com.syterix.fitmama.data.sp.SharedPreferenceStorageModule", "provideWorkoutCounterSharedPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public IntPreference get() {
      return module.provideWorkoutCounterSharedPreferences(sp.get());
    }
  }

  /**
   * Binds the IntPreference for DetailsTabQualifier. It holds no built preference of its own, and
   * keeping a single instance is left to Dagger's singleton handling.
   */
  public static final class ProvideDetailsTabSharedPreferenceProvidesAdapter extends ProvidesBinding<IntPreference>
      implements Provider<IntPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideDetailsTabSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.fitmama.data.sp.DetailsTabQualifier()/com.dortero.arch.data.prefs.IntPreference", true, "com.syterix.fitmama.data.sp.SharedPreferenceStorageModule", "provideDetailsTabSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public IntPreference get() {
      return module.provideDetailsTabSharedPreference(sp.get());
    }
  }

  /**
   * Binds the IntPreference for TimeWorkoutIntervalQualifier. It follows the same attach,
   * getDependencies and get sequence as the adapters above.
   */
  public static final class ProvideTimeWorkoutIntervalSharedPreferenceProvidesAdapter extends ProvidesBinding<IntPreference>
      implements Provider<IntPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideTimeWorkoutIntervalSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.fitmama.data.sp.TimeWorkoutIntervalQualifier()/com.dortero.arch.data.prefs.IntPreference", true, "com.syterix.fitmama.data.sp.SharedPreferenceStorageModule", "provideTimeWorkoutIntervalSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public IntPreference get() {
      return module.provideTimeWorkoutIntervalSharedPreference(sp.get());
    }
  }

  /**
   * Binds the IntPreference for BodyAreaQualifier. Like the other IntPreference adapters, it
   * differs from them only in its key and the module method it calls.
   */
  public static final class ProvideBodyAreaSharedPreferenceProvidesAdapter extends ProvidesBinding<IntPreference>
      implements Provider<IntPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideBodyAreaSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.fitmama.data.sp.BodyAreaQualifier()/com.dortero.arch.data.prefs.IntPreference", true, "com.syterix.fitmama.data.sp.SharedPreferenceStorageModule", "provideBodyAreaSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public IntPreference get() {
      return module.provideBodyAreaSharedPreference(sp.get());
    }
  }

  /**
   * Binds the IntPreference for PeriodStaticticsQualifier by calling
   * providePeriodStaticticSharedPreference. The key text and the method name are separate strings
   * and are edited separately.
   */
  public static final class ProvidePeriodStaticticSharedPreferenceProvidesAdapter extends ProvidesBinding<IntPreference>
      implements Provider<IntPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvidePeriodStaticticSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.fitmama.data.sp.PeriodStaticticsQualifier()/com.dortero.arch.data.prefs.IntPreference", true, "com.syterix.fitmama.data.sp.SharedPreferenceStorageModule", "providePeriodStaticticSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public IntPreference get() {
      return module.providePeriodStaticticSharedPreference(sp.get());
    }
  }

  /**
   * Binds the BooleanPreference for AgreeLicenseQualifier, resolving SharedPreferences the same
   * way as every other adapter.
   */
  public static final class ProvideAgreeLicenseSharedPreferenceProvidesAdapter extends ProvidesBinding<BooleanPreference>
      implements Provider<BooleanPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideAgreeLicenseSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.fitmama.data.sp.AgreeLicenseQualifier()/com.dortero.arch.data.prefs.BooleanPreference", true, "com.syterix.fitmama.data.sp.SharedPreferenceStorageModule", "provideAgreeLicenseSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public BooleanPreference get() {
      return module.provideAgreeLicenseSharedPreference(sp.get());
    }
  }

  /**
   * Binds the FloatPreference for SpeedDefaultQualifier, the only FloatPreference key registered
   * by getBindings.
   */
  public static final class ProvideSpeedDefaultSharedPreferenceProvidesAdapter extends ProvidesBinding<FloatPreference>
      implements Provider<FloatPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideSpeedDefaultSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.fitmama.data.sp.SpeedDefaultQualifier()/com.dortero.arch.data.prefs.FloatPreference", true, "com.syterix.fitmama.data.sp.SharedPreferenceStorageModule", "provideSpeedDefaultSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public FloatPreference get() {
      // The returned FloatPreference is built from the injected SharedPreferences and a constant
      // taken from ESpeedTypes inside the module method.
      return module.provideSpeedDefaultSharedPreference(sp.get());
    }
  }

  /**
   * Binds the BooleanPreference for EmailUpdatesQualifier.
   */
  public static final class ProvideEmailUpdatesSharedPreferenceProvidesAdapter extends ProvidesBinding<BooleanPreference>
      implements Provider<BooleanPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideEmailUpdatesSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.fitmama.data.sp.EmailUpdatesQualifier()/com.dortero.arch.data.prefs.BooleanPreference", true, "com.syterix.fitmama.data.sp.SharedPreferenceStorageModule", "provideEmailUpdatesSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public BooleanPreference get() {
      return module.provideEmailUpdatesSharedPreference(sp.get());
    }
  }

  /**
   * Binds the BooleanPreference registered under WiFiStreamingQualifier by calling
   * provideFiwiStreamingSharedPreference. An injection site must use the qualifier named in the
   * key, not the method name.
   */
  public static final class ProvideFiwiStreamingSharedPreferenceProvidesAdapter extends ProvidesBinding<BooleanPreference>
      implements Provider<BooleanPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideFiwiStreamingSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.fitmama.data.sp.WiFiStreamingQualifier()/com.dortero.arch.data.prefs.BooleanPreference", true, "com.syterix.fitmama.data.sp.SharedPreferenceStorageModule", "provideFiwiStreamingSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public BooleanPreference get() {
      return module.provideFiwiStreamingSharedPreference(sp.get());
    }
  }

  /**
   * Binds the BooleanPreference for SilentmodeQualifier.
   */
  public static final class ProvideSilentmodeSharedPreferenceProvidesAdapter extends ProvidesBinding<BooleanPreference>
      implements Provider<BooleanPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideSilentmodeSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.fitmama.data.sp.SilentmodeQualifier()/com.dortero.arch.data.prefs.BooleanPreference", true, "com.syterix.fitmama.data.sp.SharedPreferenceStorageModule", "provideSilentmodeSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public BooleanPreference get() {
      return module.provideSilentmodeSharedPreference(sp.get());
    }
  }

  /**
   * Binds the LongPreference for TimestampQualifier. It is the only LongPreference key and the
   * first one registered in getBindings.
   */
  public static final class ProvideTimestampSharedPreferenceProvidesAdapter extends ProvidesBinding<LongPreference>
      implements Provider<LongPreference> {
    private final SharedPreferenceStorageModule module;
    private Binding<SharedPreferences> sp;

    public ProvideTimestampSharedPreferenceProvidesAdapter(SharedPreferenceStorageModule module) {
      super("@com.syterix.fitmama.data.sp.TimestampQualifier()/com.dortero.arch.data.prefs.LongPreference", true, "com.syterix.fitmama.data.sp.SharedPreferenceStorageModule", "provideTimestampSharedPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Every adapter makes this same request, so each one receives the binding the linker holds
      // for that one SharedPreferences key.
      sp = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SharedPreferenceStorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sp);
    }

    @Override public LongPreference get() {
      // Delegates to provideTimestampSharedPreference. This works only after attach has set sp.
      return module.provideTimestampSharedPreference(sp.get());
    }
  }
}
