package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The theme mode kept in the app's SharedPreferences: 0 light (the default), 1 dark.
 */
public class ThemeHelper {

    private final SharedPreferences preferences;

    public ThemeHelper(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public int getThemeMode() {
        return preferences.getInt("theme_mode", 0);
    }

    public void setThemeMode(int mode) {
        preferences.edit().putInt("theme_mode", mode).apply();
    }
}
