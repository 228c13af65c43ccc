/*
 * Checks the buyer's requirement list screen: it loads page by page, "+" opens the form, and a
 * detail screen confirms a requirement and writes the result back to the list's row. open() builds
 * the activity and polls its requirements field, because the list arrives asynchronously. The
 * first test therefore posts its extra requirements before calling open(). The second test taps
 * rows and builds each started detail activity from the captured intent, so the list activity and
 * the detail activities are alive at the same time.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melrivo.app.R;
import com.melrivo.app.api.RequirementReleaseApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** "My requirements": the user's own, a page at a time; "+" opens the form; a row opens its detail, where it is confirmed. */
@RunWith(RobolectricTestRunner.class)
public class MyRequirementActivityTest {

    private MyRequirementActivity activity;

    @Before
    public void setUp() throws Exception {
        // Resets the server so the requirement count checked below is not inflated by requirements
        // an earlier test posted.
        server().reset();
        logIn("buyer01", 1);
    }

    /**
     * The first page loads during setup(), so any server data a test needs must be in place before
     * this is called.
     */
    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(MyRequirementActivity.class).setup().get();
        // Waits on the activity's own list rather than on the views, since that list is what the
        // later assertions read.
        waitUntil(() -> !activity.requirements.isEmpty());
    }

    @Test
    public void listsTheUsersRequirementsPageByPageAndPlusOpensTheForm() throws Exception {
        // Posts eight requirements in title order 1 to 8, each blocking until the server accepts
        // it.
        for (int i = 1; i <= 8; i++) {
            new RequirementReleaseApi().releaseRequirement("需求" + i, "2027-01-01", "2027-02-01", "caigou@example.com",
                    "13912345678", "", 1, 11).blockingFirst();
        }
        open();
        // The first page holds 10 rows even though more exist, which shows the page size is 10.
        // The last one posted comes first, so the list is newest first.
        assertEquals(10, activity.requirements.size());
        assertEquals("需求8", activity.requirements.get(0).getDemand_title());

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // Calls the load-more callback directly with the refresh layout instead of simulating a
        // pull-up gesture.
        activity.onLoadMore(refresh);
        // After one more page the total is 11. Of those, 8 are the posts above, so 3 were already
        // on the server: 10 came on page one and 1 on page two.
        waitUntil(() -> activity.requirements.size() == 11);
        // The final row is one of the requirements that were already on the server, so everything
        // posted here sorts ahead of it.
        assertEquals("机房UPS电源更换", activity.requirements.get(10).getDemand_title());

        // On this screen ll_right_back is the "+" that opens the release form.
        activity.findViewById(R.id.ll_right_back).performClick();
        assertEquals(ReleaseRequirementActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmingAnAnsweredRequirementHidesTheButtonAndMarksTheRow() throws Exception {
        open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Lays the list out so that rows 0 and 1 have view holders to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Row 1 is the answered requirement with demand_id "1". Row 0, tapped later, is one nobody
        // answered.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = nextStartedActivity();
        assertEquals("1", intent.getStringExtra("demand_id"));
        RequirementDetailActivity detail = Robolectric.buildActivity(RequirementDetailActivity.class, intent).setup().get();
        View enter = detail.findViewById(R.id.btn_requirement_enter);
        // The confirm button becomes visible only after the detail has loaded, and only for an
        // answered requirement that is not yet confirmed.
        waitUntil(() -> enter.getVisibility() == View.VISIBLE);
        assertEquals("办公楼门禁系统改造", ((TextView) detail.findViewById(R.id.tv_requirement_title)).getText().toString());
        // The amount is shown with the yen sign, two spaces and two decimals.
        assertEquals("¥  86000.00", ((TextView) detail.findViewById(R.id.tv_requirement_money)).getText().toString());

        enter.performClick();
        waitUntil(() -> enter.getVisibility() == View.GONE);
        // Confirming in the detail updates row 1 of the list activity in place, setting its state
        // to "3" and its label to the enter2 string, without a reload.
        assertEquals("3", activity.requirements.get(1).getDemand_sta());
        assertEquals(activity.getString(R.string.enter2), activity.requirements.get(1).getDic_demand_sta());

        // Reopened, the server keeps it confirmed; a requirement nobody answered has no button either.
        RequirementDetailActivity again = Robolectric.buildActivity(RequirementDetailActivity.class, intent).setup().get();
        // The title text is the load signal here, because the button stays GONE either way and so
        // cannot show that loading has finished.
        waitUntil(() -> !((TextView) again.findViewById(R.id.tv_requirement_title)).getText().toString().isEmpty());
        assertEquals(View.GONE, again.findViewById(R.id.btn_requirement_enter).getVisibility());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // nextStartedActivity returns the intent started by the row-0 tap just above.
        RequirementDetailActivity unanswered = Robolectric.buildActivity(RequirementDetailActivity.class, nextStartedActivity()).setup().get();
        waitUntil(() -> !((TextView) unanswered.findViewById(R.id.tv_requirement_title)).getText().toString().isEmpty());
        assertEquals(View.GONE, unanswered.findViewById(R.id.btn_requirement_enter).getVisibility());
        // An unanswered requirement also hides the accept row, not only the confirm button.
        assertEquals(View.GONE, unanswered.findViewById(R.id.ll_requirement_accept_one).getVisibility());
    }
}
