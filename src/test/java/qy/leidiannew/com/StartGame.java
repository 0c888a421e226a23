/*
 * Launches the game under Robolectric for tests. host prepares media and, when asked, makes
 * StandInStore answer the billing bind; launch builds and resumes the activity; idle advances the
 * paused main looper. Its own test runs the game for a second and saves the drawn screen as a PNG.
 */
package qy.leidiannew.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.android.vending.billing.StandInStore;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/*
 * The start (mvn -B test -Dtest=StartGame): Robolectric as the host does Android's part and no more.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {
	public static StandInStore store;

	// The host's part: media for MediaPlayer, and the stand-in store installed
	static void host(boolean withStore) {
		// Gives every data source empty media info so MediaPlayer.create succeeds in
		// SoundManager.init.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		Application app = RuntimeEnvironment.getApplication();
		store = new StandInStore(app);
		// Without the resolve info, IabHelper.startSetup finds no service and reports billing
		// unavailable.
		if (!withStore) return;
		ResolveInfo info = new ResolveInfo();
		info.serviceInfo = new ServiceInfo();
		// The intent must match startSetup's action and package for queryIntentServices to return
		// it.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(StandInStore.BIND).setPackage(StandInStore.PACKAGE), info);
		// bindService then hands store to the connection, which IabHelper turns into the service
		// interface with Stub.asInterface.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(StandInStore.PACKAGE, "StandInStore"), store);
	}

	// Android creates, starts and resumes the activity
	public static ActivityController<GameActivity> launch(boolean withStore) {
		host(withStore);
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		// Runs tasks already due on the main looper, such as GameVeiw's first frame.
		idle(0);
		return controller;
	}

	public static void idle(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		GameActivity activity = launch(true).get();
		// About 20 frames at 50 ms each.
		idle(1000);
		System.out.println("Screen index GameVeiw.CANVASINDEX: " + GameVeiw.CANVASINDEX);
		Bitmap bitmap = Bitmap.createBitmap(activity.gameVeiw.getWidth(), activity.gameVeiw.getHeight(), Bitmap.Config.ARGB_8888);
		activity.gameVeiw.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
