package com.ixbenex.billing_v1.util.listener;

import com.ixbenex.billing_v1.util.IabResult;
import com.ixbenex.billing_v1.util.Purchase;

/**
 * Callback for when a puchase is finished.
 */
public interface OnIabPurchaseFinishedListener {
    /**
     * Result comes before the purchase here, unlike the consume listener's order.
     */
    void onIabPurchaseFinished(IabResult result, Purchase info);
}
