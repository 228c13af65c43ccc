/*
 * Robolectric tests of checkout as buyer01, opened either as from the cart (from_activity "1" with
 * the ticked cart ids) or as buy now ("2" with product, attribute, spec and quantity). loaded
 * waits until the product list has rows or a toast has appeared, and submitAndPay submits, waits
 * for the screen to finish and checks the payment intent it started. order and toPay read the
 * server's stored orders back through the request layer, so each test checks what was actually
 * saved as well as what the screen shows. The tests cover points, freight, totals, the invoice,
 * changing the address, a missing address, and reloading after being offline.
 */
package com.melrivo.app.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melrivo.app.R;
import com.melrivo.app.api.AddressListRequests;
import com.melrivo.app.api.OrderApi;
import com.melrivo.app.api.OrderDetailApi;
import com.melrivo.app.api.ShopCarApi;
import com.melrivo.app.bean.AddressListBean;
import com.melrivo.app.bean.OrderDetailBean;
import com.melrivo.app.bean.OrderListBean;
import com.melrivo.app.bean.OrderPayBean;
import com.melrivo.app.bean.ShopCarProductBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout from the cart and by buying now: address, products, points, freight, totals, invoice, submit. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {

    @Before
    public void setUp() throws Exception {
        server().reset();
        logIn("buyer01", 1);
    }

    /** Opens checkout as the cart's "check out" does, with the ticked rows' ids. */
    private static ConfirmOrderActivity fromCart(String cartIds) throws InterruptedException {
        // The cart ids are comma-terminated, as in "2,1,".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("from_activity", "1").putExtra("cart_ids", cartIds);
        return loaded(Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get());
    }

    /** Opens checkout as the product page's "buy" does. */
    private static ConfirmOrderActivity buyNow(String productId, String attrId, String specId, String num) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("from_activity", "2").putExtra("productId", productId).putExtra("pk_pa_id", attrId)
                .putExtra("pk_ps_id", specId).putExtra("product_num", num);
        return loaded(Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get());
    }

    private static ConfirmOrderActivity loaded(ConfirmOrderActivity activity) throws InterruptedException {
        RecyclerView products = activity.findViewById(R.id.settlement_recycle);
        // Either condition ends the wait, so a load that fails with a toast returns without rows.
        waitUntil(() -> products.getAdapter().getItemCount() > 0 || latestToastText() != null);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static OrderPayBean.OrderPdDetailRespons submitAndPay(ConfirmOrderActivity activity) throws InterruptedException {
        activity.findViewById(R.id.submit_order).performClick();
        waitUntil(activity::isFinishing);
        Intent pay = nextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The default of -1 means a missing pay_from extra fails the check for 0.
        assertEquals(0, pay.getIntExtra("pay_from", -1));
        return (OrderPayBean.OrderPdDetailRespons) pay.getSerializableExtra("pay_info");
    }

    private static OrderDetailBean.OrderInfoDetailRespons order(String number) {
        // Fetches the stored order by its number, blocking until the first answer arrives.
        return new OrderDetailApi().getOrderDetailData("1", number).blockingFirst().getData().getOrderInfo();
    }

    private static List<String> toPay() {
        List<String> numbers = new ArrayList<>();
        // Collects the order numbers in the order the server lists them; the newest order is
        // expected first.
        for (OrderListBean.OrderListDetailRespons row : new OrderApi().getOrderListData("1", "1", 0, 10).blockingFirst().getData().getData()) {
            numbers.add(row.getOrder_number());
        }
        return numbers;
    }

    @Test
    public void aCartOrderWithPointsAndAnInvoiceIsCreatedToPayAndOpensPayment() throws Exception {
        ConfirmOrderActivity activity = fromCart("2,1,");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.have_address).getVisibility());
        assertTrue(text(activity, R.id.settlement_value_address).contains("北京市北京市朝阳区建国路88号"));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.settlement_recycle)).getAdapter().getItemCount());
        // All 120 available points are offered, and using them is selected by default.
        assertEquals("120", text(activity, R.id.tv_integral));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_use)).isChecked());
        assertEquals("10.00", text(activity, R.id.tv_freight));
        assertEquals("1367.00", text(activity, R.id.total_price_tv));
        // Eleven items in all across the two cart rows.
        assertEquals(activity.getString(R.string.total) + "11" + activity.getString(R.string.pcs_shop), text(activity, R.id.num_goods_tv));
        // 1367.00 in goods plus 10.00 freight is 1377.00; the payable 1375.80 is 1.20 less, the
        // amount the ticked points take off.
        assertEquals("1375.80", text(activity, R.id.total_real_price));

        activity.findViewById(R.id.tv_invoice).performClick();
        Intent invoices = nextStartedActivity();
        assertEquals(InvoiceListActivity.class.getName(), invoices.getComponent().getClassName());
        // The invoice list's answer is delivered through the shadow as InvoiceListActivity would
        // return it.
        shadowOf(activity).receiveResult(invoices, Activity.RESULT_OK,
                new Intent().putExtra("invoice_id", "1").putExtra("invoice_header", "北京梅瑞沃科技有限公司"));
        assertEquals("北京梅瑞沃科技有限公司", text(activity, R.id.tv_invoice));

        OrderPayBean.OrderPdDetailRespons pay = submitAndPay(activity);
        assertEquals("1375.80", pay.getOrder_money());
        assertEquals(pay.getOrder_number(), toPay().get(0));
        OrderDetailBean.OrderInfoDetailRespons order = order(pay.getOrder_number());
        assertEquals("120", order.getUse_jf());
        assertEquals("北京梅瑞沃科技有限公司", order.getInvoice_title());
        List<String> left = new ArrayList<>();
        for (ShopCarProductBean.CartListDetailRespons row : new ShopCarApi().getShopCarData("1", 0, 10).blockingFirst().getData().getCartList()) {
            left.add(row.getCart_id());
        }
        // Cart rows 2 and 1 were checked out and removed, leaving only row 3.
        assertEquals(Collections.singletonList("3"), left);

        // The points are spent: the next checkout has none to offer.
        ConfirmOrderActivity next = buyNow("105", null, null, "1");
        assertEquals("0", text(next, R.id.tv_integral));
        assertTrue(((RadioButton) next.findViewById(R.id.rb_not_use)).isChecked());
    }

    @Test
    public void buyNowWithAnotherAddressAndNoPointsNoInvoice() throws Exception {
        // Buys two of product 103 with spec 103n and no attribute; the goods come to 2198.00.
        ConfirmOrderActivity activity = buyNow("103", null, "103n", "2");
        assertEquals("扫描仪 SC-5", text(activity, R.id.shop_name_tv));
        assertEquals("2198.00", text(activity, R.id.total_price_tv));

        activity.findViewById(R.id.have_address).performClick();
        Intent addresses = nextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), addresses.getComponent().getClassName());
        AddressListBean.DataDetailRespons second = new AddressListRequests().getAddressList("1").blockingFirst().getData().getData().get(1);
        // Returning the second address as the list would updates the shown phone number.
        shadowOf(activity).receiveResult(addresses, Activity.RESULT_OK, new Intent().putExtra("address_select", second));
        assertEquals("13900000011", text(activity, R.id.settlement_value_phone));
        activity.findViewById(R.id.rb_not_use).performClick();
        activity.findViewById(R.id.tv_invoice).performClick();
        // The invoice list's "no invoice" row.
        shadowOf(activity).receiveResult(nextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("invoice_header", activity.getString(R.string.no_invoice2)));
        ((TextView) activity.findViewById(R.id.settlement_remarks)).setText("请开箱验货");

        OrderPayBean.OrderPdDetailRespons pay = submitAndPay(activity);
        // 2198.00 in goods plus 10.00 freight, with the points declined, gives 2208.00.
        assertEquals("2208.00", pay.getOrder_money());
        OrderDetailBean.OrderInfoDetailRespons order = order(pay.getOrder_number());
        assertEquals("0", order.getUse_jf());
        // Choosing the "no invoice" row stores no invoice id, and address "2" is the one returned
        // from the list.
        assertNull(order.getInvoice_id());
        assertEquals("请开箱验货", order.getLeave_word());
        assertEquals("2", order.getAddr_id());
    }

    @Test
    public void withoutAnAddressNothingIsSubmitted() throws Exception {
        // Deletes both seeded addresses, so checkout shows the no-address view.
        new AddressListRequests().delAddress("1", "1").blockingFirst();
        new AddressListRequests().delAddress("2", "1").blockingFirst();
        ConfirmOrderActivity activity = fromCart("1,");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_addressinfo).getVisibility());

        // Clears any toast from loading, so the next read sees only the submit's toast.
        ShadowToast.reset();
        activity.findViewById(R.id.submit_order).performClick();

        assertEquals(activity.getString(R.string.settlement_no_address), latestToastText());
        assertFalse(activity.isFinishing());
        // Still only the two seeded orders to pay, so nothing was created.
        assertEquals(2, toPay().size());
    }

    @Test
    public void reloadAfterBeingOfflineAsksForTheSameDirectPurchase() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // No active network while the screen starts, so its first load fails; the saved network is
        // restored right after.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("from_activity", "2").putExtra("productId", "101").putExtra("pk_pa_id", "101b")
                .putExtra("pk_ps_id", "101w").putExtra("product_num", "1");
        ConfirmOrderActivity activity = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        shadowOf(connectivity).setActiveNetworkInfo(online);

        // The reload button must repeat the same direct purchase, giving one row at 1499.00 with
        // the chosen model text.
        activity.findViewById(R.id.btn_err_reload).performClick();
        RecyclerView products = activity.findViewById(R.id.settlement_recycle);
        waitUntil(() -> products.getAdapter().getItemCount() == 1);
        assertEquals("1499.00", text(activity, R.id.total_price_tv));
        assertEquals("白色/无线版", text(activity, R.id.model_tv));
    }
}
