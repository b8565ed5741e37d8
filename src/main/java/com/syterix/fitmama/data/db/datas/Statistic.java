/*
 * Single-row store for the int values upper_body, waist_line and lower_body, using the same
 * fixed-id pattern as Profile. Every instance gets id 1, so putData writes that row, getData reads
 * it or returns null when it is missing, and deleteData removes it.
 */
package com.syterix.fitmama.data.db.datas;

import com.syterix.fitmama.data.db.schemes.StatisticScheme;

import nl.qbusict.cupboard.DatabaseCompartment;

public class Statistic {

    public final int upper_body;
    public final int waist_line;
    public final int lower_body;

    /**
     * Fixed id of the single statistics row; both constructors set _id to it.
     */
    private static final int PROFILE_ID = 1;

    public final Long _id;

    public Statistic(int upper_body, int waist_line, int lower_body) {
        this.upper_body = upper_body;
        this.waist_line = waist_line;
        this.lower_body = lower_body;
        this._id = new Long(PROFILE_ID);
    }

    public Statistic(StatisticScheme statisticScheme, DatabaseCompartment request) {
        this.upper_body = statisticScheme.upper_body;
        this.waist_line = statisticScheme.waist_line;
        this.lower_body = statisticScheme.lower_body;
        // The id comes from the constant, not the scheme, matching the row getData asks for.
        this._id = new Long(PROFILE_ID);
    }

    public static void putData(Statistic statistic, DatabaseCompartment request) {
        request.put(StatisticScheme.from(statistic));
    }

    public static Statistic getData(DatabaseCompartment request) {
        final StatisticScheme statisticScheme = request
                .query(StatisticScheme.class)
                .withSelection("_id = ?", String.valueOf(PROFILE_ID))
                .get();
        // from turns a missing row into null instead of a Statistic.
        return from(statisticScheme, request);
    }

    public static void deleteData(DatabaseCompartment request) {
        // Deletes the fixed row, so getData returns null until putData runs again.
        request.delete(StatisticScheme.class, new Long(PROFILE_ID));

    }

    private static Statistic from(StatisticScheme statisticScheme, DatabaseCompartment request) {
        if (statisticScheme == null) {
            return null;
        } else {

            return new Statistic(statisticScheme, request);
        }
    }


}
