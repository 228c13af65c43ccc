// Stand-in for MagicIndicator (MagicIndicator), written from the app's callers.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/** Shows a navigator and hands it the pager's events (see ViewPagerHelper.bind). */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator navigator;
    private int selectedPage;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonNavigator getNavigator() {
        return navigator;
    }

    public void setNavigator(CommonNavigator newNavigator) {
        if (navigator == newNavigator) {
            return;
        }
        // The old navigator gets no detach call here, unlike the library's setNavigator, which
        // detaches it first.
        removeAllViews();
        navigator = newNavigator;
        if (navigator != null) {
            addView(navigator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            navigator.onAttachToMagicIndicator();
            // A page chosen on the pager before the navigator came is shown as selected.
            navigator.onPageSelected(selectedPage);
            navigator.onPageScrolled(selectedPage, 0, 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        // Remembering the page is this stub's own; the library only forwards the call.
        selectedPage = position;
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }
}
