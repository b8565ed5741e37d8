// Stand-in for the Facebook Android SDK 3 Request: only the "me" request, answered with one fixed stand-in
// user on the main looper (the real request answers on the UI thread).
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

public class Request {
    private static final String USER_ID = "100000000000001";
    private static final String USER_FIRST_NAME = "Fiona";
    private static final String USER_LAST_NAME = "Standin";
    private static final String USER_EMAIL = "fb.user@example.com";

    private final GraphUserCallback mCallback;

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    private Request(GraphUserCallback callback) {
        mCallback = callback;
    }

    public static Request newMeRequest(Session session, GraphUserCallback callback) {
        return new Request(callback);
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mCallback.onCompleted(new GraphUser(USER_ID, USER_FIRST_NAME, USER_LAST_NAME, USER_EMAIL),
                        new Response());
            }
        });
    }
}
