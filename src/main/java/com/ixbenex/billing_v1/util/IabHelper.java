/*
 * Talks to the store's bound billing service. startSetup binds it and reports support; after that,
 * the query, purchase and consume methods call the bound interface on the caller's thread, and the
 * Async ones post only their listener to the main looper. A purchase spans launchPurchaseFlow,
 * which records the request code and listener, and handleActivityResult, which verifies the signed
 * answer. Failures of the store calls come back as IabResult codes, not exceptions.
 */
package com.ixbenex.billing_v1.util;

import static com.ixbenex.billing_v1.util.common.Constants.*;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;
import com.ixbenex.billing_v1.util.listener.OnConsumeFinishedListener;
import com.ixbenex.billing_v1.util.listener.OnConsumeMultiFinishedListener;
import com.ixbenex.billing_v1.util.listener.OnIabPurchaseFinishedListener;
import com.ixbenex.billing_v1.util.listener.OnIabSetupFinishedListener;
import com.ixbenex.billing_v1.util.listener.QueryInventoryFinishedListener;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * The store's in-app billing service (API 3). Async listeners are called on the main thread.
 */
public class IabHelper {
    Context mContext;
    String mSignatureBase64;
    /**
     * Null until onServiceConnected, and null again after a disconnect or dispose. Every call on
     * it sits in a try block, so using the helper before setup ends gives an error result, not a
     * crash.
     */
    IInAppBillingService mService;
    /**
     * Kept so dispose can unbind; it stays null when startSetup found no service.
     */
    ServiceConnection mServiceConn;
    /**
     * Bound to the main looper, so posted listener calls run on the main thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    // The purchase under way
    int mRequestCode;
    /**
     * Only one purchase is tracked: a later launch replaces mRequestCode and this listener, and a
     * matching result clears it.
     */
    OnIabPurchaseFinishedListener mPurchaseListener;

    public IabHelper(Context ctx, String base64PublicKey) {
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        IabLog.logDebug("Starting in-app billing setup.");
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Android refuses to bind an implicit service intent, so the package is named for both the
        // query and the bind.
        intent.setPackage("com.android.vending");
        if (mContext.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
            IabLog.logWarn("Billing service unavailable on device.");
            // Posted rather than called directly, so the listener runs after startSetup returns,
            // as on the bound path.
            mHandler.post(() -> listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device.")));
            return;
        }
        mServiceConn = new ServiceConnection() {
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }

            public void onServiceConnected(ComponentName name, IBinder service) {
                IabLog.logDebug("Billing service connected.");
                mService = IInAppBillingService.Stub.asInterface(service);
                int response;
                try {
                    // A remote or other exception maps to -1001, which counts as failure like any
                    // non-zero code.
                    response = mService.isBillingSupported(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP);
                } catch (Exception e) {
                    response = IABHELPER_REMOTE_EXCEPTION;
                }
                IabLog.logDebug("In-app billing v3 support: " + response);
                listener.onIabSetupFinished(new IabResult(response, response == BILLING_RESPONSE_RESULT_OK
                        ? "Setup successful." : "Error checking for billing v3 support."));
            }
        };
        mContext.bindService(intent, mServiceConn, Context.BIND_AUTO_CREATE);
    }

    /**
     * The query runs synchronously here; only the listener is posted, and it receives the filled
     * inventory together with its result.
     */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        Inventory inv = new Inventory();
        IabResult result = queryPurchases(inv);
        mHandler.post(() -> listener.onQueryInventoryFinished(result, inv));
    }

    IabResult queryPurchases(Inventory inv) {
        IabLog.logDebug("Querying owned items.");
        try {
            Bundle owned = mService.getPurchases(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP);
            // Bundle.getInt gives 0 for a missing key, so a bundle without a response code counts
            // as success.
            int response = owned.getInt(RESPONSE_CODE);
            if (response != BILLING_RESPONSE_RESULT_OK) return new IabResult(response, "Error refreshing inventory.");
            ArrayList<String> data = owned.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
            ArrayList<String> signatures = owned.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
            // data and signatures are parallel lists paired by index. A missing list, or a shorter
            // signature list, throws into the catch and gives -1002, with the items added so far
            // left in inv.
            for (int i = 0; i < data.size(); i++) {
                // A failed signature skips only that item. With three items whose second fails,
                // inv holds the first and third, and the result is still OK.
                if (verifyPurchase(data.get(i), signatures.get(i))) {
                    inv.mPurchases.add(new Purchase(data.get(i), signatures.get(i)));
                } else {
                    IabLog.logWarn("Purchase signature verification FAILED, left out: " + data.get(i));
                }
            }
            return new IabResult(response, "Inventory refresh successful.");
        } catch (Exception e) {
            return new IabResult(IABHELPER_BAD_RESPONSE, "Error refreshing inventory.");
        }
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        IabLog.logDebug("Constructing buy intent for " + sku);
        try {
            // A null mService, or any later throw such as a null buy intent, ends in -1004 for the
            // listener.
            Bundle buyIntentBundle = mService.getBuyIntent(API_VERSION, mContext.getPackageName(), sku, ITEM_TYPE_INAPP);
            int response = buyIntentBundle.getInt(RESPONSE_CODE);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
            // Recorded before the buy screen starts, so handleActivityResult can match the answer
            // to this request.
            mRequestCode = requestCode;
            mPurchaseListener = listener;
            // The answer reaches the activity's onActivityResult, which must pass it to
            // handleActivityResult for the listener to hear of it.
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (Exception e) {
            IabLog.logError("Failed to send intent for sku " + sku + ": " + e);
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
        }
    }

    /**
     * The store's answer to the buy screen. False where the answer is to another request.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A mismatched code leaves the pending listener in place, so the real answer can still
        // arrive; with no pending purchase, every call returns false.
        if (requestCode != mRequestCode || mPurchaseListener == null) return false;
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        // Cleared before the listener runs, so each launch is answered once and a repeated
        // delivery returns false.
        mPurchaseListener = null;
        IabResult result = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
        Purchase purchase = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
            String signature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);
            // Preset so that an unverified signature, or a null data or signature string that
            // verifyPurchase catches, reports -1003.
            result = new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed.");
            try {
                if (verifyPurchase(purchaseData, signature)) {
                    purchase = new Purchase(purchaseData, signature);
                    result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
                }
            } catch (Exception e) {
                result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
            }
        }
        IabLog.logDebug("Purchase finished: " + result);
        // Called synchronously here, unlike the posted listeners of the async methods.
        listener.onIabPurchaseFinished(result, purchase);
        return true;
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        IabResult result = consume(purchase);
        mHandler.post(() -> listener.onConsumeFinished(purchase, result));
    }

    public void consumeAsync(List<Purchase> purchases, OnConsumeMultiFinishedListener listener) {
        List<IabResult> results = new ArrayList<IabResult>();
        // Each consume is independent, so one failure does not stop the rest. results keeps the
        // order and size of purchases, for example [success, failure] when the second is refused.
        for (Purchase purchase : purchases) {
            results.add(consume(purchase));
        }
        mHandler.post(() -> listener.onConsumeMultiFinished(purchases, results));
    }

    IabResult consume(Purchase purchase) {
        IabLog.logDebug("Consuming sku: " + purchase.getSku());
        try {
            int response = mService.consumePurchase(API_VERSION, mContext.getPackageName(), purchase.getToken());
            IabLog.logDebug("Consume response: " + response);
            return new IabResult(response, "Consuming sku " + purchase.getSku());
        } catch (Exception e) {
            return new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming.");
        }
    }

    public void dispose() {
        IabLog.logDebug("Disposing.");
        // Unbinding only when a connection exists lets a second dispose, or one after failed
        // setup, skip unbindService.
        if (mServiceConn != null) mContext.unbindService(mServiceConn);
        mServiceConn = null;
        mService = null;
        mPurchaseListener = null;
    }

    /**
     * RSA with SHA1 over the purchase data, against the Base64 X.509 key given to the constructor.
     */
    boolean verifyPurchase(String data, String signature) {
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(mSignatureBase64, Base64.DEFAULT))));
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            sig.update(data.getBytes());
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            IabLog.logError("Signature verification failed: " + e);
            return false;
        }
    }
}
