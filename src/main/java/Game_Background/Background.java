/*
 * Static values shared game-wide; the purchase listener clears buy_state and raises PLAYER_LIFE.
 */
package Game_Background;

public class Background {
	public static boolean buy_state;// 购买进行中
	public static boolean REPLAY;
	public static int PLAYER_LIFE;
}
