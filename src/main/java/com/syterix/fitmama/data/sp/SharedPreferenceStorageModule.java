/*
 * Supplies typed preference wrappers over one injected SharedPreferences, each built from a fixed
 * key string and a constant third argument, for Dagger 1 to inject under a qualifier annotation.
 * Every provider method is @Singleton, so each wrapper is created once per graph and shared by
 * every injection site with that qualifier. The SharedPreferences itself must come from another
 * module, which is why the module is declared incomplete.
 */
package com.syterix.fitmama.data.sp;

import android.content.SharedPreferences;

import com.syterix.fitmama.types.EBodyAreaTypes;
import com.syterix.fitmama.types.EPeriodTypes;
import com.syterix.fitmama.types.ESpeedTypes;
import com.syterix.fitmama.types.ETimeIntervalTypes;
import com.dortero.arch.data.prefs.BooleanPreference;
import com.dortero.arch.data.prefs.FloatPreference;
import com.dortero.arch.data.prefs.IntPreference;
import com.dortero.arch.data.prefs.LongPreference;
import com.dortero.arch.data.prefs.StringPreference;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Module which provides all sp specific dependencies.
 */
@Module(
        complete = false,
        library = true
)
public final class SharedPreferenceStorageModule {

    @TimestampQualifier
    @Provides
    @Singleton
    LongPreference provideTimestampSharedPreference( final SharedPreferences sp) {

        // The timestamp key is paired with the long constant 0L, the only LongPreference built
        // here.
        return new LongPreference(
                sp,
                timestamp,
                0L
        );
    }

    @SilentmodeQualifier
    @Provides
    @Singleton
    BooleanPreference provideSilentmodeSharedPreference( final SharedPreferences sp) {

        // The silent-mode wrapper is built with false.
        return new BooleanPreference(
                sp,
                silentmode,
                false
        );
    }

    /**
     * Registered under WiFiStreamingQualifier. The adapter's key must carry the same qualifier
     * text for injection sites to find this method.
     */
    @WiFiStreamingQualifier
    @Provides
    @Singleton
    BooleanPreference provideFiwiStreamingSharedPreference( final SharedPreferences sp) {

        // This and the email-updates preference are the only BooleanPreference wrappers built with
        // true; the other three use false.
        return new BooleanPreference(
                sp,
                fiwistreaming,
                true
        );
    }

    @EmailUpdatesQualifier
    @Provides
    @Singleton
    BooleanPreference provideEmailUpdatesSharedPreference( final SharedPreferences sp) {

        return new BooleanPreference(
                sp,
                emailupdates,
                true
        );
    }

    @SpeedDefaultQualifier
    @Provides
    @Singleton
    FloatPreference provideSpeedDefaultSharedPreference( final SharedPreferences sp) {

        // The constant comes from ESpeedTypes.NORMAL.value(), so changing that enum's value
        // changes what this preference is built with.
        return new FloatPreference(
                sp,
                speeddefault,
                ESpeedTypes.NORMAL.value()
        );
    }

    @AgreeLicenseQualifier
    @Provides
    @Singleton
    BooleanPreference provideAgreeLicenseSharedPreference( final SharedPreferences sp) {

        return new BooleanPreference(
                sp,
                agreelicense,
                false
        );
    }

    @PeriodStaticticsQualifier
    @Provides
    @Singleton
    IntPreference providePeriodStaticticSharedPreference( final SharedPreferences sp) {

        // Built with EPeriodTypes.WEEK.value(), so the constant follows that enum.
        return new IntPreference(
                sp,
                periodstatistics,
                EPeriodTypes.WEEK.value()
        );
    }

    @BodyAreaQualifier
    @Provides
    @Singleton
    IntPreference provideBodyAreaSharedPreference( final SharedPreferences sp) {

        // Built with EBodyAreaTypes.MIDDLE.value(), so the constant follows that enum.
        return new IntPreference(
                sp,
                bodyarea,
                EBodyAreaTypes.MIDDLE.value()
        );
    }

    @TimeWorkoutIntervalQualifier
    @Provides
    @Singleton
    IntPreference provideTimeWorkoutIntervalSharedPreference( final SharedPreferences sp) {

        // Built with ETimeIntervalTypes.FIVE.value(), so the constant follows that enum.
        return new IntPreference(
                sp,
                timeinterval,
                ETimeIntervalTypes.FIVE.value()
        );
    }

    @DetailsTabQualifier
    @Provides
    @Singleton
    IntPreference provideDetailsTabSharedPreference(final SharedPreferences sp) {
        return new IntPreference(
                sp,
                detailstab,
                0
        );
    }
    @WorkoutCounterQualifier
    @Provides
    @Singleton
    IntPreference provideWorkoutCounterSharedPreferences(final SharedPreferences sp) {
        // Built with 10, whereas the other counters here use 0.
        return new IntPreference(
                sp,
                workoutcount,
                10
        );
    }

    @FeedbackGoogleQualifier
    @Provides
    @Singleton
    BooleanPreference provideFeedbackGoogleSharedPreference(final SharedPreferences sp) {
        return new BooleanPreference(
                sp,
                feedback,
                false
        );
    }

    @LastVersionAppQualifier
    @Provides
    @Singleton
    StringPreference provideLastVersionAppSharedPreference(final SharedPreferences sp) {
        // This is the only StringPreference wrapper; it is built with a literal string constant.
        return new StringPreference(
                sp,
                version,
                ""
        );
    }

    @WorkoutCompletesQualifier
    @Provides
    @Singleton
    IntPreference provideWorkoutCompletsSharedPreference(final SharedPreferences sp) {
        // Counter wrapper built with 0, backed by the workout_complets key.
        return new IntPreference(
                sp,
                workout_complets,
                0
        );
    }

    @LastClearWeekQualifier
    @Provides
    @Singleton
    IntPreference provideLastClearWeekSharedPreference(final SharedPreferences sp) {
        // Built with 0 under the clear_week key.
        return new IntPreference(
                sp,
                clear_week,
                0
        );
    }


    // key
    private static final String clear_week = "SharedPreferenceStorageModule.clear_week";
    /**
     * Every key carries the same class-name prefix, which keeps the keys distinct within the
     * shared preferences file. Two wrappers on one key would share storage, and if their value
     * types differ, SharedPreferences reads throw ClassCastException. Renaming a key leaves values
     * already stored under the old name unread.
     */
    private static final String workout_complets = "SharedPreferenceStorageModule.workout_complets";
    private static final String version = "SharedPreferenceStorageModule.version";
    private static final String feedback = "SharedPreferenceStorageModule.feedback";
    private static final String workoutcount = "SharedPreferenceStorageModule.workoutcount";
    private static final String detailstab = "SharedPreferenceStorageModule.detailstab";
    private static final String timeinterval = "SharedPreferenceStorageModule.timeinterval";
    private static final String timestamp = "SharedPreferenceStorageModule.timestamp";
    private static final String silentmode = "SharedPreferenceStorageModule.silentmode";
    private static final String fiwistreaming = "SharedPreferenceStorageModule.fiwistreaming";
    private static final String emailupdates = "SharedPreferenceStorageModule.emailupdates";
    private static final String speeddefault = "SharedPreferenceStorageModule.speeddefault";
    private static final String agreelicense = "SharedPreferenceStorageModule.agreelicense";
    private static final String periodstatistics = "SharedPreferenceStorageModule.periodstatistics";
    private static final String bodyarea = "SharedPreferenceStorageModule.bodyarea";

}
