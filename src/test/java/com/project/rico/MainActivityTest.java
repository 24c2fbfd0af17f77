/*
 * Checks the launcher screen against the test server: seeded notifications appear in the list,
 * scrolling to the end loads every page exactly once, and back asks for confirmation before
 * leaving. The server is started once for the class. notifications counts what the server holds by
 * following its pages, which gives the number the scrolled list must reach.
 */
package com.project.rico;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.project.rico.activity.MainActivity_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() {
        Server.start();
    }

    /** All notifications the server holds, over its pages. */
    private static int notifications() {
        int count = 0;
        // last starts at 1 so that page 1 is always fetched, and each answer replaces it with the
        // server's last_page. With 3 pages, page 1 sets last to 3 and the loop goes on through
        // pages 2 and 3.
        int last = 1;
        for (int page = 1; page <= last; page++) {
            JsonObject answer = Server.call("GET", "notification?page=" + page, null);
            count += answer.getAsJsonArray("data").size();
            last = answer.get("last_page").getAsInt();
        }
        return count;
    }

    @Test
    public void startScreenPagesTheNotificationsAndBackAsksToLeave() {
        for (int i = 0; i < 10; i++) {
            // Pins are 9000 followed by 10 to 19, so i = 0 gives 900010; with Budi's survey,
            // eleven notifications are added.
            Server.seed("{\"pin\":\"9000" + (10 + i) + "\",\"owner_name\":\"Banyak\"}");
        }
        Server.seed("{\"pin\":\"900001\",\"owner_name\":\"Budi\"}");
        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
        MainActivity_ activity = controller.get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        // The list fills only after the app's request is answered, so the main looper runs until a
        // row is bound.
        Server.await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        boolean found = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            // The trailing space keeps a longer pin that begins with 900001 from counting as
            // Budi's row.
            found |= ((TextView) list.getChildAt(i).findViewById(R.id.content)).getText().toString().startsWith("900001 ");
        }
        assertTrue(found);
        // the next page comes at the bottom, and nothing past the last one
        assertEquals(notifications(), Ui.scrollToEnd(list));

        activity.onBackPressed();
        // Back does not leave at once: it shows a dialog, and the finish only comes from its
        // positive button.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The finish can land after more looper work, so it is awaited rather than asserted at
        // once.
        Server.await(() -> activity.isFinishing());
    }
}
