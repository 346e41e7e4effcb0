/*
 * Holds the announcements screen's views, each found once by id in the given root: the included
 * toolbar, a Slider for the announcements, a progress bar and an empty-state text.
 */
package fenrelio.cumulus.com.gjtw.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import fenrelio.cumulus.com.gjtw.R;
import fenrelio.cumulus.com.gjtw.libraries.bannerslider.Slider;

/**
 * Binding of layout/activity_announcements.
 */
public class ActivityAnnouncementsBinding extends LayoutBinding {
    public final ToolbarBinding toolbar;
    public final Slider rvAnnouncementsList;
    public final ProgressBar pbLoading;
    public final TextView emptyBox;

    public ActivityAnnouncementsBinding(View root) {
        super(root);
        // The included toolbar's root is wrapped in its own binding, so its texts are reached
        // through toolbar.
        toolbar = new ToolbarBinding(root.findViewById(R.id.toolbar));
        rvAnnouncementsList = root.findViewById(R.id.rvAnnouncementsList);
        pbLoading = root.findViewById(R.id.pbLoading);
        emptyBox = root.findViewById(R.id.emptyBox);
    }
}
