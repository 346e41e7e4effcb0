/*
 * A horizontal RecyclerView that snaps so that one slide settles at a time. setAdapter wraps a
 * SliderAdapter in a RecyclerView adapter whose items are full-size, center-cropped image views,
 * and it forwards taps as slide positions. Images load through one static ImageLoadingService
 * shared by all sliders, so init must run before any slide loads through it.
 */
package fenrelio.cumulus.com.gjtw.libraries.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import fenrelio.cumulus.com.gjtw.libraries.bannerslider.adapters.SliderAdapter;
import fenrelio.cumulus.com.gjtw.libraries.bannerslider.event.OnSlideClickListener;
import fenrelio.cumulus.com.gjtw.libraries.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * A banner that shows its adapter's image slides one at a time, each across its whole width.
 */
public class Slider extends RecyclerView {
    /**
     * Static, so one loader serves every Slider in the process. It stays null until init runs.
     */
    static ImageLoadingService imageLoadingService;

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The snap helper stops each fling or drag on a single slide instead of between two.
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    /**
     * Keeps the loader that every slider's slides load their images with.
     */
    public static void init(ImageLoadingService imageLoadingService) {
        Slider.imageLoadingService = imageLoadingService;
    }

    public static ImageLoadingService getImageLoadingService() {
        return imageLoadingService;
    }

    /**
     * Each call builds a fresh inner adapter, so the previous adapter and listener are dropped.
     */
    public void setAdapter(final SliderAdapter sliderAdapter, final OnSlideClickListener listener) {
        setAdapter(new Adapter<ImageSlideViewHolder>() {
            @Override
            public ImageSlideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                // MATCH_PARENT on both sides makes each slide fill the slider, and CENTER_CROP
                // scales the image to cover it, cutting off whatever overflows.
                imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new ImageSlideViewHolder(imageView);
            }

            @Override
            public void onBindViewHolder(final ImageSlideViewHolder holder, int position) {
                // The SliderAdapter decides what the holder shows. The click listener is then set
                // on the item and replaced on every bind.
                sliderAdapter.onBindImageSlide(position, holder);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured at bind time, so
                        // it follows later moves; it is NO_POSITION (-1) if the item has been
                        // removed.
                        listener.onSlideClick(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                // The slide count always comes straight from the SliderAdapter, so the inner
                // adapter keeps no copy.
                return sliderAdapter.getItemCount();
            }
        });
    }

    public void setSelectedSlide(int position) {
        // Animates the scroll to the slide instead of jumping to it.
        smoothScrollToPosition(position);
    }
}
