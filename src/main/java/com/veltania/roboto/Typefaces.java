package com.veltania.roboto;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces loaded from assets, each loaded once and kept for the life of the process.
 */
public final class Typefaces {

    private static final Map<String, Typeface> CACHE = new HashMap<String, Typeface>();

    private Typefaces() {
    }

    /**
     * @param assetPath Path inside assets, e.g. "fonts/Roboto-Light.ttf".
     * @return the typeface, or null when the asset cannot be loaded.
     */
    public static Typeface get(Context context, String assetPath) {
        synchronized (CACHE) {
            Typeface typeface = CACHE.get(assetPath);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                } catch (RuntimeException e) {
                    return null;
                }
                CACHE.put(assetPath, typeface);
            }
            return typeface;
        }
    }
}
