/*
 * Follows one notice from unread to read through three screens: the main screen's bell dot, the
 * notices screen's system tab and the notice detail. Robolectric records started activities
 * instead of launching them, so each next screen is built by hand from the recorded intent. The
 * main screen is paused and resumed around them, so the dot is checked again after it comes back.
 */
package com.melrivo.app.view.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrivo.app.R;
import com.melrivo.app.view.activity.MainActivity;
import com.melrivo.app.view.activity.NotifyMessageActivity;
import com.melrivo.app.view.activity.NotifyMessageDetailActivity;
import com.melrivo.app.view.adapter.NotifyMessageRecyclerViewAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.melrivo.app.AppTestSupport.freshStart;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/** The home tab's dot over the bell: shown while the user has unread notices, gone once they are read. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentUnreadDotTest {

    @Before
    public void setUp() throws Exception {
        freshStart();
    }

    @Test
    public void theDotGoesWhenTheLastUnreadNoticeIsRead() throws Exception {
        // buyer03 has one unread system notice.
        logIn("buyer03", 1);
        // Built with an explicit intent and taken through setup, which leaves the activity
        // resumed. The dot becomes visible once the unread notice is known.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        View dot = main.get().findViewById(R.id.homepage_yy_num);
        waitUntil(() -> dot.getVisibility() == View.VISIBLE);

        main.get().findViewById(R.id.homepage_right_goto).performClick();
        // The pause stands for the notices screen covering the main one, so the later resume is a
        // real return.
        main.pause();
        Intent bell = nextStartedActivity();
        assertEquals(NotifyMessageActivity.class.getName(), bell.getComponent().getClassName());
        NotifyMessageActivity notices = Robolectric.buildActivity(NotifyMessageActivity.class, bell).setup().get();
        ViewPager tabs = notices.findViewById(R.id.vp_notify_message);
        // Page 1 of the notices pager is the system tab, and its list is reached through the
        // adapter's item for that page.
        tabs.setCurrentItem(1);
        RecyclerView system = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView().findViewById(R.id.recyclerView);
        NotifyMessageRecyclerViewAdapter rows = (NotifyMessageRecyclerViewAdapter) system.getAdapter();
        waitUntil(() -> system.findViewHolderForAdapterPosition(0) != null);
        system.findViewHolderForAdapterPosition(0).itemView.performClick();
        Robolectric.buildActivity(NotifyMessageDetailActivity.class, nextStartedActivity()).setup();
        // State 1 on the first notice shows that opening the detail has marked it. Only then is
        // the main screen resumed, and the dot should go.
        waitUntil(() -> rows.getData().get(0).getState() == 1);

        main.resume();
        waitUntil(() -> dot.getVisibility() == View.GONE);
    }
}
