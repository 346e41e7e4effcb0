package fenrelio.cumulus.com.gjtw.libraries.bannerslider;

import android.widget.ImageView;

/**
 * Loads a slide's image from its URL, showing the placeholder drawable meanwhile.
 */
public interface ImageLoadingService {
    void loadImage(String url, int placeHolder, ImageView imageView);
}
