/*
 * Opens an order's detail with the order number and status extras that an order row sends. It
 * waits until the order-number label shows the requested number, which is filled in from the
 * loaded response. It then compares labels with the server's data for two orders. One order has no
 * invoice and two products, one of which opens its logistics screen; the other carries an invoice
 * and a note.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melrivo.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/** An order's detail: address, amounts, points, invoice, number, date, note and products; a product's logistics. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        // Resets the server so the orders read below are in their starting state.
        server().reset();
        logIn("buyer01", 1);
    }

    /** Opens the detail as a tap on an order row does. */
    private OrderDetailActivity open(String orderNumber, Integer state) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("order_number", orderNumber).putExtra("order_status", state);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The order-number label is the load signal, since it stays empty until the response
        // arrives.
        waitUntil(() -> text(activity, R.id.tv_order_number).equals(orderNumber));
        return activity;
    }

    private static String text(OrderDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOrderAndOpensAProductsLogistics() throws Exception {
        OrderDetailActivity activity = open("202611200002", 3);

        assertEquals("李伟", text(activity, R.id.tv_address_name));
        // These amounts are 1077.00 goods plus 10.00 freight, which makes 1087.00, against 1086.00
        // paid, alongside 100 shown as points deduction.
        assertEquals("¥ 1077.00", text(activity, R.id.tv_goods_total));
        assertEquals("¥ 10.00", text(activity, R.id.tv_freight));
        assertEquals("100", text(activity, R.id.tv_points_deduction));
        assertEquals("¥ 1086.00", text(activity, R.id.tv_pay_money));
        // For this order, opened with status 3, the pay description shows the shop_show_pay2
        // string.
        assertEquals(activity.getString(R.string.shop_show_pay2), text(activity, R.id.tv_pay_des));
        assertEquals("2026-11-20 14:03:12", text(activity, R.id.tv_commit_time));
        // With no invoice on this order, the invoice block is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_invoice).getVisibility());
        RecyclerView products = activity.findViewById(R.id.recycler_view);
        assertEquals(2, products.getAdapter().getItemCount());

        // The second product's view holder may not be bound yet, so the test waits for it before
        // clicking.
        waitUntil(() -> products.findViewHolderForAdapterPosition(1) != null);
        products.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.look_logistics).performClick();
        Intent logistics = nextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals("202611200002", logistics.getStringExtra("order_number"));
        // The logistics screen receives both the order number and the id of the tapped product.
        assertEquals("111", logistics.getStringExtra("product_id"));
    }

    @Test
    public void anOrderWithAnInvoiceShowsIt() throws Exception {
        // This order is opened with status 4 and carries an invoice.
        OrderDetailActivity activity = open("202611050001", 4);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_invoice).getVisibility());
        // An enterprise's title on a normal VAT invoice: the kind shown is the invoice's, not the holder's.
        assertEquals(activity.getString(R.string.vat_ordinary_invoice_nomal), text(activity, R.id.tv_invoice_type));
        assertEquals("北京梅瑞沃科技有限公司", text(activity, R.id.tv_invoice_header));
        assertEquals("办公用品", text(activity, R.id.tv_invoice_remark));
        assertEquals("工作日送货", text(activity, R.id.tv_note));
    }
}
