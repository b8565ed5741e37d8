/*
 * Flattens an Exercise into a row with its _id, its name, and its steps reduced to a JSON list of
 * step server_id values in step order. The step details themselves live in StepScheme rows and are
 * fetched by server_id.
 */
package com.syterix.fitmama.data.db.schemes;

import com.syterix.fitmama.data.db.datas.Exercise;
import com.syterix.fitmama.data.db.datas.Step;
import com.syterix.fitmama.utils.JsonTools;

import java.util.ArrayList;
import java.util.List;

public class ExerciseScheme {

    public Long _id;
    public String name;
    public String ordering;

    public static ExerciseScheme from(Exercise exercise) {
        ExerciseScheme out = new ExerciseScheme();
        out._id = exercise._id;
        out.name = exercise.name;

        List<String> output = new ArrayList<>(exercise.steps.size());
        for (Step step: exercise.steps) {
            output.add(step.server_id);
        }

        out.ordering = JsonTools.jsonListToString(output);
        return out;
    }

}
