// Stand-in for the support-library flexbox (JustifyContent), written from the app's callers.
package com.google.android.flexbox;

/** Where a row's spare width goes when no item grows into it. */
public final class JustifyContent {
    public static final int FLEX_START = 0;
    public static final int FLEX_END = 1;
    public static final int CENTER = 2;
    public static final int SPACE_BETWEEN = 3;
    public static final int SPACE_AROUND = 4;

    private JustifyContent() {
    }
}
