/*
 * Robolectric tests of billing: IabHelper against StandInStore, and the activity's listeners
 * granting and saving purchases. Each test launches the game through StartGame, then checks static
 * game values, the save, logs or alert dialogs.
 */
package qy.leidiannew.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import Game_Background.Background;
import Player.Player_2;

import android.app.Activity;
import android.content.Intent;

import com.ixbenex.billing_v1.util.IabLog;
import com.ixbenex.billing_v1.util.IabResult;
import com.ixbenex.billing_v1.util.Inventory;
import com.ixbenex.billing_v1.util.Purchase;
import com.ixbenex.billing_v1.util.common.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	GameActivity activity;

	/**
	 * Marks a purchase as in progress, so tests can see the listener clear it.
	 */
	void start(boolean withStore) {
		activity = StartGame.launch(withStore).get();
		Background.buy_state = true;
	}

	/**
	 * Message of the newest alert, where the game shows billing errors.
	 */
	static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static Purchase purchase(String sku) throws Exception {
		// Only productId is set, so the purchase token is an empty string.
		return new Purchase(new JSONObject().put("productId", sku).toString(), "");
	}

	@Test
	public void noStoreShowsErrorAlert() {
		start(false);
		assertTrue(alert().contains("Billing service unavailable on device."));
	}

	@Test
	public void purchaseFinishedGrantsEachKindAndSaves() throws Exception {
		start(true);
		var listener = activity.mPurchaseFinishedListener;
		// A cancelled result grants nothing and must still clear buy_state.
		listener.onIabPurchaseFinished(new IabResult(Constants.IABHELPER_USER_CANCELLED, "Cancelled"), null);
		assertFalse(Background.buy_state);
		assertEquals(0, Wertvorrat.MONEY);
		for (String sku : new String[] { "gold500", "bodyarmor", "fighterlight", "all_level", "bomb10", "revive3" })
			listener.onIabPurchaseFinished(new IabResult(0, "OK"), purchase("thunderjet." + sku));
		// Expected after the six grants: MONEY 700, BS_NUM 10, LIFE 3, level 8, PLAYER_LIFE 310
		// (102 + 4 × 52) and Player_2.x at half the screen width.
		assertArrayEquals(new int[] { 700, 10, 3, 8, 102 + 4 * 52, GameActivity.SJ_SW / 2 }, new int[] { Wertvorrat.MONEY,
				Wertvorrat.BS_NUM, Wertvorrat.LIFE, GameVeiw.levelsManager.level, Background.PLAYER_LIFE, Player_2.x });
		// A fresh GameVeiw reruns the save reads, so the checks below see what was committed: 500
		// money, not the 700 held in memory.
		new GameVeiw(activity);
		assertEquals(500, Wertvorrat.MONEY);
		assertEquals(4, Wertvorrat.Intensify[3]);
		assertTrue(Wertvorrat.Buy[0] && Wertvorrat.Buy[2]);
	}

	@Test
	public void purchaseThroughStoreCancelledOrUnverifiedGrantsNothing() throws Exception {
		start(true);
		GameActivity.mHelper.launchPurchaseFlow(activity, "thunderjet.gold500", GameActivity.RC_REQUEST, activity.mPurchaseFinishedListener);
		assertEquals("thunderjet.gold500", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("sku"));
		// A foreign request code is refused, and the pending listener is left for the real answer
		// below.
		assertFalse(GameActivity.mHelper.handleActivityResult(GameActivity.RC_REQUEST + 1, Activity.RESULT_OK, null));
		// RESULT_CANCELED yields the user-cancelled result, which must clear buy_state.
		activity.onActivityResult(GameActivity.RC_REQUEST, Activity.RESULT_CANCELED, null);
		assertFalse(Background.buy_state);
		GameActivity.mHelper.launchPurchaseFlow(activity, "thunderjet.gold500", GameActivity.RC_REQUEST, activity.mPurchaseFinishedListener);
		// Data with a signature the key does not verify must grant nothing.
		activity.onActivityResult(GameActivity.RC_REQUEST, Activity.RESULT_OK, new Intent()
				.putExtra(Constants.RESPONSE_INAPP_PURCHASE_DATA, "{\"productId\":\"thunderjet.gold500\"}")
				.putExtra(Constants.RESPONSE_INAPP_SIGNATURE, "c2lnbmF0dXJl"));
		assertEquals(0, Wertvorrat.MONEY);
		assertEquals(2, ShadowLog.getLogsForTag("TrivialDrive").stream().filter(l -> l.msg.contains("handled by IABUtil")).count());
	}

	@Test
	public void consumeGrantsOwnedAndAlertsRefused() throws Exception {
		start(true);
		Purchase owned = new Purchase(StartGame.store.own("thunderjet.gold1200", ""), "");
		GameActivity.mHelper.consumeAsync(owned, activity.mConsumeFinishedListener);
		// idle runs the posted consume listener; the service call already happened.
		StartGame.idle(0);
		assertEquals(1200, GameVeiw.configUtil.getInt("money", 0));
		GameActivity.mHelper.consumeAsync(owned, activity.mConsumeFinishedListener);
		StartGame.idle(0);
		assertEquals(1200, Wertvorrat.MONEY);
		// Consuming the same purchase again is expected to fail, leave money at 1200 and raise an
		// alert.
		assertTrue(alert().contains("Error while consuming"));
		List<IabResult> results = new ArrayList<IabResult>();
		GameActivity.mHelper.consumeAsync(Arrays.asList(new Purchase(StartGame.store.own("thunderjet.bomb4", ""), ""), owned),
				(purchases, each) -> results.addAll(each));
		StartGame.idle(0);
		// results follow the list order: the new bomb4 purchase succeeds and the reused one fails.
		assertTrue(results.get(0).isSuccess() && results.get(1).isFailure());
	}

	@Test
	public void inventoryLeavesOutBadSignature() throws Exception {
		start(true);
		StartGame.store.own("thunderjet.fighterlight", "c2lnbmF0dXJl");
		Inventory[] found = new Inventory[1];
		GameActivity.mHelper.queryInventoryAsync((result, inventory) -> found[0] = inventory);
		StartGame.idle(0);
		// The stored purchase's signature fails verification, so it is left out and logged.
		assertTrue(found[0].getAllPurchases().isEmpty());
		assertTrue(ShadowLog.getLogsForTag(Constants.TAG).stream().anyMatch(l -> l.msg.contains("left out")));
	}

	@Test
	public void iabLogDebugSwitchAndTag() {
		String tag = Constants.TAG;
		IabLog.enableDebugLogging(false);
		IabLog.logDebug("hidden");
		IabLog.logInfo("info");
		IabLog.enableDebugLogging(true, "Shop");
		IabLog.logDebug("debug");
		IabLog.logWarn("warn");
		IabLog.logError("error");
		Constants.TAG = tag;
		// Nothing was launched here, so the one entry under the original tag is the info line; the
		// hidden debug line is absent.
		assertEquals(1, ShadowLog.getLogsForTag(tag).size());
		assertEquals(3, ShadowLog.getLogsForTag("Shop").size());
	}
}
