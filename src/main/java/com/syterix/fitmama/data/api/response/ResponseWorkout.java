package com.syterix.fitmama.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One element of the GET /workout array. "description" is a list of image URLs; "warm_up" and
 * "regular" list the exercise sets as objects of which only the id is read.
 */
public class ResponseWorkout {
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private List<String> descriptions;
    @SerializedName("paid_content")
    private boolean paid;
    @SerializedName("duration")
    private int duration;
    @SerializedName("body_zone")
    private int bodyZone;
    @SerializedName("warm_up")
    private List<WarmUp> warmUps;
    @SerializedName("regular")
    private List<Regular> regulars;

    public ResponseWorkout(long id, String name, List<String> descriptions, boolean paid, int duration, int bodyZone, List<WarmUp> warmUps, List<Regular> regulars) {
        this.id = id;
        this.name = name;
        this.descriptions = descriptions;
        this.paid = paid;
        this.duration = duration;
        this.bodyZone = bodyZone;
        this.warmUps = warmUps;
        this.regulars = regulars;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getDescriptions() {
        return descriptions;
    }

    public boolean isPaid() {
        return paid;
    }

    public int getDuration() {
        return duration;
    }

    public int getBodyZone() {
        return bodyZone;
    }

    public List<WarmUp> getWarmUps() {
        return warmUps;
    }

    public List<Regular> getRegulars() {
        return regulars;
    }

    public static class WarmUp {
        @SerializedName("id")
        private long id;

        public WarmUp(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }

    public static class Regular {
        @SerializedName("id")
        private long id;

        public Regular(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }
}
