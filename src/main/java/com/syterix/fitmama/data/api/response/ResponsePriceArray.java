/*
 * Wraps a list of ResponsePrice; lacking SerializedName, the field maps by its own name, prices,
 * and getArray returns it.
 */
package com.syterix.fitmama.data.api.response;

import java.util.List;

public class ResponsePriceArray {

    private List<ResponsePrice> prices;

    public ResponsePriceArray(List<ResponsePrice> array) {
        this.prices = array;
    }

    public List<ResponsePrice> getArray() {
        return prices;
    }
}
