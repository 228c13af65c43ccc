// Stand-in for banner 1.x (listener.OnBannerListener), written from the app's callers.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position indexes the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
