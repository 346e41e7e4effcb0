package fenrelio.cumulus.com.gjtw.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import fenrelio.cumulus.com.gjtw.libraries.bannerslider.ImageLoadingService;

/**
 * Loads the banner's images with Glide, showing the placeholder until the image arrives.
 */
public class ImageLoading implements ImageLoadingService {
    Context context;

    public ImageLoading(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String url, int placeHolder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeHolder).into(imageView);
    }
}
