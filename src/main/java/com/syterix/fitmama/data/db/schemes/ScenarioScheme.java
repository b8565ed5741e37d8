/*
 * Copies a Scenario into a row that links one scenario string to an exercise through exerciseId,
 * with no encoding.
 */
package com.syterix.fitmama.data.db.schemes;

import com.syterix.fitmama.data.db.datas.Scenario;

public class ScenarioScheme {

    public Long _id;
    public Long exerciseId;
    public String scenario;

    public static ScenarioScheme from(Scenario scenario) {
        ScenarioScheme output = new ScenarioScheme();
        output._id = scenario._id;
        output.exerciseId = scenario.exerciseId;
        output.scenario = scenario.scenario;
        return output;
    }

}
