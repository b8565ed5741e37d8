/*
 * Builds a row for one workout run from a Report: the workout id, start and finish timestamps, and
 * the skipped exercises list encoded as a JSON string through JsonTools.
 */
package com.syterix.fitmama.data.db.schemes;

import com.syterix.fitmama.data.db.datas.Report;
import com.syterix.fitmama.utils.JsonTools;

public class ReportScheme {

    public Long _id;
    public Long workoutId;
    public Long timestamStart;
    public Long timestamFinish;
    public String skipedExercises;

    public static ReportScheme from(Report report) {
        ReportScheme output = new ReportScheme();
        output._id = report._id;
        output.workoutId = report.workoutId;
        output.timestamStart = report.timestamStart;
        output.timestamFinish = report.timestamFinish;
        output.skipedExercises = JsonTools.jsonListToString(report.skipedExercises);
        return output;
    }

}
