package com.dortero.arch.debug.drawer;

import com.dortero.arch.core.appcontainer.AppContainer;
import com.dortero.arch.core.appcontainer.RootAppContainer;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

/**
 * A dagger module that will display the current screen in a debug navigation drawer.
 */
@Module(
    library = true,
    complete = false,
    overrides = true
)
public class DebugDrawerModule {
    /**
     * Overrides the RootAppContainer binding, so the root container becomes the debug drawer one.
     */
    @Provides @RootAppContainer @Singleton
    AppContainer provideAppContainer(@Nonnull DebugAppContainer appContainer) {
        return appContainer;
    }
}
