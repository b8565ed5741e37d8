/*
 * Opens the app's SQLite file through Android's SQLiteOpenHelper and lets Cupboard build the
 * schema from the scheme classes. getInstance creates one instance for the whole process. Its
 * constructor registers all nine scheme classes with the Cupboard before any database is opened.
 * So onCreate and onUpgrade, which the framework calls on first open or when the version changes,
 * can create or update every table.
 */
package com.syterix.fitmama.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syterix.fitmama.data.db.schemes.ExerciseScheme;
import com.syterix.fitmama.data.db.schemes.LatestExerciseScheme;
import com.syterix.fitmama.data.db.schemes.ProfileScheme;
import com.syterix.fitmama.data.db.schemes.PurchasesScheme;
import com.syterix.fitmama.data.db.schemes.ReportScheme;
import com.syterix.fitmama.data.db.schemes.ScenarioScheme;
import com.syterix.fitmama.data.db.schemes.StatisticScheme;
import com.syterix.fitmama.data.db.schemes.StepScheme;
import com.syterix.fitmama.data.db.schemes.WorkoutScheme;

import javax.annotation.Nonnull;

import nl.qbusict.cupboard.Cupboard;

public class SQLiteHelper extends SQLiteOpenHelper {

    private boolean mDebug;
    @Nonnull
    private Cupboard mCupboard;

    private static final String DATABASE_NAME = "_behappymums.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Set once and never reset, so later getInstance calls ignore their debug flag and Cupboard
     * arguments and return the first instance.
     */
    private static SQLiteHelper sInstance;


    public static SQLiteHelper getInstance(Context context, boolean isDebug, @Nonnull Cupboard cupboard) {
        if (sInstance == null) {
            // Keeps the application context rather than the caller's, so the long-lived singleton
            // does not hold on to a shorter-lived context such as an Activity.
            sInstance = new SQLiteHelper(context.getApplicationContext(), isDebug, cupboard);
        }

        return sInstance;
    }

    private SQLiteHelper(Context context, boolean isDebug, @Nonnull Cupboard cupboard) {
        // Debug and release builds use separate files, "debug_behappymums.db" and
        // "_behappymums.db", so debug data stays out of the release database.
        super(context, isDebug ? "debug" + DATABASE_NAME : DATABASE_NAME, null, DATABASE_VERSION);
        mDebug = isDebug;
        mCupboard = cupboard;
        // Registration must happen here, before any open, because onCreate and onUpgrade only act
        // on classes Cupboard already knows.
        mCupboard.register(ProfileScheme.class);
        mCupboard.register(WorkoutScheme.class);
        mCupboard.register(ExerciseScheme.class);
        mCupboard.register(StepScheme.class);
        mCupboard.register(PurchasesScheme.class);
        mCupboard.register(LatestExerciseScheme.class);
        mCupboard.register(ReportScheme.class);
        mCupboard.register(ScenarioScheme.class);
        mCupboard.register(StatisticScheme.class);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        mCupboard.withDatabase(db).createTables();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This runs only after DATABASE_VERSION is raised above the version stored in the file.
        // Cupboard then brings the existing tables in line with the registered classes.
        mCupboard.withDatabase(db).upgradeTables();
    }
}
