/*
 * Fills the three fields of SuggestionsActivity and presses submit. A complete form is sent and
 * closes the screen with a success toast, while each missing or malformed field is refused with
 * its own toast, checked in the order name, phone, content. setUp resets the server helper, logs
 * in buyer01 and builds a fresh activity for each test.
 */
package com.melrivo.app.view.activity;

import android.widget.EditText;

import com.melrivo.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Feedback from the my tab: checked on the phone, then sent. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionsActivityTest {

    private SuggestionsActivity activity;

    @Before
    public void setUp() throws Exception {
        server().reset();
        logIn("buyer01", 1);
        activity = Robolectric.buildActivity(SuggestionsActivity.class).setup().get();
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        fill("李伟", "13800000001", "希望增加需求草稿功能");
        activity.findViewById(R.id.btn_submit).performClick();
        // Sending is asynchronous and finishing marks the end, so the test polls for it before
        // checking the toast.
        waitUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.submit_success), latestToastText());
    }

    @Test
    public void nameThenPhoneThenContentAreChecked() {
        // Each step fills the field that just failed and empties or breaks the next one, so each
        // toast shows which check comes next.
        fill("", "13800000001", "内容");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(activity.getString(R.string.user_login_name_not_allow_empty), latestToastText());
        fill("李伟", "", "内容");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(activity.getString(R.string.phone_number_empty), latestToastText());
        // Seven digits fail the format check, where the eleven used elsewhere pass.
        fill("李伟", "1380000", "内容");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(activity.getString(R.string.phone_format_error), latestToastText());
        fill("李伟", "13800000001", "");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(activity.getString(R.string.suggestions_not_allow_empty), latestToastText());
        // None of the refused submits closes the screen.
        assertFalse(activity.isFinishing());
    }

    /**
     * Writes all three fields on every call, so each call replaces any earlier text.
     */
    private void fill(String name, String phone, String content) {
        ((EditText) activity.findViewById(R.id.edt_suggestions_name)).setText(name);
        ((EditText) activity.findViewById(R.id.edt_suggestions_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.edt_suggestions_content)).setText(content);
    }
}
