/*
 * Opens the find tab on a main screen for role 1 and follows its article list from a first page of
 * ten rows to the end at twelve. It checks that each row's layout matches its image count and that
 * tapping the last row starts the news screen with that article's extras. The waits poll the
 * adapter, because pages arrive asynchronously.
 */
package com.melrivo.app.view.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.melrivo.app.R;
import com.melrivo.app.view.activity.MainActivity;
import com.melrivo.app.view.activity.NewsDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.melrivo.app.AppTestSupport.freshStart;
import static com.melrivo.app.AppTestSupport.fragment;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.openMainScreen;
import static com.melrivo.app.AppTestSupport.row;
import static com.melrivo.app.AppTestSupport.scrollToEnd;
import static com.melrivo.app.AppTestSupport.shown;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The find tab: the articles of news type 5, paged to the end, rows with as many images as the article has. */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

    @Before
    public void setUp() throws Exception {
        freshStart();
    }

    @Test
    public void listsTheArticlesPageByPageWithTheirImagesAndATapOpensOne() throws Exception {
        MainActivity main = openMainScreen(1);
        main.findViewById(R.id.tab_find).performClick();
        RecyclerView list = fragment(main, FindFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertNotNull(shown(row(list, 0), "如何写好一份项目需求书"));
        // Rows 0 to 3 use different layouts. Row 0 has no one-image view, and rows 1, 2 and 3
        // carry the one-image, two-image and three-image views, each of which exists only in the
        // layout for that count.
        assertNull(row(list, 0).findViewById(R.id.rimg_class_room_one));
        assertNotNull(row(list, 1).findViewById(R.id.rimg_class_room_one));
        assertNotNull(row(list, 2).findViewById(R.id.rimg_class_room_two_right));
        assertNotNull(row(list, 3).findViewById(R.id.rimg_item_general_three_right));

        scrollToEnd(list);
        // The second page adds two rows, taking the count from 10 to 12. The next scroll loads
        // none and shows the end-of-list text instead.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        scrollToEnd(list);
        waitUntil(() -> shown(list.getRootView(), "没有更多数据了") != null);
        assertEquals(12, list.getAdapter().getItemCount());

        row(list, 11).performClick();
        // The tap's intent is read back rather than launched. It must name the news screen and
        // carry the article's URL, id 28 and news type 1.
        Intent news = nextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("http://app.example/taxi/appnews/28", news.getStringExtra("news_url"));
        assertEquals(28, news.getIntExtra("news_id", 0));
        assertEquals(1, news.getIntExtra("news_type", 0));
    }
}
