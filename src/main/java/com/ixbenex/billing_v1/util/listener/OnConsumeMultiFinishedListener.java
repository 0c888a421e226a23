package com.ixbenex.billing_v1.util.listener;

import com.ixbenex.billing_v1.util.IabResult;
import com.ixbenex.billing_v1.util.Purchase;

import java.util.List;

/**
 * Listener that notifies when a consumeInventory operation finishes.
 */
public interface OnConsumeMultiFinishedListener {
    /**
     * Called to notify that a consumption operation completed.
     *
     * @param purchases The purchase list that was (or was to be) consumed.
     * @param results   The result list of the consumption operation.
     */
    void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
}
