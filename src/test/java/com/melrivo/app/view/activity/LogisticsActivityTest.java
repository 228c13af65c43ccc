/*
 * Checks the logistics screen for two order products: a shipped one shows its state, carrier and
 * tracking line and a four-step timeline, and one not yet shipped shows only the "no logistics"
 * view. Each test starts the screen with the order number and product id extras and then waits for
 * the asynchronous load before asserting.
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
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/** The logistics of an ordered product: the parcel's header and timeline, or "no logistics" before it ships. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsActivityTest {

    @Before
    public void setUp() throws Exception {
        // Resetting the server first means each test sees the same seeded orders, whatever an
        // earlier test changed.
        server().reset();
        logIn("buyer01", 1);
    }

    /** Opens it as the order detail's "look logistics" does. */
    private LogisticsActivity open(String orderNumber, String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsActivity.class)
                .putExtra("order_number", orderNumber).putExtra("product_id", productId);
        // setup() drives the activity through create, start and resume, so its request is already
        // sent when this returns.
        return Robolectric.buildActivity(LogisticsActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheParcelAndItsSteps() throws Exception {
        LogisticsActivity activity = open("202611050001", "101");
        RecyclerView steps = activity.findViewById(R.id.logistics_recycleview);
        // The timeline fills in after the response arrives, so the test waits for rows before
        // counting them.
        waitUntil(() -> steps.getAdapter().getItemCount() > 0);

        assertEquals(4, steps.getAdapter().getItemCount());
        assertEquals("已签收", ((TextView) activity.findViewById(R.id.order_state_tv)).getText().toString());
        assertEquals("顺丰速运:SF1350876542301", ((TextView) activity.findViewById(R.id.express_name_tv)).getText().toString());
        // Once the parcel is shown, the "no logistics" view must be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_wl).getVisibility());
    }

    @Test
    public void aProductNotShippedYetHasNoLogistics() throws Exception {
        LogisticsActivity activity = open("202612020003", "102");
        // For an unshipped product, the signal that loading has finished is the "no logistics"
        // view turning visible.
        waitUntil(() -> activity.findViewById(R.id.tv_no_wl).getVisibility() == View.VISIBLE);

        // The parcel block stays hidden, so the two views never show together.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_wl).getVisibility());
    }
}
