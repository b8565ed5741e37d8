// Stand-in for the Play billing helper class IabHelper: for now only a shell holding the listener
// interfaces the screens implement; the working stand-in helper (answering unpaid) comes later.
package com.syterix.fitmama.billing;

public class IabHelper {

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }
}
