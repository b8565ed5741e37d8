/*
 * Reads an authentication reply holding a token string and two lists of messages under
 * non_field_errors and email; any key the JSON omits leaves its field null, so callers test each
 * getter for null before use.
 */
package com.syterix.fitmama.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseAuth {

    @SerializedName("token")
    private String token;

    @SerializedName("non_field_errors")
    private List<String> nonFieldErrors;

    @SerializedName("email")
    private List<String> email;

    public ResponseAuth(String token, List<String> nonFieldErrors, List<String> email) {
        this.token = token;
        this.nonFieldErrors = nonFieldErrors;
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public List<String> getNonFieldErrors() {
        return nonFieldErrors;
    }

    public List<String> getEmail() {
        return email;
    }
}
