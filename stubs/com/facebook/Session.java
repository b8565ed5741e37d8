// Stand-in for the Facebook Android SDK 3 Session: a plain sign-in with no Facebook behind it. Opening
// succeeds at once for one stand-in user (see Request.newMeRequest) and calls the StatusCallback on the
// calling thread with SessionState.OPENED.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

public class Session {
    private static final String ACCESS_TOKEN = "stand-in-facebook-access-token";

    private static Session sActiveSession;

    private SessionState mState = SessionState.CREATED;

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static final class OpenRequest {
        private StatusCallback mCallback;

        public OpenRequest(Activity activity) {
        }

        /**
         * The stand-in grants every permission asked for, so the list is not kept.
         */
        public OpenRequest setPermissions(List<String> permissions) {
            return this;
        }

        public OpenRequest setCallback(StatusCallback callback) {
            mCallback = callback;
            return this;
        }
    }

    public static Session getActiveSession() {
        return sActiveSession;
    }

    /**
     * Makes a new session the active one and opens it at once.
     */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI, List<String> permissions,
                                            StatusCallback callback) {
        Session session = new Session();
        sActiveSession = session;
        session.open(callback);
        return session;
    }

    public void openForRead(OpenRequest openRequest) {
        open(openRequest.mCallback);
    }

    private void open(StatusCallback callback) {
        mState = SessionState.OPENED;
        if (callback != null) {
            callback.call(this, mState, null);
        }
    }

    /**
     * No login activity is ever started, so there is nothing to take from the result.
     */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return true;
    }

    /**
     * The stand-in calls a callback only while opening and keeps none, so there is nothing to remove.
     */
    public void removeCallback(StatusCallback callback) {
    }

    public boolean isOpened() {
        return mState == SessionState.OPENED;
    }

    public boolean isClosed() {
        return mState == SessionState.CLOSED || mState == SessionState.CLOSED_LOGIN_FAILED;
    }

    public SessionState getState() {
        return mState;
    }

    public void closeAndClearTokenInformation() {
        mState = SessionState.CLOSED;
    }

    /**
     * The token of an open session; null otherwise.
     */
    public String getAccessToken() {
        return isOpened() ? ACCESS_TOKEN : null;
    }
}
