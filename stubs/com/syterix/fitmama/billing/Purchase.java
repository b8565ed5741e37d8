// Stand-in for the Play billing helper class Purchase: an owned product, known by its id.
package com.syterix.fitmama.billing;

public class Purchase {
    private final String mSku;

    public Purchase(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }
}
