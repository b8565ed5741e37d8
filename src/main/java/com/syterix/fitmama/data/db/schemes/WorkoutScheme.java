/*
 * The row form of Workout that Workout.put writes and Workout reads back. Lists cannot be stored
 * as columns directly, so the description and the warm-up and regular id lists become JSON
 * strings.
 */
package com.syterix.fitmama.data.db.schemes;

import com.syterix.fitmama.data.db.datas.Workout;
import com.syterix.fitmama.utils.JsonTools;

import org.json.JSONArray;

public class WorkoutScheme {

    public Long _id;
    public String name;
    public Boolean isPaid;
    public Integer duration;
    public int bodyZone;
    public String description;
    public String warpUp;
    public String regular;

    public static WorkoutScheme from(Workout workout) {
        WorkoutScheme out = new WorkoutScheme();
        out._id = workout._id;
        out.name = workout.name;
        out.isPaid = workout.isPaid;
        out.duration = workout.duration;
        out.bodyZone = workout.bodyZone;
        // The description is encoded with org.json's JSONArray directly, while the id lists go
        // through JsonTools. Workout decodes it again with JsonTools.jsonToStringArrayList, so
        // both encodings must stay plain JSON arrays.
        out.description = new JSONArray(workout.description).toString();
        out.warpUp = JsonTools.jsonListToString(workout.warmUps);
        out.regular = JsonTools.jsonListToString(workout.regulars);

        return out;
    }

}
