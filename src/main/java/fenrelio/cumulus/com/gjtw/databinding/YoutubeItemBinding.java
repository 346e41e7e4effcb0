/*
 * Holds a video card's views: the CardView that YoutubeAdapter sizes and the ImageView that Glide
 * fills, each found once by id.
 */
package fenrelio.cumulus.com.gjtw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import fenrelio.cumulus.com.gjtw.R;

/**
 * Binding of layout/youtube_item.
 */
public class YoutubeItemBinding extends LayoutBinding {
    public final CardView cvVideo;
    public final ImageView imageView;

    public YoutubeItemBinding(View root) {
        super(root);
        cvVideo = root.findViewById(R.id.cvVideo);
        imageView = root.findViewById(R.id.imageView);
    }

    /**
     * Inflates youtube_item and wraps it. With attachToParent false the RecyclerView adds the card
     * itself.
     */
    public static YoutubeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new YoutubeItemBinding(inflater.inflate(R.layout.youtube_item, parent, attachToParent));
    }
}
