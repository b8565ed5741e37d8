/*
 * Three speed levels, each tied to a float. extract matches by exact float equality and returns
 * null for values such as 1.1f.
 */
package com.syterix.fitmama.types;

import com.syterix.fitmama.R;

public enum ESpeedTypes {
    LOW (1.2f),
    NORMAL (1.0f),
    FAST (0.8f);

    private float tag;

    ESpeedTypes(float tag) {
        this.tag = tag;
    }

    public float value () {
        return tag;
    }

    public static ESpeedTypes extract(float tag) {
        ESpeedTypes temp = null;
        for (ESpeedTypes item : ESpeedTypes.values()) {
            if (tag == item.value()) {
                temp = item;
                break;
            }
        }
        return temp;
    }

    public int getTextResourceId() {
        // Compares this level's float with each constant's, so every constant finds its label; 0
        // comes back only when none matches.
        return (tag == LOW.value()) ? R.string.speed_types_low :
                (tag == NORMAL.value()) ? R.string.speed_types_normal :
                        (tag == FAST.value()) ? R.string.speed_types_fast : 0;
    }
}
