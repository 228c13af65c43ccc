/*
 * Checks the shop tab for a guest and for a logged-in buyer. It covers the banner and which slides
 * open news, the three category titles, the first category's paging and the special-offer
 * category's single product. It also covers the login prompts and sign-in being limited to once a
 * day. openShopTab and grid find the shop fragment and its per-category child fragments through
 * the fragment managers. The waits poll adapter counts, because pages load asynchronously.
 */
package com.melrivo.app.view.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrivo.app.R;
import com.melrivo.app.view.activity.MainActivity;
import com.melrivo.app.view.activity.NewsDetailsActivity;
import com.melrivo.app.view.activity.ShopDetailsActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static com.melrivo.app.AppTestSupport.freshStart;
import static com.melrivo.app.AppTestSupport.row;
import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The shop tab: banner, category tabs, the paged grid of each, the guest prompts and the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {

    /**
     * Both are set by openShopTab, and shop is what grid searches.
     */
    private MainActivity activity;
    private ShopFragment shop;

    @Before
    public void setUp() throws Exception {
        freshStart();
    }

    /** Opens the app's main screen, taps the shop tab and waits for the first category's first page. */
    private RecyclerView openShopTab() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_shop).performClick();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopFragment) {
                shop = (ShopFragment) fragment;
            }
        }
        // The wait needs the shop view, the first category's page and at least one product, since
        // each appears at a different moment.
        waitUntil(() -> shop.getView() != null && grid(0) != null && grid(0).getAdapter().getItemCount() > 0);
        return grid(0);
    }

    /** The product grid of the category page at that index, once the page exists. */
    private RecyclerView grid(int page) {
        // Category pages are child fragments of the shop, and page index 0 matches tabId "1", so
        // index 2 is the third category. Pages not yet created, or without a view, are passed
        // over, and null is returned when none matches.
        for (Fragment fragment : shop.getChildFragmentManager().getFragments()) {
            if (fragment instanceof ProductListFragment && fragment.getView() != null
                    && String.valueOf(page + 1).equals(fragment.getArguments().getSerializable("tabId"))) {
                return fragment.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
            }
        }
        return null;
    }

    /**
     * Collects the text of every TextView under view, depth first, a parent before its children.
     * Views that are not TextViews add nothing themselves.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void showsBannerCategoriesAndPagesEachCategorysProducts() throws Exception {
        RecyclerView grid = openShopTab();
        View page = shop.getView();
        List<String> banner = texts(page.findViewById(R.id.shop_banner));
        // Either slide text may be the one in the tree, so either passes. The list is the failure
        // message.
        assertTrue(banner.toString(), banner.contains("新品上架 限时优惠") || banner.contains("签到领积分"));
        // A banner with a link opens it as news; the one without opens nothing.
        ViewPager slides = (ViewPager) ((ViewGroup) page.findViewById(R.id.shop_banner)).getChildAt(0);
        int opened = 0;
        for (int i = 0; i < slides.getChildCount(); i++) {
            slides.getChildAt(i).performClick();
            // Every intent a slide's tap records is drained and counted, and each must be the news
            // screen for news 1.
            for (Intent news; (news = nextStartedActivity()) != null; opened++) {
                assertEquals(NewsDetailsActivity.class.getName(), news.getComponent().getClassName());
                assertEquals(server().baseUrl() + "appnews/1", news.getStringExtra("news_url"));
            }
        }
        // More than zero but fewer than the slide count: at least one slide opens news and at
        // least one opens nothing.
        assertTrue(opened > 0 && opened < slides.getChildCount());
        MagicIndicator indicator = page.findViewById(R.id.id_stickynavlayout_indicator);
        assertEquals(List.of("办公设备", "工业配件", "特价商品"), texts(indicator.getNavigator().getTitleContainer()));

        // Ten products on the first page. Scrolling far past the end loads the next page, which
        // adds one product at position 10.
        assertEquals(10, grid.getAdapter().getItemCount());
        assertTrue(texts(row(grid, 0)).contains("激光打印机 LP-200"));
        grid.scrollBy(0, 100_000);
        waitUntil(() -> grid.getAdapter().getItemCount() == 11);
        assertTrue(texts(row(grid, 10)).contains("复印纸 A4（5包）"));

        // The special-offer category lists only the product that is still on sale.
        ((ViewPager) page.findViewById(R.id.id_stickynavlayout_viewpager)).setCurrentItem(2);
        waitUntil(() -> grid(2) != null && grid(2).getAdapter().getItemCount() > 0);
        // The special-offer category has one product, and tapping it starts the detail screen with
        // product id 301.
        assertEquals(1, grid(2).getAdapter().getItemCount());
        assertTrue(texts(row(grid(2), 0)).contains("办公椅 OC-9（样品）"));

        row(grid(2), 0).performClick();
        Intent detail = nextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("product_id"));
    }

    @Test
    public void cartPointsAndSignInAskAGuestToLogIn() throws Exception {
        openShopTab();
        // For a guest, the cart, points and sign-in entries each show the login hint and start
        // nothing. The dialog is dismissed before the next tap, so the latest dialog is always the
        // new one.
        for (int id : new int[]{R.id.homepage_right_goto, R.id.ll_head_left, R.id.ll_head_right}) {
            shop.getView().findViewById(id).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(activity.getString(R.string.login_hint), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.dismiss();
            assertNull(nextStartedActivity());
        }
    }

    @Test
    public void signInAddsPointsOnceADay() throws Exception {
        logIn("buyer01", 1);
        openShopTab();
        View signIn = shop.getView().findViewById(R.id.ll_head_right);
        signIn.performClick();
        // The first sign-in of the day shows the success toast.
        waitUntil(() -> activity.getString(R.string.sign_in_success).equals(latestToastText()));

        // A second tap on the same day gets the already-signed-in toast instead of another award.
        signIn.performClick();
        waitUntil(() -> "今天已经签到过了".equals(latestToastText()));
    }
}
