/*
 * Main view of the game. The constructor loads the save into static game values and starts a
 * self-rescheduling 50 ms loop. The loop redraws the screen chosen by CANVASINDEX until the index
 * becomes 42. Each screen's image is looked up as a drawable named screen plus the index and
 * cached after first use, except screen 18, which Equip_intensify draws.
 */
package qy.leidiannew.com;

import MainInterface.Chose_plane;
import MainInterface.Equip_intensify;
import MainInterface.LevelsManager;
import MainInterface.Story;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

/*
 * 游戏界面, 每50毫秒一帧
 * CANVASINDEX: 1 主菜单, 4 帮助, 6 选择飞机, 17 剧情, 18 装备强化, 19 关卡, 20 游戏中, 42 退出游戏
 */
public class GameVeiw extends View implements Runnable {
	public static int CANVASINDEX;
	public static int back_num;// 0 从主菜单打开, 否则从游戏中打开
	public static int NOW_PLANE;
	public static Context context;
	public static ConfigUtil configUtil;
	public static LevelsManager levelsManager;
	public static boolean BUY_LEVELS, BUY_BS, REPALY, GAME_LOST, GAME_WIN, isRUN, isPaush;
	public static boolean isPlayMusic = true;
	public ZdManager zdManager = new ZdManager();
	public Chose_plane chose_plane = new Chose_plane();
	public Story story = new Story();
	public Equip_intensify equip_intensify = new Equip_intensify();
	SparseArray<Bitmap> bitmaps = new SparseArray<Bitmap>();// 各界面的图, 第一次显示时读取

	/**
	 * configUtil must be set before setLevel, which reads it through the static field.
	 */
	public GameVeiw(Context context) {
		super(context);
		GameVeiw.context = context;
		CANVASINDEX = 1;
		configUtil = new ConfigUtil(context);
		levelsManager = new LevelsManager();
		levelsManager.setLevel();
		SoundManager.init(context);
		// 读取存档
		Wertvorrat.MONEY = configUtil.getInt("money", 0);
		Wertvorrat.KONPC = configUtil.getInt("杀敌个数", 0);
		// The defaults 1 and 2 apply on a first run with no save.
		Wertvorrat.LIFE = configUtil.getInt("剩余生命", 1);
		Wertvorrat.BS_NUM = configUtil.getInt("剩余必杀", 2);
		Wertvorrat.Intensify[1] = configUtil.getInt("zidanweili", 0);
		Wertvorrat.Intensify[2] = configUtil.getInt("ceyizidan", 0);
		Wertvorrat.Intensify[3] = configUtil.getInt("jishenhujia", 0);
		Wertvorrat.Intensify[4] = configUtil.getInt("jiguangdun", 0);
		Wertvorrat.Buy[0] = configUtil.getBoolean("购买第二个飞机");
		Wertvorrat.Buy[1] = configUtil.getBoolean("购买第三个飞机");
		Wertvorrat.Buy[2] = configUtil.getBoolean("购买所有关卡");
		post(this);
	}

	public static Bitmap load(int index) {
		// getIdentifier returns 0 when no drawable such as screen18 exists, and then no bitmap is
		// decoded.
		int id = context.getResources().getIdentifier("screen" + index, "drawable", context.getPackageName());
		return id == 0 ? null : BitmapFactory.decodeResource(context.getResources(), id);
	}

	public void run() {
		if (CANVASINDEX == 42) {
			((Activity) context).finish();
			return;
		}
		invalidate();
		postDelayed(this, 50);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Rect screen = new Rect(0, 0, getWidth(), getHeight());
		if (CANVASINDEX == 18) {
			equip_intensify.draw(canvas, screen);
			return;
		}
		Bitmap bitmap = bitmaps.get(CANVASINDEX);
		if (bitmap == null) {
			bitmaps.put(CANVASINDEX, bitmap = load(CANVASINDEX));
		}
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, null, screen, null);
		}
	}

	/**
	 * Removing the cached help image makes the next visit to screen 4 load it again.
	 */
	public void GAME_HELP_release() {
		bitmaps.remove(4);
	}
}
