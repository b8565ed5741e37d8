/*
 * Lets a caller start buying a product for a given number of days.
 */
package com.syterix.fitmama.screens.subscriptions;

public interface IPurchaseProduct {
	void paymentSubscribe(String productId, int daysCount);
}
