/*
 * Supplies a list view with one row per store subscription product, inflating the row layout and
 * handing each row its product, the purchase callback and the server price list. Products come in
 * through replaceWith, which refreshes the list. Server prices come in separately through
 * setServerPrice and are read only when a row is bound, so rows bound before that call get the
 * empty list.
 */
package com.syterix.fitmama.screens.subscriptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syterix.fitmama.R;
import com.syterix.fitmama.billing.SkuDetails;
import com.syterix.fitmama.data.api.response.ResponsePrice;
import com.dortero.arch.core.view.BindableAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubscriptionsAdapter extends BindableAdapter<SkuDetails> {

    private ArrayList<SkuDetails> products = new ArrayList<>();
    /**
     * Starts as an empty immutable list so bindView never passes null before setServerPrice runs.
     */
    private List<ResponsePrice> serverProduct = Collections.emptyList();
    private final IPurchaseProduct mPurchaseInterface;

    public SubscriptionsAdapter(Context context, IPurchaseProduct purchaseInterface) {
        super(context);
        mPurchaseInterface = purchaseInterface;
    }

    public void replaceWith(ArrayList<SkuDetails> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    public void setServerPrice(List<ResponsePrice> arrayPrice) {
        // No refresh is triggered here, so rows already on screen keep the list they were bound
        // with until they are bound again.
        serverProduct = arrayPrice;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public SkuDetails getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across replaceWith.
        return position;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        return inflater.inflate(R.layout.bhm_subscribtions_listview_item_layout, container, false);
    }

    @Override
    public void bindView(SkuDetails item, int position, View view) {
        final SubscriptionsItemView itemView = (SubscriptionsItemView) view;
        itemView.bindTo(item, mPurchaseInterface, serverProduct);
    }

}
