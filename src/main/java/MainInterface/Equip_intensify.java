/*
 * Draws upgrade screen image 18 across the whole view, keeping it between frames, while static
 * flags track its two prompts.
 */
package MainInterface;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import qy.leidiannew.com.GameVeiw;

/*
 * 装备强化界面 (18)
 */
public class Equip_intensify {
	public static boolean BUY;// 购买提示框
	public static boolean Lost;// 金币不足提示
	public int index = 1;// 选中的强化
	Bitmap bitmap;

	public void draw(Canvas canvas, Rect screen) {
		if (bitmap == null) {
			bitmap = GameVeiw.load(18);
		}
		canvas.drawBitmap(bitmap, null, screen, null);
	}

	public void reset() {
		index = 1;
	}

	public void release() {
		// Dropping the reference makes the next draw load the image again.
		bitmap = null;
	}
}
