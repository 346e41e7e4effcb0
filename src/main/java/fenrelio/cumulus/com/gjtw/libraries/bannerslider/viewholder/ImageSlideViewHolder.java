package fenrelio.cumulus.com.gjtw.libraries.bannerslider.viewholder;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import fenrelio.cumulus.com.gjtw.libraries.bannerslider.Slider;

/**
 * One slide: an image filling the slider.
 */
public class ImageSlideViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageSlideViewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }

    /**
     * Loads the URL through the loader given to Slider.init.
     */
    public void bindImageSlide(String imageUrl, int placeHolder) {
        Slider.getImageLoadingService().loadImage(imageUrl, placeHolder, imageView);
    }
}
