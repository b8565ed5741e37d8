/*
 * Immutable exercise model that moves between three forms: the server response, an ExerciseScheme
 * row and a Parcel. The row stores its step ids as a JSON string array in ordering. Reading an
 * exercise resolves each id through Step.get, in list order. put and erase also call Step.put and
 * Step.erase, so an exercise and its steps are written or cleared together.
 */
package com.syterix.fitmama.data.db.datas;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.syterix.fitmama.data.api.response.ResponseExercise;
import com.syterix.fitmama.data.db.schemes.ExerciseScheme;
import com.syterix.fitmama.utils.JsonTools;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import nl.qbusict.cupboard.DatabaseCompartment;

public class Exercise implements Parcelable {
    public final Long _id;
    public final String name;
    public final List<Step> steps;

    public Exercise(Long id, String name, List<Step> steps) {
        _id = id;
        this.name = name;
        this.steps = steps;
    }

    public Exercise(ExerciseScheme scheme, DatabaseCompartment request) {
        _id = scheme._id;
        this.name = scheme.name;
        // ordering is a JSON array of id strings: for example ["4","7"] gives the steps with ids 4
        // and then 7, in that order.
        final List<String> orderingIds = JsonTools.jsonToStringArrayList(scheme.ordering);

        List<Step> steps = new ArrayList<>(orderingIds.size());
        for (String id : orderingIds) {
            steps.add(Step.get(id, request));
        }
        this.steps = steps;
    }

    public static void erase(DatabaseCompartment request) {
        // "_id >= 0" matches every row with a non-negative id, so this clears the table; the steps
        // are cleared right after.
        request.delete(ExerciseScheme.class,"_id >= ?","0");
        Step.erase(request);
    }

    public static int getCount(DatabaseCompartment request) {
        // Counts by opening a cursor over the whole table. The cursor is closed before returning
        // so it does not stay open.
        final Cursor cursor = request
                .query(ExerciseScheme.class)
                .getCursor();
        final int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Nullable
    public static Exercise get(long id, DatabaseCompartment request) {
        final ExerciseScheme scheme = request
                .query(ExerciseScheme.class)
                .withSelection("_id = ?", String.valueOf(id))
                .get();
        // Returns null when no row has this id. Otherwise it also loads the exercise's steps.
        return scheme == null
                ? null
                : from(scheme, request);
    }


    private static Exercise from(ExerciseScheme exercise, DatabaseCompartment request) {
        return new Exercise(exercise, request);
    }

    public static void put(Exercise exercise, DatabaseCompartment request) {
        // Writes the exercise row first, then each of its steps through Step.put.
        request.put(ExerciseScheme.from(exercise));
        Step.put(exercise.steps, request);
    }

    public static Exercise exerciseFromResponse(ResponseExercise exercise) {

        // The steps come from the response's ordering, not from the database.
        return new Exercise(Long.valueOf(exercise.getId()), exercise.getName(),
                Step.extractListFromResponce(exercise.getOrdering()));

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue accepts a null _id. The write order id, name, steps must match the read order
        // in Exercise(Parcel).
        dest.writeValue(this._id);
        dest.writeString(this.name);
        dest.writeTypedList(steps);
    }

    private Exercise(Parcel in) {
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.steps = new ArrayList<Step>();
        // readTypedList fills the empty list just created, using Step.CREATOR for each element.
        in.readTypedList(steps, Step.CREATOR);
    }

    public static Parcelable.Creator<Exercise> CREATOR = new Parcelable.Creator<Exercise>() {
        public Exercise createFromParcel(Parcel source) {
            return new Exercise(source);
        }

        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };
}
