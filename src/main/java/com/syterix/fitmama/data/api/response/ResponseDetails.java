/*
 * Holds a reply with a single detail string plus lists of messages keyed email, pin and days.
 */
package com.syterix.fitmama.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDetails {
    @SerializedName("detail")
    private String detail;
    @SerializedName("email")
    private List<String> email;
    @SerializedName("pin")
    private List<String> pin;
    /**
     * A key absent from the JSON leaves its field null rather than an empty list, so getDays and
     * the other list getters need a null check before iteration.
     */
    @SerializedName("days")
    private List<String> days;
    public ResponseDetails(String detail, List<String> email, List<String> pin, List<String> days) {
        this.detail = detail;
        this.email = email;
        this.pin = pin;
        this.days = days;
    }

    public String getDetail() {
        return detail;
    }

    public List<String> getEmail() {
        return email;
    }

    public List<String> getPin() {
        return pin;
    }

    public List<String> getDays() {
        return days;
    }
}
