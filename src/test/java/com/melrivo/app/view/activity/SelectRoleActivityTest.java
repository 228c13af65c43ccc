/*
 * Drives SelectRoleActivity under Robolectric through three flows: the agreement on a first start,
 * switching the language while its texts load over the network, and the two role cards. The
 * "firstStart" flag in the "taxi_sp" preferences links them. The first test watches it go from
 * unset to true, and the other two set it to true up front so the activity starts no agreement
 * page. answerAgreement answers the agreement DialogActivity by hand and hands its result code
 * back to the opener. The default Locale is saved per instance and restored after each test,
 * because the tests click the language buttons.
 */
package com.melrivo.app.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.melrivo.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Locale;

import static com.melrivo.app.AppTestSupport.freshStart;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the language and the role, and the agreement on a first start. */
@RunWith(RobolectricTestRunner.class)
public class SelectRoleActivityTest {

    /**
     * Captured when JUnit builds the instance for each test, before any language click, so
     * tearDown can put the language back.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        freshStart();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    /** Answers the agreement page that the activity opened for a result, as the user taps agree or not. */
    static void answerAgreement(Activity opener, int button) {
        // The agreement must have been started for a result, and the recorded IntentForResult
        // keeps the intent needed to deliver the answer back.
        ShadowActivity.IntentForResult asked = shadowOf(opener).getNextStartedActivityForResult();
        assertEquals(DialogActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The same start must also be the next one that nextStartedActivity reports.
        assertEquals(DialogActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // The dialog is built from the very intent the opener sent, and setup takes it through
        // create, start and resume so its buttons exist.
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, asked.intent).setup().get();
        // button is R.id.tv_agree or R.id.tv_no_agree.
        dialog.findViewById(button).performClick();
        // Either answer must close the dialog.
        assertTrue(dialog.isFinishing());
        // Hands the dialog's result code to the opener's onActivityResult, with no data intent.
        shadowOf(opener).receiveResult(asked.intent, shadowOf(dialog).getResultCode(), null);
    }

    @Test
    public void aFirstStartAsksForTheAgreementUntilItIsGiven() {
        // Declining leaves the flag at the default false passed to getBoolean, so a declined first
        // start counts as never agreed.
        SelectRoleActivity declined = Robolectric.buildActivity(SelectRoleActivity.class).setup().get();
        answerAgreement(declined, R.id.tv_no_agree);
        assertFalse(SPUtils.getInstance("taxi_sp").getBoolean("firstStart", false));

        // A new activity asks again because the flag is still unset, and this time agreeing stores
        // true.
        SelectRoleActivity agreed = Robolectric.buildActivity(SelectRoleActivity.class).setup().get();
        answerAgreement(agreed, R.id.tv_agree);
        assertTrue(SPUtils.getInstance("taxi_sp").getBoolean("firstStart", false));

        // With the flag true, creating the activity starts nothing, so nextStartedActivity returns
        // null.
        Robolectric.buildActivity(SelectRoleActivity.class).setup();
        assertNull(nextStartedActivity());
    }

    @Test
    public void switchingTheLanguageBeforeTheTextsArriveThenRefillsThemInIt() throws Exception {
        // Skips the agreement page so that loading the texts is the only work the activity starts.
        SPUtils.getInstance("taxi_sp").put("firstStart", true);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the real connection can be restored before the reload.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A disconnected Wi-Fi network as the active one makes the first load of the texts fail.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        SelectRoleActivity activity = Robolectric.buildActivity(SelectRoleActivity.class).setup().get();
        TextView supplier = activity.findViewById(R.id.tv_supplier_content);

        // Switching to English while offline leaves the supplier text empty, because no texts have
        // arrived to fill it.
        activity.findViewById(R.id.rb_en).performClick();
        assertEquals("", supplier.getText().toString());

        // Back online, the error view's reload button fetches the texts again, now in the English
        // chosen while offline.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        activity.findViewById(R.id.btn_err_reload).performClick();
        // The fetch completes asynchronously, so the test polls until text appears.
        waitUntil(() -> supplier.getText().length() > 0);
        assertTrue(supplier.getText().toString().startsWith("Publish projects"));
        // Fixed labels follow the language as well as the fetched texts.
        assertEquals("Language and Role", ((TextView) activity.findViewById(R.id.tv_select_lr)).getText().toString());

        // The assertion runs right after the click with no waiting, so switching back to Chinese
        // must refill the text at once from what was already loaded.
        activity.findViewById(R.id.rb_zh).performClick();
        assertTrue(supplier.getText().toString().startsWith("发布项目与产品"));
        assertEquals("供应商", ((TextView) activity.findViewById(R.id.tv_supp)).getText().toString());
    }

    @Test
    public void eachRoleCardStoresItsRoleAndOpensLogin() {
        SPUtils.getInstance("taxi_sp").put("firstStart", true);
        // Each pair is {card view id, role_type expected in the preferences}: card one stores 2
        // and card two stores 1.
        int[][] cards = {{R.id.ll_login_type_one, 2}, {R.id.ll_login_type_two, 1}};
        for (int[] card : cards) {
            // A fresh activity is built per card because the click finishes the one before.
            SelectRoleActivity activity = Robolectric.buildActivity(SelectRoleActivity.class).setup().get();
            activity.findViewById(card[0]).performClick();

            Intent login = nextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(card[1], SPUtils.getInstance("taxi_sp").getInt("role_type"));
            assertTrue(activity.isFinishing());
        }
    }
}
