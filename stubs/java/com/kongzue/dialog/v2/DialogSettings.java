// Stand-in for kongzue Dialog 2.x (com.kongzue.dialog.v2): look settings the app sets once at start.
package com.kongzue.dialog.v2;

public final class DialogSettings {
    /** Whether dialogs blur what lies behind them. */
    public static boolean use_blur = false;
    /** The dialogs' look; the stand-in's dialogs are the platform's own whatever it is. */
    public static int style = 0;
    /** Opacity of the blur, 0 to 255. */
    public static int blur_alpha = 200;

    private DialogSettings() {
    }
}
