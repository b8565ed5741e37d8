/*
 * Same shape and key names as ResponseRegInit: token and buf strings read from JSON, null when
 * absent and returned unchanged by the getters.
 */
package com.syterix.fitmama.data.api.response;

import com.google.gson.annotations.SerializedName;

public class ResponseRegToken {

    @SerializedName("token")
    private String token;

    @SerializedName("buf")
    private String buf;

    public ResponseRegToken(String token, String buf) {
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
