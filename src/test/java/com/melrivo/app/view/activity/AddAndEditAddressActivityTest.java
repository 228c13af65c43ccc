/*
 * Drives AddAndEditAddressActivity against the replacement server, which is reset and logged in as
 * buyer01 before each test. open starts the form in add or edit mode and waits for the region list
 * to load. pickRegion works the three-wheel picker dialog the way a user would, and save clicks
 * save and waits for the toast that answers. saved reads the address list back from the server to
 * check what was stored. The tests count on the reset server holding two addresses, the second of
 * which is in Zhejiang's Hangzhou Xihu district.
 */
package com.melrivo.app.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melrivo.app.R;
import com.melrivo.app.api.AddressListRequests;
import com.melrivo.app.bean.AddressListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;

import java.util.ArrayList;
import java.util.List;

import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The address form: the three-level region picker, the form's checks, add and edit. */
@RunWith(RobolectricTestRunner.class)
public class AddAndEditAddressActivityTest {

    @Before
    public void setUp() throws Exception {
        server().reset();
        logIn("buyer01", 1);
    }

    /** Opens the form as the address list's add (no id) or edit does, and waits for the regions. */
    private AddAndEditAddressActivity open(String dataId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAndEditAddressActivity.class)
                .putExtra("is_add", dataId == null);
        if (dataId != null) {
            intent.putExtra("data_id", dataId);
        }
        AddAndEditAddressActivity activity = Robolectric.buildActivity(AddAndEditAddressActivity.class, intent).setup().get();
        // The region list arrives asynchronously. Without this wait the picker could open with
        // empty wheels.
        waitUntil(() -> !activity.provinces.isEmpty());
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<AddressListBean.DataDetailRespons> saved() {
        // blockingFirst waits for the request's first emission, so the list reflects the server as
        // it stands now.
        return new AddressListRequests().getAddressList("1").blockingFirst().getData().getData();
    }

    /** Saves and returns the toast that answers, after the server's answer when one is asked. */
    private static String save(Activity activity) throws InterruptedException {
        // Clearing earlier toasts makes latestToastText null until this save answers; otherwise
        // the previous toast would end the wait at once.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> latestToastText() != null);
        return latestToastText();
    }

    /**
     * A depth-first walk of the dialog's views collects the NumberPickers in layout order. The
     * tests treat index 0 as the province wheel and index 2 as the district wheel.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** Opens the region picker, turns one of its three wheels to a row and confirms. */
    private static void pickRegion(Activity activity, int wheel, int row) {
        activity.findViewById(R.id.tv_address_region).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        assertEquals(3, wheels.size());
        wheels.get(wheel).setValue(row);
        // The confirm button is found by its shop_enter text among the touchable views, because
        // the dialog's view ids are not used here.
        for (View button : picker.getWindow().getDecorView().getTouchables()) {
            if (button instanceof TextView && activity.getString(R.string.shop_enter).equals(((TextView) button).getText().toString())) {
                button.performClick();
            }
        }
    }

    @Test
    public void addsAnAddressPickedWithTheRegionPicker() throws Exception {
        AddAndEditAddressActivity activity = open(null);
        type(activity, R.id.edt_user_name, "王强");
        type(activity, R.id.edt_user_phone, "13912345678");
        type(activity, R.id.edt_address_detail, "朝阳门北大街8号");

        // Turning only the district wheel to row 1 leaves province and city on their first rows,
        // which gives "北京市北京市朝阳区".
        pickRegion(activity, 2, 1);
        assertEquals("北京市北京市朝阳区", text(activity, R.id.tv_address_region));

        assertEquals(activity.getString(R.string.add_success), save(activity));
        // The form reports RESULT_OK to the address list that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Index 2 is the new entry, after the two the reset server already holds.
        AddressListBean.DataDetailRespons added = saved().get(2);
        assertEquals("王强", added.getReceive_name());
        assertEquals("朝阳区", added.getArea_name());
        // rb_yes was never clicked, so the new address is not the default.
        assertEquals("0", added.getIf_default());
    }

    @Test
    public void aProvinceWithoutCitiesLeavesTheNextProvinceItsOwnCities() throws Exception {
        // The original route is kept so the wrapper can start from its answer and the finally
        // block can restore it.
        ReplacementServer.Route regions = server().route("appaddress/toadd", null);
        server().route("appaddress/toadd", data -> {
            JSONObject answer = (JSONObject) regions.answer(data);
            JSONArray provinces = new JSONArray(new ArrayList<>(answer.getJSONArray("data")));
            // Inserting Hong Kong, which has no cities, at row 1 moves Zhejiang from row 1 to row
            // 2. Picking row 2 must then show Zhejiang's own cities and districts.
            provinces.add(1, JSON.parseObject("{\"area_id\": 810000, \"area_name\": \"香港特别行政区\"}"));
            answer.put("data", provinces);
            return answer;
        });
        try {
            AddAndEditAddressActivity activity = open(null);
            pickRegion(activity, 0, 2);
            assertEquals("浙江省杭州市西湖区", text(activity, R.id.tv_address_region));
        } finally {
            server().route("appaddress/toadd", regions);
        }
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() throws Exception {
        AddAndEditAddressActivity activity = open(null);
        // The checks run in this order and each stops the save: an empty name, an empty phone, a
        // 10-digit phone, an 11-digit phone starting with 12, no region, and no street detail.
        assertEquals(activity.getString(R.string.receive_user_not_empty), save(activity));
        type(activity, R.id.edt_user_name, "王强");
        assertEquals(activity.getString(R.string.shop_phone_number_empty), save(activity));
        type(activity, R.id.edt_user_phone, "1391234567");
        assertEquals(activity.getString(R.string.shop_phone_format_error), save(activity));
        type(activity, R.id.edt_user_phone, "12912345678");
        assertEquals(activity.getString(R.string.shop_phone_format_error), save(activity));
        type(activity, R.id.edt_user_phone, "13912345678");
        assertEquals(activity.getString(R.string.receive_address_not_empty), save(activity));
        // Setting the region ids directly skips the picker, so the check for the street detail is
        // reached.
        activity.provinceId = 330000;
        activity.cityId = 330100;
        activity.areaId = 330110;
        assertEquals(activity.getString(R.string.address_detail_not_empty), save(activity));

        assertFalse(activity.isFinishing());
        // None of the failed checks sent a request, so the server still holds its two addresses.
        assertEquals(2, saved().size());
    }

    @Test
    public void editShowsTheSavedAddressAndMakesItTheDefault() throws Exception {
        // Edit mode loads address "2" from the server and fills the form from it, including the
        // region text.
        AddAndEditAddressActivity activity = open("2");
        assertEquals("13900000011", text(activity, R.id.edt_user_phone));
        assertEquals("浙江省杭州市西湖区", text(activity, R.id.tv_address_region));

        type(activity, R.id.edt_address_detail, "文三路500号");
        activity.findViewById(R.id.rb_yes).performClick();
        assertEquals(activity.getString(R.string.shop_modify_success), save(activity));

        List<AddressListBean.DataDetailRespons> addresses = saved();
        // Making the edited address the default clears the flag on the first entry, so only one
        // address is left marked "1".
        assertEquals("0", addresses.get(0).getIf_default());
        assertEquals("1", addresses.get(1).getIf_default());
        assertEquals("文三路500号", addresses.get(1).getAddress_content());
    }
}
