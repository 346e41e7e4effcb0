/*
 * Shows TV schedule entries as cells with a logo image and the telecast title, at a fixed cell
 * width given to the constructor. updateList replaces the whole list and redraws; until then there
 * are no items. Taps report the row's position and entry to the TvScheduleClickListener, and
 * binding errors are printed and leave the cell partly filled.
 */
package fenrelio.cumulus.com.gjtw.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import fenrelio.cumulus.com.gjtw.databinding.YoutubeChannelItemBinding;
import fenrelio.cumulus.com.gjtw.listener.TvScheduleClickListener;
import fenrelio.cumulus.com.gjtw.modal.TvScheduleModal;

public class VideoChannelAdapter extends RecyclerView.Adapter<VideoChannelAdapter.MyViewHolder> {
    List<TvScheduleModal> list;
    private LayoutInflater layoutInflater;
    Context context;
    TvScheduleClickListener listener;
    int width;

    public VideoChannelAdapter(Context context, int width, TvScheduleClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.width = width;
    }

    public void updateList(List<TvScheduleModal> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(viewGroup.getContext());
        }
        YoutubeChannelItemBinding binding = YoutubeChannelItemBinding.inflate(layoutInflater, viewGroup, false);
        // Only the width is forced here; the height stays as the item layout defines it.
        binding.cvVidedo.getLayoutParams().width = width;
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final VideoChannelAdapter.MyViewHolder holder, final int position) {
        try {
            TvScheduleModal modal = list.get(position);
            // Glide loads the logo asynchronously into the image view; binding a recycled cell
            // starts a new load into the same view.
            Glide.with(context).load(modal.getLogo()).apply(new RequestOptions()).into(holder.binding.imageView4);
            holder.binding.textView2.setText(modal.getTelecast_title());
            holder.bindView(position, modal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        return list != null ? list.size() : 0;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        YoutubeChannelItemBinding binding;

        public MyViewHolder(YoutubeChannelItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        /**
         * The listener is set afresh on each bind so a recycled cell reports its current entry
         * rather than the one it showed before.
         */
        public void bindView(int position, TvScheduleModal model) {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, model);
                }
            });
        }
    }
}
