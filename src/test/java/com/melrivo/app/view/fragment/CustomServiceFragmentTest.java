/*
 * Drives the service tab of a main screen opened for role 2 and follows its question list across
 * pages. The first page loads, a scroll to the end loads the next, and a further scroll only
 * brings up the end-of-list text. The row holding the hotline and email sits after the answers on
 * every page, so its position moves as pages arrive.
 */
package com.melrivo.app.view.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melrivo.app.R;
import com.melrivo.app.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.melrivo.app.AppTestSupport.freshStart;
import static com.melrivo.app.AppTestSupport.fragment;
import static com.melrivo.app.AppTestSupport.openMainScreen;
import static com.melrivo.app.AppTestSupport.row;
import static com.melrivo.app.AppTestSupport.scrollToEnd;
import static com.melrivo.app.AppTestSupport.shown;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/** The customer-service tab: the questions and answers page by page, the service's contact lines under them. */
@RunWith(RobolectricTestRunner.class)
public class CustomServiceFragmentTest {

    @Before
    public void setUp() throws Exception {
        freshStart();
    }

    @Test
    public void answersArePagedToTheEndWithTheContactLinesUnderThem() throws Exception {
        MainActivity main = openMainScreen(2);
        main.findViewById(R.id.tab_service).performClick();
        RecyclerView list = fragment(main, CustomServiceFragment.class).getView().findViewById(R.id.recyclerView);
        // Eleven rows on the first page: answers at positions 0 to 9, and the contact row at 10,
        // which holds both the hotline and the email.
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        assertNotNull(shown(row(list, 0), "如何注册账号？"));
        assertNotNull(shown(row(list, 3), "如何申报项目？"));
        TextView hotline = shown(row(list, 10), "客服热线：400-800-1234（工作日 9:00-18:00）");
        // The parent's background is cast to ColorDrawable, so this check depends on the contact
        // row being painted with a plain colour. The first argument is the assertion's failure
        // message.
        assertNotEquals("the line stands out from the footer", hotline.getCurrentTextColor(),
                ((ColorDrawable) ((View) hotline.getParent()).getBackground()).getColor());
        assertNotNull(shown(row(list, 10), "客服邮箱：service@example.com"));

        scrollToEnd(list);
        // One more answer arrives and takes position 10, pushing the contact row to 11, which
        // makes twelve rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertNotNull(shown(row(list, 10), "如何联系客服？"));
        assertNotNull(shown(row(list, 11), "客服邮箱：service@example.com"));
        scrollToEnd(list);
        // A third load brings nothing new. The wait is for the end-of-list text anywhere on
        // screen, and the count is then checked to have stayed at twelve.
        waitUntil(() -> shown(list.getRootView(), "没有更多数据了") != null);
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
