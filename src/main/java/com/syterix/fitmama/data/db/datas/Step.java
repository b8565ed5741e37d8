/*
 * Holds one exercise step and moves it between three forms: a server response entry
 * (extractFromResponce), a StepScheme database row accessed through a Cupboard
 * DatabaseCompartment, and an Android Parcel. Rows are found by server_id rather than by _id. put
 * only inserts when no row with that server_id exists, so a stored step is never overwritten. The
 * scenario list lives in the row as a JSON string and is decoded again through JsonTools when a
 * row is read.
 */
package com.syterix.fitmama.data.db.datas;

import android.os.Parcel;
import android.os.Parcelable;

import com.syterix.fitmama.data.api.response.ResponseExercise;
import com.syterix.fitmama.data.db.schemes.StepScheme;
import com.syterix.fitmama.utils.JsonTools;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.DatabaseCompartment;

public class Step implements Parcelable {

    public final Long _id;
    public final String server_id;
    public final String name;
    public final int muscules;
    public final int executionTime;
    public final String instructions;
    public final String rightwrong;
    public final List<String> scenario;

    public Step(Long _id, String server_id, String name, int muscules, int executionTime, String instructions, String rightwrong, List<String> scenario) {
        this._id = _id;
        this.server_id = server_id;
        this.name = name;
        this.muscules = muscules;
        this.executionTime = executionTime;
        this.instructions = instructions;
        this.rightwrong = rightwrong;
        this.scenario = scenario;
    }

    public Step(StepScheme scheme, DatabaseCompartment db) {
        this._id = scheme._id;
        this.server_id = scheme.server_id;
        this.name = scheme.name;
        this.muscules = scheme.muscules;
        this.executionTime = scheme.executionTime;
        this.instructions = scheme.instructions;
        this.rightwrong = scheme.rightwrong;
        this.scenario = JsonTools.jsonToStringArrayList(scheme.scenario);
    }

    public static void erase(final DatabaseCompartment db){
        // Removes every StepScheme row whose _id is 0 or more, which empties the table of rows
        // with non-negative ids.
        db.delete(StepScheme.class, "_id >= ?", "0");
    }

    public static Step get(String server_id, DatabaseCompartment db){
        // String.valueOf turns a null server_id into the text "null" rather than a null argument.
        // get() yields the first matching row, or null when none match, and that null is passed
        // straight back to the caller.
        StepScheme scheme = db.query(StepScheme.class)
                .withSelection("server_id = ?",String.valueOf(server_id))
                .get();
        return scheme == null? null:  from(scheme, db);

    }

    private static Step from(StepScheme scheme, DatabaseCompartment db){
        return new Step(scheme,db);
    }

    public static void put(List<Step> list, DatabaseCompartment db) {
        for (Step step : list) {
            put(step, db);
        }
    }

    public static void put(Step step, DatabaseCompartment db) {
        // Insert-if-absent: when any row already has this server_id, the incoming step is dropped
        // even if its other fields differ, so newer server data for a known step never reaches the
        // table.
        StepScheme scheme = db.query(StepScheme.class)
                .withSelection("server_id = ?", step.server_id)
                .get();
        if (scheme == null) {
            db.put(StepScheme.from(step));
        }
    }

    public static Step extractFromResponce(ResponseExercise.Ordering input){
        // _id stays null, so the step is identified only by server_id until a row is written for
        // it.
        return new Step(null,
                input.getId(),
                input.getName(),
                input.getMuscules(),
                input.getExecutionTime(),
                input.getInstractions(),
                input.getRightwrong(),
                input.getScenarious());
    }

    public static List<Step> extractListFromResponce(List<ResponseExercise.Ordering> input){
        List<Step> output = new ArrayList<>(input.size());
        for (ResponseExercise.Ordering entity: input){
            output.add(extractFromResponce(entity));
        }
        return output;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // _id goes through writeValue because it may be null. Every write here must keep the same
        // order and type as the reads in the Parcel constructor, or all later fields shift.
        dest.writeValue(this._id);
        dest.writeString(this.server_id);
        dest.writeString(this.name);
        dest.writeInt(this.muscules);
        dest.writeInt(this.executionTime);
        dest.writeString(this.instructions);
        dest.writeString(this.rightwrong);
        dest.writeList(this.scenario);
    }

    public static Parcelable.Creator<Step> CREATOR = new Parcelable.Creator<Step>() {
        public Step createFromParcel(Parcel source) {
            return new Step(source);
        }

        public Step[] newArray(int size) {
            return new Step[size];
        }
    };

    private Step(Parcel in) {
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.server_id = in.readString();
        this.name = in.readString();
        this.muscules = in.readInt();
        this.executionTime = in.readInt();
        this.instructions = in.readString();
        this.rightwrong = in.readString();
        // readList adds into an existing list, so an empty one must be created first.
        this.scenario = new ArrayList<String>();
        in.readList(this.scenario, String.class.getClassLoader());
    }
}
