/*
 * Drives the notification screen as a logged-in buyer, comparing what the screen shows with what
 * the server holds. tab() clicks an indicator title and waits until that pager page's list has
 * rows. rows() and states() read the adapter's data, and stateOnServer() asks the detail API
 * directly. The tests cover each tab's list and paging, and mark-all-read limited to one type.
 * They also cover a project notice read through its button, a system notice read just by opening
 * it, and a refusal for another user's notice. The detail activities are built while the list
 * activity stays alive, so changes made in a detail can be checked on the list's rows.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melrivo.app.R;
import com.melrivo.app.api.NotifyDetailApi;
import com.melrivo.app.bean.NotifyMessageBean;
import com.melrivo.app.view.adapter.NotifyMessageRecyclerViewAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.melrivo.app.AppTestSupport.freshStart;
import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Notifications: the three tabs by type, mark all read, a notice's detail and its read rules. */
@RunWith(RobolectricTestRunner.class)
public class NotifyMessageActivityTest {

    private NotifyMessageActivity activity;

    @Before
    public void setUp() throws Exception {
        freshStart();
        logIn("buyer01", 1);
        // As the home tab's bell opens it: no extras.
        activity = Robolectric.buildActivity(NotifyMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotifyMessageActivity.class)).setup().get();
    }

    /** Taps the tab's title and waits for its first page; returns the tab's page. */
    private View tab(int index) throws InterruptedException {
        MagicIndicator indicator = activity.findViewById(R.id.magic_indicator);
        ((View) indicator.getNavigator().getPagerTitleView(index)).performClick();
        // The page is taken from the fragment the pager adapter returns for this index. It is read
        // once here, and the wait below polls the same view.
        View page = ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(index).getView();
        // Waits for the tab's first page to load, because tests read rows straight after this
        // returns.
        waitUntil(() -> page != null && !rows(page).isEmpty());
        return page;
    }

    private static List<NotifyMessageBean.DataDetailRespons> rows(View page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        return ((NotifyMessageRecyclerViewAdapter) list.getAdapter()).getData();
    }

    /** Each row as "title:state". */
    private static List<String> states(View page) {
        List<String> states = new ArrayList<>();
        for (NotifyMessageBean.DataDetailRespons row : rows(page)) {
            // State 0 is unread and 1 is read: a state-0 row shows the unread label, and the read
            // actions below turn 0 into 1.
            states.add(row.getTitle() + ":" + row.getState());
        }
        return states;
    }

    /** The read state that the server keeps for one of buyer01's notices. */
    private static int stateOnServer(String messageId) {
        // The detail response nests its entries in two data layers; the first entry holds the
        // notice's state.
        return new NotifyDetailApi().getNotifyDetail(messageId, "1").blockingFirst().getData().getData().get(0).getState();
    }

    @Test
    public void eachTabListsTheUsersNoticesOfItsTypeNewestFirst() throws Exception {
        View project = tab(0);
        // The project tab holds three notices, newest first, one already read, and hides the
        // mark-all-read action.
        assertEquals("[项目进度更新:0, 新任务分配:0, 项目文件上传:1]", states(project).toString());
        assertEquals(View.GONE, project.findViewById(R.id.tv_one_key_read).getVisibility());
        RecyclerView list = project.findViewById(R.id.recyclerView);
        TextView status = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_notify_status);
        assertEquals(activity.getString(R.string.unread), status.getText().toString());

        View system = tab(1);
        // The system tab's first page stops at 10 rows and shows the mark-all-read action.
        assertEquals(10, rows(system).size());
        assertEquals("系统维护通知", rows(system).get(0).getTitle());
        assertEquals(View.VISIBLE, system.findViewById(R.id.tv_one_key_read).getVisibility());
        // Once the refresh has settled, scrolled to its end, the list asks for the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((RecyclerView) system.findViewById(R.id.recyclerView)).scrollBy(0, 100_000);
        // Twelve rows after scrolling means the second page added 2.
        waitUntil(() -> rows(system).size() == 12);
        assertEquals("欢迎加入", rows(system).get(11).getTitle());

        assertEquals("[活动邀请:0, 问卷调查:1]", states(tab(2)).toString());
    }

    @Test
    public void markAllReadReadsTheTabsTypeOnly() throws Exception {
        View other = tab(2);

        // Mark-all-read is applied on the third tab, whose notices include 301.
        other.findViewById(R.id.tv_one_key_read).performClick();
        // Waits on the first row's state, since the change reaches the list asynchronously after
        // the server call.
        waitUntil(() -> rows(other).get(0).getState() == 1);

        assertEquals("[活动邀请:1, 问卷调查:1]", states(other).toString());
        // Only the tapped tab's type is marked: 301 turns read, while 101 and 201 from the other
        // two tabs stay unread on the server.
        assertEquals(1, stateOnServer("301"));
        assertEquals(0, stateOnServer("101"));
        assertEquals(0, stateOnServer("201"));
    }

    @Test
    public void aProjectNoticeIsReadThroughItsButtonAndItsRowTurnsRead() throws Exception {
        View project = tab(0);
        RecyclerView list = project.findViewById(R.id.recyclerView);
        // Row 1 of the project tab is notice 102, which is checked through the intent's notify_id.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = nextStartedActivity();
        assertEquals("102", intent.getStringExtra("notify_id"));

        NotifyMessageDetailActivity detail = Robolectric.buildActivity(NotifyMessageDetailActivity.class, intent).setup().get();
        View button = detail.findViewById(R.id.btn_read);
        // The read button appears only once the unread project notice's detail has loaded.
        waitUntil(() -> button.getVisibility() == View.VISIBLE);
        assertEquals("新任务分配", ((TextView) detail.findViewById(R.id.tv_notify_title)).getText().toString());
        assertEquals(activity.getString(R.string.project_message),
                ((TextView) detail.findViewById(R.id.tv_notify_detail_type)).getText().toString());
        // Opening a project notice leaves it unread on the server; only the button marks it.
        assertEquals(0, stateOnServer("102"));

        button.performClick();
        waitUntil(() -> button.getVisibility() == View.GONE);

        assertEquals(1, stateOnServer("102"));
        // After the button, the list's row 1 reads 1 without the tab being reloaded, while the
        // other rows keep their states.
        assertEquals("[项目进度更新:0, 新任务分配:1, 项目文件上传:1]", states(project).toString());
    }

    @Test
    public void aSystemNoticeIsReadOnOpeningWithoutAButton() throws Exception {
        View system = tab(1);
        RecyclerView list = system.findViewById(R.id.recyclerView);
        // Row 0 of the system tab is notice 201.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        NotifyMessageDetailActivity detail = Robolectric.buildActivity(NotifyMessageDetailActivity.class,
                nextStartedActivity()).setup().get();
        TextView content = detail.findViewById(R.id.tv_notify_detail_content);
        // Waits for both effects of opening: the list row turning read, and the detail content
        // arriving.
        waitUntil(() -> rows(system).get(0).getState() == 1 && content.getText().length() > 0);

        assertEquals(1, stateOnServer("201"));
        assertEquals("本周六 02:00-04:00 系统维护，期间暂停服务。",
                ((TextView) detail.findViewById(R.id.tv_notify_detail_content)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_read).getVisibility());
    }

    @Test
    public void anotherUsersNoticeIsRefused() throws Exception {
        // The intent carries the same extras a row tap sends, but names notice 401, which is not
        // one of buyer01's notices.
        Intent intent = new Intent(activity, NotifyMessageDetailActivity.class)
                .putExtra("notify_id", "401").putExtra("notify_type", 2).putExtra("notify_position", 0);

        NotifyMessageDetailActivity detail = Robolectric.buildActivity(NotifyMessageDetailActivity.class, intent).setup().get();
        // A refused notice only shows a toast, so the test waits for any toast before checking its
        // text.
        waitUntil(() -> latestToastText() != null);

        assertEquals("消息不存在", latestToastText());
        // The title stays empty and the read button hidden when the notice is refused.
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_notify_title)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_read).getVisibility());
    }
}
