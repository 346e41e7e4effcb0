/*
 * Shows a two-column grid of video entries fetched in the background, with toolbar shortcuts that
 * open a web page in a chosen browser package or place a phone call. onCreate wires the toolbar,
 * builds the adapter with a half-screen cell width, calls loadList and registers a connectivity
 * receiver. loadList either shows the empty box or starts SyncData. SyncData's callbacks drive
 * setPage through the loading, list and empty states and fill the adapter. The loading flag is
 * shared between loadList and SyncData so a second fetch is not started while one is running. The
 * receiver registered in onCreate is unregistered in onDestroy.
 */
package fenrelio.cumulus.com.gjtw;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import fenrelio.cumulus.com.gjtw.adpter.YoutubeAdapter;
import fenrelio.cumulus.com.gjtw.databinding.ActivityYoutubeVideoBinding;
import fenrelio.cumulus.com.gjtw.listener.YoutubeClickListener;
import fenrelio.cumulus.com.gjtw.modal.YoutubeModal;
import fenrelio.cumulus.com.gjtw.service.NetworkChangeReceiver;
import fenrelio.cumulus.com.gjtw.sync.SyncFunctions;
import fenrelio.cumulus.com.gjtw.utils.CommonClass;

public class YoutubeVideo extends AppCompatActivity {
    /**
     * Set by DataBindingUtil in onCreate; every view access in setPage and SyncData goes through
     * it, so those must only run after onCreate.
     */
    ActivityYoutubeVideoBinding binding;
    YoutubeAdapter adapter;
    List<YoutubeModal> list = new ArrayList<>();
    Toolbar toolbar;
    /**
     * True from SyncData.onPreExecute until onPostExecute; loadList reads it to avoid starting a
     * second fetch.
     */
    boolean loading = false;
    /**
     * Created in onCreate with this activity; registered only on API 23+, and unregistered in
     * onDestroy.
     */
    NetworkChangeReceiver mNetworkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_youtube_video);
        toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called just
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        binding.toolbar.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://ministry.example")
                );
                // NEW_TASK is added because the target is another app's activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Pins the intent to one browser package; without an installed match startActivity
                // throws ActivityNotFoundException, which leads to the retry with a second package
                // below.
                intent.setPackage("com.android.chrome");

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    intent.setPackage("com.amazon.cloud9");
                    startActivity(intent);
                }
            }
        });

        binding.toolbar.imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Below API 23 the permission is granted at install time, so the call is
                    // placed directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            // Request code 2 must match the case in onRequestPermissionsResult,
                            // which places the call once the user grants it.
                            ActivityCompat.requestPermissions(YoutubeVideo.this, new String[]{Manifest.permission.CALL_PHONE}, 2);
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

        // Reads the screen size so each grid cell can be half the screen width, e.g. a 1080 px
        // wide screen gives 540 px cells for the two columns set below.
        Display d = getWindowManager().getDefaultDisplay();
        Point p = new Point();
        d.getSize(p);
        int width = p.x;

        adapter = new YoutubeAdapter(getApplicationContext(), width / 2, new YoutubeClickListener() {
            @Override
            public void onItemClick(int position, YoutubeModal modal) {
                // Entries with an empty URL are ignored, so tapping them does nothing.
                if (!modal.getUrl().equalsIgnoreCase("")) {
                    Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(modal.getUrl()));
                    Intent webIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(modal.getUrl()));
                    // With no activity able to handle the URL, the first startActivity throws
                    // ActivityNotFoundException and the system chooser, which says so, is shown.
                    try {
                        startActivity(appIntent);
                    } catch (ActivityNotFoundException ex) {
                        startActivity(Intent.createChooser(webIntent, null));
                    }
                }
            }
        });
        // Two spans, matching the width / 2 cell size given to the adapter.
        GridLayoutManager gm = new GridLayoutManager(getApplicationContext(), 2);
        binding.rvYotubeList.setLayoutManager(gm);
        binding.rvYotubeList.setAdapter(adapter);
        loadList();
        mNetworkReceiver = new NetworkChangeReceiver(this);
        registerNetworkBroadcastForNougat();
    }

    /**
     * ACTION_CALL dials without further confirmation and needs CALL_PHONE, so callers must check
     * or request that permission first, as the toolbar click does.
     */
    void callOwner() {
        Intent call = new Intent(Intent.ACTION_CALL);
        call.setData(Uri.parse("tel: +910000000000"));
        startActivity(call);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:
                // grantResults can be empty when the permission request is interrupted, so the
                // length is checked before reading the first entry.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callOwner();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Chooses between showing the empty state and fetching: when offline, or when a fetch is
     * already in progress (loading), or when the activity's list is non-null and non-empty, it
     * shows the empty box; only otherwise does it start SyncData.
     */
    public void loadList() {
        if (list != null && (list.size() != 0 || !CommonClass.isNetworkConnected(getApplicationContext()) || loading)) {
            setPage(0);
        } else {
            new SyncData().execute();
        }
    }


    /**
     * Fetches the videos off the main thread: onPreExecute and onPostExecute run on the UI thread
     * around doInBackground.
     */
    public class SyncData extends AsyncTask<String, Integer, Void> {
        /**
         * Its own result list, separate from the activity's list field; it stays null if the fetch
         * throws.
         */
        List<YoutubeModal> list;

        @Override
        protected Void doInBackground(String... strings) {
            SyncFunctions functions = new SyncFunctions();

            try {
                // An exception here is only printed, leaving list null so onPostExecute falls
                // through to the empty state.
                list = functions.getVideos(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Set before the background work starts so a loadList call during the fetch does not
            // start another one.
            loading = true;
            setPage(2);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Cleared first, before any view work that might throw, so later loadList calls
                // are not blocked.
                loading = false;
                if (list != null && list.size() > 0) {
                    setPage(1);
                    LayoutAnimationController controller =
                            AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layout_animation_left_to_right);
                    // Schedules the left-to-right layout animation so it plays on the next layout,
                    // which updateList triggers.
                    binding.rvYotubeList.scheduleLayoutAnimation();
                    binding.rvYotubeList.setLayoutAnimation(controller);
                    adapter.updateList(list);

                } else {
                    setPage(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows exactly one of the list, spinner or empty box: 1 is the list, 0 the empty box, 2 the
     * spinner; any other value changes nothing.
     */
    public void setPage(int type) {

        if (type == 1) {
            binding.rvYotubeList.setVisibility(View.VISIBLE);
            binding.pbLoading.setVisibility(View.GONE);
            binding.emptyBox.setVisibility(View.GONE);
        } else if (type == 0) {
            binding.rvYotubeList.setVisibility(View.GONE);
            binding.pbLoading.setVisibility(View.GONE);
            binding.emptyBox.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            binding.rvYotubeList.setVisibility(View.GONE);
            binding.pbLoading.setVisibility(View.VISIBLE);
            binding.emptyBox.setVisibility(View.GONE);
        }


    }

    // register the broadcast receiver with the intent values to be matched
    private void registerNetworkBroadcastForNougat() {
        // Registration only happens on API 23 and above; on older versions the receiver stays
        // unregistered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    protected void unregisterNetworkChanges() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered, as on API levels below 23, so it is caught here.
            unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterNetworkChanges();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow through onBackPressed, which finishes the activity.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
