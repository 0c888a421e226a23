/*
 * Holds the highest opened level, read from the save with default 1, and the selected level.
 */
package MainInterface;

import qy.leidiannew.com.GameVeiw;

/*
 * 关卡界面
 */
public class LevelsManager {
	public int level;// 已开放的最高关卡
	public int num;// 选中的关卡

	public void setLevel() {
		level = GameVeiw.configUtil.getInt("Level", 1);
	}

	public void Init_num() {
		num = 0;
	}
}
