package fenrelio.cumulus.com.gjtw.listener;

import com.google.gson.internal.LinkedTreeMap;

/**
 * Reports a tapped row's position and its Gson-parsed string map.
 */
public interface CommonClickListener {
    void onItemClick(int position, LinkedTreeMap<String, String> data);
}
