/*
 * Holds three integers read from the object under zones_distributions in ResponseStatistics, using
 * the same keys as LastZoneWorkouts but as a distinct type, so the two are not assignable to each
 * other.
 */
package com.syterix.fitmama.data.api.response;

import com.google.gson.annotations.SerializedName;

public class ZonesDistributions {

    @SerializedName("upper_body")
    private
int upper_body;

    @SerializedName("waist_line")
    private
    int waist_line;

    @SerializedName("lower_body")
    private
    int lower_body;

    public ZonesDistributions(int upper_body, int waist_line, int lower_body) {
        this.upper_body = upper_body;
        this.waist_line = waist_line;
        this.lower_body = lower_body;
    }

    public int getUpper_body() {
        return upper_body;
    }

    public int getWaist_line() {
        return waist_line;
    }

    public int getLower_body() {
        return lower_body;
    }
}
