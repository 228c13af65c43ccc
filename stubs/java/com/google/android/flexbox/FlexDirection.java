// Stand-in for the support-library flexbox (FlexDirection), written from the app's callers.
package com.google.android.flexbox;

/** The main axis of a flex layout; items run left to right. */
public final class FlexDirection {
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
