/*
 * Supplies one shared FileStorageService built from the application, event bus, connectivity
 * helper and WiFi-only streaming preference; complete = false lets those four come from other
 * modules in the graph.
 */
package com.syterix.fitmama.data.fs;

import android.app.Application;

import com.syterix.fitmama.data.sp.WiFiStreamingQualifier;
import com.syterix.fitmama.utils.InternetTools;
import com.dortero.arch.data.prefs.BooleanPreference;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
		complete = false,
		library = true
)
public final class FileStorageModule {
    @Provides @Singleton
    FileStorageService provideFileStorageService(Application application, Bus bus,
            InternetTools internetTools, @WiFiStreamingQualifier BooleanPreference wiFiStreamingPref){
        return new FileStorageService(application, bus, internetTools, wiFiStreamingPref);
    }
}
