/*
 * Holds a single long read from the end_time key; a missing key leaves it at 0, which getEndTime
 * then returns.
 */
package com.syterix.fitmama.data.api.response;

import com.google.gson.annotations.SerializedName;

public class ResponseSubscriptionInfo {
    @SerializedName("end_time")
    private long endTime;

    public ResponseSubscriptionInfo(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
