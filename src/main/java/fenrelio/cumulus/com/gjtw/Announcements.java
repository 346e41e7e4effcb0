/*
 * Shows announcement images as an auto-advancing slider, with toolbar buttons that open a web page
 * or place a phone call. onCreate wires the toolbar and starts SyncData, which fetches the
 * announcements in the background. Its post step copies each image into the shared static
 * topBannerUrl, and startBannerAnimation then sets the slider adapter and schedules a Timer that
 * advances the slide. setPage switches between the loading, list and empty views, and onDestroy
 * cancels the task and the timer. currentBanner and totalBanner are shared between
 * startBannerAnimation and the timer's runnable.
 */
package fenrelio.cumulus.com.gjtw;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import fenrelio.cumulus.com.gjtw.adpter.MainSliderAdapter;
import fenrelio.cumulus.com.gjtw.databinding.ActivityAnnouncementsBinding;
import fenrelio.cumulus.com.gjtw.libraries.bannerslider.Slider;
import fenrelio.cumulus.com.gjtw.libraries.bannerslider.event.OnSlideClickListener;
import fenrelio.cumulus.com.gjtw.modal.YoutubeModal;
import fenrelio.cumulus.com.gjtw.sync.SyncFunctions;
import fenrelio.cumulus.com.gjtw.utils.ImageLoading;

public class Announcements extends AppCompatActivity {

    ActivityAnnouncementsBinding binding;
    Toolbar toolbar;
    /**
     * Static, so the list is shared by every instance of this activity and outlives it;
     * onPostExecute replaces it with a fresh list rather than clearing it.
     */
    public static List<String> topBannerUrl = new ArrayList<>();

    //Banner
    Slider slider;
    Timer timer;
    AsyncTask<String, Integer, Void> syncData;
    /**
     * Timer timing: the first slide change comes 1000 ms after scheduling, then one every 3000 ms.
     */
    final long DELAY_MS = 1000;
    final long PERIOD_MS = 3000;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * there and may touch views.
     */
    final Handler handler = new Handler();
    /**
     * totalBanner is the slide count and currentBanner the next slide to show;
     * startBannerAnimation resets both, and the timer runnable wraps currentBanner back to 0.
     */
    int totalBanner = 1;
    int currentBanner = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_announcements);

        toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        binding.toolbar.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the page in one specific browser package; if that app is absent,
                // ActivityNotFoundException triggers a single retry with a second package.
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://ministry.example"));
                launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchBrowser.setPackage("com.android.chrome");
                try {
                    startActivity(launchBrowser);
                } catch (ActivityNotFoundException e) {
                    launchBrowser.setPackage("com.amazon.cloud9");
                    startActivity(launchBrowser);
                }
            }
        });

        binding.toolbar.imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Runtime permission checks exist only from API 23; below that CALL_PHONE is
                    // granted at install, so the call is placed directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            // Request code 2 must match the case in onRequestPermissionsResult,
                            // which places the call once the user grants it.
                            ActivityCompat.requestPermissions(Announcements.this, new String[]{Manifest.permission.CALL_PHONE}, 2);
                        } else {
                            callOwner();
                        }
                    } else {
                        callOwner();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //Init slider
        slider = new Slider(getApplicationContext());
        slider.init(new ImageLoading(getApplicationContext()));

        // The task is kept in a field so onDestroy can cancel it.
        syncData = new SyncData().execute();
    }

    void callOwner() {
        // ACTION_CALL places the call without a dialer confirmation and needs CALL_PHONE, which
        // both click paths check or request first.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel: +910000000000"));
        startActivity(callIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 2:
                // An empty grantResults means the request was interrupted; only a grant places the
                // call, and a denial does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callOwner();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps a state code to view visibility: 1 shows the list, 0 the empty box, 2 the progress bar;
     * any other value leaves the views unchanged.
     */
    public void setPage(int pageNo) {
        if (pageNo == 1) {
            binding.rvAnnouncementsList.setVisibility(View.VISIBLE);
            binding.pbLoading.setVisibility(View.GONE);
            binding.emptyBox.setVisibility(View.GONE);
        } else if (pageNo == 0) {
            binding.rvAnnouncementsList.setVisibility(View.GONE);
            binding.pbLoading.setVisibility(View.GONE);
            binding.emptyBox.setVisibility(View.VISIBLE);
        } else if (pageNo == 2) {
            binding.rvAnnouncementsList.setVisibility(View.GONE);
            binding.pbLoading.setVisibility(View.VISIBLE);
            binding.emptyBox.setVisibility(View.GONE);
        }
    }

    public void startBannerAnimation() {

        // Runs on the main thread, so callers off it can use this too; adapter setup and timer
        // scheduling happen together there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An empty list gets one empty-string entry, so the adapter has one slide and
                    // totalBanner is at least 1.
                    if (topBannerUrl.size() == 0) {
                        topBannerUrl.add("");
                    }
                    binding.rvAnnouncementsList.setAdapter(new MainSliderAdapter(topBannerUrl), new OnSlideClickListener() {
                        @Override
                        public void onSlideClick(int position) {
                            // slides are not clickable
                        }
                    });
                    // Reset here so a new adapter starts at its first slide.
                    currentBanner = 0;
                    totalBanner = topBannerUrl.size();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    final Runnable Update = new Runnable() {
                        public void run() {
                            // Wraps before selecting: with totalBanner 3, successive ticks select
                            // 0, 1, 2, 0, 1 and so on.
                            if (currentBanner == totalBanner) {
                                currentBanner = 0;
                            }
                            binding.rvAnnouncementsList.setSelectedSlide(currentBanner);
                            currentBanner++;
                        }
                    };
                    // The Timer thread only posts Update to handler, so the slide change itself
                    // runs on the main thread, where views may be changed.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(Update);
                        }
                    }, DELAY_MS, PERIOD_MS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like back and closes this screen; returning true marks the event
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A closed screen starts no banner and stops the one that runs.
        syncData.cancel(false);
        // timer is set only once startBannerAnimation has run, so it is still null when the fetch
        // failed or returned nothing.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Fetches announcements off the main thread; onPreExecute and onPostExecute run on the main
     * thread and drive setPage.
     */
    public class SyncData extends AsyncTask<String, Integer, Void> {
        List<YoutubeModal> announcements;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the progress bar while the request runs.
            setPage(2);
        }

        @Override
        protected Void doInBackground(String... strings) {
            SyncFunctions syncFunctions = new SyncFunctions();
            try {
                // A thrown exception leaves announcements null, which onPostExecute treats like an
                // empty result.
                announcements = syncFunctions.getAnnouncements(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // The banner is started before the list is made visible. An empty or failed result
                // shows the empty box instead.
                if (announcements != null && announcements.size() > 0) {
                    // A fresh list each run, so earlier URLs do not linger; it holds one image URL
                    // per announcement, in response order.
                    topBannerUrl = new ArrayList<>();
                    for (int i = 0; i < announcements.size(); i++) {
                        topBannerUrl.add(announcements.get(i).getImage());
                    }
                    startBannerAnimation();
                    setPage(1);
                } else {
                    setPage(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
