package fenrelio.cumulus.com.gjtw;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import fenrelio.cumulus.com.gjtw.libraries.bannerslider.Slider;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementsTest {
    HttpServer server;
    Announcements activity;

    @After
    public void stop() {
        server.stop(0);
        if (activity.timer != null) {
            activity.timer.cancel();
        }
    }

    @Test
    public void showsTheAnnouncementsAsSlidesThatAdvanceAndWrap() throws Exception {
        server = Screens.serve("announcement | http://localhost/a.png", "announcement | http://localhost/b.png");
        activity = Robolectric.buildActivity(Announcements.class).setup().get();
        Screens.waitWhileVisible(activity.binding.pbLoading);

        Slider slider = activity.binding.rvAnnouncementsList;
        assertEquals(View.VISIBLE, slider.getVisibility());
        assertEquals(View.GONE, activity.binding.emptyBox.getVisibility());
        assertEquals(2, slider.getAdapter().getItemCount());
        assertSlide(slider, 0, 1500);
        assertSlide(slider, 1, 3000);
        assertSlide(slider, 0, 3000);

        Screens.checkToolbar(activity);
    }

    @Test
    public void showsTheEmptyBoxWithoutAnnouncements() throws Exception {
        server = Screens.serve("video | http://localhost/a.png | https://video.example/a");
        activity = Robolectric.buildActivity(Announcements.class).setup().get();
        Screens.waitWhileVisible(activity.binding.pbLoading);

        assertEquals(View.VISIBLE, activity.binding.emptyBox.getVisibility());
        assertEquals(View.GONE, activity.binding.rvAnnouncementsList.getVisibility());
        assertEquals(View.GONE, activity.binding.pbLoading.getVisibility());
    }

    /** The timer runs in real time: waits, then lets the main thread scroll. */
    static void assertSlide(Slider slider, int slide, long waitMs) throws InterruptedException {
        Thread.sleep(waitMs);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(slide, ((LinearLayoutManager) slider.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
    }
}
