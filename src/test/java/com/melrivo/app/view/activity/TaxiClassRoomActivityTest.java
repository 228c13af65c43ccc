/*
 * Opens two news lists from the main screen and checks what a row tap starts. The lecture hall is
 * reached from the home header entry with openMainScreen(1) and lists four lessons. The related
 * introductions are reached from a button in a card row of the home list with openMainScreen(4)
 * and list three. In both, the tap starts a news screen whose intent carries the news id and a URL
 * ending in that id.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.melrivo.app.AppTestSupport.freshStart;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.openMainScreen;
import static com.melrivo.app.AppTestSupport.openStarted;
import static com.melrivo.app.AppTestSupport.row;
import static com.melrivo.app.AppTestSupport.shown;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The lecture hall (news type 6) from the home tab's entry, and the related introductions (type 3) from its row of cards. */
@RunWith(RobolectricTestRunner.class)
public class TaxiClassRoomActivityTest {

    @Before
    public void setUp() throws Exception {
        freshStart();
    }

    @Test
    public void theLectureHallListsItsLessonsAndATapOpensOne() throws Exception {
        MainActivity main = openMainScreen(1);
        main.findViewById(R.id.ll_head_lecture_hall).performClick();
        // Picks up the started TaxiClassRoomActivity.
        TaxiClassRoomActivity hall = openStarted(TaxiClassRoomActivity.class);
        assertEquals(hall.getString(R.string.taxi_class_room), ((TextView) hall.findViewById(R.id.action_bar_tv_center)).getText().toString());
        // The lessons load asynchronously, so the test polls for four rows.
        waitUntil(() -> hall.recyclerView.getAdapter().getItemCount() == 4);
        assertNotNull(shown(row(hall.recyclerView, 0), "采购入门：从需求到合同"));
        // The fourth lesson has id 32, and its URL ends in "/32".
        row(hall.recyclerView, 3).performClick();
        Intent news = nextStartedActivity();
        assertEquals("http://app.example/taxi/appnews/32", news.getStringExtra("news_url"));
        assertEquals(32, news.getIntExtra("news_id", 0));
    }

    @Test
    public void relatedIntroductionsOpenFromTheRowOfCardsWithTheSidesOwn() throws Exception {
        MainActivity main = openMainScreen(4);
        RecyclerView home = main.findViewById(R.id.recyclerView);
        // The adapter's header views take the first positions, so the card row is found by
        // counting past them.
        row(home, ((BaseQuickAdapter<?, ?>) home.getAdapter()).getHeaderLayoutCount() + 1)
                .findViewById(R.id.btn_recycler_view).performClick();
        RelatedIntroductionActivity intro = openStarted(RelatedIntroductionActivity.class);
        assertEquals(intro.getString(R.string.related_introduction), ((TextView) intro.findViewById(R.id.action_bar_tv_center)).getText().toString());
        // Three introductions are expected.
        waitUntil(() -> intro.recyclerView.getAdapter().getItemCount() == 3);
        assertNotNull(shown(row(intro.recyclerView, 0), "供应方服务介绍"));
        row(intro.recyclerView, 0).performClick();
        Intent news = nextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(16, news.getIntExtra("news_id", 0));
        // The URL's host differs from the lecture hall's, and id 16 ends the path.
        assertEquals("http://app.provider.example/taxi/appnews/16", news.getStringExtra("news_url"));
    }
}
