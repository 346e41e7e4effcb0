/*
 * Runs the YoutubeVideo screen under Robolectric against a local server holding video entries. The
 * first test checks a two-column grid of square cells that opens a tapped video's URL and falls
 * back to the system chooser when no app can take it, then runs the shared toolbar checks. The
 * second starts offline, expecting the empty box and no spinner. It then restores the network and
 * sends a connectivity broadcast, after which the screen fetches and fills the grid.
 */
package fenrelio.cumulus.com.gjtw;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

@RunWith(RobolectricTestRunner.class)
public class YoutubeVideoTest {
    HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void showsTheVideosInAGridAndOpensATappedOne() throws Exception {
        // Two video lines give two grid cells; the tap later uses the second one's URL.
        server = Screens.serve(
                "video | http://localhost/a.png | https://video.example/a",
                "video | http://localhost/b.png | https://video.example/b");
        YoutubeVideo activity = Robolectric.buildActivity(YoutubeVideo.class).setup().get();
        Screens.waitWhileVisible(activity.binding.pbLoading);

        RecyclerView grid = activity.binding.rvYotubeList;
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Two spans make each cell half the display width, so a 320 px wide display gives 160 px
        // cells, and the height matches the width.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertNotNull(grid.getLayoutAnimation());
        // Counts laid-out children, so both cells must have been bound and measured.
        assertEquals(2, grid.getChildCount());
        View second = grid.getChildAt(1);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 2, second.getWidth());
        assertEquals(second.getWidth(), second.getHeight());

        // Tapping the second cell must open its own video URL, not the first one's.
        second.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://video.example/b", open.getDataString());

        // With no app for the link, the tap shows the system's chooser instead of crashing.
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        // The filter matches ACTION_CHOOSER only, and installOnly turns on activity checking, so
        // the plain VIEW intent finds no app while the chooser does.
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        Screens.installOnly(activity, chooser, filter);
        second.performClick();
        open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, open.getAction());
        // The chooser carries the original VIEW intent in EXTRA_INTENT.
        assertEquals("https://video.example/b", open.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());
        // Activity checking is switched off again so the toolbar checks start with no app
        // restrictions.
        shadowOf(activity.getApplication()).checkActivities(false);

        Screens.checkToolbar(activity);
    }

    @Test
    public void showsTheEmptyBoxOfflineAndLoadsWhenTheNetworkComesBack() throws Exception {
        server = Screens.serve("video | http://localhost/a.png | https://video.example/a");
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the default network can be restored after the offline start.
        NetworkInfo network = manager.getActiveNetworkInfo();
        ShadowConnectivityManager connectivity = shadowOf(manager);
        // A null active network is what makes the screen treat the device as offline.
        connectivity.setActiveNetworkInfo(null);
        YoutubeVideo activity = Robolectric.buildActivity(YoutubeVideo.class).setup().get();
        // Offline, no fetch starts, so the empty box shows and the spinner stays hidden.
        assertEquals(View.VISIBLE, activity.binding.emptyBox.getVisibility());
        assertEquals(View.GONE, activity.binding.pbLoading.getVisibility());

        connectivity.setActiveNetworkInfo(network);
        // The broadcast reaches the screen's connectivity receiver once the main looper runs, and
        // that starts the fetch waited on below.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
        Screens.waitWhileVisible(activity.binding.pbLoading);
        assertEquals(View.VISIBLE, activity.binding.rvYotubeList.getVisibility());
        assertEquals(1, activity.binding.rvYotubeList.getAdapter().getItemCount());
    }
}
