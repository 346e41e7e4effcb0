/*
 * Holds the Bible reading screen's views, each found once by id in the given root: the toolbar,
 * the rvDayList and rvPlanList lists, a progress bar and a no-data text.
 */
package fenrelio.cumulus.com.gjtw.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenrelio.cumulus.com.gjtw.R;

/**
 * Binding of layout/activity_bible_reading.
 */
public class ActivityBibleReadingBinding extends LayoutBinding {
    public final ToolbarBinding toolbar;
    public final RecyclerView rvDayList;
    public final RecyclerView rvPlanList;
    public final ProgressBar pbLoadig;
    public final TextView tvNoData;

    public ActivityBibleReadingBinding(View root) {
        super(root);
        // The toolbar gets its own binding, built from the included view whose id is toolbar.
        toolbar = new ToolbarBinding(root.findViewById(R.id.toolbar));
        rvDayList = root.findViewById(R.id.rvDayList);
        rvPlanList = root.findViewById(R.id.rvPlanList);
        pbLoadig = root.findViewById(R.id.pbLoadig);
        tvNoData = root.findViewById(R.id.tvNoData);
    }
}
