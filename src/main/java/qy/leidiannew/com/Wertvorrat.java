package qy.leidiannew.com;

/*
 * 玩家的数值 (GameVeiw 启动时读取存档)
 */
public class Wertvorrat {
	public static int MONEY;
	public static int KONPC;// 杀敌个数
	public static int LIFE = 1;// 剩余生命
	public static int BS_NUM = 2;// 剩余必杀
	public static int[] Intensify = new int[5];// 强化等级 1 子弹威力, 2 侧翼子弹, 3 机身护甲, 4 激光盾
	public static boolean[] Buy = new boolean[3];// 第二个飞机, 第三个飞机, 所有关卡
	public static boolean Teach = true;// 教学关不在此版本中
}
