/*
 * Period choices, each holding the string resource id of its label. extract finds the constant
 * whose resource id equals the given int, or returns null when none matches.
 */
package com.syterix.fitmama.types;

import com.syterix.fitmama.R;

public enum EPeriodTypes {
    MONTH (R.string.period_types_month),
    WEEK (R.string.period_types_week),
    ALLTIME (R.string.period_types_alltime);

    private int tag;

    EPeriodTypes(int tag) {
        this.tag = tag;
    }

    public int value () {
        return tag;
    }

    public static EPeriodTypes extract(int tag) {
        EPeriodTypes temp = null;
        for (EPeriodTypes item : EPeriodTypes.values()) {
            if (item.value() == tag) {
                temp = item;
                break;
            }
        }
        return temp;
    }
}
