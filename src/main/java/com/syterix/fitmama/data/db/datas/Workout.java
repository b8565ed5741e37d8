/*
 * Holds one workout: its metadata plus ordered lists of warm-up and regular exercise ids. It
 * converts between a server ResponseWorkout, a WorkoutScheme row in a Cupboard
 * DatabaseCompartment, and an Android Parcel. Unlike Step, put writes every workout without
 * checking first, and the _id comes from the server response. The description and both id lists
 * are stored as JSON strings and decoded through JsonTools when a row is read.
 */
package com.syterix.fitmama.data.db.datas;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.syterix.fitmama.data.api.response.ResponseWorkout;
import com.syterix.fitmama.data.db.schemes.WorkoutScheme;
import com.syterix.fitmama.utils.JsonTools;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.DatabaseCompartment;

public class Workout implements Parcelable{

    public final Long _id;
    public final String name;
    public final Boolean isPaid;
    public final Integer duration;
    public final int bodyZone;
    public final List<String> description;
    /**
     * warmUps and regulars are not final, so callers can swap these lists after construction. Both
     * hold ids in the order the response listed them.
     */
    public List<Long> warmUps;
    public List<Long> regulars;

    public Workout(Long _id, String name, Boolean isPaid, Integer duration, int bodyZone, List<String> description, List<Long> warmUps, List<Long> regulars) {
        this._id = _id;
        this.name = name;
        this.isPaid = isPaid;
        this.duration = duration;
        this.bodyZone = bodyZone;
        this.description = description;
        this.warmUps = warmUps;
        this.regulars = regulars;
    }

    public Workout(WorkoutScheme scheme, DatabaseCompartment db) {
        this._id = scheme._id;
        this.name = scheme.name;
        this.isPaid = scheme.isPaid;
        this.duration = scheme.duration;
        this.bodyZone = scheme.bodyZone;
        this.description = JsonTools.jsonToStringArrayList(scheme.description);
        // The scheme column for the warm-up ids is named warpUp.
        this.warmUps = JsonTools.jsonToLongArrayList(scheme.warpUp);
        this.regulars = JsonTools.jsonToLongArrayList(scheme.regular);
    }

    @Override
    public String toString() {
        // Each field is followed by ", ", including the last. A null duration prints as "null"
        // through %d, so a workout with id 5, name Legs and no duration starts "_id=5, name=Legs,
        // isPaid=…, duration=null, ".
        StringBuffer sBuff = new StringBuffer();
        sBuff.append(String.format("_id=%d, ", _id));
        sBuff.append(String.format("name=%s, ", name));
        sBuff.append(String.format("isPaid=%b, ", isPaid));
        sBuff.append(String.format("duration=%d, ", duration));
        sBuff.append(String.format("description=%s, ", description.toString()));
        sBuff.append(String.format("warmUps=%s, ", warmUps.toString()));
        sBuff.append(String.format("regulars=%s, ", regulars.toString()));
        return sBuff.toString();
    }

    public static void put(List<Workout> list, DatabaseCompartment db) {
        for (Workout workout : list) {
            put(workout, db);
        }
    }

    public static void put(Workout workout, DatabaseCompartment db) {
            // No existence check is made, so whether a second put with the same _id adds or
            // replaces a row depends on how Cupboard handles an _id that is already set.
            db.put(WorkoutScheme.from(workout));
    }

    public static int getCount(DatabaseCompartment db) {

        // The workout count is read from a cursor over every WorkoutScheme row. The cursor is
        // closed before returning so it does not stay open.
        Cursor cursor = db.query(WorkoutScheme.class).getCursor();
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public static List<Workout> getAll(DatabaseCompartment db){
        // Loads every row at once and decodes each row's JSON columns into a new Workout.
        List<WorkoutScheme> itr = db.query(WorkoutScheme.class)
                .list();
        List<Workout> output = new ArrayList<>(itr.size());
        for(WorkoutScheme scheme:itr){
            output.add(from(scheme, db));
        }
        return output;
    }

    public static Workout get(long id, DatabaseCompartment db){
        WorkoutScheme scheme = db.query(WorkoutScheme.class)
                .withSelection("_id = ?",String.valueOf(id))
                .get();
        return scheme == null? null:  from(scheme, db);

    }

    private static Workout from(WorkoutScheme scheme, DatabaseCompartment db){
        return new Workout(scheme,db);
    }

    public static Workout extractFromResponce(ResponseWorkout newData){
        // Only the id of each warm-up and regular entry is kept, and response order is preserved
        // so the workout runs in the server's sequence.
        List<Long> warmUpIds = new ArrayList<>(newData.getWarmUps().size());
        for(ResponseWorkout.WarmUp warmUp: newData.getWarmUps()){
            warmUpIds.add(Long.valueOf(warmUp.getId()));
        }

        List<Long> regularIds = new ArrayList<>(newData.getRegulars().size());
        for(ResponseWorkout.Regular regular: newData.getRegulars()){
            regularIds.add(Long.valueOf(regular.getId()));
        }

        // The server id becomes _id, so rows stored by put keep the server's ids and get(id) can
        // find them by those ids.
        return new Workout(Long.valueOf(newData.getId()),
                newData.getName(),
                newData.isPaid(),
                newData.getDuration(),
                newData.getBodyZone(),
                newData.getDescriptions(),
                warmUpIds,
                regularIds);
    }

    public static List<Workout> extractListFromResponce (List<ResponseWorkout> input){
        List<Workout> output = new ArrayList<>(input.size());
        for (ResponseWorkout entity: input){
            output.add(extractFromResponce(entity));
        }
        return output;
    }

    public static void erase(final DatabaseCompartment db){
        // Same delete-all condition as Step.erase: every row with _id 0 or more.
        db.delete(WorkoutScheme.class, "_id >= ?", "0");
    }


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The boxed _id, isPaid and duration are written with writeValue because they may be null.
        // The order must match the Parcel constructor below.
        dest.writeValue(this._id);
        dest.writeString(this.name);
        dest.writeValue(this.isPaid);
        dest.writeValue(this.duration);
        dest.writeInt(this.bodyZone);
        dest.writeList(this.description);
        dest.writeList(this.warmUps);
        dest.writeList(this.regulars);
    }

    public static Parcelable.Creator<Workout> CREATOR = new Parcelable.Creator<Workout>() {
        public Workout createFromParcel(Parcel source) {
            return new Workout(source);
        }

        public Workout[] newArray(int size) {
            return new Workout[size];
        }
    };

    private Workout(Parcel in) {
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.isPaid = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bodyZone = in.readInt();
        // Each list is created empty before readList, which adds into it, and each list is read
        // with its element type's class loader.
        this.description = new ArrayList<String>();
        in.readList(this.description, String.class.getClassLoader());
        this.warmUps = new ArrayList<Long>();
        in.readList(this.warmUps, Long.class.getClassLoader());
        this.regulars = new ArrayList<Long>();
        in.readList(this.regulars, Long.class.getClassLoader());
    }
}
