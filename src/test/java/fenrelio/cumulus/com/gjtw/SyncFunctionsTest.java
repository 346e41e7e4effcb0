/*
 * Calls SyncFunctions' three fetches directly, without a screen, first against a local server
 * holding one announcement, one video and plan rows on two dates, then with nothing listening. The
 * first test shows replies mapped to YoutubeModal lists or LinkedTreeMap rows, with plans filtered
 * by the date sent. The second shows each call gives an empty list when no server answers.
 */
package fenrelio.cumulus.com.gjtw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import fenrelio.cumulus.com.gjtw.modal.YoutubeModal;
import fenrelio.cumulus.com.gjtw.sync.SyncFunctions;

@RunWith(RobolectricTestRunner.class)
public class SyncFunctionsTest {
    /**
     * JUnit makes a new test instance per test, so each test gets fresh fields.
     */
    Context context = RuntimeEnvironment.getApplication();
    SyncFunctions sync = new SyncFunctions();

    @Test
    public void eachCallReturnsTheRowsOfTheServersData() throws Exception {
        HttpServer server = Screens.serve(
                "announcement | http://localhost/easter.png",
                "video | http://localhost/sermon.png | https://video.example/sermon",
                "plan | 2026-03-05 | Genesis 1",
                "plan | 2026-03-06 | Exodus 1",
                "plan | 2026-03-05 | Psalm 1");
        // The finally stops the server even when an assertion fails, so the port is free for the
        // other test, which expects nothing listening.
        try {
            List<YoutubeModal> announcements = sync.getAnnouncements(context);
            assertEquals(1, announcements.size());
            assertEquals("http://localhost/easter.png", announcements.get(0).getImage());

            List<YoutubeModal> videos = sync.getVideos(context);
            assertEquals(1, videos.size());
            assertEquals("http://localhost/sermon.png", videos.get(0).getImage());
            assertEquals("https://video.example/sermon", videos.get(0).getUrl());

            // Only the two rows dated 2026-03-05 come back, in file order; the 2026-03-06 row is
            // filtered out.
            assertEquals(List.of("Genesis 1", "Psalm 1"), planContents(sync.getBibleReadingPlan(context, "2026-03-05")));
            // A date with no entries yields an empty JSON array and so an empty list.
            assertTrue(sync.getBibleReadingPlan(context, "2026-03-07").isEmpty());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void eachCallGivesAnEmptyListWithoutAServer() {
        assertTrue(sync.getAnnouncements(context).isEmpty());
        assertTrue(sync.getVideos(context).isEmpty());
        assertTrue(sync.getBibleReadingPlan(context, "2026-03-05").isEmpty());
    }

    /**
     * Pulls the plan_content field, the name the server gives the plan text, from each row.
     */
    static List<String> planContents(List<LinkedTreeMap<String, String>> rows) {
        List<String> contents = new ArrayList<>();
        for (LinkedTreeMap<String, String> row : rows) {
            contents.add(row.get("plan_content"));
        }
        return contents;
    }
}
