package com.melrivo.app.customview.alphatabs;

/**
 * Told the position of each page that AlphaTabsIndicator selects.
 */
public interface OnTabSelectedListener {
    void onTabSelected(int position);
}
