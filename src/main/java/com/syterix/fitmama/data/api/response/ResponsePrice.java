/*
 * Describes one price option read from JSON: a long id, integer period and price_band, a
 * product_id string and a description, each returned by its getter exactly as read.
 */
package com.syterix.fitmama.data.api.response;

import com.google.gson.annotations.SerializedName;

public class ResponsePrice {
    @SerializedName("id")
    private long id;
    @SerializedName("period")
    private int period;
    /**
     * Keys and field names match here, so an absent key leaves an int at 0 and a string null; a
     * zero period or price_band can therefore mean the key was missing.
     */
    @SerializedName("price_band")
    private int price_band;
    @SerializedName("product_id")
    private String product_id;
    @SerializedName("description")
    private String description;

    public ResponsePrice(long id, int period, int price_band, String product_id, String description) {
        this.id = id;
        this.period = period;
        this.price_band = price_band;
        this.product_id = product_id;
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public int getPeriod() {
        return period;
    }

    public int getPrice_band() {
        return price_band;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getDescription() {
        return description;
    }
}
