/*
 * Drives the order list screen under Robolectric against a local test server. Each test first
 * resets the server and logs in as buyer01. It then opens OrderListActivity on its first tab and
 * reads rows straight from the tab fragments' RecyclerView adapters. The helpers wait for the
 * asynchronous first page, or for the success toast after a row button. onServer checks state
 * changes by asking OrderApi directly, not through the UI. The tests cover the six state tabs and
 * their ordering, the buttons that move an order between states, paging by ten, and the intents
 * sent for payment and for the detail.
 */
package com.melrivo.app.view.fragment.order;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.api.OrderApi;
import com.melrivo.app.api.OrderRequests;
import com.melrivo.app.bean.OrderListBean;
import com.melrivo.app.bean.OrderPayBean;
import com.melrivo.app.view.activity.OrderDetailActivity;
import com.melrivo.app.view.activity.OrderListActivity;
import com.melrivo.app.view.activity.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My orders: six tabs by state, the row buttons that move an order, pay now, and a tap that opens the detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    /**
     * Set by open(). Every helper below reads through it, so each test must call open() before
     * using them.
     */
    private OrderListActivity activity;

    @Before
    public void setUp() throws Exception {
        // Reset before logging in, so orders that an earlier test cancelled, deleted or added do
        // not carry over; every order number asserted below depends on this.
        server().reset();
        logIn("buyer01", 1);
    }

    /** Opens the list as the "my orders" entry of the my tab does. */
    private void open() {
        // Index 0 opens the list on its first tab, the all tab that clickInRow and most asserts
        // read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("index", 0);
        activity = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.viewPager);
    }

    private OrderFragment tab(int index) {
        // This asks the adapter's getItem, not the pager, so it relies on getItem returning the
        // fragment instance the pager attached. A freshly built fragment would have no view, and
        // list() would then fail.
        return (OrderFragment) ((FragmentPagerAdapter) pager().getAdapter()).getItem(index);
    }

    private RecyclerView list(int index) {
        return tab(index).getView().findViewById(R.id.recyclerView);
    }

    /** The order numbers that a tab shows, once its first page has come. */
    private List<String> shown(int index) throws InterruptedException {
        RecyclerView list = list(index);
        // The first page arrives asynchronously, so reading right after open() would see an empty
        // adapter. A tab with no orders never satisfies this wait.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        List<String> numbers = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Each row is cast to the list bean, so this helper only suits tabs whose adapter
            // holds those items.
            numbers.add(((OrderListBean.OrderListDetailRespons) row).getOrder_number());
        }
        return numbers;
    }

    /** Clicks a button of a row of the all tab and waits for the list to come again. */
    private void clickInRow(int position, int buttonId) throws InterruptedException {
        RecyclerView list = list(0);
        // An off-screen row has no view holder. Scrolling and then waiting lets layout bind the
        // row before its button is looked up.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        // Cleared so that the wait below matches the toast from this click, not one left over from
        // the first load.
        ShadowToast.reset();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(buttonId).performClick();
        // The list reloads after the action. Both the toast and a non-empty adapter are needed
        // before the next click or assert reads rows.
        waitUntil(() -> activity.getString(R.string.load_success).equals(latestToastText()) && list.getAdapter().getItemCount() > 0);
    }

    private List<String> onServer(String state) {
        List<String> numbers = new ArrayList<>();
        // Fetches page 0 with a size of 10 straight from the API, so the result does not depend on
        // which tab the UI has loaded.
        for (OrderListBean.OrderListDetailRespons row : new OrderApi().getOrderListData("1", state, 0, 10).blockingFirst().getData().getData()) {
            numbers.add(row.getOrder_number());
        }
        return numbers;
    }

    @Test
    public void eachTabShowsItsStateNewestFirst() throws Exception {
        open();
        assertEquals(6, pager().getAdapter().getCount());
        // The all tab lists orders by number descending; with these numbers that is also newest
        // first.
        assertEquals(Arrays.asList("202612160006", "202612150005", "202612100004", "202612020003", "202611200002", "202611050001"), shown(0));
        RecyclerView all = list(0);
        waitUntil(() -> all.findViewHolderForAdapterPosition(0) != null);
        TextView state = all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_state_tv);
        // The label is read from the bound row view, not from the bean, so this checks the text
        // the adapter shows for the order's state.
        assertEquals(activity.getString(R.string.order_to_be_delivered), state.getText().toString());

        // Passing false skips the page animation, so the tab at index 3 is current at once.
        pager().setCurrentItem(3, false);
        assertEquals(Arrays.asList("202611200002"), shown(3));
    }

    @Test
    public void cancelDeleteAndConfirmReceiptMoveTheOrder() throws Exception {
        open();
        shown(0);
        clickInRow(4, R.id.confirm_receipt_btn);   // 202611200002: to receive -> done
        // After the confirm, state "4" lists the confirmed order above the one already there,
        // keeping newest first.
        assertEquals(Arrays.asList("202611200002", "202611050001"), onServer("4"));

        // Rows reload after each action. Position 2 is still 202612100004 only because the confirm
        // above changed no row's position in the all tab.
        clickInRow(2, R.id.del_order_btn);         // 202612100004: cancelled -> deleted, gone from every tab
        assertEquals(Arrays.asList("202612160006", "202612150005", "202612020003", "202611200002", "202611050001"), shown(0));

        clickInRow(0, R.id.cancel_order_btn);      // 202612160006: to pay -> cancelled
        // State "5" then holds only the order just cancelled, and state "1" still holds
        // 202612150005.
        assertEquals(Arrays.asList("202612160006"), onServer("5"));
        assertEquals(Arrays.asList("202612150005"), onServer("1"));
    }

    @Test
    public void theListComesInPagesOfTenAndScrollingToTheEndLoadsTheNext() throws Exception {
        for (int i = 0; i < 5; i++) {
            // Five new orders plus the six already listed make eleven, one more than a page of
            // ten.
            new OrderRequests().directSubmitOrder("1", "105", null, null, "1", "1", "0", null, "").blockingFirst();
        }
        open();
        assertEquals(10, shown(0).size());

        RecyclerView list = list(0);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);   // the refresh header goes away
        // The scroll is retried until an eleventh row arrives. A single scroll may not reach the
        // end, or may finish before the next page has been fetched.
        waitUntil(() -> {
            list.scrollBy(0, 2000);
            return list.getAdapter().getItemCount() == 11;
        });
        // Index 10 is the oldest listed order, so the five new orders sorted ahead of it on the
        // first page.
        assertEquals("202611050001", shown(0).get(10));
    }

    @Test
    public void payNowOpensPaymentAndATapOpensTheDetail() throws Exception {
        open();
        shown(0);
        RecyclerView list = list(0);
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Row 0 is 202612160006, the order awaiting payment after the reset, so it carries the
        // pay-now button.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.immediate_payment_btn).performClick();
        Intent pay = nextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        OrderPayBean.OrderPdDetailRespons info = (OrderPayBean.OrderPdDetailRespons) pay.getSerializableExtra("pay_info");
        assertEquals("202612160006", info.getOrder_number());
        assertEquals("the amount due, not the goods", "628.00", info.getOrder_money());
        // 0 is only the default for a missing extra, so this fails if the list sends no pay_from
        // at all.
        assertEquals(1, pay.getIntExtra("pay_from", 0));

        // Clicking the row itself, not one of its buttons, opens the detail with the order number
        // and its status code.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("202612160006", detail.getStringExtra("order_number"));
        assertEquals(1, detail.getIntExtra("order_status", 0));
    }
}
