/*
 * Drives the agent and admin survey lists against the test server: paging to the end, filtering
 * through FilterActivity, cancelling a filter and opening a row. filter plays both sides of the
 * hand-off. It takes the intent the list started with Ui.started, builds the FilterActivity from
 * it, fills the filter in, and feeds the filter's result back to the list by hand. total asks the
 * server's search endpoint for the count that an unfiltered list must reach once fully scrolled.
 */
package com.project.rico.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.project.rico.R;
import com.project.rico.Server;
import com.project.rico.Ui;
import com.project.rico.activity.revision.EditSurveyActivity_;
import com.project.rico.fragment.show.ShowGalleryFragment_;
import com.project.rico.fragment.show.ShowOwnerFragment_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SurveyListTest {

    @BeforeClass
    public static void server() {
        Server.start();
    }

    private static int total(int status) {
        // Searches one status from page 1 with an empty JSON body; total is the count the paged
        // list must reach once fully scrolled.
        return Server.call("POST", "survey/search/" + status + "/0?page=1", "{}").get("total").getAsInt();
    }

    /** Opens the filter screen from the list, fills it and hands its result back. */
    private static void filter(ListScreen screen, String name, int status) {
        screen.activity.findViewById(R.id.search).performClick();
        Intent started = Ui.started(screen.activity);
        // The filter screen gets the same intent, extras included, that the list started.
        FilterActivity_ filter = Robolectric.buildActivity(FilterActivity_.class, started).setup().get();
        ((EditText) filter.findViewById(R.id.name)).setText(name);
        ((Spinner) filter.findViewById(R.id.status)).setSelection(status);
        // close is the confirming button; the result exists only once the filter is finishing,
        // which the next line checks.
        filter.findViewById(R.id.close).performClick();
        assertTrue(filter.isFinishing());
        // The filter's own result code and intent are delivered to the list as a real return would
        // deliver them, and settling lets the list's reload land before the asserts.
        shadowOf(screen.activity).receiveResult(started, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        Ui.settle();
    }

    /**
     * Pairs a list activity with its RecyclerView, looked up once when the pair is made.
     */
    private static final class ListScreen {
        final android.app.Activity activity;
        final RecyclerView list;

        ListScreen(android.app.Activity activity) {
            this.activity = activity;
            this.list = (RecyclerView) activity.findViewById(R.id.list);
        }
    }

    @Test
    public void agentListPagesFiltersAndOpensTheSurvey() {
        for (int i = 0; i < 11; i++) {
            // Eleven plain surveys with status 0, pins 611000 to 611010.
            Server.seed("{\"pin\":\"61" + (1000 + i) + "\",\"owner_name\":\"Pemilik " + i + "\",\"status\":0}");
        }
        Server.seedRevision("619001", "Filterku Satu", 0);
        Server.seed("{\"pin\":\"619002\",\"owner_name\":\"Filterku Dua\",\"status\":0}");
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        main.findViewById(R.id.agentsurvey).performClick();
        ListScreen agent = new ListScreen(Ui.next(main, AgentSurveyActivity_.class));
        // The first page shows ten rows before any scrolling.
        assertEquals(10, agent.list.getAdapter().getItemCount());
        // every page is appended once; the bottom past the last page loads nothing more
        assertEquals(total(0), Ui.scrollToEnd(agent.list));

        // a filter starts again from its first page
        filter(agent, "filterku", 0);
        // The lower-case name still matches both Filterku owners, and the ten rows shown before
        // are replaced rather than added to.
        assertEquals(2, agent.list.getAdapter().getItemCount());
        filter(agent, "filterku", 2);
        // Spinner position 2 leaves only 619001, the survey seeded with revision notes.
        assertEquals(1, agent.list.getAdapter().getItemCount());
        // Settled again so that the row views are bound before their texts are read.
        Ui.settle();
        assertEquals("619001", ((TextView) agent.list.getChildAt(0).findViewById(R.id.pin)).getText().toString());
        assertEquals("Revisi", ((TextView) agent.list.getChildAt(0).findViewById(R.id.status)).getText().toString());

        // the status entries are added once; a cancelled filter hands nothing back and the list stays
        agent.activity.findViewById(R.id.search).performClick();
        Intent started = Ui.started(agent.activity);
        ActivityController<FilterActivity_> cancelled = Robolectric.buildActivity(FilterActivity_.class, started).setup();
        // A pause and resume runs the filter's resume path again; the spinner must still count
        // five entries afterwards.
        cancelled.pause().resume();
        assertEquals(5, ((Spinner) cancelled.get().findViewById(R.id.status)).getAdapter().getCount());
        cancelled.get().findViewById(R.id.cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled.get()).getResultCode());
        // The cancel is delivered to the list just as a real return would deliver it, to show that
        // it does not trigger a reload.
        shadowOf(agent.activity).receiveResult(started, Activity.RESULT_CANCELED, shadowOf(cancelled.get()).getResultIntent());
        Ui.settle();
        assertEquals(1, agent.list.getAdapter().getItemCount());

        // A row of the agent list opens the editable survey and loads it into the app's global
        // survey.
        agent.list.getChildAt(0).performClick();
        Ui.next(agent.activity, EditSurveyActivity_.class);
        assertEquals("619001", Ui.global().modelSurvey.getPin());
    }

    @Test
    public void adminListOpensTheReadOnlySurvey() {
        Server.seedRevision("629001", "Admin Satu", 2);
        // The admin list is built directly, and settling lets its first load finish before the
        // filter is applied.
        ListScreen admin = new ListScreen(Robolectric.buildActivity(AdminSurveyActivity_.class).setup().get());
        Ui.settle();
        filter(admin, "Admin Satu", 0);
        assertEquals(1, admin.list.getAdapter().getItemCount());
        admin.list.getChildAt(0).performClick();
        DetailSurveyActivity_ detail = Ui.next(admin.activity, DetailSurveyActivity_.class);
        boolean shown = false;
        // Every fragment the detail screen holds is scanned for the owner tab; shown keeps the
        // last owner fragment's answer.
        for (android.support.v4.app.Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShowOwnerFragment_) {
                shown = ((TextView) fragment.getView().findViewById(R.id.name)).getText().toString().equals("Admin Satu");
            }
        }
        assertTrue(shown);
        // the gallery tab lists a gallery without pictures too
        detail.pager.setCurrentItem(4);
        Ui.settle();
        for (android.support.v4.app.Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShowGalleryFragment_) {
                assertEquals(2, ((RecyclerView) fragment.getView().findViewById(R.id.list)).getChildCount());
            }
        }
    }
}
