/*
 * Opens InvoiceListActivity for buyer01 and works its three rows: two invoice titles from the
 * server and a last row meaning no invoice. Tapping a title sets RESULT_OK with its id and header
 * and finishes the screen. The last row has its edit control hidden and returns no id, with the
 * no_invoice2 string as header. The add button and a row's edit control both start
 * AddAndEditInvoiceActivity, and an OK result from that form makes the list reload without
 * finishing.
 */
package com.melrivo.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrivo.app.R;
import com.melrivo.app.bean.InvoiceListBean;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's invoice titles, reached from checkout, followed by a "no invoice" row: pick one, add, edit. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceListActivityTest {

    /**
     * Both fields are set in setUp before every test and read by the row helper.
     */
    private InvoiceListActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server().reset();
        logIn("buyer01", 1);
        activity = Robolectric.buildActivity(InvoiceListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvoiceListActivity.class)).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        // Waiting for a holder at position 2 as well as the count ensures the rows are laid out,
        // since row() would otherwise return a null holder.
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
    }

    /**
     * Only works after layout; a position with no view holder fails with a NullPointerException.
     */
    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aTapReturnsThatInvoiceToCheckout() {
        row(0).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("1", result.getStringExtra("invoice_id"));
        assertEquals("北京梅瑞沃科技有限公司", result.getStringExtra("invoice_header"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theNoInvoiceRowReturnsNoInvoice() {
        assertEquals(View.GONE, row(2).findViewById(R.id.tv_edit).getVisibility());
        row(2).performClick();

        Intent result = shadowOf(activity).getResultIntent();
        // No invoice id comes back for this row, so checkout can tell "no invoice" from a chosen
        // title.
        assertNull(result.getStringExtra("invoice_id"));
        assertEquals(activity.getString(R.string.no_invoice2), result.getStringExtra("invoice_header"));
    }

    @Test
    public void addAndEditOpenTheFormAndASavedFormReloads() throws Exception {
        activity.findViewById(R.id.btn_add_invoice).performClick();
        Intent add = nextStartedActivity();
        assertEquals(AddAndEditInvoiceActivity.class.getName(), add.getComponent().getClassName());
        // The add form gets no invoice extra, while edit gets the row's bean; that difference is
        // how the form can tell the two modes apart.
        assertNull(add.getSerializableExtra("invoice"));

        row(1).findViewById(R.id.tv_edit).performClick();
        Intent edit = nextStartedActivity();
        assertEquals("2", ((InvoiceListBean.DataDetailRespons) edit.getSerializableExtra("invoice")).getDataId());

        // Returning RESULT_OK from the edit form triggers a reload; the count stays three because
        // the form was never submitted.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        assertFalse(activity.isFinishing());
    }
}
