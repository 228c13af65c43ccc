/*
 * Checks the home tab across roles 1 to 4. The two sides, 1 and 2, each get their own head
 * entries, section titles and news; guests 3 and 4 get the content of sides 1 and 2 but without
 * the account icons. Other tests follow where entries, news rows, cards, banner pages and search
 * lead by reading the intents that taps record. They also check the login prompts a guest gets,
 * the floating role switch, and the list coming back after an offline start. Helpers read the home
 * list's adapter data, so the assertions don't depend on which rows happen to be on screen.
 */
package com.melrivo.app.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.bean.HomeMultipleItem;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.customview.floatview.FloatRootView;
import com.melrivo.app.view.activity.JoinCompanyActivity;
import com.melrivo.app.view.activity.MainActivity;
import com.melrivo.app.view.activity.MoreActivity;
import com.melrivo.app.view.activity.MyRequirementActivity;
import com.melrivo.app.view.activity.NewsDetailsActivity;
import com.melrivo.app.view.activity.ProjectChanceActivity;
import com.melrivo.app.view.activity.ProjectManagerActivity;
import com.melrivo.app.view.activity.ProtocolActivity;
import com.melrivo.app.view.activity.ReleaseRequirementActivity;
import com.melrivo.app.view.activity.SearchActivity;
import com.melrivo.app.view.activity.SelectRoleActivity;
import com.melrivo.app.view.activity.TaxiClassRoomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.melrivo.app.AppTestSupport.freshStart;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.openMainScreen;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static com.melrivo.app.AppTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: what each role sees, where its entries lead, the guests' prompts and the floating button. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        freshStart();
    }

    /**
     * Looked up on the whole activity rather than on a fragment, so it finds the first view with
     * this id in the window, which is the home list while the home tab is up.
     */
    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.recyclerView);
    }

    @SuppressWarnings("unchecked")
    private static List<HomeMultipleItem> rows(MainActivity main) {
        return ((BaseQuickAdapter<HomeMultipleItem, ?>) list(main).getAdapter()).getData();
    }

    /** The titles of the latest-news rows, then of the introduction cards. */
    private static List<String> titles(MainActivity main) {
        List<String> titles = new ArrayList<>();
        for (HomeMultipleItem row : rows(main)) {
            // Type 2 marks a news row. The section titles and the card row have other types and
            // are skipped.
            if (row.getItemType() == 2) {
                titles.add(row.getNewsTitle());
            }
        }
        // Row 1 is the card row, and its nested list holds the introduction cards, so the card
        // titles follow the news titles. With 5 news rows and 3 cards, a side yields 8 titles.
        for (HomeMultipleItem.IntroductionHome card : rows(main).get(1).getList()) {
            titles.add(card.getNewsTitle());
        }
        return titles;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void eachSideSeesItsOwnEntriesAndNewsAndGuestsSeeTheirSidesContent() throws Exception {
        // Role 1: the head entries read release requirement and my requirement. Rows 0 and 2 are
        // the two section titles, with the card row between them at 1.
        MainActivity buyer = openMainScreen(1);
        assertEquals(buyer.getString(R.string.release_requirement), text(buyer, R.id.tv_head_0));
        assertEquals(buyer.getString(R.string.my_requirement), text(buyer, R.id.tv_head_1));
        assertEquals(Arrays.asList(buyer.getString(R.string.related_introduction), buyer.getString(R.string.latest_news)),
                Arrays.asList(rows(buyer).get(0).getNewsTitle(), rows(buyer).get(2).getNewsTitle()));
        assertEquals(Arrays.asList("平台项目对接服务正式上线", "采购方需求发布流程说明", "四季度设备采购趋势分析", "智慧园区项目集中招标",
                "新能源配套产品需求增长", "采购服务介绍", "发展历程", "关于我们"), titles(buyer));
        assertEquals(View.VISIBLE, buyer.findViewById(R.id.homepage_im).getVisibility());

        MainActivity supplier = openMainScreen(2);
        assertEquals(supplier.getString(R.string.support_project), text(supplier, R.id.tv_head_0));
        assertEquals(supplier.getString(R.string.project_chance), text(supplier, R.id.tv_head_1));
        assertEquals(Arrays.asList("平台项目对接服务正式上线", "供应方项目申报指南", "四季度设备采购趋势分析", "智慧园区项目集中招标",
                "新能源配套产品需求增长", "供应方服务介绍", "发展历程", "关于我们"), titles(supplier));

        // Guest 3 is compared with the buyer screen and guest 4 with the supplier screen. Titles
        // and the first entry must match, while the icon beside the title is GONE and the
        // right-hand bell is INVISIBLE, which keeps its layout space.
        for (int guest = 3; guest <= 4; guest++) {
            MainActivity main = openMainScreen(guest);
            MainActivity side = guest == 3 ? buyer : supplier;
            assertEquals(titles(side), titles(main));
            assertEquals(text(side, R.id.tv_head_0), text(main, R.id.tv_head_0));
            assertEquals(View.GONE, main.findViewById(R.id.homepage_im).getVisibility());
            assertEquals(View.INVISIBLE, main.findViewById(R.id.homepage_right_goto).getVisibility());
        }
    }

    @Test
    public void entriesOpenTheSidesPagesAndTheProtocolComesBeforeProjectManagement() throws Exception {
        logIn("buyer01", 1);
        MainActivity buyer = openMainScreen(1);
        buyer.findViewById(R.id.ll_head_0).performClick();
        assertEquals(ReleaseRequirementActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        buyer.findViewById(R.id.ll_head_1).performClick();
        assertEquals(MyRequirementActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        buyer.findViewById(R.id.ll_head_project_manager).performClick();
        assertEquals(ProtocolActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // The protocol gate is a per-user flag in the taxi_sp preferences, keyed by user id plus a
        // suffix. Once the flag is true, the same entry goes straight to project management.
        SPUtils.getInstance("taxi_sp").put(UserManager.getUserId() + "agree_secret_protocol", true);
        buyer.findViewById(R.id.ll_head_project_manager).performClick();
        assertEquals(ProjectManagerActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        buyer.findViewById(R.id.ll_head_join).performClick();
        assertEquals(JoinCompanyActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        buyer.findViewById(R.id.ll_head_lecture_hall).performClick();
        assertEquals(TaxiClassRoomActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // Logging in as a supplier before opening role 2 changes what the same two head entries
        // do. The first opens an index page in the news screen under the support title, and the
        // second opens project chances.
        logIn("supplier01", 2);
        MainActivity supplier = openMainScreen(2);
        supplier.findViewById(R.id.ll_head_0).performClick();
        Intent support = nextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), support.getComponent().getClassName());
        assertTrue(support.getStringExtra("news_url").endsWith("/taxi/appindex/3"));
        assertEquals(supplier.getString(R.string.support_project), support.getStringExtra("activity_title"));
        supplier.findViewById(R.id.ll_head_1).performClick();
        assertEquals(ProjectChanceActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestsAreAskedToLogInForAccountEntriesAndTheFloatingButtonOffersAnotherRole() throws Exception {
        MainActivity main = openMainScreen(4);
        // For a guest, each of these three entries shows the login hint dialog, and pressing the
        // negative button closes it with nothing started. The join entry after the loop needs no
        // login.
        for (int entry : new int[]{R.id.ll_head_0, R.id.ll_head_1, R.id.ll_head_project_manager}) {
            main.findViewById(entry).performClick();
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(prompt.isShowing());
            assertEquals(main.getString(R.string.login_hint), shadowOf(prompt).getMessage().toString());
            prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            assertNull(nextStartedActivity());
        }
        main.findViewById(R.id.ll_head_join).performClick();
        assertEquals(JoinCompanyActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        View floatButton = findFloat(main.getWindow().getDecorView());
        assertEquals(View.VISIBLE, floatButton.getVisibility());
        // The floating button is hidden with GONE on the find tab and shown again on returning to
        // home.
        main.findViewById(R.id.tab_find).performClick();
        assertEquals(View.GONE, floatButton.getVisibility());
        main.findViewById(R.id.tab_home).performClick();
        assertEquals(View.VISIBLE, floatButton.getVisibility());

        floatButton.performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.whether_login_by_other_role), shadowOf(offer).getMessage().toString());
        // Declining leaves the screen open. The looper is idled so that any work the button posted
        // has run before the check.
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        floatButton.performClick();
        // Accepting, once the looper has run, starts role selection and finishes the main screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SelectRoleActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /**
     * Depth-first search of the view tree, children in index order. Returns the first
     * FloatRootView found, or null when there is none.
     */
    private static View findFloat(View view) {
        if (view instanceof FloatRootView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findFloat(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tapsOpenTheNewsTheListsAndSearch() throws Exception {
        MainActivity main = openMainScreen(1);
        RecyclerView list = list(main);
        // Row positions include the adapter's header views, so data rows start at this offset. At
        // header sits the intro title, at header+1 the cards, at header+2 the news title, and at
        // header+3 the first news row.
        int header = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();

        row(list, header).findViewById(R.id.tv_more).performClick();
        // The intro section's more link passes channel 3, while the news section's link, tapped
        // further down, passes 2.
        assertEquals(3, nextStartedActivity().getIntExtra("channel_type", 0));
        RecyclerView cards = row(list, header + 1).findViewById(R.id.btn_recycler_view);
        // The second card, at position 1, opens news 14.
        cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cv_item_recycler_view).performClick();
        Intent card = nextStartedActivity();
        assertEquals(14, card.getIntExtra("news_id", 0));
        assertEquals("http://app.example/taxi/appnews/14", card.getStringExtra("news_url"));

        row(list, header + 3).performClick();
        Intent news = nextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(2, news.getIntExtra("news_id", 0));
        assertEquals(1, news.getIntExtra("news_type", 0));
        assertEquals("http://app.newsportal.example/taxi/appnews/2", news.getStringExtra("news_url"));
        row(list, header + 2).findViewById(R.id.tv_more).performClick();
        Intent more = nextStartedActivity();
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(2, more.getIntExtra("channel_type", 0));

        // Scrolls back so the banner header is bound again, then lets 100 ms of looper time pass
        // so its pages are laid out.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The banner's first child holds its pages. Each page is tapped and the URL it opens goes
        // into a set, so the number and order of pages don't matter; only news 2 and 3 must each
        // be opened.
        ViewGroup bannerPages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < bannerPages.getChildCount(); i++) {
            bannerPages.getChildAt(i).performClick();
            opened.add(nextStartedActivity().getStringExtra("news_url"));
        }
        assertEquals(new HashSet<>(Arrays.asList(server().baseUrl() + "appnews/2", server().baseUrl() + "appnews/3")), opened);

        main.findViewById(R.id.tv_home_search).performClick();
        Intent search = nextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // search_from 0 marks the home search, and -1 as the default makes an absent extra fail.
        assertEquals(0, search.getIntExtra("search_from", -1));
    }

    @Test
    public void offlineItSaysSoAndReloadsWhenAskedAgain() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored. With no active network, the screen
        // starts in its error state, with the reload button shown and no rows.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View reload = main.findViewById(R.id.btn_err_reload);
        assertTrue(reload.isShown());
        assertEquals(0, rows(main).size());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        reload.performClick();
        // Eight rows once loaded: two section titles, the card row and five news rows.
        waitUntil(() -> rows(main).size() == 8);
        assertFalse(reload.isShown());
    }
}
