package com.syterix.fitmama;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.syterix.fitmama.core.MainModule;
import com.syterix.fitmama.data.api.RestParams;
import com.syterix.fitmama.data.api.RestService;
import com.syterix.fitmama.data.db.CupboardModule;
import com.syterix.fitmama.data.db.DatabaseService;
import com.syterix.fitmama.data.fs.FileStorageModule;
import com.syterix.fitmama.data.sp.SharedPreferenceStorageModule;
import com.syterix.fitmama.utils.InternetTools;

import dagger.Provides;

import flow.Parcer;

import javax.inject.Singleton;

import nl.qbusict.cupboard.Cupboard;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * The root module: what the application itself provides, and the modules every screen builds on.
 */
@dagger.Module(
        includes = {
                MainModule.class,
                CupboardModule.class,
                FileStorageModule.class,
                SharedPreferenceStorageModule.class
        },
        library = true,
        complete = false
)
public class HappyModule {

    /**
     * The Java system property that points the app at its REST server.
     */
    public static final String SERVER_URL_PROPERTY = "fitmama.server.url";

    private final HappyApplication mApplication;

    public HappyModule(HappyApplication application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    /**
     * Wraps each screen as its class name and its JSON.
     */
    @Provides
    @Singleton
    Parcer<Object> provideParcer() {
        final Gson gson = new Gson();
        return new Parcer<Object>() {
            @Override
            public Parcelable wrap(Object instance) {
                Bundle bundle = new Bundle();
                bundle.putString("class", instance.getClass().getName());
                bundle.putString("json", gson.toJson(instance));
                return bundle;
            }

            @Override
            public Object unwrap(Parcelable parcelable) {
                Bundle bundle = (Bundle) parcelable;
                try {
                    return gson.fromJson(bundle.getString("json"), Class.forName(bundle.getString("class")));
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
        };
    }

    @Provides
    @Singleton
    RestService provideRestService() {
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty(SERVER_URL_PROPERTY, RestParams.SERVER_API_URL_VERSION))
                .setConverter(new GsonConverter(new Gson()))
                .build()
                .create(RestService.class);
    }

    @Provides
    @Singleton
    DatabaseService provideDatabaseService(Application application, Cupboard cupboard) {
        boolean debug = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return new DatabaseService(application, debug, cupboard);
    }

    @Provides
    @Singleton
    InternetTools provideInternetTools(Application application) {
        return new InternetTools(application);
    }

    @Provides
    @Singleton
    Picasso providePicasso(Application application) {
        return Picasso.with(application);
    }

    @Provides
    @Singleton
    AudioManager provideAudioManager(Application application) {
        return (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
    }
}
