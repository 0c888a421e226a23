/*
 * Persists ints and booleans in a private shared-preferences file named config, writing each value
 * on its own.
 */
package qy.leidiannew.com;

import android.content.Context;
import android.content.SharedPreferences;

/*
 * 存档
 */
public class ConfigUtil {
	SharedPreferences sp;

	public ConfigUtil(Context context) {
		sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	public void saveInt(String key, int value) {
		// commit writes synchronously and blocks until stored, so each save waits on storage.
		sp.edit().putInt(key, value).commit();
	}

	public void saveBoolean(String key, boolean value) {
		sp.edit().putBoolean(key, value).commit();
	}

	public int getInt(String key, int defValue) {
		return sp.getInt(key, defValue);
	}

	public boolean getBoolean(String key) {
		return sp.getBoolean(key, false);
	}
}
