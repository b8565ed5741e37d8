package com.syterix.fitmama.utils;

public final class TimestampTools {

    private TimestampTools() {
    }

    /**
     * Seconds since the epoch, the unit of the server's end_time.
     */
    public static long getTimestampOfCurrentMoment() {
        return System.currentTimeMillis() / 1000;
    }
}
