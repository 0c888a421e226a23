/*
 * Stand-in for the store's billing service. It answers unpaid, as for a player who has bought
 * nothing: its buy screen never answers paid. Only a test's own call to own() gives it a purchase.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class StandInStore extends IInAppBillingService.Stub {
	public static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
	public static final String PACKAGE = "com.android.vending";
	Context context;
	Map<String, String[]> owned = new LinkedHashMap<String, String[]>();// token -> data, signature
	int tokens;

	public StandInStore(Context context) {
		this.context = context;
	}

	// For tests only: the purchase data of an owned item
	public String own(String sku, String signature) throws Exception {
		String token = sku + "." + tokens++;
		String data = new JSONObject().put("productId", sku).put("purchaseToken", token).toString();
		owned.put(token, new String[] { data, signature });
		return data;
	}

	public int isBillingSupported(int apiVersion, String packageName, String type) {
		return apiVersion == 3 ? 0 : 3;
	}

	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type) {
		Intent buyScreen = new Intent(PACKAGE + ".billing.PURCHASE").setPackage(PACKAGE).putExtra("sku", sku);
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", 0);
		bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, buyScreen, PendingIntent.FLAG_IMMUTABLE));
		return bundle;
	}

	public Bundle getPurchases(int apiVersion, String packageName, String type) {
		ArrayList<String> data = new ArrayList<String>(), signatures = new ArrayList<String>();
		for (String[] purchase : owned.values()) {
			data.add(purchase[0]);
			signatures.add(purchase[1]);
		}
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", 0);
		bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
		return bundle;
	}

	public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		return owned.remove(purchaseToken) != null ? 0 : 8;
	}
}
