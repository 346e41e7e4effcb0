package fenrelio.cumulus.com.gjtw;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import stubs.MinistryServer;

/**
 * What the tests share: the server stand-in on the port of the app's setting, a wait for a
 * screen's fetch, and the toolbar's checks.
 */
class Screens {

    /** Starts the stand-in on the given lines of its data file. */
    static HttpServer serve(String... lines) throws Exception {
        Path data = Files.createTempFile("ministry", ".txt");
        Files.write(data, Arrays.asList(lines));
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
        return MinistryServer.start(port, data);
    }

    /** Lets the main thread run until the fetch behind the spinner is done. */
    static void waitWhileVisible(View spinner) throws InterruptedException {
        for (int i = 0; i < 100 && spinner.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The web button opens the site in Chrome; the call button asks for CALL_PHONE, calls once it
     * is granted and at once while it is; up closes the screen.
     */
    static void checkToolbar(AppCompatActivity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.imageView2).performClick();
        Intent web = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://ministry.example", web.getDataString());
        assertEquals("com.android.chrome", web.getPackage());

        activity.findViewById(R.id.imageView3).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(2, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertCall(shadow.getNextStartedActivity());
        activity.findViewById(R.id.imageView3).performClick();
        assertCall(shadow.getNextStartedActivity());

        // Without Chrome, the site opens in the fallback browser.
        ComponentName fallback = new ComponentName("com.amazon.cloud9", "com.amazon.cloud9.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        installOnly(activity, fallback, filter);
        activity.findViewById(R.id.imageView2).performClick();
        assertEquals("com.amazon.cloud9", shadow.getNextStartedActivity().getPackage());

        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
    }

    /** From here on, only the given app (besides those installed before) can be started. */
    static void installOnly(AppCompatActivity activity, ComponentName app, IntentFilter filter) {
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
        shadowOf(activity.getApplication()).checkActivities(true);
    }

    static void assertCall(Intent call) {
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel: +910000000000", call.getDataString());
    }
}
