/*
 * Routes billing log messages to Android Log using a tag and debug flag held as static fields in
 * Constants, which the enable methods set and each log call reads afresh.
 */
package com.ixbenex.billing_v1.util;

import android.util.Log;

import com.ixbenex.billing_v1.util.common.Constants;

public class IabLog {

    /**
     * Enables or disables the printing of debug messages.
     */
    public static void enableDebugLogging(boolean enable, String tag) {
        Constants.IS_DEBUG_LOG = enable;
        Constants.TAG = tag;
    }

    /**
     * Enables or disables the printing of debug messages.
     */
    public static void enableDebugLogging(boolean enable) {
        Constants.IS_DEBUG_LOG = enable;
    }

    public static void logDebug(String msg) {
        // Only debug output is gated; info, warning and error messages print regardless of the
        // flag.
        if (Constants.IS_DEBUG_LOG) Log.d(Constants.TAG, msg);
    }

    public static void logInfo(String msg) {
        Log.i(Constants.TAG, msg);
    }

    public static void logWarn(String msg) {
        Log.w(Constants.TAG, "In-app billing warning: " + msg);
    }

    public static void logError(String msg) {
        Log.e(Constants.TAG, "In-app billing error: " + msg);
    }
}
