/*
 * Carries twelve integers, one per JSON key, read from the object under muscles_workouts in
 * ResponseStatistics. Each SerializedName key equals its field name, so renaming only the field
 * keeps the JSON mapping intact, while changing a key changes which input value fills that field.
 * Getters return the stored values with no conversion or checks.
 */
package com.syterix.fitmama.data.api.response;

import com.google.gson.annotations.SerializedName;

public class MusclesWorkouts {

    /**
     * When Gson builds this object without calling the constructor, any key missing from the JSON
     * leaves its field at 0, so a zero here cannot be told apart from an absent value.
     */
    @SerializedName("a_triceps")
    private int a_triceps;
    @SerializedName("chest")
    private int chest;
    @SerializedName("obliques")
    private int obliques;
    @SerializedName("upper_ab")
    private int upper_ab;
    @SerializedName("lower_ab")
    private int lower_ab;
    @SerializedName("back_1")
    private int back_1;
    @SerializedName("back_2")
    private int back_2;
    @SerializedName("buttocks")
    private int buttocks;
    @SerializedName("hips")
    private int hips;
    @SerializedName("inner_things")
    private int inner_things;
    @SerializedName("quadriceps")
    private int quadriceps;
    @SerializedName("calves")
    private int calves;

    /**
     * The twelve int arguments follow the field order declared above and share one type, so
     * swapping two at a call site still compiles but stores each value under the wrong key.
     */
    public MusclesWorkouts(int a_triceps, int chest, int obliques, int upper_ab, int lower_ab, int back_1, int back_2, int buttocks, int hips, int inner_things, int quadriceps, int calves) {
        this.a_triceps = a_triceps;
        this.chest = chest;
        this.obliques = obliques;
        this.upper_ab = upper_ab;
        this.lower_ab = lower_ab;
        this.back_1 = back_1;
        this.back_2 = back_2;
        this.buttocks = buttocks;
        this.hips = hips;
        this.inner_things = inner_things;
        this.quadriceps = quadriceps;
        this.calves = calves;
    }

    public int getA_triceps() {
        return a_triceps;
    }

    public int getChest() {
        return chest;
    }

    public int getObliques() {
        return obliques;
    }

    public int getUpper_ab() {
        return upper_ab;
    }

    public int getLower_ab() {
        return lower_ab;
    }

    public int getBack_1() {
        return back_1;
    }

    public int getBack_2() {
        return back_2;
    }

    public int getButtocks() {
        return buttocks;
    }

    public int getHips() {
        return hips;
    }

    public int getInner_things() {
        return inner_things;
    }

    public int getQuadriceps() {
        return quadriceps;
    }

    public int getCalves() {
        return calves;
    }
}
