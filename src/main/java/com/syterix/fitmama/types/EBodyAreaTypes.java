/*
 * Body areas as single-bit flags, so several areas OR together into one int.
 */
package com.syterix.fitmama.types;

public enum EBodyAreaTypes {
    UPPER (1),
    MIDDLE (2),
    LOWER (4);

    private final int tag;

    EBodyAreaTypes(int tag) {
        this.tag = tag;
    }

    public int value () {
        return tag;
    }

    /**
     * Matches single flags only, so a combined mask such as 3 returns null.
     */
    public static EBodyAreaTypes extract(int tag) {
        EBodyAreaTypes temp = null;
        for (EBodyAreaTypes item : EBodyAreaTypes.values()) {
            if (tag == item.value()) {
                temp = item;
                break;
            }
        }
        return temp;
    }

    // True when every area bit of requiredAreas is set in workoutAreas
    public static boolean sutableWorkout(int workoutAreas, int requiredAreas) {
        // Example: workout 5 (UPPER|LOWER) with required 4 gives 4, true; with required 2 gives 0,
        // false. Required 0 is always true.
        return (workoutAreas & requiredAreas) == requiredAreas;
    }
}
