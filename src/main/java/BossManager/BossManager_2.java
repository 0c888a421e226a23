/*
 * Static flags read on resume: SHOWBOSS picks track 4, and BOSS_COMEING picks track 1.
 */
package BossManager;

public class BossManager_2 {
	public static boolean SHOWBOSS;// Boss出现
	public static boolean BOSS_COMEING;// Boss来临
}
