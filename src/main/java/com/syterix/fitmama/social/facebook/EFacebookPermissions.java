/*
 * Lists Facebook permission names as constants. value() gives the exact string sent when the
 * session is opened, and the login handler asks for PUBLIC_PROFILE and EMAIL.
 */
package com.syterix.fitmama.social.facebook;

import javax.annotation.Nonnull;

public enum EFacebookPermissions {
    BASIC_INFO("basic_info"),
    PUBLIC_PROFILE("public_profile"),
    USER_LIKES("user_likes"),
    USER_STATUS("user_status"),
    PUBLISH_ACTIONS("publish_actions"),
    USER_FRENDS("user_friends"),
    USER_ABOUTME("user_about_me"),
    USER_BIRTHDAY("user_birthday"),
    EMAIL("email");

    @Nonnull
    private final String tag;

    EFacebookPermissions(@Nonnull String tag) {
        this.tag = tag;
    }

    public String value () {
        return tag;
    }
}
