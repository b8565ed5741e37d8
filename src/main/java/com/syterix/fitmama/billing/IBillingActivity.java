package com.syterix.fitmama.billing;

import java.util.ArrayList;

/**
 * Billing calls the activity serves to the subscribe screens. The listeners are called on the UI
 * thread.
 */
public interface IBillingActivity {
    /**
     * @return false when billing could not be set up, so the query was not started.
     */
    boolean querySkuDetails(ArrayList<String> skus, IabHelper.QueryInventoryFinishedListener listener);

    void queryConsume(Purchase purchase, IabHelper.OnConsumeFinishedListener listener);

    /**
     * @return false when billing could not be set up, so the purchase was not started.
     */
    boolean queryPurchase(String sku, int requestCode, IabHelper.OnIabPurchaseFinishedListener listener);

    void queryInventory(IabHelper.QueryInventoryFinishedListener listener);
}
