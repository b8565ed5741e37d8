/*
 * Hands out Cupboard compartments over one writable database that is opened lazily. request() gets
 * the shared SQLiteHelper and opens the database on first use, then wraps the open handle. close()
 * tears both down, so the next request() opens them again.
 */
package com.syterix.fitmama.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.DatabaseCompartment;

public class DatabaseService {
    private final Context mContext;
    private final boolean mIsDebug;
    @Nonnull
    private final Cupboard mCupboard;

    @Nullable
    private SQLiteHelper mSQLiteHelper;

    @Nullable
    private SQLiteDatabase mDb;

    public DatabaseService(Context context, boolean debug, @Nonnull Cupboard cupboard) {
        mContext = context;
        mIsDebug = debug;
        mCupboard = cupboard;

    }

    @Nonnull
    public synchronized DatabaseCompartment request() {
        if (mDb == null) {
            mSQLiteHelper = SQLiteHelper.getInstance(mContext, mIsDebug, mCupboard);
            mDb = mSQLiteHelper.getWritableDatabase();
        }
        // A new compartment is built on every call, but all of them share one handle, so callers
        // must not keep a compartment past close().
        return mCupboard.withDatabase(mDb);
    }

    public synchronized void close() {
        if (mDb != null) {
            // Teardown runs at once, under the same lock as request(), so a later request()
            // reopens the database instead of getting one that is closed under it.
            mDb.close();
            mDb = null;
            if (mSQLiteHelper != null) {
                mSQLiteHelper.close();
                mSQLiteHelper = null;
            }
        }
    }
}
