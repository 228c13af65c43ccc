/*
 * Seeds collections for a logged-in buyer through three APIs, opens the collection screen, and
 * checks each of its three pager tabs. The check for each tab taps that tab's first row and
 * inspects the screen it starts. openFirstRow does the driving: it switches the pager, then polls
 * the fragment manager until the matching tab fragment has a view whose adapter holds exactly one
 * row. It then lays the list out so a view holder exists, clicks row 0, and drains started intents
 * until a real detail screen turns up.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.api.CollectionActionApi;
import com.melrivo.app.api.ProjectManagerApi;
import com.melrivo.app.api.ShopDetailApi;
import com.melrivo.app.view.fragment.MyCollectFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My collections: what the user starred on the news, project and product screens, a tab each, each row opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {

    private MyCollectActivity activity;

    @Before
    public void setUp() throws Exception {
        // Resets the server before logging in, so collections added by an earlier test cannot
        // appear in this one's tabs.
        server().reset();
        // Logs in before any API call, so the collection adds below are made as this user.
        logIn("buyer01", 1);
    }

    @Test
    public void starredItemsAreInTheirTabsAndOpenTheirScreens() throws Exception {
        // blockingFirst makes each add finish before the activity is built, so the tabs' first
        // load already sees all of them.
        new CollectionActionApi().addCollection("1", 2, 1, 1).blockingFirst();
        new ProjectManagerApi().addCollection("1", "1", 2, 1).blockingFirst();
        new ShopDetailApi().addCollection("1", "101", 3, 1).blockingFirst();
        new ShopDetailApi().addCollection("2", "102", 3, 1).blockingFirst();
        // setup() runs the activity through create, start and resume, so the pager and its
        // fragments are attached before a tab is chosen.
        activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();

        // Tab indices 0, 1 and 2 are matched against channel_id "1", "2" and "3" inside
        // openFirstRow.
        Intent news = openFirstRow(0);
        assertEquals(NewsDetailsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("http://app.example/taxi/appnews/2", news.getStringExtra("news_url"));
        Intent project = openFirstRow(1);
        assertEquals(ProjectDetailActivity.class.getName(), project.getComponent().getClassName());
        assertEquals("1", project.getStringExtra("project_id"));
        Intent product = openFirstRow(2);
        assertEquals(ShopDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("101", product.getStringExtra("product_id"));
    }

    /** Shows the tab, waits for its one row and taps it; the intent it starts. */
    private Intent openFirstRow(int tab) throws InterruptedException {
        ((ViewPager) activity.findViewById(R.id.vp_my_collect)).setCurrentItem(tab);
        // A one-element array holds the found list, because the lambda below may only capture
        // effectively final locals but still has to hand a value back.
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // channel_id is the tab index plus one, so tab 0 matches "1". The getView() check
                // skips a fragment whose view has not been created yet, as happens for a page the
                // pager has not shown.
                if (fragment instanceof MyCollectFragment && fragment.getArguments().getSerializable("channel_id").equals(String.valueOf(tab + 1))
                        && fragment.getView() != null) {
                    list[0] = fragment.getView().findViewById(R.id.recycler_view);
                }
            }
            // Polling ends only once the list exists and its BaseQuickAdapter data holds exactly
            // one row. This also waits out the tab's asynchronous first load.
            return list[0] != null && ((BaseQuickAdapter) list[0].getAdapter()).getData().size() == 1;
        });
        // Robolectric does not lay views out on its own. Without this measure and layout to 1000
        // by 3000, the RecyclerView binds no view holders and findViewHolderForAdapterPosition
        // returns null.
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1000, 3000);
        View row = list[0].findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        // Started intents are pulled one by one, skipping any with no component or whose class
        // name contains "Permission", so a permission screen started before the detail screen is
        // not mistaken for it.
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started.getComponent() == null || started.getComponent().getClassName().contains("Permission"));
        return started;
    }
}
