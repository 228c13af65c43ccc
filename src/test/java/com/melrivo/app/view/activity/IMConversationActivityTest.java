/*
 * Runs the group list screen as buyer01 while a second IM client, logged in as supplier01, posts
 * to group 2, and checks the rows and the chat a tap opens. setUp resets the server, logs buyer01
 * in with IM and creates that client. tearDown logs the client out so its session does not carry
 * into the next test. The second test calls IMGroupApiImpl directly with different user, project
 * and module arguments. It compares the ordered group ids, built by the ids helper, and the flag
 * that says whether the user may create a group.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melrivo.app.R;
import com.melrivo.app.api.IMGroupApiImpl;
import com.melrivo.app.bean.IMConversationBean;
import com.tencent.imsdk.OtherImClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static com.melrivo.app.ImTestSupport.noLoadingDialogLeft;
import static com.melrivo.app.ImTestSupport.laidOut;
import static com.melrivo.app.ImTestSupport.logInWithIm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The group list as buyer01 opens it from a project, with supplier01 sending meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class IMConversationActivityTest {

    /**
     * The sending side of each test, created fresh in setUp and logged out in tearDown.
     */
    private OtherImClient supplier;

    @Before
    public void setUp() throws Exception {
        server().reset();
        noLoadingDialogLeft();
        logInWithIm("buyer01", 1);
        supplier = new OtherImClient("supplier01", 2);
    }

    @After
    public void tearDown() {
        supplier.logout();
    }

    /**
     * Casts the view found by id to TextView, so the id must belong to a text view in the row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheProjectsGroupsWithLastMessageAndUnreadThenOpensTheChat() throws Exception {
        // The message is sent before the screen is built, so it already counts in group 2's last
        // message and unread number when the list loads.
        supplier.sendText("@TGS#melrivo_g2", "明天开工");
        IMConversationActivity list = Robolectric.buildActivity(IMConversationActivity.class,
                new Intent().putExtra("project_id", "1")).setup().get();
        // Project 1 holds two groups for buyer01 (ids 1 and 2, as the second test confirms), so a
        // count of two means the list has finished loading.
        waitUntil(() -> list.recyclerView.getAdapter().getItemCount() == 2);
        RecyclerView rows = laidOut(list.recyclerView);

        assertEquals("项目一 工作群", text(rows.getChildAt(0), R.id.tv_item_conversation_title));
        assertEquals("pinned by buyer01, so first; one unread in the seed", "1", text(rows.getChildAt(0), R.id.tv_item_conversation_num));
        assertTrue("the date, then the time", text(rows.getChildAt(0), R.id.tv_item_conversation_date).contains("12/11 14:20"));
        View module = rows.getChildAt(1);
        assertEquals("模块一 施工对接", text(module, R.id.tv_item_conversation_title));
        assertEquals("明天开工", text(module, R.id.tv_item_conversation_last_msg));
        assertEquals("the seed's two and the new one", "3", text(module, R.id.tv_item_conversation_num));
        assertEquals(View.GONE, list.findViewById(R.id.ll_right_back).getVisibility());

        module.performClick();
        Intent chat = nextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra("group_id"));
        assertEquals("@TGS#melrivo_g2", chat.getStringExtra("im_group_id"));
        assertEquals("模块一 施工对接", chat.getStringExtra("im_group_name"));
        // The project id is the one the list itself was opened with, passed on to the chat.
        assertEquals("1", chat.getStringExtra("project_id"));
        assertTrue(list.isFinishing());
    }

    /** The scope (module, else project, else all), membership, the order, and who may create a group. */
    @Test
    public void listsOnlyTheUsersGroupsInTheScopeAndLetsOnlySuppliersCreate() {
        // The page size is Integer.MAX_VALUE so paging never cuts the list; with a module given,
        // only group 2 remains.
        assertEquals("[2]", ids(new IMGroupApiImpl().getIMGroupList("1", "1", "1", 0, Integer.MAX_VALUE).blockingFirst().getData()));
        assertEquals("[1, 2]", ids(new IMGroupApiImpl().getIMGroupList("1", "1", null, 0, Integer.MAX_VALUE).blockingFirst().getData()));
        // With no project given, buyer01 still sees only groups 1 and 2, so membership limits the
        // list, not just the scope.
        IMConversationBean buyers = new IMGroupApiImpl().getIMGroupList("1", null, null, 0, Integer.MAX_VALUE).blockingFirst().getData();
        assertEquals("[1, 2]", ids(buyers));
        assertEquals(Integer.valueOf(0), buyers.getIf_add_group());
        // supplier01 with no scope sees three groups, and unlike buyer01 is allowed to create one
        // (flag 1 against 0).
        IMConversationBean suppliers = new IMGroupApiImpl().getIMGroupList("2", null, null, 0, Integer.MAX_VALUE).blockingFirst().getData();
        assertEquals("none pinned: the latest first", "[2, 1, 3]", ids(suppliers));
        assertEquals(Integer.valueOf(1), suppliers.getIf_add_group());
    }

    /**
     * Collects the group ids in list order and renders them with List.toString, for example "[2,
     * 1, 3]", so each assertion checks order as well as membership.
     */
    private static String ids(IMConversationBean bean) {
        List<String> ids = new ArrayList<>();
        for (IMConversationBean.DataDetailRespons row : bean.getData()) {
            ids.add(row.getGroup_id());
        }
        return ids.toString();
    }
}
