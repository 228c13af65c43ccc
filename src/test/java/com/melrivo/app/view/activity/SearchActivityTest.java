/*
 * Runs search as opened from the search box of each main screen tab and checks what it finds per
 * source. The results are home news, shop products and customer service answers. The same recycler
 * view first holds a history adapter, then the results adapter once a search is made, and results
 * reads whichever adapter is there. History is kept per source in the taxi_sp preferences, so a
 * search reopened from the same tab lists earlier terms. Home news also pages on scroll until the
 * server has no more.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;
import android.view.KeyEvent;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.bean.HomeSearchBean;
import com.melrivo.app.bean.ShopProductDetailBean;
import com.melrivo.app.bean.entitiy.CustomServiceBean;
import com.melrivo.app.view.adapter.SearchHistoryAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.melrivo.app.AppTestSupport.freshStart;
import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.openMainScreen;
import static com.melrivo.app.AppTestSupport.openStarted;
import static com.melrivo.app.AppTestSupport.row;
import static com.melrivo.app.AppTestSupport.scrollToEnd;
import static com.melrivo.app.AppTestSupport.shown;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search by source (the home tab's news, the customer service's answers), its history, paging and refusals. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() throws Exception {
        freshStart();
    }

    /** Opens search from the search box of the main screen's tab at that index, as the user does. */
    private static SearchActivity openSearch(int tab) throws Exception {
        MainActivity main = openMainScreen(1);
        main.findViewById(new int[]{R.id.tab_home, R.id.tab_shop, R.id.tab_find, R.id.tab_service}[tab]).performClick();
        android.support.v4.app.Fragment page = ((android.support.v4.app.FragmentPagerAdapter) main.mViewPager.getAdapter()).getItem(tab);
        page.getView().findViewById(R.id.tv_home_search).performClick();
        return openStarted(SearchActivity.class);
    }

    /** Types into the box and presses the keyboard's Enter. */
    private static void search(SearchActivity search, String text) {
        search.etSearch.setText(text);
        search.etSearch.requestFocus();
        shadowOf(search).setCurrentFocus(search.etSearch);
        search.etSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.etSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Gives the data of whatever adapter the list holds now, history strings or result beans.
     */
    private static List<?> results(SearchActivity search) {
        return ((BaseQuickAdapter<?, ?>) search.recyclerView.getAdapter()).getData();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void homeSearchRefusesAnEmptyBoxPagesTheNewsToTheEndAndKeepsItsHistory() throws Exception {
        SearchActivity search = openSearch(0);
        // After freshStart there is no history yet, so the history adapter is empty.
        assertTrue(search.recyclerView.getAdapter() instanceof SearchHistoryAdapter);
        assertEquals(0, results(search).size());
        // An empty box is refused with a toast and the history stays in place.
        search(search, "");
        assertEquals(search.getString(R.string.search_hint), latestToastText());
        assertTrue(search.recyclerView.getAdapter() instanceof SearchHistoryAdapter);

        search(search, "项目");
        // The news come in pages: 10 first, then 5 on scrolling, and a third scroll shows the
        // no-more footer.
        waitUntil(() -> results(search).size() == 10);
        assertEquals("如何写好一份项目需求书", ((HomeSearchBean.ListDetailRespons) results(search).get(0)).getNews_title());
        scrollToEnd(search.recyclerView);
        waitUntil(() -> results(search).size() == 15);
        scrollToEnd(search.recyclerView);
        waitUntil(() -> shown(search.smartRefreshLayout, "没有更多数据了") != null);
        assertEquals(15, results(search).size());
        row(search.recyclerView, 1).performClick();
        Intent news = nextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), news.getComponent().getClassName());
        // Row 1 is the news with id 2, opened by its URL and id.
        assertEquals("http://app.example/taxi/appnews/2", news.getStringExtra("news_url"));
        assertEquals(2, news.getIntExtra("news_id", 0));

        // A search with no match shows the no-data page and empties the list.
        search(search, "不存在的内容");
        waitUntil(() -> shown(search.recyclerView.getRootView(), search.getString(R.string.no_data)) != null);
        assertEquals(0, results(search).size());
        // A new search starts again from the first page, so paging again reaches 15.
        search(search, "项目");
        waitUntil(() -> results(search).size() == 10);
        scrollToEnd(search.recyclerView);
        waitUntil(() -> results(search).size() == 15);

        // Both terms are kept once each, though 项目 was searched twice; they are sorted because the
        // test does not fix their order.
        SearchActivity again = openSearch(0);
        List<?> history = results(again);
        Collections.sort((List<String>) history);
        assertEquals(Arrays.asList("不存在的内容", "项目"), history);
        // Position 1 here is 项目, as the sorted list and the box's text afterwards show; tapping it
        // runs that search again.
        row(again.recyclerView, 1).performClick();
        waitUntil(() -> results(again).size() == 10 && results(again).get(0) instanceof HomeSearchBean.ListDetailRespons);
        assertEquals("项目", again.etSearch.getText().toString());

        SearchActivity third = openSearch(0);
        // Clear all empties the list and removes the stored history key.
        third.findViewById(R.id.tv_search_clear_all).performClick();
        assertEquals(0, results(third).size());
        assertFalse(SPUtils.getInstance("taxi_sp").contains("home_histroy"));
    }

    @Test
    public void customerServiceSearchFindsItsAnswersAndAnEmptyResultShowsTheEmptyPage() throws Exception {
        SearchActivity search = openSearch(3);
        search(search, "发票");
        // Only one customer service answer matches 发票.
        waitUntil(() -> results(search).size() == 1);
        assertEquals("如何申请发票？", ((CustomServiceBean.DataDetailRespons) results(search).get(0)).getQuestion());

        search(search, "没有这个问题");
        waitUntil(() -> shown(search.recyclerView.getRootView(), search.getString(R.string.no_data)) != null);
        SearchActivity again = openSearch(3);
        // The customer service history holds its two terms, the empty result included.
        assertEquals(2, results(again).size());
        assertNotNull(shown(again.recyclerView, "发票"));
    }

    @Test
    public void shopSearchFindsProductsAndATapOpensOne() throws Exception {
        SearchActivity search = openSearch(1);
        search(search, "打印机");
        waitUntil(() -> results(search).size() == 2);
        assertEquals("激光打印机 LP-200", ((ShopProductDetailBean.DataDetailRespons) results(search).get(0)).getProduct_name());
        row(search.recyclerView, 1).performClick();
        Intent product = nextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), product.getComponent().getClassName());
        // The tapped product's id is passed on as a string extra.
        assertEquals(((ShopProductDetailBean.DataDetailRespons) results(search).get(1)).getProduct_id(), product.getStringExtra("product_id"));
    }
}
