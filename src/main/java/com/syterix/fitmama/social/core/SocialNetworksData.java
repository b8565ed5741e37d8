/*
 * Holds what a login hands back: user id, access token, first and last name, and email. Nothing is
 * checked, so any field may be null; the Facebook handler passes a null email when it is absent.
 */
package com.syterix.fitmama.social.core;

public class SocialNetworksData {
    public final String uid;
    public final String token;
    public final String firstName;
    public final String lastName;
    public final String email;

    public SocialNetworksData (String userId, String accessToken, String first, String last, String emailName) {
        uid = userId;
        token = accessToken;
        firstName = first;
        lastName = last;
        email = emailName;
    }

}
