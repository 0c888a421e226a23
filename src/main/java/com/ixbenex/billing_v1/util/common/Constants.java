/*
 * Shared billing constants: the store's response codes, the helper's negative error codes, the API
 * version and bundle keys. IS_DEBUG_LOG and TAG are mutable statics.
 */
package com.ixbenex.billing_v1.util.common;

public class Constants {
    public static boolean IS_DEBUG_LOG = false;
    public static String TAG = "IabHelper";

    // The store's response codes
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    /**
     * Reported by startSetup when no service answers the bind intent.
     */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    // The helper's own error codes
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;

    /**
     * Passed as the first argument of every service call the helper makes.
     */
    public static final int API_VERSION = 3;
    public static final String ITEM_TYPE_INAPP = "inapp";

    // Keys of the store's bundles and intents
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
    public static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    public static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
}
