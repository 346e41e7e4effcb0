/*
 * Feeds a list of image URLs to the banner slider, one slide per URL, with the pre_image drawable
 * passed along with each URL; a null list gives no slides.
 */
package fenrelio.cumulus.com.gjtw.adpter;

import java.util.List;

import fenrelio.cumulus.com.gjtw.R;
import fenrelio.cumulus.com.gjtw.libraries.bannerslider.adapters.SliderAdapter;
import fenrelio.cumulus.com.gjtw.libraries.bannerslider.viewholder.ImageSlideViewHolder;

public class MainSliderAdapter extends SliderAdapter {
    List<String> imageUrl;

    public MainSliderAdapter(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int getItemCount() {

        return imageUrl == null ? 0 : imageUrl.size();
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {

        // Positions outside the list are skipped, leaving that slide unbound.
        if (position < imageUrl.size()) {

            imageSlideViewHolder.bindImageSlide(imageUrl.get(position), R.drawable.pre_image);
        }
    }
}
