/*
 * Copies a LatestExercise field for field into a row: id, timestamp, name and the field spelled
 * desctiption, which must match the source field's spelling exactly.
 */
package com.syterix.fitmama.data.db.schemes;

import com.syterix.fitmama.data.db.datas.LatestExercise;

public class LatestExerciseScheme {

    public Long _id;
    public long timestamp;
    public String name;
    public String desctiption;

    public static LatestExerciseScheme from(LatestExercise latestExerciseInfo) {
        LatestExerciseScheme out = new LatestExerciseScheme();
        out._id = latestExerciseInfo._id;
        out.timestamp = latestExerciseInfo.timestamp;
        out.name = latestExerciseInfo.name;
        out.desctiption = latestExerciseInfo.desctiption;
        return out;
    }

}
