/*
 * Walks a project's modules and their tasks. The module list for project 1 has three rows, and the
 * first row's buttons each open their screen with the module id, while its introduction button
 * loads the module page. The progress screen has five tabs, each a task list filtered by status 0
 * to 4, and a finished task opens its detail with payment and assignee. A task id the server does
 * not know shows the server's message and the no-data page.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrivo.app.R;
import com.melrivo.app.bean.ModuleProgressBean;
import com.melrivo.app.bean.ProjectModulBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.row;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static com.melrivo.app.view.activity.Screens.buttonsOpen;
import static com.melrivo.app.view.activity.Screens.page;
import static com.melrivo.app.view.activity.Screens.rows;
import static com.melrivo.app.view.activity.Screens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A project's modules with their row buttons, a module's progress by task state, and the task detail. */
@RunWith(RobolectricTestRunner.class)
public class ModulProgressActivityTest {

    @Before
    public void setUp() throws Exception {
        server().reset();
        logIn("buyer01", 1);
    }

    /**
     * Maps the rows of a task list to their names, in list order.
     */
    private static List<String> tasks(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (ModuleProgressBean.DataDetailRespons task : Screens.<ModuleProgressBean.DataDetailRespons>rows(list)) {
            names.add(task.getTask_name());
        }
        return names;
    }

    @Test
    public void aProjectsModulesOpenTheirIntroductionProgressGroupsAndFiles() throws Exception {
        ProjectModulActivity modules = Robolectric.buildActivity(ProjectModulActivity.class,
                new Intent().putExtra("project_id", "1")).setup().get();
        RecyclerView list = modules.findViewById(R.id.recycler_view_project_modul);
        // Project 1 has three modules, and the third is "访客系统".
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("访客系统", Screens.<ProjectModulBean.DataDetailRespons>rows(list).get(2).getModule_name());
        // The row's buttons can be clicked only after the first row is laid out.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The three buttons are matched in order to the three activities, and each must pass
        // module_id.
        buttonsOpen(first, "module_id", new int[]{R.id.btn_modul_progress, R.id.btn_modul_im, R.id.btn_modul_file},
                ModulProgressActivity.class, IMConversationActivity.class, FileActivity.class);
        first.findViewById(R.id.btn_model_introduction).performClick();
        NewsDetailsActivity intro = Robolectric.buildActivity(NewsDetailsActivity.class, nextStartedActivity()).setup().get();
        // The introduction opens the news detail screen, which loads the module's page,
        // appmodule/1, from the server.
        assertEquals(server().baseUrl() + "appmodule/1", shadowOf(intro.mWebView).getLastLoadedUrl());
    }

    @Test
    public void theTabsListTheModulesTasksByStateAndATaskOpensItsDetail() throws Exception {
        ModulProgressActivity progress = Robolectric.buildActivity(ModulProgressActivity.class,
                new Intent().putExtra("module_id", "1")).setup().get();
        // Status 0 lists all four tasks of module 1, and each later tab lists only those in its
        // state.
        assertEquals(Arrays.asList("监控点位勘察", "门禁设备安装", "周界报警联调", "安防平台培训"), tasks(page(progress, "status", "0")));
        tab(progress, 1);
        assertEquals(Arrays.asList("门禁设备安装"), tasks(page(progress, "status", "1")));
        tab(progress, 2);
        assertEquals(Arrays.asList("监控点位勘察"), tasks(page(progress, "status", "2")));
        tab(progress, 3);
        // The overdue list is checked only for these two tasks, not for its exact contents.
        List<String> overdue = tasks(page(progress, "status", "3"));
        assertTrue(overdue.contains("门禁设备安装"));
        assertFalse(overdue.contains("监控点位勘察"));
        tab(progress, 4);
        RecyclerView finished = page(progress, "status", "4");
        assertEquals(Arrays.asList("监控点位勘察"), tasks(finished));

        // Tapping the only finished task opens its detail.
        row(finished, 0).performClick();
        TaskDetailActivity task = Robolectric.buildActivity(TaskDetailActivity.class, nextStartedActivity()).setup().get();
        TextView money = task.findViewById(R.id.tv_task_pay_money);
        // The detail loads asynchronously, and the amount appears once it arrives.
        waitUntil(() -> money.length() > 0);
        assertEquals("12000.00", money.getText().toString());
        assertEquals("已支付", ((TextView) task.findViewById(R.id.tv_task_pay_status)).getText().toString());
        assertEquals("王芳", ((TextView) task.findViewById(R.id.tv_task_user)).getText().toString());
    }

    @Test
    public void aTaskThatIsGoneShowsTheServersMessageAndTheErrorPage() throws Exception {
        TaskDetailActivity task = Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent().putExtra("task_id", "99")).setup().get();
        // The server's message for task 99 comes back as a toast.
        waitUntil(() -> "任务不存在".equals(latestToastText()));
        // The error views lie over the page, the no-data one last.
        ViewGroup content = task.findViewById(android.R.id.content);
        assertEquals(View.VISIBLE, content.getChildAt(content.getChildCount() - 1).getVisibility());
        assertEquals(View.GONE, content.getChildAt(content.getChildCount() - 2).getVisibility());
    }
}
