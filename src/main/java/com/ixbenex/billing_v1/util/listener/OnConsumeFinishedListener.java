package com.ixbenex.billing_v1.util.listener;

import com.ixbenex.billing_v1.util.IabResult;
import com.ixbenex.billing_v1.util.Purchase;

/**
 * Listener that notifies when a consumeInventory operation finishes.
 */
public interface OnConsumeFinishedListener {
    /**
     * Called to notify that a consumption operation completed.
     *
     * @param purchase The purchase that was (or was to be) consumed.
     * @param result   The result of the consumption operation.
     */
    void onConsumeFinished(Purchase purchase, IabResult result);
}
