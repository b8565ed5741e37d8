/*
 * Scenario text linked to an exercise id, stored as ScenarioScheme rows. A list is written one
 * item at a time through the single-item put. Rows are read back by id, which returns null when
 * absent, or all together. erase clears the table.
 */
package com.syterix.fitmama.data.db.datas;

import com.syterix.fitmama.data.db.schemes.ScenarioScheme;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.DatabaseCompartment;

public class Scenario {

    public final Long _id;
    public final Long exerciseId;
    public final String scenario;


    public Scenario(Long _id, Long exerciseId, String scenario) {
        this._id = _id;
        this.exerciseId = exerciseId;
        this.scenario = scenario;
    }



    public Scenario(ScenarioScheme scenario, DatabaseCompartment request) {
        this._id = scenario._id;
        this.exerciseId = scenario.exerciseId;
        this.scenario = scenario.scenario;

    }

    private static Scenario from(ScenarioScheme scenario, DatabaseCompartment request) {
        return new Scenario(scenario, request);
    }

    public static void put(List<Scenario> scenario, DatabaseCompartment request) {

        // Each element goes through the single-item put. An empty list writes nothing.
        for(Scenario sc: scenario)
            put(sc, request);

    }


    public static void put(Scenario scenario, DatabaseCompartment request) {

        request.put(ScenarioScheme.from(scenario));
    }

    public static void erase(DatabaseCompartment request) {
        // The selection matches every non-negative _id, which clears the table.
        request.delete(ScenarioScheme.class, "_id >= ?", "0");
    }

    public static Scenario get(long id, DatabaseCompartment request) {
        final ScenarioScheme scheme = request
                .query(ScenarioScheme.class)
                .withSelection("_id = ?", String.valueOf(id))
                .get();
        // Returns null when no row has this id.
        return scheme == null
                ? null
                : from(scheme, request);
    }

    public static List<Scenario> getAll(DatabaseCompartment request) {
        final List<ScenarioScheme> itr = request
                .query(ScenarioScheme.class)
                .list();
        // Wraps each row in a Scenario in query order; the list is empty when the table is empty.
        List<Scenario> list = new ArrayList<>(itr.size());
        for (ScenarioScheme scheme : itr) {
            list.add(from(scheme, request));
        }
        return list;
    }

}
