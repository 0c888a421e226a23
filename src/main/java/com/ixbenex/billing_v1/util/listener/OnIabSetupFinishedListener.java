package com.ixbenex.billing_v1.util.listener;

import com.ixbenex.billing_v1.util.IabResult;

/**
 * Callback that notifies when a new interface connection has been estiblished or failed to connect.
 */
public interface OnIabSetupFinishedListener {
    /**
     * Called to notify that setup is complete.
     *
     * @param result The result of the setup process.
     */
    void onIabSetupFinished(IabResult result);
}
