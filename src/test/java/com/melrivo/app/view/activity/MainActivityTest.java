/*
 * Drives the main screen for a guest. It checks that the pager holds five fragments in a fixed
 * order, that only the bottom tabs switch them, and that a swipe leaves the page unchanged. It
 * also checks that tapping "my" asks the guest to log in and then hands over to the login screen,
 * and that the first back press only warns while the second one finishes.
 */
package com.melrivo.app.view.activity;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.melrivo.app.R;
import com.melrivo.app.view.fragment.CustomServiceFragment;
import com.melrivo.app.view.fragment.FindFragment;
import com.melrivo.app.view.fragment.HomeFragment;
import com.melrivo.app.view.fragment.MyFragment;
import com.melrivo.app.view.fragment.ShopFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static com.melrivo.app.AppTestSupport.freshStart;
import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.openMainScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: five tabs switched by the bottom bar only, the log-in prompt on "my", back twice to leave. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // Starts from a clean state with nobody logged in, which is the guest case the "my" prompt
        // relies on.
        freshStart();
    }

    @Test
    public void fiveTabsSwitchByTheBarNotBySwipingAndMyAsksGuestsToLogIn() throws Exception {
        MainActivity main = openMainScreen(1);
        assertEquals(5, main.mViewPager.getAdapter().getCount());
        Class<?>[] pages = {HomeFragment.class, ShopFragment.class, FindFragment.class, CustomServiceFragment.class, MyFragment.class};
        for (int i = 0; i < pages.length; i++) {
            // The adapter's item order is the tab order, so index i here is the page that tab i
            // selects.
            assertEquals(pages[i], ((android.support.v4.app.FragmentPagerAdapter) main.mViewPager.getAdapter()).getItem(i).getClass());
        }
        main.findViewById(R.id.tab_find).performClick();
        // "find" is the third page, index 2, and "service" the fourth, index 3.
        assertEquals(2, main.mViewPager.getCurrentItem());
        main.findViewById(R.id.tab_service).performClick();
        assertEquals(3, main.mViewPager.getCurrentItem());

        long now = SystemClock.uptimeMillis();
        // A drag from x 300 to x 20 over 100 ms is a leftward swipe that would move to page 4 if
        // swiping were allowed.
        main.mViewPager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 200, 0));
        main.mViewPager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 20, 200, 0));
        main.mViewPager.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 20, 200, 0));
        // Running the looper for a second lets any page settle before the current item is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The pager stays on page 3, so swiping does not switch tabs.
        assertEquals(3, main.mViewPager.getCurrentItem());

        main.findViewById(R.id.tab_my).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.login_hint), shadowOf(prompt).getMessage().toString());
        // Accepting the prompt starts the login screen and finishes the main screen.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        MainActivity main = openMainScreen(1);
        // The first back press only shows the "press again" toast and leaves the screen open.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again_finish), latestToastText());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // A second press right after the first one finishes the activity.
        assertTrue(main.isFinishing());
    }
}
