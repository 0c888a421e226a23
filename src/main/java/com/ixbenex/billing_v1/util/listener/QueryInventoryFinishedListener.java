package com.ixbenex.billing_v1.util.listener;

import com.ixbenex.billing_v1.util.IabResult;
import com.ixbenex.billing_v1.util.Inventory;

/**
 * callback when a inventory query finished
 */
public interface QueryInventoryFinishedListener {
    /**
     * Called to notify that an inventory query operation completed.
     *
     * @param result    The result of the operation.
     * @param inventory The inventory.
     */
    void onQueryInventoryFinished(IabResult result, Inventory inventory);

}
