/*
 * Models an exercise set read from JSON: a numeric id, a name, and the array under
 * ordered_exercises, whose entries Gson turns into Ordering objects by reading the element type
 * from the List<Ordering> field.
 */
package com.syterix.fitmama.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseExercise {
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    /**
     * The Java name differs from the JSON key ordered_exercises and only the annotation ties them;
     * without it Gson would look for an ordering key instead and leave this list null.
     */
    @SerializedName("ordered_exercises")
    private List<Ordering> ordering;

    public ResponseExercise(long id, String name, List<Ordering> ordering) {
        this.id = id;
        this.name = name;
        this.ordering = ordering;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Ordering> getOrdering() {
        return ordering;
    }


    /**
     * One entry of ordered_exercises; its JSON id arrives as a string held in server_id and
     * returned by getId, unlike the long id of the outer object, so the two ids are of different
     * types.
     */
    public static class Ordering {
        @SerializedName("id")
        private String server_id;

        @SerializedName("name")
        private String name;

        @SerializedName("muscles")
        private int muscules;

        @SerializedName("execution_time")
        private int executionTime;

        /**
         * Several fields here use Java names that differ from their keys (muscles, scenario,
         * right_wrong, instructions); the SerializedName values, not the field names, decide which
         * JSON entry fills each one.
         */
        @SerializedName("scenario")
        private List<String> scenarious;

        @SerializedName("right_wrong")
        private String rightwrong;

        @SerializedName("instructions")
        private String instractions;

        public Ordering(String server_id, String name, int muscules, int executionTime, List<String> scenarious, String rightwrong, String instractions) {
            this.server_id = server_id;
            this.name = name;
            this.muscules = muscules;
            this.executionTime = executionTime;
            this.scenarious = scenarious;
            this.rightwrong = rightwrong;
            this.instractions = instractions;
        }

        public String getId() {
            return server_id;
        }

        public String getName() {
            return name;
        }

        public int getMuscules() {
            return muscules;
        }

        public int getExecutionTime() {
            return executionTime;
        }

        public List<String> getScenarious() {
            return scenarious;
        }

        public String getRightwrong() {
            return rightwrong;
        }

        public String getInstractions() {
            return instractions;
        }
    }
}
