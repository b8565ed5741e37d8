package com.syterix.fitmama.utils;

import android.content.Context;
import android.content.res.Configuration;

public final class DimenTools {

    private DimenTools() {
    }

    /**
     * True for large and xlarge screens.
     */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
