/*
 * Holds the latest exercise entry read from JSON: a long timestamp, a name, and a text read from
 * the description key into the desctiption field, which getDesctiption returns unchanged.
 */
package com.syterix.fitmama.data.api.response;

import com.google.gson.annotations.SerializedName;

public class ResponseLatestExercise {

    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String desctiption;

    public ResponseLatestExercise(long timestamp, String name, String desctiption) {
        this.timestamp = timestamp;
        this.name = name;
        this.desctiption = desctiption;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getName() {
        return name;
    }

    public String getDesctiption() {
        return desctiption;
    }
}
