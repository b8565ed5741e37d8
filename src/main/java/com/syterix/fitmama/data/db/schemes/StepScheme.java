/*
 * The row form of Step that is written by Step.put and read back by Step's scheme constructor.
 * Every field is copied as is, except scenario.
 */
package com.syterix.fitmama.data.db.schemes;

import com.syterix.fitmama.data.db.datas.Step;
import com.syterix.fitmama.utils.JsonTools;

public class StepScheme {

    public Long _id;
    public String server_id;
    public String name;
    public int muscules;
    public int executionTime;
    public String instructions;
    public String rightwrong;
    public String scenario;

    public static StepScheme from(Step step) {
        StepScheme out = new StepScheme();
        out._id = step._id;
        out.server_id = step.server_id;
        out.name = step.name;
        out.muscules = step.muscules;
        out.executionTime = step.executionTime;
        out.instructions = step.instructions;
        out.rightwrong = step.rightwrong;
        // The scenario list becomes one JSON string column. Step turns it back into a list with
        // JsonTools.jsonToStringArrayList.
        out.scenario = JsonTools.jsonListToString(step.scenario);
        return out;
    }

}
