/*
 * Holds the video screen's views, each found once by id in the given root: the toolbar, the
 * rvYotubeList list, a progress bar and an empty-state text.
 */
package fenrelio.cumulus.com.gjtw.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenrelio.cumulus.com.gjtw.R;

/**
 * Binding of layout/activity_youtube_video.
 */
public class ActivityYoutubeVideoBinding extends LayoutBinding {
    public final ToolbarBinding toolbar;
    public final RecyclerView rvYotubeList;
    public final ProgressBar pbLoading;
    public final TextView emptyBox;

    public ActivityYoutubeVideoBinding(View root) {
        super(root);
        // The included toolbar is wrapped in its own binding rather than kept as a plain view.
        toolbar = new ToolbarBinding(root.findViewById(R.id.toolbar));
        rvYotubeList = root.findViewById(R.id.rvYotubeList);
        pbLoading = root.findViewById(R.id.pbLoading);
        emptyBox = root.findViewById(R.id.emptyBox);
    }
}
