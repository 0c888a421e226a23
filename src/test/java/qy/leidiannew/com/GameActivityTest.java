/*
 * Robolectric tests of the activity: start-up state, the back key per screen, the exit dialog,
 * music across pause and resume, vibration, and saving on quit. Game flags are statics that
 * outlive a test, so each test resets them.
 */
package qy.leidiannew.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import BossManager.BossManager_2;
import MainInterface.Chose_plane;
import MainInterface.Equip_intensify;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	ActivityController<GameActivity> controller;
	GameActivity activity;

	@Before
	public void start() {
		// These statics keep earlier tests' values, which would skew the music checks.
		BossManager_2.SHOWBOSS = BossManager_2.BOSS_COMEING = GameVeiw.isPaush = false;
		GameVeiw.isPlayMusic = true;
		controller = StartGame.launch(true);
		activity = controller.get();
	}

	int back(int screen) {
		GameVeiw.CANVASINDEX = screen;
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return GameVeiw.CANVASINDEX;
	}

	@Test
	public void startShowsMenuAndSetsBillingUp() {
		assertEquals(1, GameVeiw.CANVASINDEX);
		assertSame(activity.gameVeiw, shadowOf(activity).getContentView());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertTrue(GameActivity.SJ_SW > 0 && GameActivity.SJ_SH > 0);
		assertTrue(SoundManager.mp[3].isPlaying());
		assertTrue(ShadowLog.getLogsForTag("TrivialDrive").stream().anyMatch(l -> l.msg.equals("Query inventory was successful.")));
	}

	@Test
	public void backKeyByScreen() {
		// Screens 2, 3, 5 and 19 all return to the menu; 17 goes to 19, and 7 ignores the key.
		for (int screen : new int[] { 2, 3, 5, 19 })
			assertEquals(1, back(screen));
		assertEquals(19, back(17));
		assertEquals(7, back(7));
		// Help returns to the menu when back_num is 0 and to the game when it is 1, releasing the
		// cached help image.
		GameVeiw.back_num = 0;
		assertEquals(1, back(4));
		GameVeiw.back_num = 1;
		activity.gameVeiw.bitmaps.put(4, GameVeiw.load(4));
		assertEquals(20, back(4));
		assertNull(activity.gameVeiw.bitmaps.get(4));
		// With the purchase prompt open, back only closes it.
		Chose_plane.buy = true;
		assertEquals(6, back(6));
		assertFalse(Chose_plane.buy);
		// Leaving the plane screen resets both the chosen plane and the offset to 0.
		GameVeiw.NOW_PLANE = activity.gameVeiw.chose_plane.plane_x = 2;
		assertEquals(1, back(6));
		assertEquals(0, GameVeiw.NOW_PLANE + activity.gameVeiw.chose_plane.plane_x);
		// On the upgrade screen, back first closes open prompts. It then resets index to 1 and
		// leaves for the menu, or for the game when back_num is 1, clearing back_num.
		Equip_intensify.BUY = Equip_intensify.Lost = true;
		assertEquals(18, back(18));
		assertFalse(Equip_intensify.BUY || Equip_intensify.Lost);
		activity.gameVeiw.equip_intensify.index = 3;
		assertEquals(1, back(18));
		assertEquals(1, activity.gameVeiw.equip_intensify.index);
		GameVeiw.back_num = 1;
		assertEquals(20, back(18));
		assertEquals(0, GameVeiw.back_num);
	}

	@Test
	public void exitDialogYesFinishesOnNextFrame() {
		back(1);
		// The negative button declines, so a later frame must not finish the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		StartGame.idle(100);
		assertFalse(activity.isFinishing());
		back(20);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure to exit?", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// 100 ms covers at least one 50 ms frame, in which GameVeiw.run sees 42 and finishes.
		StartGame.idle(100);
		assertEquals(42, GameVeiw.CANVASINDEX);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void musicFollowsPauseAndResume() {
		GameVeiw.isPlayMusic = false;
		controller.pause().resume();
		assertFalse(SoundManager.mp[3].isPlaying());
		GameVeiw.isPlayMusic = true;
		controller.pause();
		assertFalse(SoundManager.mp[3].isPlaying());
		// On screen 20 the game track mp[0] plays, and pausing there sets isPaush.
		GameVeiw.CANVASINDEX = 20;
		controller.resume();
		assertTrue(SoundManager.mp[0].isPlaying());
		controller.pause();
		assertFalse(SoundManager.mp[0].isPlaying());
		assertTrue(GameVeiw.isPaush);
		// BOSS_COMEING switches to mp[1]; once SHOWBOSS is also true, mp[4] wins.
		BossManager_2.BOSS_COMEING = true;
		controller.resume();
		assertTrue(SoundManager.mp[1].isPlaying());
		controller.pause();
		assertFalse(SoundManager.mp[1].isPlaying());
		BossManager_2.SHOWBOSS = true;
		controller.resume();
		assertTrue(SoundManager.mp[4].isPlaying());
	}

	@Test
	public void shockVibrates100ms() {
		activity.shock();
		assertEquals(100, shadowOf((Vibrator) activity.getSystemService(GameActivity.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void quitSavesAndNextStartLoads() {
		Wertvorrat.MONEY = 750;
		Wertvorrat.KONPC = 12;
		Wertvorrat.LIFE = 3;
		Wertvorrat.BS_NUM = 5;
		// Turning System.exit into an exception lets the expected exit during destroy be caught
		// without ending the JVM.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(java.security.Permission perm) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			assertThrows(SecurityException.class, () -> controller.pause().stop().destroy());
		} finally {
			System.setSecurityManager(null);
		}
		assertNull(GameActivity.mHelper);
		// Destroy is expected to dispose the helper, unbinding its one connection.
		assertEquals(1, shadowOf(activity.getApplication()).getUnboundServiceConnections().size());
		Wertvorrat.MONEY = Wertvorrat.KONPC = Wertvorrat.LIFE = Wertvorrat.BS_NUM = 0;
		// The relaunch's GameVeiw reads the saved values back.
		StartGame.launch(true);
		assertArrayEquals(new int[] { 750, 12, 3, 5 }, new int[] { Wertvorrat.MONEY, Wertvorrat.KONPC, Wertvorrat.LIFE, Wertvorrat.BS_NUM });
	}
}
