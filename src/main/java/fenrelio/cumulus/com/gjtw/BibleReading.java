/*
 * Shows a reading plan for a chosen day, with a horizontal strip of 21 days ending today and
 * toolbar buttons that open a web page or place a phone call. onCreate builds the day entries,
 * wires DayAdapter and BiblePlanAdapter, sets date to today and starts SyncData. Tapping a day
 * moves the highlight, stores that day's date in date and starts a new SyncData. That task fetches
 * the plan for date in the background, then fills the plan list or shows the no-data text. The
 * date field is written on the main thread and read by each task's background step.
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
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.internal.LinkedTreeMap;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import fenrelio.cumulus.com.gjtw.adpter.BiblePlanAdapter;
import fenrelio.cumulus.com.gjtw.adpter.DayAdapter;
import fenrelio.cumulus.com.gjtw.databinding.ActivityBibleReadingBinding;
import fenrelio.cumulus.com.gjtw.listener.CommonClickListener;
import fenrelio.cumulus.com.gjtw.sync.SyncFunctions;

public class BibleReading extends AppCompatActivity {
    ActivityBibleReadingBinding binding;
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, since Calendar numbers Sunday as 1.
     */
    String[] weekNames = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
    /**
     * Indexed directly by Calendar.MONTH, which is 0-based.
     */
    String[] monthNames = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
    /**
     * One map per day, with keys m (month abbreviation), d (day of month), dn (weekday), di
     * (yyyy-MM-dd date) and ss ("1" only for today).
     */
    List<LinkedTreeMap<String, String>> dayList = new ArrayList<>();
    DayAdapter dayAdapter;
    /**
     * Index in dayList of the highlighted day; it starts at 20, the last entry, which is today.
     */
    int dayClick = 0;
    BiblePlanAdapter adapter;
    List<String> planList = new ArrayList<>();
    /**
     * The yyyy-MM-dd date sent with each plan request.
     */
    String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bible_reading);

        Toolbar toolbar = findViewById(R.id.toolbar_main);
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
                            ActivityCompat.requestPermissions(BibleReading.this, new String[]{Manifest.permission.CALL_PHONE}, 2);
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

        //list of day date
        TimeZone tz = TimeZone.getDefault();
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTimeZone(tz);
        // Starts 20 days back so the 21 entries end on today: if today is March 25, the strip runs
        // March 5 to March 25, and adding days lets Calendar roll over months and years.
        cal.add(Calendar.DAY_OF_MONTH, -20);
        dayClick = 20;
        // i runs from 1 to 21, so the i == 21 pass is today and is the only entry marked selected.
        for (int i = 1; i < 22; i++) {
            LinkedTreeMap<String, String> data = new LinkedTreeMap<>();
            data.put("m", monthNames[cal.get(Calendar.MONTH)]);
            data.put("d", cal.get(Calendar.DAY_OF_MONTH) + "");
            data.put("dn", weekNames[cal.get(Calendar.DAY_OF_WEEK) - 1]);
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            // Calendar months are 0-based, hence month + 1. Both are zero-padded, so March 5
            // gives "YYYY-03-05".
            data.put("di", cal.get(Calendar.YEAR) + "-" + ((month < 10) ? ("0" + month) : month) + "-" + ((day < 10) ? ("0" + day) : day));
            if (i == 21) {
                data.put("ss", "1");
            } else {
                data.put("ss", "0");
            }
            dayList.add(data);
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }

        dayAdapter = new DayAdapter(dayList, getApplicationContext(), new CommonClickListener() {
            @Override
            public void onItemClick(int position, LinkedTreeMap<String, String> data) {
                // setclicked gets both the old and the new index, so dayClick must be read before
                // it is overwritten.
                dayAdapter.setclicked(dayClick, position);
                dayClick = position;
                showBiblePlan(data);
            }
        });

        adapter = new BiblePlanAdapter(getApplicationContext());
        binding.rvPlanList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.rvPlanList.setAdapter(adapter);

        binding.rvDayList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvDayList.setAdapter(dayAdapter);
        // Scrolls to index 20 so today is in view at start.
        binding.rvDayList.getLayoutManager().scrollToPosition(dayList.size() - 1);

        // Uses the same pattern as the di values, so the first request asks for today, the date of
        // the last strip entry.
        SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        date = dtf.format(new Date());
        setPage(1);
        // onPreExecute replaces the state set just above with the loading view.
        new SyncData().execute();

    }

    void callOwner() {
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
     * Each tap starts its own task, and each request uses whatever date holds when that task's
     * background step reads it.
     */
    void showBiblePlan(LinkedTreeMap<String, String> data) {
        date = data.get("di");
        new SyncData().execute();
    }

    /**
     * Maps a state code to view visibility: 1 shows the plan list, 0 the no-data text, 2 the
     * progress bar; any other value changes nothing.
     */
    public void setPage(int pageNo) {
        if (pageNo == 1) {
            binding.rvPlanList.setVisibility(View.VISIBLE);
            binding.pbLoadig.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.GONE);
        } else if (pageNo == 0) {
            binding.rvPlanList.setVisibility(View.GONE);
            binding.pbLoadig.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
        } else if (pageNo == 2) {
            binding.rvPlanList.setVisibility(View.GONE);
            binding.pbLoadig.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);
        }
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

    public class SyncData extends AsyncTask<String, Integer, Void> {
        ArrayList<LinkedTreeMap<String, String>> response;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setPage(2);
        }

        @Override
        protected Void doInBackground(String... strings) {
            SyncFunctions syncFunctions = new SyncFunctions();
            try {
                // A thrown exception leaves response null, which onPostExecute treats like an
                // empty result.
                response = syncFunctions.getBibleReadingPlan(getApplicationContext(), date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Only a non-empty response fills the list; a null, empty or failed result shows
                // tvNoData instead.
                if (response != null && response.size() > 0) {
                    setPage(1);
                    planList = new ArrayList<>();
                    for (int i = 0; i < response.size(); i++) {
                        // Keeps the plan_content value of each row, in response order.
                        planList.add(response.get(i).get("plan_content"));
                    }
                    adapter.updateList(null);
                    adapter.updateList(planList);
                } else {
                    setPage(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
