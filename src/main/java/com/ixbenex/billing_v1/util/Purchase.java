/*
 * Parses the store's purchase JSON, keeping the raw text for toString along with the product id
 * and token; the signature argument is not stored.
 */
package com.ixbenex.billing_v1.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase, made from the store's purchase data (JSON) and its signature.
 */
public class Purchase {
    String mOriginalJson;
    String mSku;
    String mToken;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        mOriginalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        // optString yields an empty string, not null, for a missing key.
        mSku = o.optString("productId");
        mToken = o.optString("purchaseToken");
    }

    public String getSku() {
        return mSku;
    }

    public String getToken() {
        return mToken;
    }

    public String toString() {
        return "PurchaseInfo: " + mOriginalJson;
    }
}
