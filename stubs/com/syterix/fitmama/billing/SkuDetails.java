// Stand-in for the Play billing helper class SkuDetails: a store product's id, price text and description.
package com.syterix.fitmama.billing;

public class SkuDetails {
    private final String mSku;
    private final String mPrice;
    private final String mDescription;

    public SkuDetails(String sku, String price, String description) {
        mSku = sku;
        mPrice = price;
        mDescription = description;
    }

    public String getSku() {
        return mSku;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getDescription() {
        return mDescription;
    }
}
