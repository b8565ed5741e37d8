/*
 * Maps a network tag string to its enum constant. Only "facebook" is known, and extract returns
 * null for any other tag.
 */
package com.syterix.fitmama.social.core;

import javax.annotation.Nonnull;

public enum ESocialNetworks {
    FACEBOOK("facebook");

    @Nonnull
    private final String tag;

    ESocialNetworks(@Nonnull String tag) {
        this.tag = tag;
    }

    @Nonnull
    public static ESocialNetworks extract(String tag) {
        if (tag.equals(FACEBOOK.tag)) {
            return ESocialNetworks.FACEBOOK;
        }
        return null;
    }
}
