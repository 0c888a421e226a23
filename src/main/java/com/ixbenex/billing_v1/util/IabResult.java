package com.ixbenex.billing_v1.util;

import com.ixbenex.billing_v1.util.common.Constants;

/**
 * The result of a billing operation: the store's response code (or the helper's) and a message.
 */
public class IabResult {
    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message + " (response: " + response + ")";
    }

    public boolean isSuccess() {
        return mResponse == Constants.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public String toString() {
        return "IabResult: " + mMessage;
    }
}
