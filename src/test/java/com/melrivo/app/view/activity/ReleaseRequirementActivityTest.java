/*
 * Releases a purchase requirement from the home tab as buyer01 and then checks it under "my
 * requirements". setUp opens the main screen and drops what it started itself. It then taps the
 * first head entry and waits for the region data from the server. One test fills the whole form
 * through its pickers and tip. The other sets fields one at a time to walk the form's checks in
 * the order the screen applies them, ending with the region check that is never reached on the
 * other path.
 */
package com.melrivo.app.view.activity;

import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melrivo.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.openMainScreen;
import static com.melrivo.app.AppTestSupport.openStarted;
import static com.melrivo.app.AppTestSupport.pick;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Releasing a requirement from the home tab: the region picker from the server, the dates, the tips, the checks, then "my requirements". */
@RunWith(RobolectricTestRunner.class)
public class ReleaseRequirementActivityTest {

    /**
     * The release screen opened in setUp; its provinces come from the server.
     */
    private ReleaseRequirementActivity activity;

    @Before
    public void setUp() throws Exception {
        server().reset();
        logIn("buyer01", 1);
        MainActivity main = openMainScreen(1);
        // Drains every start the main screen made itself, so openStarted below finds the release
        // screen.
        while (nextStartedActivity() != null) {
            // what the main screen started itself (permission requests)
        }
        main.findViewById(R.id.ll_head_0).performClick();
        activity = openStarted(ReleaseRequirementActivity.class);
        // The region picker needs the provinces loaded before it can be opened.
        waitUntil(() -> !activity.provinces.isEmpty());
    }

    @Test
    public void releasedRequirementIsFirstInMyRequirements() throws Exception {
        activity.findViewById(R.id.img_region_tip).performClick();
        // The tip shows in a popup window whose content view is the text itself.
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(activity.getString(R.string.tip_region), ((TextView) tip.getContentView()).getText().toString());

        type(R.id.edt_release_requment_title, "食堂厨房设备更新");
        activity.findViewById(R.id.tv_release_requment_region).performClick();
        // Picks the picker entries at positions 0 and 1, which the field shows as 中国上海.
        pick(0, 1);
        assertEquals("中国上海", text(R.id.tv_release_requment_region));
        activity.findViewById(R.id.tv_time_start).performClick();
        pick(2027, 3, 1);
        activity.findViewById(R.id.tv_time_end).performClick();
        pick(2027, 4, 30);
        // Dates are shown as yyyy-MM-dd, so the picked month 3 shows as 03.
        assertEquals("2027-03-01", text(R.id.tv_time_start));
        assertEquals("2027-04-30", text(R.id.tv_time_end));
        type(R.id.edt_release_requment_phone, "13912345678");
        type(R.id.edt_release_requment_email, "caigou@example.com");
        type(R.id.edt_detail, "更换两台商用冰柜和一台洗碗机");
        activity.findViewById(R.id.btn_save_requirement).performClick();
        waitUntil(activity::isFinishing);
        assertEquals("发布成功", latestToastText());

        // The new requirement comes first with state "1", ahead of the three already on the
        // server.
        MyRequirementActivity mine = Robolectric.buildActivity(MyRequirementActivity.class).setup().get();
        waitUntil(() -> !mine.requirements.isEmpty());
        assertEquals("食堂厨房设备更新", mine.requirements.get(0).getDemand_title());
        assertEquals("1", mine.requirements.get(0).getDemand_sta());
        assertEquals(4, mine.requirements.size());
    }

    @Test
    public void formIsCheckedInOrderBeforeAnythingIsSent() throws Exception {
        // Each save below fails one more check, so the toast names the next missing or wrong
        // field: title, start, end, end before start, email, its format, phone, its format,
        // region.
        save();
        assertEquals(activity.getString(R.string.hint_please_input_title), latestToastText());
        type(R.id.edt_release_requment_title, "食堂厨房设备更新");
        save();
        assertEquals(activity.getString(R.string.hint_select_plan_start_date), latestToastText());
        ((TextView) activity.findViewById(R.id.tv_time_start)).setText("2027-05-02");
        save();
        assertEquals(activity.getString(R.string.hint_select_plan_end_date), latestToastText());
        ((TextView) activity.findViewById(R.id.tv_time_end)).setText("2027-05-01");
        save();
        assertEquals(activity.getString(R.string.enddate_less_enddate), latestToastText());
        ((TextView) activity.findViewById(R.id.tv_time_end)).setText("2027-05-02");
        save();
        assertEquals(activity.getString(R.string.hint_please_input_email_address), latestToastText());
        // An address with no dot after the @ fails the format check.
        type(R.id.edt_release_requment_email, "caigou@example");
        save();
        assertEquals(activity.getString(R.string.email_format_error), latestToastText());
        type(R.id.edt_release_requment_email, "caigou@example.com");
        save();
        assertEquals(activity.getString(R.string.please_input_phone_number), latestToastText());
        // Ten digits fail the phone format; eleven pass.
        type(R.id.edt_release_requment_phone, "1391234567");
        save();
        assertEquals(activity.getString(R.string.phone_format_error), latestToastText());
        type(R.id.edt_release_requment_phone, "13912345678");
        save();
        assertEquals(activity.getString(R.string.region_address_hint), latestToastText());
        // With only the region left out, nothing is sent and the screen stays open.
        assertFalse(activity.isFinishing());
    }

    private void save() {
        activity.findViewById(R.id.btn_save_requirement).performClick();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
