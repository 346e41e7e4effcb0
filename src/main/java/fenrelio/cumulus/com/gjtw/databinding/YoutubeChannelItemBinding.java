/*
 * Holds a channel card's views, a CardView, an image and a text, found once by id in the inflated
 * root.
 */
package fenrelio.cumulus.com.gjtw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import fenrelio.cumulus.com.gjtw.R;

/**
 * Binding of layout/youtube_channel_item.
 */
public class YoutubeChannelItemBinding extends LayoutBinding {
    public final CardView cvVidedo;
    public final ImageView imageView4;
    public final TextView textView2;

    public YoutubeChannelItemBinding(View root) {
        super(root);
        // Looked up as R.id.cvVidedo, an id distinct from the cvVideo used by the video and short
        // message cards.
        cvVidedo = root.findViewById(R.id.cvVidedo);
        imageView4 = root.findViewById(R.id.imageView4);
        textView2 = root.findViewById(R.id.textView2);
    }

    /**
     * Inflates youtube_channel_item and wraps it. With attachToParent false the caller adds the
     * card itself.
     */
    public static YoutubeChannelItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new YoutubeChannelItemBinding(inflater.inflate(R.layout.youtube_channel_item, parent, attachToParent));
    }
}
