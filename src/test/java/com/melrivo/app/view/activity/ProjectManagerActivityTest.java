/*
 * Runs the project list against the test server, logged in as buyer01, and checks three things:
 * each row's state badge and row buttons, the detail screen's collect star, and the close flow.
 * Each test starts from the list that setUp has loaded with four rows. openDetail clicks a row and
 * rebuilds the detail screen from the intent the list started for a result. Results are fed back
 * to the list by hand with receiveResult, so the list's reload can be observed. The list's data is
 * read through Screens.rows and its badges through their drawable resource ids.
 */
package com.melrivo.app.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melrivo.app.AppTestSupport;
import com.melrivo.app.R;
import com.melrivo.app.bean.ProjectManagerBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static com.melrivo.app.view.activity.Screens.buttonsOpen;
import static com.melrivo.app.view.activity.Screens.rightIcon;
import static com.melrivo.app.view.activity.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My projects: the list with its states and row buttons, the detail with its star, and closing a project. */
@RunWith(RobolectricTestRunner.class)
public class ProjectManagerActivityTest {

    /**
     * The list screen built in setUp, which later detail screens return their results to.
     */
    private ProjectManagerActivity projects;
    /**
     * The list is filled asynchronously, so reads of it go through waitUntil.
     */
    private RecyclerView list;

    /**
     * Resets the server's data, so a project closed or starred by an earlier test is back in its
     * first state.
     */
    @Before
    public void setUp() throws Exception {
        server().reset();
        logIn("buyer01", 1);
        projects = Robolectric.buildActivity(ProjectManagerActivity.class, new Intent()).setup().get();
        list = projects.findViewById(R.id.recycler_view_project_manager);
        // All four projects must be loaded before any test indexes rows 0 to 3.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
    }

    /**
     * Reads the bean at that adapter position, not the bound view, so it works for rows not yet
     * laid out.
     */
    private ProjectManagerBean.DataDetailRespons row(int position) {
        return Screens.<ProjectManagerBean.DataDetailRespons>rows(list).get(position);
    }

    /** The detail that the row opens for a result, once it has shown the project. */
    private ProjectDetailActivity openDetail(int position) throws Exception {
        // The click starts the detail for a result; the same start is also taken from the plain
        // started queue, so later checks of nextStartedActivity see only what follows.
        AppTestSupport.row(list, position).performClick();
        Intent intent = shadowOf(projects).getNextStartedActivityForResult().intent;
        nextStartedActivity();
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        // The detail fills in from its own request; a shown star and a non-empty title mean the
        // answer has arrived.
        waitUntil(() -> detail.findViewById(R.id.action_bar_img_right).isShown()
                && ((TextView) detail.findViewById(R.id.tv_pm_title)).length() > 0);
        return detail;
    }

    /**
     * Gives the drawable resource that the row's status view background was created from, which
     * encodes the state colour.
     */
    private int badge(int position) {
        View status = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_project_manager_status);
        return shadowOf(status.getBackground()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theRowsShowTheirStateAndTheirButtonsOpenGroupsModulesFilesAndProgress() throws Exception {
        assertEquals("进行中", row(0).getDic_project_state());
        assertEquals("已结案", row(2).getDic_project_state());
        // The third row may not be bound yet, and badge needs its view holder.
        waitUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
        // An ongoing project (row 0) gets the red outline and a closed one (row 2) the green.
        assertEquals(R.drawable.shape_rec_circle_4_stock_red, badge(0));
        assertEquals(R.drawable.shape_rec_circle_4_stock_green, badge(2));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // Row 0 has the project id "1", which each of these three buttons must pass under
        // "project_id".
        buttonsOpen(first, "project_id", new int[]{R.id.btn_project_im, R.id.btn_project_model, R.id.btn_project_file},
                IMConversationActivity.class, ProjectModulActivity.class, FileActivity.class);
        first.findViewById(R.id.btn_project_progress).performClick();
        NewsDetailsActivity progress = Robolectric.buildActivity(NewsDetailsActivity.class, nextStartedActivity()).setup().get();
        // The progress page is the server's appproject page for id 1; it is then fetched over HTTP
        // to check its title.
        String page = shadowOf(progress.mWebView).getLastLoadedUrl();
        assertEquals(server().baseUrl() + "appproject/1", page);
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("智慧园区综合管理平台 项目进度"));
        }
    }

    @Test
    public void theDetailCollectsTheProjectAndClosingItConfirmedShowsItClosedInTheList() throws Exception {
        ProjectDetailActivity detail = openDetail(0);
        assertEquals("进行中", text(detail, R.id.tv_pm_status));
        assertEquals("李伟", text(detail, R.id.tv_pm_user_number));
        // The right action bar button toggles the collect star; the wait covers the server round
        // trip.
        detail.findViewById(R.id.ll_right_back).performClick();
        waitUntil(() -> rightIcon(detail) == R.mipmap.icon_colectioned);
        // A fresh detail of project 0 shows the star too, so the collect was stored on the server;
        // project 1 stays uncollected.
        assertEquals(R.mipmap.icon_colectioned, rightIcon(openDetail(0)));
        assertEquals(R.mipmap.icon_uncollect, rightIcon(openDetail(1)));

        detail.findViewById(R.id.tv_finish).performClick();
        // Closing asks first; only the positive button sends it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The list reloads on RESULT_OK; the closed project keeps its place and the count stays 4.
        shadowOf(projects).receiveResult(detail.getIntent(), Activity.RESULT_OK, null);
        waitUntil(() -> "已结案".equals(row(0).getDic_project_state()));
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void closingIsOfferedToTheManagerAndAllowedFromStatesTwoAndFourOnly() throws Exception {
        // Row 3 is in a state that may not be closed, so a toast appears instead of a dialog.
        ProjectDetailActivity notStarted = openDetail(3);
        notStarted.findViewById(R.id.tv_finish).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(notStarted.getString(R.string.project_status_not_change), latestToastText());

        ProjectDetailActivity closedByAnother = openDetail(2);
        // A project that is already closed hides the close button entirely.
        assertEquals(View.GONE, closedByAnother.findViewById(R.id.tv_finish).getVisibility());

        // Paused when both pages opened, closed on the first: the second's confirmation is refused with the server's reason.
        ProjectDetailActivity paused = openDetail(1);
        ProjectDetailActivity pausedToo = openDetail(1);
        pausedToo.findViewById(R.id.tv_finish).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(pausedToo::isFinishing);
        paused.findViewById(R.id.tv_finish).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> latestToastText().contains("不能结案"));
        // The refused page stays open so the user can read the reason.
        assertFalse(paused.isFinishing());
    }
}
