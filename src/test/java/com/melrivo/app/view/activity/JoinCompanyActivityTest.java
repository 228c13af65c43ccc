/*
 * From the main screen's home header, opens the job postings list, pages it, and opens one
 * posting's detail. The test drains activities the main screen started on its own, taps the join
 * header and waits for a first page of ten postings. Calling onLoadMore directly adds two more,
 * making twelve. It checks the first posting's fields and its four highlight chips in a
 * FlexboxLayoutManager. Tapping that posting starts JoinCompanyDetailActivity with data_id 1,
 * whose position, time, chips and the last lines of two text blocks are then verified.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.melrivo.app.R;
import com.melrivo.app.bean.JoinCompanyBean;
import com.melrivo.app.view.adapter.JoinCompanyAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.openMainScreen;
import static com.melrivo.app.AppTestSupport.openStarted;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job postings from the home tab: a page at a time with their highlight chips; a posting's detail. */
@RunWith(RobolectricTestRunner.class)
public class JoinCompanyActivityTest {

    @Test
    public void postingsPageByPageAndAPostingsDetail() throws Exception {
        server().reset();
        logIn("buyer01", 1);
        MainActivity main = openMainScreen(1);
        // Emptying the queue here means the next started activity read below is the one the join
        // header opens.
        while (nextStartedActivity() != null) {
            // what the main screen started itself (permission requests)
        }
        main.findViewById(R.id.ll_head_join).performClick();
        JoinCompanyActivity activity = openStarted(JoinCompanyActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // The load is triggered by calling the refresh callback directly rather than by a scroll
        // gesture.
        activity.onLoadMore((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout));
        // The second page adds two rows to the ten of the first.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        JoinCompanyBean.DataDetailRespons first = ((JoinCompanyAdapter) list.getAdapter()).getData().get(0);
        assertEquals("Android开发工程师", first.getPosition());
        assertEquals("10000-15000元/月", first.getDic_salary());

        // Laying the list out creates the view holder for position 0, which is needed to reach its
        // chip list and click it.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        RecyclerView chips = row.findViewById(R.id.recycler_view_postion_light);
        assertTrue(chips.getLayoutManager() instanceof FlexboxLayoutManager);
        assertEquals(4, chips.getAdapter().getItemCount());

        row.performClick();
        Intent intent = nextStartedActivity();
        assertEquals(1, intent.getIntExtra("data_id", 0));
        JoinCompanyDetailActivity detail = Robolectric.buildActivity(JoinCompanyDetailActivity.class, intent).setup().get();
        TextView position = detail.findViewById(R.id.tv_join_detail_position);
        // The detail loads asynchronously; a non-empty position text is the sign it has been
        // bound.
        waitUntil(() -> position.getText().length() > 0);
        assertEquals("Android开发工程师", position.getText().toString());
        assertEquals("2026-12-01", ((TextView) detail.findViewById(R.id.tv_join_detail_time)).getText().toString());
        assertEquals(4, ((RecyclerView) detail.findViewById(R.id.recycler_view_postion_light)).getAdapter().getItemCount());
        LinearLayout duties = detail.findViewById(R.id.ll_postion_info);
        // Each line of the block is a child view, so the last child is the last line.
        assertEquals("2.与后端配合完成接口联调", ((TextView) duties.getChildAt(duties.getChildCount() - 1)).getText().toString());
        LinearLayout join = detail.findViewById(R.id.ll_join_taxi);
        assertEquals("邮件标题注明应聘岗位", ((TextView) join.getChildAt(join.getChildCount() - 1)).getText().toString());
    }
}
