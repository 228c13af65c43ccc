/*
 * Drives the my tab of the main screen for a logged-in buyer, a logged-in supplier and a guest.
 * openMyTab logs in, opens the screen, switches to the my tab and keeps that tab's root view in
 * my. open then taps one card at a time and returns the intent that tap recorded. The guest case
 * instead finds the floating button and follows it to role selection.
 */
package com.melrivo.app.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrivo.app.R;
import com.melrivo.app.customview.floatview.FloatRootView;
import com.melrivo.app.view.activity.ImgPreviewActivity;
import com.melrivo.app.view.activity.MainActivity;
import com.melrivo.app.view.activity.MyCollectActivity;
import com.melrivo.app.view.activity.MyRequirementActivity;
import com.melrivo.app.view.activity.NewsDetailsActivity;
import com.melrivo.app.view.activity.OrderListActivity;
import com.melrivo.app.view.activity.ProjectManagerActivity;
import com.melrivo.app.view.activity.SelectRoleActivity;
import com.melrivo.app.view.activity.SettingActivity;
import com.melrivo.app.view.activity.SuggestionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The my tab: who is logged in, the cards by role and the screens they open; a guest switching the role. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * main is set anew in each test. my holds the my fragment's root view and is set only by
     * openMyTab.
     */
    private MainActivity main;
    private View my;

    @Before
    public void setUp() throws Exception {
        // Only the test server is reset here. Login state comes from logIn in each test, and the
        // guest test clears it itself.
        server().reset();
    }

    private void openMyTab(String loginName, int role) throws Exception {
        logIn(loginName, role);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my).performClick();
        // Idling lets the tab switch commit its fragment before the fragment list is searched.
        shadowOf(Looper.getMainLooper()).idle();
        // If more than one MyFragment is listed, the last one supplies my.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                my = fragment.getView();
            }
        }
        // Draining the queue here means the first intent that open reads is the card's own.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the main screen started itself (permission requests) is not the cards' doing
        }
    }

    /** The class the card opens and the intent it opens it with. */
    private Intent open(int card, Class<?> screen) {
        // Each call consumes one recorded intent. A card that starts nothing leaves null here, and
        // the component check then throws.
        my.findViewById(card).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void buyerSeesHimselfAndTheCardsOpenTheirScreens() throws Exception {
        openMyTab("buyer01", 1);
        assertEquals("李伟", ((TextView) my.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals(View.VISIBLE, my.findViewById(R.id.cv_my_requestion).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.cv_my_lualification_audit).getVisibility());

        // The avatar opens the preview with the user's head image as the first URL, built from the
        // test server's base URL.
        assertEquals(server().baseUrl() + "img/head_1.png",
                open(R.id.rImg_face, ImgPreviewActivity.class).getStringArrayListExtra("imgUrlList").get(0));
        open(R.id.cv_my_collect, MyCollectActivity.class);
        open(R.id.cv_suggestions, SuggestionsActivity.class);
        open(R.id.cv_my_project, ProjectManagerActivity.class);
        open(R.id.cv_my_requestion, MyRequirementActivity.class);
        // The order card opens the order list at tab index 0, and -1 as the default catches a
        // missing extra.
        assertEquals(0, open(R.id.cv_my_order, OrderListActivity.class).getIntExtra("index", -1));
        assertEquals("http://app.example/taxi/appindex/1", open(R.id.cv_user_guide, NewsDetailsActivity.class).getStringExtra("news_url"));
        assertEquals("http://app.example/taxi/appindex/2", open(R.id.cv_my_about_our, NewsDetailsActivity.class).getStringExtra("news_url"));
        // On this tab, the view in the bell position opens settings.
        open(R.id.homepage_right_goto, SettingActivity.class);
    }

    @Test
    public void supplierHasTheAuditCardInPlaceOfRequirements() throws Exception {
        openMyTab("supplier01", 2);
        // For a supplier the requirement card is GONE and the audit card VISIBLE, the reverse of
        // the buyer's tab. The audit card opens index page 6 in the news screen.
        assertEquals(View.GONE, my.findViewById(R.id.cv_my_requestion).getVisibility());
        assertEquals(View.VISIBLE, my.findViewById(R.id.cv_my_lualification_audit).getVisibility());
        assertEquals("http://app.example/taxi/appindex/6",
                open(R.id.cv_my_lualification_audit, NewsDetailsActivity.class).getStringExtra("news_url"));
    }

    @Test
    public void guestSwitchesRoleFromTheFloatingButton() throws Exception {
        // The guest state is set up by hand: login cleared and role_type 3 written to the taxi_sp
        // preferences before the screen is built.
        com.melrivo.app.bean.UserManager.clearLoginInfo();
        com.blankj.utilcode.util.SPUtils.getInstance("taxi_sp").put("role_type", 3);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = main.findViewById(android.R.id.content);
        View floating = null;
        // Only direct children of the content frame are searched.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof FloatRootView) {
                floating = content.getChildAt(i);
            }
        }
        floating.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next;
        // Other screens may have been started along the way. Intents are skipped until role
        // selection comes up or the queue runs dry, and a null then fails the next assertion.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !SelectRoleActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue(next != null);
        assertTrue(main.isFinishing());
    }
}
