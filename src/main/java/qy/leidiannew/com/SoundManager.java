/*
 * Creates one looping MediaPlayer per listed track at startup and restarts a chosen one on
 * request.
 */
package qy.leidiannew.com;

import android.content.Context;
import android.media.MediaPlayer;

/*
 * 音乐 (0 游戏中, 1 Boss来临, 3 主菜单, 4 Boss; 2 未用)
 */
public class SoundManager {
	public static MediaPlayer[] mp = new MediaPlayer[5];

	public static void init(Context context) {
		// Slot 2 holds 0, so it is skipped and mp[2] stays null.
		int[] ids = { R.raw.game, R.raw.boss_coming, 0, R.raw.menu, R.raw.boss };
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] != 0) {
				mp[i] = MediaPlayer.create(context, ids[i]);
				mp[i].setLooping(true);
			}
		}
	}

	// 从头播放
	public static void player(int index) {
		mp[index].seekTo(0);
		mp[index].start();
	}
}
