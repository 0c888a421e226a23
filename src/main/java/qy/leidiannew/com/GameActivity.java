/*
 * Hosts the game as a full-screen portrait activity whose only view is GameVeiw, and connects it
 * to the in-app billing helper. onCreate records the screen size, installs the view, then starts
 * billing setup; when setup succeeds, an inventory query follows. The purchase and consume
 * listeners map each product id to changes in shared static game state in Wertvorrat, GameVeiw,
 * Background and Player_2, saving some of it through GameVeiw.configUtil, and clear
 * Background.buy_state so the game stops waiting on a purchase. Lifecycle callbacks start or pause
 * music based on GameVeiw.CANVASINDEX, and the back key uses that same index to move between
 * screens.
 */
package qy.leidiannew.com;

import BossManager.BossManager_2;

import Game_Background.Background;

import MainInterface.Chose_plane;
import MainInterface.Equip_intensify;

import Player.Player_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.ixbenex.billing_v1.util.IabHelper;
import com.ixbenex.billing_v1.util.IabLog;
import com.ixbenex.billing_v1.util.IabResult;
import com.ixbenex.billing_v1.util.Inventory;
import com.ixbenex.billing_v1.util.Purchase;
import com.ixbenex.billing_v1.util.listener.OnConsumeFinishedListener;
import com.ixbenex.billing_v1.util.listener.OnIabPurchaseFinishedListener;
import com.ixbenex.billing_v1.util.listener.OnIabSetupFinishedListener;
import com.ixbenex.billing_v1.util.listener.QueryInventoryFinishedListener;

public class GameActivity extends Activity {
	/**
	 * Screen width and height in pixels, filled in onCreate before GameVeiw is constructed, so
	 * they already hold the display size if the view reads them during construction.
	 */
	public static int SJ_SW;
	public static int SJ_SH;
	GameVeiw gameVeiw;
	Vibrator vibrator;
	public static boolean Language;// 语言选择
	
	
	// Debug tag, for logging
	private static final String TAG = "TrivialDrive";
	/**
	 * Static handle to the running instance, set in the constructor, so it is non-null before
	 * onCreate runs.
	 */
	public static GameActivity activity=null;
	public GameActivity(){
		super();
		activity=this;
	}

	// The helper object
	public static IabHelper mHelper;

	// request code for the purchase flow
	public static int RC_REQUEST = 1;

	// Listener that's called when we finish querying the items and
	// subscriptions we own
	QueryInventoryFinishedListener mGotInventoryListener = new QueryInventoryFinishedListener() {
		// On failure it clears buy_state and shows an error dialog. On success it only logs; the
		// returned inventory is not read here.
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");
			if (result.isFailure()) {
				complain("Failed to query inventory: " + result);
				Background.buy_state = false;
				return;
			}else{
				Log.d(TAG, "Query inventory was successful.");
			}
			
			Log.d(TAG, "Initial inventory query finished; enabling main UI.");
		}
	};

	/**
	 * Handles the result of a purchase flow by matching the product id and applying that item's
	 * effect. buy_state is cleared on failure and in every matched branch, but an unmatched
	 * product id leaves it unchanged.
	 */
	public OnIabPurchaseFinishedListener mPurchaseFinishedListener = new OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: "
					+ purchase);

			if (result.isFailure()) {
				Background.buy_state = false;
				return;
			}
			
			else {
				// Each upgrade product sets its Wertvorrat.Intensify slot directly to 4 rather
				// than adding to it, then saves that value under its own preference key.
				if (purchase.getSku().equals("thunderjet.bulletpower")) {
					Background.buy_state = false;
					Wertvorrat.Intensify[1] = 4;
					GameVeiw.configUtil.saveInt("zidanweili",
							Wertvorrat.Intensify[1]);
				} else if (purchase.getSku().equals("thunderjet.flankbullet")) {
					Background.buy_state = false;
					Wertvorrat.Intensify[2] = 4;
					GameVeiw.configUtil.saveInt("ceyizidan",
							Wertvorrat.Intensify[2]);
				} else if (purchase.getSku().equals("thunderjet.bodyarmor")) {
					Background.buy_state = false;
					Wertvorrat.Intensify[3] = 4;
					GameVeiw.configUtil.saveInt("jishenhujia",
							Wertvorrat.Intensify[3]);
				} else if (purchase.getSku().equals("thunderjet.lasershield")) {
					Background.buy_state = false;
					Wertvorrat.Intensify[4] = 4;
					GameVeiw.configUtil.saveInt("jiguangdun",
							Wertvorrat.Intensify[4]);
				}else if (purchase.getSku().equals("thunderjet.all_level")) {
					Background.buy_state = false;
					GameVeiw.BUY_LEVELS = false;
					GameVeiw.configUtil.saveInt("Level", 8);
					GameVeiw.levelsManager.setLevel();
					
					Wertvorrat.LIFE = 1;
					Wertvorrat.BS_NUM = 2;
					Wertvorrat.Buy[2] = true;
					GameVeiw.configUtil.saveBoolean("购买所有关卡", Wertvorrat.Buy[2]);
				}else if (purchase.getSku().equals("thunderjet.fighterlight")) {
					Background.buy_state = false;
					Wertvorrat.Buy[0] = true;
					GameVeiw.configUtil.saveBoolean("购买第二个飞机", Wertvorrat.Buy[0]);
				}else if (purchase.getSku().equals("thunderjet.fightermirage")) {
					Background.buy_state = false;
					Wertvorrat.Buy[1] = true;
					GameVeiw.configUtil.saveBoolean("购买第三个飞机", Wertvorrat.Buy[1]);
				}else if (purchase.getSku().equals("thunderjet.gold500")) {
					Background.buy_state = false;
					Wertvorrat.MONEY += 500;
					GameVeiw.configUtil.saveInt("money", Wertvorrat.MONEY);
				}else if (purchase.getSku().equals("thunderjet.gold1200")) {
					Background.buy_state = false;
					Wertvorrat.MONEY += 1200;
					GameVeiw.configUtil.saveInt("money", Wertvorrat.MONEY);
				}else if (purchase.getSku().equals("thunderjet.gold2000")) {
					Background.buy_state = false;
					Wertvorrat.MONEY += 2000;
					GameVeiw.configUtil.saveInt("money", Wertvorrat.MONEY);
				}else if (purchase.getSku().equals("thunderjet.bomb4")) {
					Background.buy_state = false;
					Wertvorrat.BS_NUM = 4;
					GameVeiw.BUY_BS = false;
					GameVeiw.isRUN = true;
				}else if (purchase.getSku().equals("thunderjet.bomb10")) {
					Background.buy_state = false;
					Wertvorrat.BS_NUM = 10;
					GameVeiw.BUY_BS = false;
					GameVeiw.isRUN = true;
				}else if (purchase.getSku().equals("thunderjet.bomb15")) {
					Background.buy_state = false;
					Wertvorrat.BS_NUM = 15;
					GameVeiw.BUY_BS = false;
					GameVeiw.isRUN = true;
				}else if (purchase.getSku().equals("thunderjet.revive3")) {
					Background.buy_state = false;
					Wertvorrat.LIFE = 3;
					// Revive packs restore player health from the armor level: 102 + Intensify[3]
					// * 52, so armor level 4 gives 102 + 208 = 310. The 200 gold bonus changes
					// MONEY but is not saved here; onDestroy writes MONEY.
					Background.PLAYER_LIFE = 102 + Wertvorrat.Intensify[3] * 52;
					// After resetting the player, the lost and replay screens are cleared and
					// isRUN restarts the loop. touming is set to 100, and Background.REPLAY marks
					// the restart.
					Player_2.creatGame();
					GameVeiw.REPALY = false;
					GameVeiw.GAME_LOST = false;
					GameVeiw.isRUN = true;
					Player_2.touming = 100;
					Background.REPLAY = true;
					Wertvorrat.MONEY += 200;
				}else if (purchase.getSku().equals("thunderjet.revive8")) {
					Background.buy_state = false;
					Wertvorrat.LIFE = 8;
					Background.PLAYER_LIFE = 102 + Wertvorrat.Intensify[3] * 52;
					Player_2.creatGame();
					GameVeiw.REPALY = false;
					GameVeiw.GAME_LOST = false;
					GameVeiw.isRUN = true;
					Player_2.touming = 100;
					Background.REPLAY = true;
					Wertvorrat.MONEY += 200;
				}else if (purchase.getSku().equals("thunderjet.revive12")) {
					Background.buy_state = false;
					Wertvorrat.LIFE = 12;
					Background.PLAYER_LIFE = 102 + Wertvorrat.Intensify[3] * 52;
					Player_2.creatGame();
					GameVeiw.REPALY = false;
					GameVeiw.GAME_LOST = false;
					GameVeiw.isRUN = true;
					Player_2.touming = 100;
					Background.REPLAY = true;
					Wertvorrat.MONEY += 200;
				}
				Log.d(TAG, "Consumption successful. Provisioning.");
				Log.d(TAG, "Purchase successful.");
			}
		}
	};

	// Called when consumption is complete
	public OnConsumeFinishedListener mConsumeFinishedListener = new OnConsumeFinishedListener() {
		// Applies the same per-product effects as the purchase listener when a consume succeeds.
		// Unlike that listener, buy_state is cleared once after the chain, so it is also cleared
		// for unknown product ids, and it is cleared again on failure.
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, "Consumption finished. Purchase: " + purchase
					+ ", result: " + result);

			if (result.isSuccess()) {
				// successfully consumed, so we apply the effects of the item in
				// our game world's logic
				if (purchase.getSku().equals("thunderjet.bulletpower")) {
					Wertvorrat.Intensify[1] = 4;
					GameVeiw.configUtil.saveInt("zidanweili",
							Wertvorrat.Intensify[1]);
				} else if (purchase.getSku().equals("thunderjet.flankbullet")) {
					Wertvorrat.Intensify[2] = 4;
					GameVeiw.configUtil.saveInt("ceyizidan",
							Wertvorrat.Intensify[2]);
				} else if (purchase.getSku().equals("thunderjet.bodyarmor")) {
					Wertvorrat.Intensify[3] = 4;
					GameVeiw.configUtil.saveInt("jishenhujia",
							Wertvorrat.Intensify[3]);
				} else if (purchase.getSku().equals("thunderjet.lasershield")) {
					Wertvorrat.Intensify[4] = 4;
					GameVeiw.configUtil.saveInt("jiguangdun",
							Wertvorrat.Intensify[4]);
				}else if (purchase.getSku().equals("thunderjet.all_level")) {
					GameVeiw.BUY_LEVELS = false;
					GameVeiw.configUtil.saveInt("Level", 8);
					GameVeiw.levelsManager.setLevel();
					
					Wertvorrat.LIFE = 1;
					Wertvorrat.BS_NUM = 2;
					Wertvorrat.Buy[2] = true;
					GameVeiw.configUtil.saveBoolean("购买所有关卡", Wertvorrat.Buy[2]);
				}else if (purchase.getSku().equals("thunderjet.fighterlight")) {
					Wertvorrat.Buy[0] = true;
					GameVeiw.configUtil.saveBoolean("购买第二个飞机", Wertvorrat.Buy[0]);
				}else if (purchase.getSku().equals("thunderjet.fightermirage")) {
					Wertvorrat.Buy[1] = true;
					GameVeiw.configUtil.saveBoolean("购买第三个飞机", Wertvorrat.Buy[1]);
				}else if (purchase.getSku().equals("thunderjet.gold500")) {
					Wertvorrat.MONEY += 500;
					GameVeiw.configUtil.saveInt("money", Wertvorrat.MONEY);
				}else if (purchase.getSku().equals("thunderjet.gold1200")) {
					Wertvorrat.MONEY += 1200;
					GameVeiw.configUtil.saveInt("money", Wertvorrat.MONEY);
				}else if (purchase.getSku().equals("thunderjet.gold2000")) {
					Wertvorrat.MONEY += 2000;
					GameVeiw.configUtil.saveInt("money", Wertvorrat.MONEY);
				}else if (purchase.getSku().equals("thunderjet.bomb4")) {
					Wertvorrat.BS_NUM = 4;
					GameVeiw.BUY_BS = false;
					GameVeiw.isRUN = true;
				}else if (purchase.getSku().equals("thunderjet.bomb10")) {
					Wertvorrat.BS_NUM = 10;
					GameVeiw.BUY_BS = false;
					GameVeiw.isRUN = true;
				}else if (purchase.getSku().equals("thunderjet.bomb15")) {
					Wertvorrat.BS_NUM = 15;
					GameVeiw.BUY_BS = false;
					GameVeiw.isRUN = true;
				}else if (purchase.getSku().equals("thunderjet.revive3")) {
					Wertvorrat.LIFE = 3;
					Background.PLAYER_LIFE = 102 + Wertvorrat.Intensify[3] * 52;
					Player_2.creatGame();
					GameVeiw.REPALY = false;
					GameVeiw.GAME_LOST = false;
					GameVeiw.isRUN = true;
					Player_2.touming = 100;
					Background.REPLAY = true;
					Wertvorrat.MONEY += 200;
				}else if (purchase.getSku().equals("thunderjet.revive8")) {
					Wertvorrat.LIFE = 8;
					Background.PLAYER_LIFE = 102 + Wertvorrat.Intensify[3] * 52;
					Player_2.creatGame();
					GameVeiw.REPALY = false;
					GameVeiw.GAME_LOST = false;
					GameVeiw.isRUN = true;
					Player_2.touming = 100;
					Background.REPLAY = true;
					Wertvorrat.MONEY += 200;
				}else if (purchase.getSku().equals("thunderjet.revive12")) {
					Wertvorrat.LIFE = 12;
					Background.PLAYER_LIFE = 102 + Wertvorrat.Intensify[3] * 52;
					Player_2.creatGame();
					GameVeiw.REPALY = false;
					GameVeiw.GAME_LOST = false;
					GameVeiw.isRUN = true;
					Player_2.touming = 100;
					Background.REPLAY = true;
					Wertvorrat.MONEY += 200;
				}
				Background.buy_state = false;
				Log.d(TAG, "Consumption successful. Provisioning.");

			} else {
				Background.buy_state = false;
				complain("Error while consuming: " + result);
			}
			Log.d(TAG, "End consumption flow.");
		}
	};

	/**
	 * Logs the message as an error, then shows it in a dialog. This relies on this activity being
	 * able to show a dialog at that moment.
	 */
	void complain(String message) {
		Log.e(TAG, "**** TrivialDrive Error: " + message);
		alert("Error: " + message);
	}

	void alert(String message) {
		// A neutral OK button with a null listener only dismisses the dialog.
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		Log.d(TAG, "Showing alert dialog: " + message);
		bld.create().show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);// 隐藏状态栏
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 竖屏显示
		DisplayMetrics wh = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(wh);
		SJ_SW = wh.widthPixels;
		SJ_SH = wh.heightPixels;
		// The view gets this activity as its context.
		gameVeiw = new GameVeiw(this);
		setContentView(gameVeiw);
		
		// Create the helper, passing it our context and the public key to verify
		// signatures with
		Log.d(TAG, "Creating IAB helper.");
		mHelper = new IabHelper(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");

		// enable debug logging (for a production application, you should set
		// this to false).
		IabLog.enableDebugLogging(true);

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		Log.d(TAG, "Starting setup.");
		// Setup runs asynchronously. The inventory query is issued only from the success path of
		// this callback, because the helper must finish setup before it can be queried.
		mHelper.startSetup(new OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				if (result.isFailure()) {
					// there was a problem.
					complain("Problem setting up in-app billing: " + result);
					return;
				}

				// IAB is fully set up. Now, let's get an inventory of stuff we
				// own.
				Log.d(TAG, "Setup successful. Querying inventory.");
				mHelper.queryInventoryAsync(mGotInventoryListener);
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		// The helper returns false when the result is not its purchase flow. In that case
		// buy_state is cleared so a pending purchase does not hold the game, and the result goes
		// to the default handling.
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			Background.buy_state = false;
			// not handled, so handle it ourselves
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Log.d(TAG, "onActivityResult handled by IABUtil.");
		}
	}
	
	/**
	 * The Vibrator is stored in a field so onStop can cancel a vibration that is still running.
	 * Each call vibrates for 100 ms.
	 */
	public void shock(){
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(100);
	}
	
	/*
	 * 监听返回键，按当前界面返回或弹出退出确认
	 * (1 主菜单, 20 游戏中, 42 退出游戏)
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true tells Android the back key was handled here, so the activity is not
		// finished by default. Only the default case and non-back keys defer to the superclass
		// result.
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			switch (GameVeiw.CANVASINDEX) {
			// Both the -1 and main-menu screens ask for confirmation. Choosing yes only sets
			// CANVASINDEX to 42 and leaves the exit to GameVeiw; choosing no does nothing.
			case -1:
			case 1:
				new AlertDialog.Builder(GameVeiw.context).setTitle("Are you sure to exit?").setNegativeButton("no", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).setNeutralButton("yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						GameVeiw.CANVASINDEX = 42;
					}
				}).show();
				break;
			case 2:
			case 3:
			case 5:
				GameVeiw.CANVASINDEX = 1;
				break;
			case 4:
				// back_num 0 means help was opened from the main menu. Any other value means it
				// was opened during play, so help resources are released, play resumes on screen
				// 20, and back_num is reset.
				if (GameVeiw.back_num == 0) {
					GameVeiw.CANVASINDEX = 1;
				}else {
					gameVeiw.GAME_HELP_release();
					GameVeiw.CANVASINDEX = 20;
					GameVeiw.back_num = 0;
				}
				break;
			case 6:
				// While the plane-purchase prompt is open, back only closes it. Otherwise the
				// level counter, zdManager and every plane-selection field are reset before the
				// main menu is shown, so the next visit starts at plane 0.
				if (Chose_plane.buy) {
					Chose_plane.buy = false;
				}else {
					GameVeiw.levelsManager.Init_num();
					gameVeiw.zdManager.clear();
					GameVeiw.CANVASINDEX = 1;
					GameVeiw.NOW_PLANE = 0;
					gameVeiw.chose_plane.plane_x = 0;
					gameVeiw.chose_plane.right = gameVeiw.chose_plane.left = false;
					gameVeiw.chose_plane.temp = 0;
				}
				break;
			case 17:
				// Screen 17 resets the story state and goes to screen 19, not to the main menu.
				gameVeiw.story.Init_num();
				GameVeiw.CANVASINDEX = 19;
				break;
			case 18:
				// An open buy prompt is closed first, which also clears the Lost flag. Otherwise
				// back_num decides, as in case 4, whether to return to the menu or to the running
				// game; the return to the game also calls release on the upgrade screen.
				if (Equip_intensify.BUY) {
					Equip_intensify.BUY = false;
					Equip_intensify.Lost = false;
				}else {
					if (GameVeiw.back_num == 0) {
						gameVeiw.zdManager.clear();
						gameVeiw.equip_intensify.reset();
						GameVeiw.CANVASINDEX = 1;
					}else {
						gameVeiw.zdManager.clear();
						gameVeiw.equip_intensify.reset();
						gameVeiw.equip_intensify.release();
						GameVeiw.CANVASINDEX = 20;
						GameVeiw.back_num = 0;
					}
				}
				break;
			case 19:
				GameVeiw.levelsManager.Init_num();
				GameVeiw.CANVASINDEX = 1;
				break;
			case 20:
				new AlertDialog.Builder(GameVeiw.context).setTitle("Are you sure to exit?").setNegativeButton("no", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).setNeutralButton("yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						GameVeiw.CANVASINDEX = 42;
					}
				}).show();
				break;
			default:
				flag = super.onKeyDown(keyCode, event);
				break;
			}
		}else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On screen 20 the track follows the boss state: a shown boss plays sound 4 through
		// SoundManager.player, an approaching boss resumes mp[1], and otherwise mp[0] resumes. Any
		// other screen resumes mp[3]. Every branch checks isPlayMusic first.
		if (GameVeiw.CANVASINDEX == 20) {
			if (BossManager_2.SHOWBOSS) {
				if (GameVeiw.isPlayMusic) {
					SoundManager.player(4);
				}
			}else if (BossManager_2.BOSS_COMEING) {
				if (GameVeiw.isPlayMusic) {
					SoundManager.mp[1].start();
				}
			}else {
				if (GameVeiw.isPlayMusic) {
					SoundManager.mp[0].start();
				}
			}
		}else if (GameVeiw.isPlayMusic) {
			SoundManager.mp[3].start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (GameVeiw.CANVASINDEX == 20) {
			// When SHOWBOSS is set, nothing is paused here during play. Off screen 20, mp[3] is
			// paused whether or not music is enabled.
			if (!BossManager_2.SHOWBOSS) {
				if (BossManager_2.BOSS_COMEING) {
					SoundManager.mp[1].pause();
				}else {
					SoundManager.mp[0].pause();
				}	
			}
		}else {
			SoundManager.mp[3].pause();
		}
		
		// The game is flagged as paused only on screen 20, when no buy, replay, lost or win screen
		// is showing and Wertvorrat.Teach is true.
		if (GameVeiw.CANVASINDEX == 20 &&
				!GameVeiw.BUY_BS && !GameVeiw.REPALY && !GameVeiw.GAME_LOST && !GameVeiw.GAME_WIN && Wertvorrat.Teach) {
			
			GameVeiw.isPaush = true;
		}
	}

	@Override
	protected void onStop() {
		// A vibration started by shock() is stopped so it does not continue while the activity is
		// stopped.
		if (vibrator != null) 
			vibrator.cancel();	
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// dispose of the billing helper
		Log.d(TAG, "Destroying helper.");
		// The helper is disposed and the static field cleared so no later call uses a dead helper.
		if (mHelper != null)
			mHelper.dispose();
		mHelper = null;
		super.onDestroy();
		// Money, kills, remaining lives and remaining bombs are saved here because some in-game
		// changes, such as revive gold and bomb counts, are not written when they happen.
		GameVeiw.configUtil.saveInt("money", Wertvorrat.MONEY);
		GameVeiw.configUtil.saveInt("杀敌个数", Wertvorrat.KONPC);
		GameVeiw.configUtil.saveInt("剩余生命", Wertvorrat.LIFE);
		GameVeiw.configUtil.saveInt("剩余必杀", Wertvorrat.BS_NUM);
		// Ends the whole process, so nothing runs after this point.
		System.exit(0);
	}

	
}
