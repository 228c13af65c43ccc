/*
 * Opens ShopDetailsActivity the way the product grid does, with a "product_id" extra, logged in as
 * buyer01. It checks the screen's texts, the collect star, the attribute and spec popups, add to
 * cart and buy now. popup re-reads the application's latest PopupWindow on each call and requires
 * it to be showing; heading and pick work inside that popup. cartRow and collected ask the server
 * through the API classes, so each click is checked against stored state as well as the screen.
 * The last test clears the login to show that a guest is asked to log in before buying.
 */
package com.melrivo.app.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melrivo.app.R;
import com.melrivo.app.api.ShopCarApi;
import com.melrivo.app.api.ShopDetailApi;
import com.melrivo.app.bean.ShopCarProductBean;
import com.melrivo.app.bean.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.melrivo.app.AppTestSupport.freshStart;
import static com.melrivo.app.AppTestSupport.row;
import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product detail: what it shows, the star, the attribute popup, the spec popup's checks, add to cart and buy now. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailsActivityTest {

    private ShopDetailsActivity activity;

    @Before
    public void setUp() throws Exception {
        freshStart();
        logIn("buyer01", 1);
    }

    /** Opens the detail as the product grid does, and waits for the product. */
    private void open(String productId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class).putExtra("product_id", productId);
        activity = Robolectric.buildActivity(ShopDetailsActivity.class, intent).setup().get();
        // A non-empty product name means the product has loaded.
        waitUntil(() -> text(activity.findViewById(R.id.shop_name_txt)).length() > 0);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails fast if the popup was dismissed, since the latest one is returned even when it is
        // hidden.
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** The heading that stands over the popup's grid. */
    private String heading(int gridId) {
        // The heading is the sibling laid out just before the grid in the same parent, so this
        // needs the grid not to be the first child.
        View grid = popup().findViewById(gridId);
        ViewGroup sheet = (ViewGroup) grid.getParent();
        return text(sheet.getChildAt(sheet.indexOfChild(grid) - 1));
    }

    private void pick(int listId, int position) {
        row(popup().findViewById(listId), position).performClick();
    }

    private ShopCarProductBean.CartListDetailRespons cartRow(String productId) {
        // Returns null when the product is not among the rows read.
        for (ShopCarProductBean.CartListDetailRespons row : new ShopCarApi().getShopCarData("1", 0, 10).blockingFirst().getData().getCartList()) {
            if (row.getProduct_id().equals(productId)) {
                return row;
            }
        }
        return null;
    }

    private boolean collected(String productId) {
        // The call's arguments are passed as they stand, and the answer is read as a boolean.
        return new ShopDetailApi().isCollection("1", productId, 3).blockingFirst().getData();
    }

    @Test
    public void showsTheProductAndTheStarCollectsIt() throws Exception {
        open("101");
        assertEquals("¥ 1299.00", text(activity.findViewById(R.id.price_txt)));
        assertEquals("激光打印机 LP-200", text(activity.findViewById(R.id.shop_name_txt)));
        assertEquals("包邮", text(activity.findViewById(R.id.tv_free)));
        assertEquals("黑白激光，每分钟30页，支持双面打印。", text(activity.findViewById(R.id.tv_detail_intr)));
        ImageView star = activity.findViewById(R.id.action_bar_img_right);
        // The star appears only once its state has loaded, and it starts uncollected.
        waitUntil(() -> star.getVisibility() == View.VISIBLE);
        assertEquals(R.mipmap.icon_uncollect, shadowOf(star.getDrawable()).getCreatedFromResId());

        // Each tap toggles the star; the first collects the product on the server and the second
        // removes it.
        activity.findViewById(R.id.ll_right_back).performClick();
        waitUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.icon_colectioned);
        assertTrue(collected("101"));
        activity.findViewById(R.id.ll_right_back).performClick();
        waitUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.icon_uncollect);
        assertFalse(collected("101"));

        // The attribute popup lists two rows.
        activity.findViewById(R.id.ll_shop_attr).performClick();
        RecyclerView attrs = popup().findViewById(R.id.recycler_view_parameter);
        assertEquals(2, attrs.getAdapter().getItemCount());
        assertEquals("白色", text(row(attrs, 1).findViewById(R.id.tv_param_content)));
    }

    @Test
    public void specPopupChecksTheChoicesAndCapsTheQuantityThenAddsToCart() throws Exception {
        open("101");
        // Add to cart opens the spec popup, with the spec grid and the params grid each under its
        // own heading.
        activity.findViewById(R.id.add_shopcar_btn).performClick();
        assertEquals(activity.getString(R.string.product_spec), heading(R.id.recycler_view_parameter_select_type));
        assertEquals(activity.getString(R.string.product_params), heading(R.id.recycler_view_parameter_select_pram));
        // With neither chosen, the toast asks for both.
        popup().findViewById(R.id.add_shopcar_btn).performClick();
        assertEquals(activity.getString(R.string.please_select_pa_ps), latestToastText());

        // Choosing spec row 1 sets the popup price to 1499.00, where the screen showed 1299.00.
        pick(R.id.recycler_view_parameter_select_type, 1);
        assertEquals("1499.00", text(popup().findViewById(R.id.shop_price_tv)));
        // A spec alone is still refused, now with the params-only toast.
        popup().findViewById(R.id.add_shopcar_btn).performClick();
        assertEquals(activity.getString(R.string.please_select_pa), latestToastText());
        pick(R.id.recycler_view_parameter_select_pram, 1);

        View plus = popup().findViewById(R.id.tv_num_add);
        // Five + taps from 1 reach 5 on the fourth tap, and the fifth is refused with the limit
        // toast.
        for (int i = 0; i < 5; i++) {
            plus.performClick();
        }
        assertEquals("5", text(popup().findViewById(R.id.tv_num)));
        assertEquals(activity.getString(R.string.quantitypurchased) + "5", latestToastText());
        popup().findViewById(R.id.tv_num_del).performClick();
        assertEquals("4", text(popup().findViewById(R.id.tv_num)));

        // The success toast arrives asynchronously, so the test polls for it.
        popup().findViewById(R.id.add_shopcar_btn).performClick();
        waitUntil(() -> activity.getString(R.string.add_shop_success).equals(latestToastText()));
        // The stored row carries the count, the chosen spec and param texts, and the spec's price.
        ShopCarProductBean.CartListDetailRespons row = cartRow("101");
        assertEquals("4", row.getProduct_num());
        assertEquals("无线版", row.getPk_ps());
        assertEquals("白色", row.getPk_pa());
        assertEquals("1499.00", row.getCurrent_selling_price());

        // The same choice again goes onto that row, and the server holds the limit of 5.
        activity.findViewById(R.id.add_shopcar_btn).performClick();
        // No choice is made, yet nothing asks for one, so the popup still holds its choices and a
        // count of at least 2, since 4 + 1 would still fit the limit; the server refuses with its
        // own message and the row stays at 4.
        popup().findViewById(R.id.add_shopcar_btn).performClick();
        waitUntil(() -> "该商品限购5件".equals(latestToastText()));
        assertEquals("4", cartRow("101").getProduct_num());
    }

    @Test
    public void buyNowOpensCheckoutWithTheChoicesAndAsksAGuestToLogIn() throws Exception {
        open("104");
        activity.findViewById(R.id.buy_btn).performClick();
        // One + tap takes the count from 1 to 2, which is sent as product_num.
        popup().findViewById(R.id.tv_num_add).performClick();
        popup().findViewById(R.id.buy_btn).performClick();
        Intent checkout = nextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), checkout.getComponent().getClassName());
        // "2" marks a checkout from the detail screen, against "1" from the cart.
        assertEquals("2", checkout.getStringExtra("from_activity"));
        assertEquals("104", checkout.getStringExtra("productId"));
        assertEquals("2", checkout.getStringExtra("product_num"));
        // No spec was chosen for 104, so no spec id is sent.
        assertNull(checkout.getStringExtra("pk_ps_id"));

        // After the login is cleared, buy now shows the not-logged-in dialog instead of going on.
        UserManager.clearLoginInfo();
        open("104");
        activity.findViewById(R.id.buy_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.not_login_hint), shadowOf(dialog).getTitle().toString());
    }
}
