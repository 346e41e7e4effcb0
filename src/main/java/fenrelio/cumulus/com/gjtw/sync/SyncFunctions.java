package fenrelio.cumulus.com.gjtw.sync;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import fenrelio.cumulus.com.gjtw.R;
import fenrelio.cumulus.com.gjtw.modal.YoutubeModal;

/**
 * Requests to the ministry server named by R.string.server_url, answered as JSON arrays. They
 * block, so callers run them off the UI thread. A failed request gives an empty list.
 */
public class SyncFunctions {
    Gson gson = new Gson();

    public List<YoutubeModal> getAnnouncements(Context context) {
        return get(context, "/announcements", new TypeToken<ArrayList<YoutubeModal>>() {
        }.getType());
    }

    public List<YoutubeModal> getVideos(Context context) {
        return get(context, "/videos", new TypeToken<ArrayList<YoutubeModal>>() {
        }.getType());
    }

    /**
     * The plan rows of a date given as yyyy-MM-dd, each holding "plan_content".
     */
    public ArrayList<LinkedTreeMap<String, String>> getBibleReadingPlan(Context context, String date) {
        return get(context, "/bible_plan?date=" + date, new TypeToken<ArrayList<LinkedTreeMap<String, String>>>() {
        }.getType());
    }

    <T> ArrayList<T> get(Context context, String path, Type type) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.server_url) + path).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                ArrayList<T> list = gson.fromJson(reader, type);
                return list != null ? list : new ArrayList<T>();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
