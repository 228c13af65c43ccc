/*
 * Checks the payment screen. Each test builds it from a hand-made pay info object passed as
 * "pay_info" with a "pay_from" value, clicks a pay button, and waits for the resulting toast or
 * finish. toPay() reads the user's to-pay orders from the order API and sorts their numbers, so
 * each test can check what the server still holds regardless of list order.
 * PayTask.setResultForTest fixes the answer the Alipay task returns, and tearDown clears it after
 * every test so a forced answer cannot carry into the next.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.melrivo.app.R;
import com.melrivo.app.api.OrderApi;
import com.melrivo.app.bean.OrderListBean;
import com.melrivo.app.bean.OrderPayBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Payment: Alipay's stand-in answers unpaid, WeChat is not installed here, and the order stays to pay. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Before
    public void setUp() throws Exception {
        server().reset();
        logIn("buyer01", 1);
    }

    @After
    public void tearDown() {
        // Clears any forced result so the next test gets the default answer again.
        PayTask.setResultForTest(null);
    }

    /** Opens payment as checkout (pay_from 0) or the order list's "pay now" (1) does. */
    private PayActivity open(String orderNumber, String money, int from) {
        // Only the order number and amount are set, which is what the screen shows and pays for.
        OrderPayBean.OrderPdDetailRespons info = new OrderPayBean.OrderPdDetailRespons();
        info.setOrder_number(orderNumber);
        info.setOrder_money(money);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("pay_info", info).putExtra("pay_from", from);
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    private List<String> toPay() {
        List<String> numbers = new ArrayList<>();
        // Keeps only the order numbers from the order list response, then sorts them so the
        // comparison does not depend on server order.
        for (OrderListBean.OrderListDetailRespons row : new OrderApi().getOrderListData("1", "1", 0, 10).blockingFirst().getData().getData()) {
            numbers.add(row.getOrder_number());
        }
        Collections.sort(numbers);
        return numbers;
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysToPay() throws Exception {
        PayActivity activity = open("202612150005", "239.00", 1);
        // The amount shown is the one passed in pay_info.
        assertEquals("239.00", activity.valueMoneyPay.getText().toString());

        activity.findViewById(R.id.zfb_pay).performClick();
        waitUntil(() -> activity.getString(R.string.pay_failed).equals(latestToastText()));

        // A failed payment leaves the screen open so the user can try again.
        assertFalse(activity.isFinishing());
        // Both orders are still waiting for payment on the server.
        assertEquals(Arrays.asList("202612150005", "202612160006"), toPay());
    }

    @Test
    public void weChatIsNotInstalled() throws Exception {
        PayActivity activity = open("202612160006", "618.00", 0);

        // This button takes the second payment option, which fails here with the
        // not_install_weixin toast.
        activity.findViewById(R.id.wx_pay).performClick();
        waitUntil(() -> activity.getString(R.string.not_install_weixin).equals(latestToastText()));

        assertFalse(activity.isFinishing());
        assertEquals(Arrays.asList("202612150005", "202612160006"), toPay());
    }

    @Test
    public void aPaidAnswerOnlyChangesScreensTheServerStillWaitsForPayment() throws Exception {
        // Forces the payment task to answer with resultStatus "9000".
        PayTask.setResultForTest(Collections.singletonMap("resultStatus", "9000"));
        PayActivity activity = open("202612160006", "618.00", 0);

        activity.findViewById(R.id.zfb_pay).performClick();
        // isFinishing is the signal that the success path has run.
        waitUntil(activity::isFinishing);

        assertEquals(activity.getString(R.string.pay_finish), latestToastText());
        Intent orders = nextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        // Success opens the order list with index 0.
        assertEquals(0, orders.getIntExtra("index", -1));
        // The order is still in the server's to-pay list, so only the client-side answer changed
        // screens.
        assertTrue(toPay().contains("202612160006"));
    }

    @Test
    public void anOrderThatIsNotToPayIsRefused() throws Exception {
        // 202612020003 is not in the to-pay list above, so the server refuses the payment with a
        // toast and the screen stays open.
        PayActivity activity = open("202612020003", "359.00", 1);

        activity.findViewById(R.id.zfb_pay).performClick();
        waitUntil(() -> "订单不是待付款状态".equals(latestToastText()));

        assertFalse(activity.isFinishing());
    }
}
