/*
 * Immutable record of an id, timestamp, name and desctiption, with static helpers that map it to
 * and from LatestExerciseScheme rows and a Parcel. Records are built from the server response by
 * exerciseFromResponse, which takes the id from the caller instead of the response. They are
 * stored one at a time or from a list, and read back by id or all together. erase clears the
 * table.
 */
package com.syterix.fitmama.data.db.datas;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.syterix.fitmama.data.api.response.ResponseLatestExercise;
import com.syterix.fitmama.data.db.schemes.LatestExerciseScheme;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.DatabaseCompartment;

public class LatestExercise implements Parcelable {

    public final Long _id;
    public final long timestamp;
    public final String name;
    public final String desctiption;

    /**
     * The primitive _id argument is boxed into the Long field, so records built this way always
     * have a non-null id.
     */
    public LatestExercise(long _id, long timestamp, String name, String desctiption) {
        this._id = _id;
        this.timestamp = timestamp;
        this.name=name;
        this.desctiption=desctiption;
    }

    public LatestExercise(LatestExerciseScheme latestExercise, DatabaseCompartment request) {
        this._id = latestExercise._id;
        this.timestamp = latestExercise.timestamp;
        this.name=latestExercise.name;
        this.desctiption=latestExercise.desctiption;
    }


    public static void erase(DatabaseCompartment request) {
        // The selection "_id >= 0" matches every non-negative id, which clears the table.
        request.delete(LatestExerciseScheme.class,"_id >= ?","0");

    }

    public static int getCount(DatabaseCompartment request) {
        // Counts by opening a cursor over the whole table, and closes it before returning.
        final Cursor cursor = request
                .query(LatestExerciseScheme.class)
                .getCursor();
        final int count = cursor.getCount();
        cursor.close();
        return count;
    }


    public static LatestExercise get(long id, DatabaseCompartment request) {
        final LatestExerciseScheme scheme = request
                .query(LatestExerciseScheme.class)
                .withSelection("_id = ?", String.valueOf(id))
                .get();
        // Returns null when no row has this id.
        return scheme == null
                ? null
                : from(scheme, request);
    }


    private static LatestExercise from(LatestExerciseScheme latestExercise, DatabaseCompartment request) {
        return new LatestExercise(latestExercise, request);
    }

    /**
     * Writes each element with its own put. An empty list writes nothing.
     */
    public static void put(List<LatestExercise> latestExercise, DatabaseCompartment request) {

        for(LatestExercise exercise: latestExercise)
        request.put(LatestExerciseScheme.from(exercise));
    }

    public static void put(LatestExercise latestExercise, DatabaseCompartment request) {
            request.put(LatestExerciseScheme.from(latestExercise));
    }

    public static LatestExercise exerciseFromResponse(long parentId, ResponseLatestExercise latestExercise) {

        // The stored _id is the caller's parentId, not a value from the response.
        return new LatestExercise(parentId, latestExercise.getTimestamp(), latestExercise.getName(),latestExercise.getDesctiption());

    }

    public static List<LatestExercise> getAll(DatabaseCompartment request) {
        // No ordering is given, so the list follows the order the query returns, and it is empty
        // when the table is empty.
        final List<LatestExerciseScheme> itr = request
                .query(LatestExerciseScheme.class)
                .list();
        List<LatestExercise> list = new ArrayList<>(itr.size());
        for (LatestExerciseScheme scheme : itr) {
            list.add(from(scheme, request));
        }
        return list;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeLong unboxes _id, so _id must be non-null when the record is parcelled. The write
        // order id, timestamp, name, desctiption must match the read order in createFromParcel.
        parcel.writeLong(_id);
        parcel.writeLong(timestamp);
        parcel.writeString(name);
        parcel.writeString(desctiption);
    }

    public static final Parcelable.Creator<LatestExercise> CREATOR = new Parcelable.Creator<LatestExercise>() {
        public LatestExercise createFromParcel(Parcel source) {
            // Java evaluates the arguments left to right, so the four reads happen in the order
            // they were written.
            return new LatestExercise(source.readLong(), source.readLong(), source.readString(),source.readString());
        }

        public LatestExercise[] newArray(int size) {
            return new LatestExercise[size];
        }
    };
}
