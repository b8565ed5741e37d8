package com.syterix.fitmama.utils.view;

/**
 * A spinner entry that exposes a numeric id and a string resource id for its label.
 */
public abstract class HappySpinnerItem {
    abstract public long getId();
    abstract public int getTextId();
}
