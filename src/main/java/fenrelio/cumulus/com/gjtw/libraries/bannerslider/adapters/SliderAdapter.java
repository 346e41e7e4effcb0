package fenrelio.cumulus.com.gjtw.libraries.bannerslider.adapters;

import fenrelio.cumulus.com.gjtw.libraries.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * The slides of a Slider: how many there are, and what each shows.
 */
public abstract class SliderAdapter {

    public abstract int getItemCount();

    public abstract void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder);
}
