/*
 * Drives the Announcements screen under Robolectric against a local HTTP server that Screens.serve
 * fills with data lines. The tests check that announcement entries become slides that advance on a
 * real-time timer and wrap to the first, and that closing the screen, even before the fetch
 * returns, leaves no timer running. A server with no announcements makes the screen show the empty
 * box. Each test stores its server in the field so stop() can shut it down.
 */
package fenrelio.cumulus.com.gjtw;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import fenrelio.cumulus.com.gjtw.libraries.bannerslider.Slider;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementsTest {
    HttpServer server;
    Announcements activity;

    @After
    public void stop() {
        // Every test binds the same port, taken from R.string.server_url, so the server must be
        // closed before the next test serves again.
        server.stop(0);
    }

    @Test
    public void showsTheAnnouncementsAsSlidesThatAdvanceAndWrap() throws Exception {
        // Two announcement lines give two slides; image URLs only need to be distinct.
        server = Screens.serve("announcement | http://localhost/a.png", "announcement | http://localhost/b.png");
        ActivityController<Announcements> controller = Robolectric.buildActivity(Announcements.class).setup();
        activity = controller.get();
        // The spinner hiding marks that the fetched list has been applied to the views.
        Screens.waitWhileVisible(activity.binding.pbLoading);

        Slider slider = activity.binding.rvAnnouncementsList;
        assertEquals(View.VISIBLE, slider.getVisibility());
        assertEquals(View.GONE, activity.binding.emptyBox.getVisibility());
        assertEquals(2, slider.getAdapter().getItemCount());
        // Checks fall at about 1.5 s, 4.5 s and 7.5 s, so with two slides they see the first, the
        // second, then the first again after the wrap.
        assertSlide(slider, 0, 1500);
        assertSlide(slider, 1, 3000);
        assertSlide(slider, 0, 3000);

        Screens.checkToolbar(activity);
        // Once the screen is closed, the timer posts no more slides.
        controller.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
        // Sleeps longer than the 3 s spacing between slide checks, so a timer still running would
        // have posted a scroll to the main looper by now.
        Thread.sleep(3500);
        assertTrue(shadowOf(getMainLooper()).isIdle());
    }

    @Test
    public void startsNoSlidesWhenClosedBeforeTheAnnouncementsArrive() throws Exception {
        server = Screens.serve("announcement | http://localhost/a.png");
        // AsyncTask work queues here until runAll, so the fetch result arrives only after the
        // screen is destroyed.
        PausedExecutorService fetches = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(fetches);
        ActivityController<Announcements> controller = Robolectric.buildActivity(Announcements.class).setup();
        activity = controller.get();
        controller.pause().stop().destroy();
        fetches.runAll();
        shadowOf(getMainLooper()).idle();
        // A null timer shows the late result started no slide timer on a closed screen.
        assertNull(activity.timer);
    }

    @Test
    public void showsTheEmptyBoxWithoutAnnouncements() throws Exception {
        // Only a video entry exists, so the /announcements reply is an empty array.
        server = Screens.serve("video | http://localhost/a.png | https://video.example/a");
        activity = Robolectric.buildActivity(Announcements.class).setup().get();
        Screens.waitWhileVisible(activity.binding.pbLoading);

        assertEquals(View.VISIBLE, activity.binding.emptyBox.getVisibility());
        assertEquals(View.GONE, activity.binding.rvAnnouncementsList.getVisibility());
        assertEquals(View.GONE, activity.binding.pbLoading.getVisibility());
    }

    /** The timer runs in real time: waits, then lets the main thread scroll. */
    static void assertSlide(Slider slider, int slide, long waitMs) throws InterruptedException {
        // The slider's timer runs on real time, so the test sleeps instead of advancing the looper
        // clock.
        Thread.sleep(waitMs);
        // Runs what the timer posted, plus delayed main-thread work up to 1 s, so a scroll in
        // progress can settle.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only a slide fully in view counts, so a slide caught mid-scroll fails the check.
        assertEquals(slide, ((LinearLayoutManager) slider.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
    }
}
