/*
 * Checks the project chance screen as a logged-in supplier. On the all tab it checks the first
 * page, loading more by scrolling, and a row's detail with its bid sections. It also collects and
 * uncollects a chance through the detail's star and checks that the other two tabs match the
 * server. titles() turns a list's rows into project titles. openDetail() taps a row, builds the
 * started detail activity and waits until it has loaded. The page, tab, rows, settle and rightIcon
 * helpers come from Screens.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melrivo.app.R;
import com.melrivo.app.bean.ProjectChanceBean;
import com.melrivo.app.bean.ProjectChanceDetailBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.row;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static com.melrivo.app.view.activity.Screens.page;
import static com.melrivo.app.view.activity.Screens.rightIcon;
import static com.melrivo.app.view.activity.Screens.rows;
import static com.melrivo.app.view.activity.Screens.settle;
import static com.melrivo.app.view.activity.Screens.tab;
import static org.junit.Assert.assertEquals;

/** Project chances: the three tabs, the detail with its bid sections, and the star. */
@RunWith(RobolectricTestRunner.class)
public class ProjectChanceActivityTest {

    @Before
    public void setUp() throws Exception {
        server().reset();
        // Logs in as supplier01 with a second argument of 2.
        logIn("supplier01", 2);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // The explicit type argument on rows lets the for-each read each row as a project chance.
        for (ProjectChanceBean.DataDetailRespons chance : Screens.<ProjectChanceBean.DataDetailRespons>rows(list)) {
            titles.add(chance.getProject_title());
        }
        return titles;
    }

    /** The detail as a row of the list opens it, once both its star and its page have come. */
    private static ProjectChanceDetailActivity openDetail(RecyclerView list, int row) throws Exception {
        row(list, row).performClick();
        ProjectChanceDetailActivity detail = Robolectric.buildActivity(ProjectChanceDetailActivity.class, nextStartedActivity()).setup().get();
        // isShown is true only when the star and every ancestor are visible, and the title length
        // shows the page has arrived.
        waitUntil(() -> detail.findViewById(R.id.action_bar_img_right).isShown()
                && ((TextView) detail.findViewById(R.id.tv_requirement_title)).length() > 0);
        return detail;
    }

    @Test
    public void theAllTabPagesTheChancesAndARowOpensItsDetailWithTheBidSections() throws Exception {
        // The activity is started with an empty Intent and no extras.
        ProjectChanceActivity chances = Robolectric.buildActivity(ProjectChanceActivity.class, new Intent()).setup().get();
        // The all tab is the page whose channel_id is "0".
        RecyclerView all = page(chances, "channel_id", "0");
        // The first page holds 10 chances.
        assertEquals(10, all.getAdapter().getItemCount());
        assertEquals("财务报销系统", titles(all).get(0));
        // Lets pending work settle before the long scroll, which must reach the end of the list to
        // trigger the next page.
        settle();
        all.scrollBy(0, 100_000);
        // Twelve items means the second page added 2.
        waitUntil(() -> all.getAdapter().getItemCount() == 12);
        assertEquals("智慧园区综合管理平台建设", titles(all).get(11));

        // Row 11, the last, opens a detail whose projectId is "1".
        ProjectChanceDetailActivity detail = openDetail(all, 11);
        assertEquals("1", detail.projectId);
        assertEquals("园区管理平台需求", ((TextView) detail.findViewById(R.id.tv_requirement_title)).getText().toString());
        RecyclerView sections = detail.findViewById(R.id.recycler_view);
        // The detail lists its two bid sections in this order.
        assertEquals(Arrays.asList("一标段：安防与门禁", "二标段：能耗管理"), Arrays.asList(
                Screens.<ProjectChanceDetailBean.IbListDetailRespons>rows(sections).get(0).getInvite_bids_title(),
                Screens.<ProjectChanceDetailBean.IbListDetailRespons>rows(sections).get(1).getInvite_bids_title()));
    }

    @Test
    public void theStarCollectsAndUncollectsTheChanceAndTheTabsFollowTheServer() throws Exception {
        ProjectChanceActivity chances = Robolectric.buildActivity(ProjectChanceActivity.class, new Intent()).setup().get();
        ProjectChanceDetailActivity detail = openDetail(page(chances, "channel_id", "0"), 1);
        // The chance on row 1 starts uncollected.
        assertEquals(R.mipmap.icon_uncollect, rightIcon(detail));
        detail.findViewById(R.id.ll_right_back).performClick();
        waitUntil(() -> rightIcon(detail) == R.mipmap.icon_colectioned);

        // After collecting, each tab's list shows what the server now returns for channel "1" and
        // channel "2".
        tab(chances, 1);
        assertEquals(Arrays.asList("电子合同签署平台"), titles(page(chances, "channel_id", "1")));
        tab(chances, 2);
        assertEquals(Arrays.asList("门店收银系统升级", "冷链物流追溯系统"), titles(page(chances, "channel_id", "2")));

        // The same detail screen's star is tapped again to uncollect.
        detail.findViewById(R.id.ll_right_back).performClick();
        waitUntil(() -> rightIcon(detail) == R.mipmap.icon_uncollect);
        // Opens chance 11 directly by project_id, so its star shows what the server kept after the
        // uncollect.
        ProjectChanceDetailActivity again = Robolectric.buildActivity(ProjectChanceDetailActivity.class,
                new Intent().putExtra("project_id", "11")).setup().get();
        waitUntil(() -> again.findViewById(R.id.action_bar_img_right).isShown());
        assertEquals(R.mipmap.icon_uncollect, rightIcon(again));
    }
}
