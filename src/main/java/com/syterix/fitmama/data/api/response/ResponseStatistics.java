/*
 * Groups workout statistics read from one JSON object: three nested objects typed
 * LastZoneWorkouts, ZonesDistributions and MusclesWorkouts, plus two long totals under week_time
 * and month_time. Gson builds each nested object from its field's declared type, so the inner keys
 * are resolved by those classes' own SerializedName values.
 */
package com.syterix.fitmama.data.api.response;

import com.google.gson.annotations.SerializedName;

public class ResponseStatistics {

    /**
     * If the reply omits a nested object, its field stays null, so chained calls such as
     * getMuscles_workouts().getChest() need a null check first.
     */
    @SerializedName("last_zone_workouts")
    private LastZoneWorkouts last_zone_workouts;
    @SerializedName("zones_distributions")
    private ZonesDistributions zones_distributions;
    @SerializedName("muscles_workouts")
    private MusclesWorkouts muscles_workouts;
    @SerializedName("week_time")
    private long week_time;
    @SerializedName("month_time")
    private long month_time;

    public ResponseStatistics(LastZoneWorkouts last_zone_workouts, ZonesDistributions zones_distributions, MusclesWorkouts muscles_workouts, long week_time, long month_time) {
        this.last_zone_workouts = last_zone_workouts;
        this.zones_distributions = zones_distributions;
        this.muscles_workouts = muscles_workouts;
        this.week_time = week_time;
        this.month_time = month_time;
    }

    public LastZoneWorkouts getLast_zone_workouts() {
        return last_zone_workouts;
    }

    public ZonesDistributions getZones_distributions() {
        return zones_distributions;
    }

    public MusclesWorkouts getMuscles_workouts() {
        return muscles_workouts;
    }

    public long getWeek_time() {
        return week_time;
    }

    public long getMonth_time() {
        return month_time;
    }
}
