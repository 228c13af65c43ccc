/*
 * Drives AddAndEditInvoiceActivity against the replacement server, which is reset and logged in as
 * buyer01 before each test. open starts the form in add mode, or in edit mode when it is given an
 * invoice extra. submit clears earlier toasts and clicks submit, and saved reads the invoice list
 * back from the server. The tests count on the reset server holding two invoices, the second a
 * personal one titled "李伟".
 */
package com.melrivo.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melrivo.app.R;
import com.melrivo.app.api.InvoiceApiImpl;
import com.melrivo.app.bean.InvoiceListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invoice form: the type popup, person or enterprise, the form's checks, add and edit. */
@RunWith(RobolectricTestRunner.class)
public class AddAndEditInvoiceActivityTest {

    @Before
    public void setUp() throws Exception {
        server().reset();
        logIn("buyer01", 1);
    }

    /** Opens the form as the invoice list's add (no invoice) or edit does. */
    private static AddAndEditInvoiceActivity open(InvoiceListBean.DataDetailRespons invoice) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAndEditInvoiceActivity.class);
        if (invoice != null) {
            intent.putExtra("invoice", invoice);
        }
        // setup() runs the activity through resume, so in edit mode the fields are already filled
        // from the extra.
        return Robolectric.buildActivity(AddAndEditInvoiceActivity.class, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static List<InvoiceListBean.DataDetailRespons> saved() {
        return new InvoiceApiImpl().getInvoiceList("1").blockingFirst().getData().getData();
    }

    /**
     * submit does not wait. The check toasts appear straight after the click, while a successful
     * save is awaited through isFinishing.
     */
    private static void submit(Activity activity) {
        ShadowToast.reset();
        activity.findViewById(R.id.btn_message_submit).performClick();
    }

    @Test
    public void addsAnEnterpriseSpecialInvoiceChosenInThePopup() throws Exception {
        AddAndEditInvoiceActivity activity = open(null);
        activity.findViewById(R.id.tv_invoice_type).performClick();
        // The type chooser is a PopupWindow, so it is read from the application shadow and not
        // from the dialog list.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.ll_spec).performClick();
        // Choosing an entry closes the popup and writes its label into the type field.
        assertFalse(popup.isShowing());
        assertEquals(activity.getString(R.string.vat_ordinary_invoice_spec),
                ((TextView) activity.findViewById(R.id.tv_invoice_type)).getText().toString());

        activity.findViewById(R.id.rb_enterprise).performClick();
        // The enterprise choice shows the block with the bank fields; a personal invoice keeps it
        // GONE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cdv_enterprise).getVisibility());
        type(activity, R.id.edt_invoice_header, "杭州星河贸易有限公司");
        type(activity, R.id.edt_invoice_num, "91330106MA2B3C4D5E");
        type(activity, R.id.edt_bank_name, "工商银行杭州文三支行");
        submit(activity);
        // The activity only finishes once the server has answered, so this wait also waits for the
        // save.
        waitUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Index 2 is the new entry, after the two that are already saved.
        InvoiceListBean.DataDetailRespons added = saved().get(2);
        assertEquals("杭州星河贸易有限公司", added.getInvoice_title());
        // With the special type and the enterprise choice, both stored type fields come back as
        // "2".
        assertEquals("2", added.getInvoice_type());
        assertEquals("2", added.getFp_type());
        assertEquals("工商银行杭州文三支行", added.getBank_name());
    }

    @Test
    public void titleAndCodeAreRequired() throws Exception {
        AddAndEditInvoiceActivity activity = open(null);
        submit(activity);
        // An empty title is reported first; the tax code is only checked once a title is filled
        // in.
        assertEquals(activity.getString(R.string.invoice_header_not_allow_empty), latestToastText());
        type(activity, R.id.edt_invoice_header, "王强");
        submit(activity);
        assertEquals(activity.getString(R.string.invoice_code_not_allow_empty), latestToastText());

        assertFalse(activity.isFinishing());
        // Neither failed submit reached the server, so the list still holds two invoices.
        assertEquals(2, saved().size());
    }

    @Test
    public void editChangesTheSavedInvoice() throws Exception {
        // Passing the saved entry as the extra is how the form gets opened in edit mode.
        AddAndEditInvoiceActivity activity = open(saved().get(1));
        assertEquals(View.GONE, activity.findViewById(R.id.cdv_enterprise).getVisibility());
        assertEquals("李伟", ((TextView) activity.findViewById(R.id.edt_invoice_header)).getText().toString());

        type(activity, R.id.edt_remark, "电子发票");
        submit(activity);
        waitUntil(activity::isFinishing);

        assertEquals("电子发票", saved().get(1).getInvoice_remark());
        // An edit changes the existing entry and adds none, so the count stays at two.
        assertEquals(2, saved().size());
    }
}
