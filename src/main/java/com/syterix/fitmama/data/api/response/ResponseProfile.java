/*
 * Holds a user profile read from JSON with name, email and the send_emails flag; a missing
 * send_emails key leaves the flag false, and isSend_emails returns it unchanged.
 */
package com.syterix.fitmama.data.api.response;

import com.google.gson.annotations.SerializedName;

public class ResponseProfile {
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("send_emails")
    private boolean send_emails;

    public ResponseProfile(String name, String email, boolean send_emails) {
        this.name = name;
        this.email = email;
        this.send_emails = send_emails;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public boolean isSend_emails() {
        return send_emails;
    }
}
