/*
 * apply puts show=false in memory at once and writes it to disk later, so a read straight after
 * this already sees false.
 */
package app.prefs;

import android.content.Context;

public final class TapTargetPreferences {

    /**
     * Writes show=false into the named preferences file, so that tutorial does not run again.
     */
    public static void markShown(Context context, String name) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
                .putBoolean("show", false)
                .apply();
    }
}
