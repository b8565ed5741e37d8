/*
 * Copies a Purchases record into a row: its _id and two counters, countOfDays and countPurchases,
 * with no change to either value.
 */
package com.syterix.fitmama.data.db.schemes;

import com.syterix.fitmama.data.db.datas.Purchases;

public class PurchasesScheme {

    public Long _id;
    public int countOfDays;
    public int countPurchases;

    public static PurchasesScheme from(Purchases purchases) {
        PurchasesScheme output = new PurchasesScheme();
        output._id = purchases._id;
        output.countOfDays = purchases.countOfDays;
        output.countPurchases = purchases.countPurchases;
        return output;
    }

}
