/*
 * Dagger module that supplies app-wide singletons to MainActivity's graph: the root AppContainer,
 * an Otto event bus, the action bar owner and the FlowController that routes up and back presses.
 */
package com.syterix.fitmama.core;

import com.dortero.arch.core.android.ActionBarOwner;
import com.dortero.arch.core.appcontainer.AppContainer;
import com.dortero.arch.core.appcontainer.RootAppContainer;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(library = true,
        includes = {},
        injects = {
                MainActivity.class
        },
        complete = false
)
public class MainModule {

    @Provides
    @Singleton
    @RootAppContainer
    AppContainer provideAppContainer() {
        return AppContainer.DEFAULT;
    }

    @Provides
    @Singleton
    Bus provideBus() {
        // ThreadEnforcer.ANY lets events be posted and subscribers registered from any thread, not
        // just the main thread.
        return new Bus(ThreadEnforcer.ANY);
    }

    @Provides
    @Singleton
    ActionBarOwner provideActionBarOwner() {
        return new ActionBarOwner();
    }

    @Provides
    @Singleton
    FlowController provideFlowController() {
        return new FlowController();
    }

}
