/*
 * Robolectric tests of buyer01's address list, which holds two seeded addresses. setUp waits until
 * both rows exist and position 1 has a bound view holder, because the tests click holders
 * directly. The tests cover returning a tapped address as the activity result, deleting a row
 * while the screen stays open, and launching the add or edit form, after which a RESULT_OK makes
 * the list reload from the server.
 */
package com.melrivo.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.api.AddressRequests;
import com.melrivo.app.bean.AddressListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's addresses, reached from checkout: pick one, delete one, open the form to add or edit. */
@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    private AddressListActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server().reset();
        logIn("buyer01", 1);
        activity = Robolectric.buildActivity(AddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class)).setup().get();
        list = activity.findViewById(R.id.address_list_recycler);
        // findViewHolderForAdapterPosition returns null until the row is laid out, so waiting for
        // both keeps the later clicks from hitting null.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
    }

    @Test
    public void aTapReturnsThatAddressToCheckout() {
        // Tapping the row itself, not its edit or delete buttons, picks the address.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        ShadowActivity shadow = shadowOf(activity);
        // No caller activity exists here, so the result code and intent are read from the
        // Robolectric shadow.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        AddressListBean.DataDetailRespons picked =
                (AddressListBean.DataDetailRespons) shadow.getResultIntent().getSerializableExtra("address_select");
        assertEquals("2", picked.getId());
        assertEquals("浙江省", picked.getProvince_name());
        assertEquals("西湖区", picked.getArea_name());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteTakesTheAddressAway() throws Exception {
        // Deletes the first row; the one left must be address "2", and the screen stays open,
        // unlike a pick.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.address_list_delete).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);

        assertEquals("2", ((AddressListBean.DataDetailRespons) ((BaseQuickAdapter<?, ?>)
                list.getAdapter()).getData().get(0)).getId());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void addAndEditOpenTheFormAndASavedFormReloads() throws Exception {
        activity.findViewById(R.id.address_add_newaddress).performClick();
        Intent add = nextStartedActivity();
        assertEquals(AddAndEditAddressActivity.class.getName(), add.getComponent().getClassName());
        // The default of false means a missing extra fails this check; the edit check below uses
        // true for the same reason.
        assertTrue(add.getBooleanExtra("is_add", false));

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.address_list_edit).performClick();
        Intent edit = nextStartedActivity();
        assertFalse(edit.getBooleanExtra("is_add", true));
        assertEquals("2", edit.getStringExtra("data_id"));

        // The new address is saved through the request layer, so it can show up only when the list
        // reloads.
        new AddressRequests().saveOrUpdata(true, "1", "王强", "13912345678", 440000, 440100, 440106, "天河路385号", 0, null).blockingFirst();
        // Handing back RESULT_OK for the add intent makes the list reload, so it grows from 2 to 3
        // rows.
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, null);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
    }
}
