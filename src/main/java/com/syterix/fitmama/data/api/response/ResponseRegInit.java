/*
 * Holds token and buf strings read from the same-named JSON keys; both stay null when absent, and
 * the getters return them unchanged.
 */
package com.syterix.fitmama.data.api.response;

import com.google.gson.annotations.SerializedName;

public class ResponseRegInit {

    @SerializedName("token")
    private String token;

    @SerializedName("buf")
    private String buf;

    public ResponseRegInit(String token, String buf) {
        this.token = token;
        this.buf = buf;
    }

    public String getToken() {
        return token;
    }

    public String getBuf() {
        return buf;
    }
}
