// Stand-in for the Facebook Android SDK 3 SessionState: the states the stand-in Session passes through.
package com.facebook;

public enum SessionState {
    CREATED,
    OPENED,
    CLOSED,
    CLOSED_LOGIN_FAILED
}
