/*
 * Static player coordinates shared across the game, reset by creatGame.
 */
package Player;

import qy.leidiannew.com.GameActivity;

public class Player_2 {
	public static int x, y;
	public static int touming;// 复活后的闪烁次数

	// 回到起点: 屏幕底部中间
	public static void creatGame() {
		x = GameActivity.SJ_SW / 2;
		y = GameActivity.SJ_SH;
	}
}
