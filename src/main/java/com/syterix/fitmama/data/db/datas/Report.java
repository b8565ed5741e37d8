/*
 * Workout reports holding a workout id, start and finish timestamps and a list of skipped exercise
 * ids, mapped to ReportScheme rows. The skipped ids are stored as a JSON array and parsed back
 * when read. Static helpers store, count, list, fetch by id, delete one report or clear them all.
 * getLastId returns the id of the last row in query order, or 0 when there are none.
 */
package com.syterix.fitmama.data.db.datas;

import android.database.Cursor;

import com.syterix.fitmama.data.db.schemes.ReportScheme;
import com.syterix.fitmama.utils.JsonTools;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.DatabaseCompartment;

public class Report {

    public final Long _id;
    public final Long workoutId;
    public final Long timestamStart;
    public final Long timestamFinish;
    public final List<Long> skipedExercises;

    public Report(Long _id, Long workoutId, Long timestamStart, Long timestamFinish, List<Long> skipedExercises) {
        this._id = _id;
        this.workoutId = workoutId;
        this.timestamStart = timestamStart;
        this.timestamFinish=timestamFinish;
        this.skipedExercises = skipedExercises;
    }

    public Report(ReportScheme scheme, DatabaseCompartment request) {
        this._id = scheme._id;
        this.workoutId = scheme.workoutId;
        this.timestamStart = scheme.timestamStart;
        this.timestamFinish=scheme.timestamFinish;
        // Parses the stored JSON array into longs; for example, "[3,8]" becomes [3, 8].
        this.skipedExercises = JsonTools.jsonToLongArrayList(scheme.skipedExercises);
    }


    public static void put(Report report, DatabaseCompartment request) {
        request.put(ReportScheme.from(report));
    }

    public static int getCount(DatabaseCompartment request) {
        // Counts by opening a cursor over the whole table, and closes it before returning.
        final Cursor cursor = request
                .query(ReportScheme.class)
                .getCursor();
        final int count = cursor.getCount();
        cursor.close();
        return count;
    }


    /**
     * Loads every row just to read the last one's _id. No ordering is given, so "last" means last
     * in the order the query returns.
     */
    public static long getLastId(DatabaseCompartment request) {
        final List<ReportScheme> itr = request
                .query(ReportScheme.class)
                .list();
        // A null or empty result counts as size 0, so the method returns 0 instead of indexing
        // into the list.
        int size = itr== null?0:itr.size();
        return size == 0
                ? 0
                : itr.get(size - 1)._id;
    }

    public static List<Report> getAll(DatabaseCompartment request) {
        final List<ReportScheme> itr = request
                .query(ReportScheme.class)
                .list();
        List<Report> list = new ArrayList<>(itr.size());
        for (ReportScheme scheme : itr) {
            list.add(from(scheme, request));
        }
        return list;
    }

    public static Report get(long id, DatabaseCompartment request) {
        final ReportScheme scheme = request
                .query(ReportScheme.class)
                .withSelection("_id = ?", String.valueOf(id))
                .get();
        // Returns null when no row has this id.
        return scheme == null
                ? null
                : from(scheme, request);
    }

    private static Report from(ReportScheme scheme, DatabaseCompartment request) {
        return new Report(scheme, request);
    }


    public static void erase(DatabaseCompartment request) {
        // "_id >= 0" matches every non-negative id, which clears the table.
        request.delete(ReportScheme.class,"_id >= ?","0");
    }


    public static void remove(Long id,DatabaseCompartment request) {
        // Deletes the single row with this primary key.
        request.delete(ReportScheme.class,id);
    }
}
