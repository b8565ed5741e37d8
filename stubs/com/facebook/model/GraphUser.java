// Stand-in for the Facebook Android SDK 3 GraphUser: the profile fields of the stand-in user.
package com.facebook.model;

public class GraphUser {
    private final String mId;
    private final String mFirstName;
    private final String mLastName;
    private final String mEmail;

    public GraphUser(String id, String firstName, String lastName, String email) {
        mId = id;
        mFirstName = firstName;
        mLastName = lastName;
        mEmail = email;
    }

    public String getId() {
        return mId;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    /**
     * Only "email" is known; any other property is absent (null).
     */
    public Object getProperty(String propertyName) {
        return "email".equals(propertyName) ? mEmail : null;
    }
}
