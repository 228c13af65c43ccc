/*
 * Goes from the main screen's shop tab to the points screen and checks that a sign-in made just
 * before is counted. It signs in with the shop's right header control, waits for the success
 * toast, opens points through the left header control, and builds IntegralActivity from the
 * started intent. It waits for three history rows, then checks the current, total and consumed
 * totals, that the newest record is a sign-in, and that its row shows +10.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.melrivo.app.R;
import com.melrivo.app.bean.IntegralBean;
import com.melrivo.app.view.adapter.IntegralAdapter;
import com.melrivo.app.view.fragment.ShopFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.support.v7.widget.RecyclerView;

import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Points from the shop tab: the totals and the history, with the sign-in just made on top. */
@RunWith(RobolectricTestRunner.class)
public class IntegralActivityTest {

    @Before
    public void setUp() throws Exception {
        server().reset();
        logIn("buyer01", 1);
    }

    @Test
    public void theShopsSignInIsInThePointsAndTheirTotals() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_shop).performClick();
        // Idling the main looper runs the fragment change the tab click queued, so ShopFragment
        // has a view before it is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        // If no ShopFragment is attached, shop stays null and the next click fails with a
        // NullPointerException.
        View shop = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopFragment) {
                shop = fragment.getView();
            }
        }
        shop.findViewById(R.id.ll_head_right).performClick();
        waitUntil(() -> main.getString(R.string.sign_in_success).equals(latestToastText()));
        shop.findViewById(R.id.ll_head_left).performClick();
        // Started intents are drained until the points screen's intent appears; if the queue
        // empties first, getNextStartedActivity gives null and the loop ends in a
        // NullPointerException instead of spinning.
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!IntegralActivity.class.getName().equals(intent.getComponent().getClassName()));

        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class, intent).setup().get();
        RecyclerView history = points.findViewById(R.id.recyclerView);
        // The item count reaching three is the sign that the history has loaded, as it arrives
        // asynchronously.
        waitUntil(() -> history.getAdapter().getItemCount() == 3);
        // Each total is its label string, a newline and the number.
        assertEquals(points.getString(R.string.current_integral) + "\n130", text(points, R.id.tv_current_integral));
        assertEquals(points.getString(R.string.total_integral) + "\n130", text(points, R.id.tv_total_integral));
        assertEquals(points.getString(R.string.consum_integral) + "\n0", text(points, R.id.tv_consume_integral));
        // Adapter index 0 holds the newest record, so the sign-in just made must be first.
        IntegralBean.DataDetailRespons latest = ((IntegralAdapter) history.getAdapter()).getData().get(0);
        assertEquals("签到", latest.getDic_integral_type());
        // Measuring and laying the list out in a large box creates view holders;
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        history.measure(0, 0);
        history.layout(0, 0, 1000, 3000);
        View row = history.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("+10", ((TextView) row.findViewById(R.id.tv_item_integral_num)).getText().toString());
    }

    private static String text(IntegralActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
