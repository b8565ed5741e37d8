/*
 * Two interval choices holding the ints 300 and 600. extract returns the constant with an equal
 * value, or null for any other int, such as 0.
 */
package com.syterix.fitmama.types;

public enum ETimeIntervalTypes {
    FIVE (300),
    TEN (600);

    private int tag;

    ETimeIntervalTypes(int tag) {
        this.tag = tag;
    }

    public int value () {
        return tag;
    }

    public static ETimeIntervalTypes extract(int tag) {
        ETimeIntervalTypes temp = null;
        for (ETimeIntervalTypes item : ETimeIntervalTypes.values()) {
            if (item.value() == tag) {
                temp = item;
                break;
            }
        }
        return temp;
    }
}
