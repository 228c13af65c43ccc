/*
 * Reaches the channel screen through the "more" link of a home-tab title row, and the row's
 * position chooses which group of channels opens. Each channel is a pager tab with a paged news
 * list, which the tests scroll to the end and read back by title. A tap on a row opens the
 * article. One test swaps the channel route for one that fails, expects the server's message and
 * an empty page, and restores the route afterwards.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.bean.ChannelDetailBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ReplacementServer;

import static com.melrivo.app.AppTestSupport.freshStart;
import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.openMainScreen;
import static com.melrivo.app.AppTestSupport.openStarted;
import static com.melrivo.app.AppTestSupport.row;
import static com.melrivo.app.AppTestSupport.scrollToEnd;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.shown;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The channel lists behind "more": a tab a channel, each a paged list of its news to the end. */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    @Before
    public void setUp() throws Exception {
        freshStart();
    }

    /** Opens "more" on the home tab's title row at that position, as the user does. */
    private static MoreActivity openMore(int titleRow) throws Exception {
        MainActivity main = openMainScreen(1);
        RecyclerView home = main.findViewById(R.id.recyclerView);
        row(home, ((BaseQuickAdapter<?, ?>) home.getAdapter()).getHeaderLayoutCount() + titleRow)
                .findViewById(R.id.tv_more).performClick();
        return openStarted(MoreActivity.class);
    }

    /**
     * Waits for the pager to get its adapter, takes the list in the fragment at that index, and
     * waits until the list has rows.
     */
    private static RecyclerView page(MoreActivity more, int index) throws Exception {
        waitUntil(() -> more.moreViewPager.getAdapter() != null);
        RecyclerView list = ((FragmentPagerAdapter) more.moreViewPager.getAdapter()).getItem(index).getView()
                .findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (ChannelDetailBean.DataDetailRespons item : ((BaseQuickAdapter<ChannelDetailBean.DataDetailRespons, ?>) list.getAdapter()).getData()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    @Test
    public void latestNewsChannelsEachListTheirNewsToTheEndAndATapOpensTheArticle() throws Exception {
        // Title row 2 is the "latest news" group, as the action bar title shows.
        MoreActivity more = openMore(2);
        assertEquals(more.getString(R.string.latest_news), ((TextView) more.findViewById(R.id.action_bar_tv_center)).getText().toString());
        RecyclerView first = page(more, 0);
        assertNotNull(shown(more.magicIndicator, "行业动态"));
        assertEquals(Arrays.asList("四季度设备采购趋势分析", "智慧园区项目集中招标", "新能源配套产品需求增长", "物流行业数字化改造案例",
                "采购合同模板更新", "年度优秀供应商评选启动"), titles(first));
        // Scrolling to the end loads no new items, and the footer says there is no more data.
        scrollToEnd(first);
        waitUntil(() -> shown(first.getRootView(), "没有更多数据了") != null);
        // The count stays at 6, so the first page already held every item.
        assertEquals(6, titles(first).size());

        // Tapping the second channel in the indicator moves the pager to index 1.
        shown(more.magicIndicator, "平台公告").performClick();
        assertEquals(1, more.moreViewPager.getCurrentItem());
        RecyclerView second = page(more, 1);
        assertEquals(Arrays.asList("平台项目对接服务正式上线", "采购方需求发布流程说明", "系统维护公告", "欢迎使用"), titles(second));
        row(second, 0).performClick();
        Intent article = nextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());
        // The article gets its URL and news id as extras.
        assertEquals("http://app.newsportal.example/taxi/appnews/2", article.getStringExtra("news_url"));
        assertEquals(2, article.getIntExtra("news_id", 0));
    }

    @Test
    public void introductionChannelsAndWhenTheServerRefusesItsMessageOnTheEmptyPage() throws Exception {
        // Title row 0 is the "related introduction" group.
        MoreActivity more = openMore(0);
        assertEquals(more.getString(R.string.related_introduction), ((TextView) more.findViewById(R.id.action_bar_tv_center)).getText().toString());
        assertEquals(Arrays.asList("发展历程", "关于我们"), titles(page(more, 0)));

        // route() returns the route it replaces, and the replacement answers every channel request
        // with a failure carrying this message.
        ReplacementServer.Route channels = server().route("appnews/channeltype", data -> {
            throw new ReplacementServer.Failure(0, "频道暂不可用", null);
        });
        // The old route is put back in finally, so later tests get the real channels even if this
        // one fails.
        try {
            MoreActivity failed = openMore(0);
            waitUntil(() -> "频道暂不可用".equals(latestToastText()));
            assertNotNull(shown(failed.getWindow().getDecorView(), failed.getString(R.string.no_data)));
            // When the channel load fails, the pager gets no adapter, and the no-data text is
            // shown.
            assertNull(failed.moreViewPager.getAdapter());
        } finally {
            server().route("appnews/channeltype", channels);
        }
    }
}
