/*
 * Robolectric tests of the group member picker for group 1, opened with flag 1 to add members or
 * -1 to remove them, against the shared test server. The pick helper starts the picker with the
 * extras the settings screen passes, waits for its rows, clicks the rows whose nick names match,
 * then presses the header control that submits. The checked helper reads which user ids ended up
 * ticked in the adapter, and members reads the group's member ids straight from the server. Two
 * extra IM clients, buyer01 and buyer03, show whether a group message still reaches buyer03 after
 * the membership change.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.api.GroupPersonRequests;
import com.melrivo.app.bean.GroupPersonBean;
import com.tencent.imsdk.OtherImClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static com.melrivo.app.ImTestSupport.noLoadingDialogLeft;
import static com.melrivo.app.ImTestSupport.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Adding and removing members of group 1 (owner supplier01, with buyer01) from its settings' grid. */
@RunWith(RobolectricTestRunner.class)
public class AddOrDeleteGroupPersonActivityTest {

    /**
     * Sends the group messages; buyer03's received texts show whether the IM group followed the
     * membership change.
     */
    private OtherImClient buyer;
    private OtherImClient buyer03;

    @Before
    public void setUp() throws Exception {
        // Each test starts from the seeded membership, which the assertions expect to read as [2,
        // 1].
        server().reset();
        noLoadingDialogLeft();
        logIn("supplier01", 2);
        buyer = new OtherImClient("buyer01", 1);
        buyer03 = new OtherImClient("buyer03", 1);
    }

    @After
    public void tearDown() {
        // setUp creates both clients anew for every test, so both are logged out after every test.
        buyer.logout();
        buyer03.logout();
    }

    /** Opens the picker as the settings' add (1) or delete (-1) icon does, ticks the rows of the nick names, presses Enter. */
    private static AddOrDeleteGroupPersonActivity pick(int flag, String... nickNames) throws Exception {
        Intent intent = new Intent().putExtra("group_id", "1").putExtra("project_id", "1")
                .putExtra("im_group_id", "@TGS#melrivo_g1").putExtra("flag", flag);
        AddOrDeleteGroupPersonActivity picker = Robolectric.buildActivity(AddOrDeleteGroupPersonActivity.class, intent).setup().get();
        // Rows arrive asynchronously, and clicking before any exist would find no child views.
        waitUntil(() -> picker.recyclerView.getAdapter().getItemCount() > 0);
        // getChildAt(i) is matched to data index i below, which holds only for rows laid out from
        // the top of the list.
        RecyclerView rows = laidOut(picker.recyclerView);
        List<?> data = ((BaseQuickAdapter) rows.getAdapter()).getData();
        // Every row is checked against every nick name, so a name on two rows clicks both and a
        // name on none clicks nothing.
        for (String nick : nickNames) {
            for (int i = 0; i < data.size(); i++) {
                if (((GroupPersonBean.DataDetailRespons) data.get(i)).getUser_nick_name().equals(nick)) {
                    rows.getChildAt(i).performClick();
                }
            }
        }
        // Pressing this control submits the selection, so callers read the outcome from
        // isFinishing or the latest toast.
        picker.findViewById(R.id.ll_right_back).performClick();
        return picker;
    }

    /**
     * Returns the ticked user ids in adapter order as a list string, for example "[5]".
     */
    private static String checked(AddOrDeleteGroupPersonActivity picker) {
        List<String> ids = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter) picker.recyclerView.getAdapter()).getData()) {
            if (((GroupPersonBean.DataDetailRespons) row).isChecked()) {
                ids.add(((GroupPersonBean.DataDetailRespons) row).getUser_id());
            }
        }
        return ids.toString();
    }

    /**
     * Blocks on the first emission of the request, so the check reads the server's state rather
     * than the screen's.
     */
    private static String members() {
        List<String> ids = new ArrayList<>();
        for (GroupPersonBean.DataDetailRespons row : new GroupPersonRequests().getInGroupPersonList("1").blockingFirst().getData().getData()) {
            ids.add(row.getUser_id());
        }
        return ids.toString();
    }

    @Test
    public void addsThenRemovesAMemberAndTheImGroupFollows() throws Exception {
        // Both names are clicked, but only user 5 ends up ticked, because the row of an existing
        // member cannot be toggled.
        AddOrDeleteGroupPersonActivity add = pick(1, "张敏", "李伟");
        assertEquals("a member's row is locked", "[5]", checked(add));
        waitUntil(add::isFinishing);
        // Owner 2 and buyer01 (1) stay, and the new member 5 is appended after them.
        assertEquals("[2, 1, 5]", members());
        buyer.sendText("@TGS#melrivo_g1", "欢迎加入");
        // buyer03 receiving the text shows that the IM group gained the member too.
        waitUntil(() -> buyer03.texts().contains("欢迎加入"));

        // In delete mode the owner's row stays unticked, so only user 5 is removed.
        AddOrDeleteGroupPersonActivity delete = pick(-1, "王芳", "张敏");
        assertEquals("the owner's row is locked", "[5]", checked(delete));
        waitUntil(delete::isFinishing);
        assertEquals("[2, 1]", members());
        buyer.sendText("@TGS#melrivo_g1", "会议改到下午");
        // The absence of a message cannot be waited for, so a fixed 200 ms pause gives delivery a
        // chance before asserting it never arrived.
        Thread.sleep(200);
        assertFalse(buyer03.texts().contains("会议改到下午"));
    }

    @Test
    public void nothingTickedIsRefused() throws Exception {
        // Submitting with nothing ticked must show the not-empty toast, keep the picker open and
        // leave membership at [2, 1].
        AddOrDeleteGroupPersonActivity picker = pick(-1);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.group_person_not_allow_empty), latestToastText());
        assertFalse(picker.isFinishing());
        assertEquals("[2, 1]", members());
    }
}
