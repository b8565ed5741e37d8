/*
 * Purchase counts stored one row per countOfDays value. putField looks up a row with the same
 * countOfDays and reuses its _id, so a second write for that value updates the row the first write
 * created. getFieldOfDays returns null when no row matches. getAll lists every row.
 */
package com.syterix.fitmama.data.db.datas;

import com.syterix.fitmama.data.db.schemes.PurchasesScheme;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.DatabaseCompartment;

public class Purchases {

    public final Long _id;
    public final int countOfDays;
    public final int countPurchases;

    public Purchases(Long _id, int countOfDays, int countPurchases) {
        this._id = _id;
        this.countOfDays = countOfDays;
        this.countPurchases = countPurchases;
    }

    public Purchases(PurchasesScheme purchases, DatabaseCompartment request) {
        this._id = purchases._id;
        this.countOfDays = purchases.countOfDays;
        this.countPurchases = purchases.countPurchases;
    }

    public static void putField(int countOfDays, int countPurchases, DatabaseCompartment request) {
        Purchases purchases = getFieldOfDays(countOfDays, request);

        // A null _id makes Cupboard insert a new row. For example, putField(30, 2) and then
        // putField(30, 5) leave one row for 30 days with countPurchases 5.
        Purchases newPurchases = new Purchases(purchases==null?null:purchases._id,countOfDays,countPurchases);
        request.put(PurchasesScheme.from(newPurchases));
    }


    public static Purchases getFieldOfDays(int countOfDays, DatabaseCompartment request) {

        // Looks up by countOfDays, not by _id. If several rows share that value, get() returns the
        // first one the query yields.
        final PurchasesScheme scheme = request
                .query(PurchasesScheme.class)
                .withSelection("countOfDays = ?", String.valueOf(countOfDays))
                .get();

        return scheme == null
                ? null
                : from(scheme, request);
    }

    private static Purchases from(PurchasesScheme purchases, DatabaseCompartment request) {
        return new Purchases(purchases, request);
    }

    public static List<Purchases> getAll(DatabaseCompartment request) {
        final List<PurchasesScheme> itr = request
                .query(PurchasesScheme.class)
                .list();
        List<Purchases> list = new ArrayList<>(itr.size());
        for (PurchasesScheme scheme : itr) {
            list.add(from(scheme, request));
        }
        return list;
    }
}
