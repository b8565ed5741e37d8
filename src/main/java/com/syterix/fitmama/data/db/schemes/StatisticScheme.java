/*
 * Copies a Statistic into a row of three integer measures: upper_body, waist_line and lower_body.
 */
package com.syterix.fitmama.data.db.schemes;

import com.syterix.fitmama.data.db.datas.Statistic;

public class StatisticScheme {

    public Long _id;
    public int upper_body;
    public int waist_line;
    public int lower_body;

    public static StatisticScheme from(Statistic statistic) {
        StatisticScheme out = new StatisticScheme();
        out._id = statistic._id;
        out.upper_body = statistic.upper_body;
        out.waist_line = statistic.waist_line;
        out.lower_body = statistic.lower_body;
        return out;
    }

}
