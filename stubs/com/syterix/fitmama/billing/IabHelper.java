// Stand-in for the Play billing helper class IabHelper: a plain store that knows the app's products from
// /products.json on the class path (stubs/data, the file the stand-in server's /prices_android reads),
// answers queries with their SkuDetails and no owned purchase, and answers every purchase unpaid (a failing
// IabResult) by itself. Only code among the tests may set sPaid. Listeners are called on the UI thread.
package com.syterix.fitmama.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.List;

public class IabHelper {

    /** Answer of an unpaid purchase (the helper's "user cancelled" code). */
    public static final int IABHELPER_USER_CANCELLED = -1005;

    /** Set by tests only: purchases are paid. */
    static boolean sPaid;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public void queryInventoryAsync(List<String> skus, final QueryInventoryFinishedListener listener) {
        final Inventory inv = new Inventory();
        try {
            InputStreamReader in = new InputStreamReader(IabHelper.class.getResourceAsStream("/products.json"), "UTF-8");
            for (JsonElement e : new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                String sku = p.get("product_id").getAsString();
                if (skus.contains(sku)) {
                    inv.addSkuDetails(new SkuDetails(sku, p.get("price").getAsString(), p.get("description").getAsString()));
                }
            }
            in.close();
        } catch (Exception e) {
            throw new IllegalStateException("/products.json (stubs/data) is not readable", e);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), inv);
            }
        });
    }

    public void launchPurchaseFlow(Activity act, final String sku, int requestCode,
                                   final OnIabPurchaseFinishedListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (sPaid) {
                    listener.onIabPurchaseFinished(new IabResult(0, "Success"), new Purchase(sku));
                } else {
                    listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "Purchase not paid"), null);
                }
            }
        });
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeFinished(purchase, new IabResult(0, "Successful consume of sku " + purchase.getSku()));
            }
        });
    }
}
