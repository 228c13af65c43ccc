// Stand-in for MagicIndicator (buildins.commonnavigator.abs.IMeasurablePagerTitleView): a tab that tells where its content lies.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Content bounds are in the coordinates of the tab's parent. */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
