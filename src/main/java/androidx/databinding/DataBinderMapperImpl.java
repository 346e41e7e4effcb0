/*
 * Maps a layout resource id to a binding that wraps an already inflated view. Only the three
 * activity layouts are known; every other request gets null or zero.
 */
package androidx.databinding;

import android.view.View;

import fenrelio.cumulus.com.gjtw.R;
import fenrelio.cumulus.com.gjtw.databinding.ActivityAnnouncementsBinding;
import fenrelio.cumulus.com.gjtw.databinding.ActivityBibleReadingBinding;
import fenrelio.cumulus.com.gjtw.databinding.ActivityYoutubeVideoBinding;

/**
 * Written by hand in place of the binding compiler's output: DataBindingUtil creates it and asks
 * it for the binding of each activity layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each case passes the root view to the binding's constructor, which looks up its children
        // by id. Any other layout id falls to default and gets null, so a new activity layout
        // needs its own case here.
        switch (layoutId) {
            case R.layout.activity_announcements:
                return new ActivityAnnouncementsBinding(view);
            case R.layout.activity_bible_reading:
                return new ActivityBibleReadingBinding(view);
            case R.layout.activity_youtube_video:
                return new ActivityYoutubeVideoBinding(view);
            default:
                return null;
        }
    }

    /**
     * Layouts with several root views have no binding, so this always returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Returns 0 for every tag, whatever the tag holds.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
