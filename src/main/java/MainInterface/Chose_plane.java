package MainInterface;

/*
 * 选择飞机界面
 */
public class Chose_plane {
	public static boolean buy;// 购买提示框
	public int plane_x;// 飞机的偏移
	public boolean left, right;// 滑动方向
	public int temp;// 滑动步数
}
