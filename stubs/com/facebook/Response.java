// Stand-in for the Facebook Android SDK 3 Response: the stand-in "me" request always answers with its
// user, so the response carries nothing.
package com.facebook;

public class Response {
    Response() {
    }
}
