/*
 * Carries the latest-exercise list to LatestExercisesPopup in a Parcelable form, which Mortar's
 * PopupPresenter requires of its data. writeToParcel stores the list as a Parcelable array, and
 * CREATOR reads it back into a new ArrayList in the same order.
 */
package com.syterix.fitmama.screens.selectbodyarea;

import android.os.Parcel;
import android.os.Parcelable;

import com.syterix.fitmama.data.db.datas.LatestExercise;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LatestExercisesPopupData implements Parcelable {

    public final List<LatestExercise> latestExercises;

    public LatestExercisesPopupData(List<LatestExercise> latestExercises) {
        this.latestExercises = latestExercises;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The array is sized to the list, so an empty list writes a zero-length array and is
        // restored as an empty list.
        dest.writeParcelableArray(latestExercises.toArray(new LatestExercise[latestExercises.size()]), flags);
    }

    public static final Parcelable.Creator<LatestExercisesPopupData> CREATOR
            = new Parcelable.Creator<LatestExercisesPopupData>() {
        @Override
        public LatestExercisesPopupData createFromParcel(final Parcel in) {
            // The parcel gives back a plain Parcelable[], so it is copied into a LatestExercise[],
            // then into an ArrayList so the restored list can be resized, unlike the fixed-size
            // Arrays.asList view.
            final Parcelable[] parcelables = in.readParcelableArray(LatestExercise.class.getClassLoader());
            final List<LatestExercise> latestExercises =
                    new ArrayList<>(Arrays.asList(
                            Arrays.copyOf(parcelables, parcelables.length, LatestExercise[].class)));

            return new LatestExercisesPopupData(latestExercises);
        }

        @Override
        public LatestExercisesPopupData[] newArray(int size) {
            return new LatestExercisesPopupData[size];
        }
    };
}
