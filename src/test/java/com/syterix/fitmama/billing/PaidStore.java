package com.syterix.fitmama.billing;

/**
 * Test side only: makes the billing stand-in answer purchases paid.
 */
public final class PaidStore {

    private PaidStore() {
    }

    public static void set(boolean paid) {
        IabHelper.sPaid = paid;
    }
}
