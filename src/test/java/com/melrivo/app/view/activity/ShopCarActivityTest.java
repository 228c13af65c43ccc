/*
 * Drives ShopCarActivity against the test server, for buyer01's seeded cart and for a cart built
 * up for buyer03. open logs in, builds the activity and polls until the adapter holds the expected
 * number of rows. The small helpers then read and click views inside a row by position, and read
 * the total line. serverCart reads the cart back through ShopCarApi, so each step is checked
 * against what the server stored as well as what the screen shows. In buyer01's cart, position 0
 * is the calculator that is off sale (product 302), 1 the air fittings (202) and 2 the printer
 * (101).
 */
package com.melrivo.app.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.melrivo.app.R;
import com.melrivo.app.api.ShopCarApi;
import com.melrivo.app.api.ShopDetailApi;
import com.melrivo.app.bean.ShopCarProductBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.melrivo.app.AppTestSupport.freshStart;
import static com.melrivo.app.AppTestSupport.row;
import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart of buyer01 (seed: the laser printer, 1 of at most 5; ten air fittings at 6.80; a calculator that is no
 * longer on sale), newest row first.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCarActivityTest {

    /**
     * Set by open, which every test calls first.
     */
    private ShopCarActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        freshStart();
    }

    /**
     * rows is the row count expected once the list arrives, which happens asynchronously.
     */
    private void open(String loginName, int rows) throws Exception {
        logIn(loginName, 1);
        activity = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        list = activity.findViewById(R.id.shop_recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
    }

    /**
     * Only valid for ids that name a TextView in the row.
     */
    private String rowText(int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private void tap(int position, int id) {
        row(list, position).findViewById(id).performClick();
    }

    private String total() {
        return ((TextView) activity.findViewById(R.id.value_tv_price)).getText().toString();
    }

    /** The server's cart of buyer01: product id to count. */
    private List<String> serverCart() {
        // Uses the same arguments on every call and blocks on the first emission; each row becomes
        // "productIdxcount", e.g. "202x10".
        List<String> rows = new ArrayList<>();
        for (ShopCarProductBean.CartListDetailRespons row : new ShopCarApi().getShopCarData("1", 0, 10).blockingFirst().getData().getCartList()) {
            rows.add(row.getProduct_id() + "x" + row.getProduct_num());
        }
        return rows;
    }

    @Test
    public void plusMinusAndTheNumberDialogChangeTheCountWithinItsLimit() throws Exception {
        open("buyer01", 3);
        assertEquals("台式计算器 CA-12", rowText(0, R.id.shop_name_tv));
        // Takes the fittings from 10 to 11, so the row price becomes 11 × 6.80 = 74.80.
        tap(1, R.id.add_iv);
        waitUntil(() -> rowText(1, R.id.edit_num_tv).equals("11"));
        assertEquals("74.80", rowText(1, R.id.shop_realprice_tv));
        tap(1, R.id.reduce_iv);
        waitUntil(() -> rowText(1, R.id.edit_num_tv).equals("10"));

        // At 1 the minus sends nothing, and the same minus works again once the count is above 1.
        tap(2, R.id.reduce_iv);
        // At 1 the minus button stays enabled, so the refusal happens in code rather than by
        // disabling it.
        assertTrue(row(list, 2).findViewById(R.id.reduce_iv).isEnabled());
        tap(2, R.id.add_iv);
        waitUntil(() -> rowText(2, R.id.edit_num_tv).equals("2"));
        tap(2, R.id.reduce_iv);
        waitUntil(() -> rowText(2, R.id.edit_num_tv).equals("1"));
        // The calculator row is untouched at 2, and the printer is back at 1 after going up and
        // down.
        assertEquals(List.of("302x2", "202x10", "101x1"), serverCart());

        // The dialog holds typed numbers to the limit of 5.
        tap(2, R.id.edit_num_tv);
        // The dialog appears through posted work, so the main looper is idled before the latest
        // dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText number = dialog.findViewById(R.id.item_tv_num);
        // A cleared field takes - as nothing and + as a first piece.
        number.setText("");
        dialog.findViewById(R.id.item_btn_reduce).performClick();
        dialog.findViewById(R.id.item_btn_add).performClick();
        assertEquals("1", number.getText().toString());
        // Typing 9 is cut to 5 at once with the limit toast; the minus then gives 4 and confirm
        // sends 4.
        number.setText("9");
        assertEquals("5", number.getText().toString());
        assertEquals(activity.getString(R.string.quantitypurchased) + "5", latestToastText());
        dialog.findViewById(R.id.item_btn_reduce).performClick();
        dialog.findViewById(R.id.dialog_confim).performClick();
        waitUntil(() -> rowText(2, R.id.edit_num_tv).equals("4"));
        assertEquals(List.of("302x2", "202x10", "101x4"), serverCart());

        // At the limit + is refused before anything is sent.
        tap(2, R.id.add_iv);
        waitUntil(() -> rowText(2, R.id.edit_num_tv).equals("5"));
        // The second + at 5 only shows the toast, and the server still holds 5.
        tap(2, R.id.add_iv);
        assertEquals(activity.getString(R.string.quantitypurchased) + "5", latestToastText());
        assertEquals(List.of("302x2", "202x10", "101x5"), serverCart());
    }

    @Test
    public void tickedRowsMakeTheTotalAndSelectAllTicksTheRowsOnSaleOnly() throws Exception {
        open("buyer01", 3);
        // With nothing ticked the total is 0.00.
        assertEquals("0.00", total());
        // Printer alone gives 1299.00, adding the fittings (10 × 6.80 = 68.00) gives 1367.00, and
        // unticking the printer leaves 68.00.
        tap(2, R.id.select_shopcar_cb);
        assertEquals("1299.00", total());
        tap(1, R.id.select_shopcar_cb);
        assertEquals("1367.00", total());
        tap(2, R.id.select_shopcar_cb);
        assertEquals("68.00", total());

        CheckBox all = activity.findViewById(R.id.cb_select);
        // Select-all ticks rows 1 and 2 only; row 0 is off sale, so it stays unticked with its box
        // disabled, and the total is again 1367.00.
        all.performClick();
        assertEquals("1367.00", total());
        assertTrue(((Checkable) row(list, 1).findViewById(R.id.select_shopcar_cb)).isChecked());
        assertFalse(((Checkable) row(list, 0).findViewById(R.id.select_shopcar_cb)).isChecked());
        assertFalse(row(list, 0).findViewById(R.id.select_shopcar_cb).isEnabled());

        activity.findViewById(R.id.checkout_btn).performClick();
        Intent checkout = nextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), checkout.getComponent().getClassName());
        // "1" marks a checkout started from the cart, while the detail screen's buy-now sends "2".
        assertEquals("1", checkout.getStringExtra("from_activity"));
        // The cart ids of the two ticked rows, each followed by a comma.
        assertEquals("2,1,", checkout.getStringExtra("cart_ids"));

        // A second click unticks everything, and checkout with nothing ticked shows a toast
        // instead of starting.
        all.performClick();
        assertEquals("0.00", total());
        activity.findViewById(R.id.checkout_btn).performClick();
        assertEquals(activity.getString(R.string.please_select_shop), latestToastText());
    }

    @Test
    public void editDeletesTheTickedRowsAndAnInvalidRowIsCleared() throws Exception {
        open("buyer01", 3);
        // Ticks only the fittings, so only row 202 is deleted below.
        tap(1, R.id.select_shopcar_cb);
        assertEquals("68.00", total());
        // The right action-bar text switches to edit mode, where the delete button is visible.
        activity.findViewById(R.id.action_bar_right_text).performClick();
        View delete = activity.findViewById(R.id.del_shop_btn);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("302x2", "101x1"), serverCart());
        // Leaving edit mode, the total is 0.00 because the ticked row is gone.
        activity.findViewById(R.id.action_bar_right_text).performClick();
        assertEquals("0.00", total());

        // The same delete view is reused; in edit mode with nothing ticked it is refused with a
        // toast.
        activity.findViewById(R.id.action_bar_right_text).performClick();
        delete.performClick();
        assertEquals(activity.getString(R.string.please_select_shop), latestToastText());

        // After the delete, row 0 is the off-sale calculator, whose own delete control removes it
        // without edit mode.
        tap(0, R.id.ll_delete);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("101x1"), serverCart());
    }

    @Test
    public void loadsTheCartPageByPage() throws Exception {
        // Adds ten products, one piece each, under "5"; only 103 gets a non-null fourth argument.
        for (String product : new String[]{"104", "106", "107", "108", "109", "110", "111", "202", "301", "103"}) {
            new ShopDetailApi().addShopCar("5", product, null, "103".equals(product) ? "103n" : null, "1").blockingFirst();
        }
        // The first page shows 10 rows.
        open("buyer03", 10);
        assertEquals("扫描仪 SC-5", rowText(0, R.id.shop_name_tv));
        assertEquals("网络版", rowText(0, R.id.model_tv));
        // Runs main-looper work that falls due within the next second before scrolling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Scrolling far past the end loads the next page, which adds an eleventh row.
        list.scrollBy(0, 100_000);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("装订机 BD-8", rowText(10, R.id.shop_name_tv));
    }
}
