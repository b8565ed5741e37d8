/*
 * Connects the app's social-login contract to the Facebook session API. requestLogin stores the
 * listener and opens or reuses the active session, asking for public profile and email. Every
 * session state change reaches onSessionStateChange through the shared statusCallback. An opened
 * session triggers an asynchronous profile request, and its result, or null on failure, goes to
 * the listener. The host activity must forward onActivityResult here, and unsubscribe detaches the
 * callback and the listener.
 */
package com.syterix.fitmama.social.facebook;

import android.app.Activity;
import android.content.Intent;

import com.syterix.fitmama.social.core.SocialNetworksBase;
import com.syterix.fitmama.social.core.SocialNetworksData;
import com.syterix.fitmama.social.listners.OnSocialTokenListener;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class FacebookSocialNetworks extends SocialNetworksBase {
    /**
     * Needed both to open the session and to forward activity results to it.
     */
    private Activity mActivity;
    private OnSocialTokenListener mOnTokenListener;
    /**
     * A single instance, so unsubscribe can remove exactly the callback that requestLogin
     * registered.
     */
    private Session.StatusCallback statusCallback = new SessionStatusCallback();

    private class SessionStatusCallback implements Session.StatusCallback {
        @Override
        public void call(Session session, SessionState state, Exception exception) {
            onSessionStateChange(session, state, exception);
        }
    }

    public FacebookSocialNetworks(Activity activity) {
        // Rejected up front because every session call below needs the activity.
        if (activity == null) {
            throw new NullPointerException("The constuctor FacebookSocialNetworks don't take nullable activity");
        }
        mActivity = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Session session = Session.getActiveSession();
        if (session != null) {
            // The login screen reports back through the activity result, so the session only
            // leaves its opening state once the host forwards that result here.
            session.onActivityResult(mActivity, requestCode, resultCode, data);
        }
    }

    private void onResponse(SocialNetworksData response) {
        // The listener is null before the first login or after unsubscribe, and results are then
        // dropped.
        if (mOnTokenListener != null) {
            mOnTokenListener.handle(response);
        }
    }

    private void onSessionStateChange(Session session, SessionState state, Exception exception) {
        // An exception is only logged; the state checks below still decide what the listener gets.
        if (exception != null) {
            Timber.e(String.format("Exception on Facebook callback: %s", exception.toString()));
        }
        printfSessionStatus();
        // An opened session hands out no data directly; it starts the profile request, whose
        // callback calls the listener.
        if (session.isOpened()) {
            requestUserInfo();
        }
        // A failed login reaches the listener as null, so listeners must handle null data.
        if (session.getState() == SessionState.CLOSED_LOGIN_FAILED) {
            onResponse(null);
        }
    }

    @Override
    public void requestLogin(OnSocialTokenListener listener) {
        Timber.d("Facebook requestLogin()");
        // Each call replaces the listener, so only the latest caller receives the result.
        mOnTokenListener = listener;
        Session session = Session.getActiveSession();
        List<String> permissions = Arrays.asList(
                EFacebookPermissions.PUBLIC_PROFILE.value(),
                EFacebookPermissions.EMAIL.value()
        );

        printfSessionStatus();
        // With no session, or one already opened or closed, a new active session is opened and the
        // login UI is allowed. A created but unopened session is instead opened for reading with
        // the same permissions and callback.
        if (session == null || session.isOpened() || session.isClosed()) {
            Timber.d("Create new Facebook session");
            Session.openActiveSession(mActivity, true, permissions, statusCallback);
        } else {
            Timber.d("Use existing Facebook session");
            Session.OpenRequest openRequest = new Session.OpenRequest(mActivity)
                    .setPermissions(permissions)
                    .setCallback(statusCallback);
            session.openForRead(openRequest);
        }
    }

    /**
     * Detaches this object from the active session, which outlives it, and drops the listener.
     */
    @Override
    public void unsubscribe() {
        Session session = Session.getActiveSession();
        if (session != null) {
            session.removeCallback(statusCallback);
        }
        mOnTokenListener = null;
    }

    @Override
    public void requestLogout() {
        Timber.d("Logout from Facebook");
        Session session = Session.getActiveSession();
        // closeAndClearTokenInformation also clears the cached token, so the next login starts
        // from scratch.
        if (session != null && !session.isClosed()) {
            session.closeAndClearTokenInformation();
        }
    }

    private void requestUserInfo() {
        final Session session = Session.getActiveSession();
        // Checked again because the active session may have changed or closed since the state
        // callback fired.
        if (session != null && session.isOpened()) {
            Request request = Request.newMeRequest(session, new Request.GraphUserCallback() {
                @Override
                public void onCompleted(GraphUser user, Response response) {
                    // The reply comes later; if another session became active meanwhile, the stale
                    // reply is dropped and the listener is not called.
                    if (session == Session.getActiveSession()) {
                        // Stays null when the request returns no user, so the listener sees null
                        // just as it does for a failed login.
                        SocialNetworksData data = null;
                        if (user != null) {
                            // The email property is absent when the user did not grant it
                            Object email = user.getProperty(EFacebookPermissions.EMAIL.value());
                            data = new SocialNetworksData(
                                    user.getId(),
                                    session.getAccessToken(),
                                    user.getFirstName(),
                                    user.getLastName(),
                                    email != null ? email.toString() : null);
                        } else {
                            Timber.e(String.format("Facebook getting login token error: %s", response.toString()));
                        }
                        onResponse(data);
                    }
                }

            });
            // Runs off the calling thread; the result arrives only in onCompleted.
            request.executeAsync();
        }
    }

    private void printfSessionStatus() {
        Session session = Session.getActiveSession();
        if (session != null) {
            Timber.i(String.format("Session status: %s", session.toString()));
        } else {
            Timber.w(String.format("Session is null"));
        }
    }
}
