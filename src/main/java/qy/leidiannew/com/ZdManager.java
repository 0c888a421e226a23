/*
 * Keeps the positions of on-screen bullets in one list, emptied in place by clear().
 */
package qy.leidiannew.com;

import android.graphics.Point;

import java.util.ArrayList;

/*
 * 屏幕上的子弹
 */
public class ZdManager {
	public ArrayList<Point> zds = new ArrayList<Point>();

	public void clear() {
		zds.clear();
	}
}
