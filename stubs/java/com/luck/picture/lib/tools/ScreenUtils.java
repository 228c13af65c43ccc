// Stand-in for PictureSelector 2.x (com.luck.picture.lib): screen measures.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.content.res.Resources;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Height of the system status bar in pixels, 24dp when the system does not tell it. */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            int h = res.getDimensionPixelSize(id);
            if (h > 0) {
                return h;
            }
        }
        return Math.round(24 * res.getDisplayMetrics().density);
    }
}
