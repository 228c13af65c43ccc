// Stand-in for the support-library flexbox (FlexWrap), written from the app's callers.
package com.google.android.flexbox;

/** Whether items that do not fit start a new row. */
public final class FlexWrap {
    public static final int NOWRAP = 0;
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
