/*
 * Shows YoutubeModal items as square cards whose side is fixed at construction, loads each item's
 * image with Glide, and passes a tapped card's position and model to the YoutubeClickListener.
 * There are no rows until updateList supplies a list. Each call to updateList replaces the list
 * and redraws every row.
 */
package fenrelio.cumulus.com.gjtw.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import fenrelio.cumulus.com.gjtw.databinding.YoutubeItemBinding;
import fenrelio.cumulus.com.gjtw.listener.YoutubeClickListener;
import fenrelio.cumulus.com.gjtw.modal.YoutubeModal;

/**
 * Square video cards showing the video's image loaded with Glide.
 */
public class YoutubeAdapter extends RecyclerView.Adapter<YoutubeAdapter.MyViewHolder> {
    List<YoutubeModal> list;
    private LayoutInflater layoutInflater;
    Context context;
    YoutubeClickListener listener;
    /**
     * Side of each card in pixels, used for both its width and its height.
     */
    int width;

    public YoutubeAdapter(Context context, int width, YoutubeClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.width = width;
    }

    public void updateList(List<YoutubeModal> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Created from the first parent's context and reused for every later row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(viewGroup.getContext());
        }
        YoutubeItemBinding binding = YoutubeItemBinding.inflate(layoutInflater, viewGroup, false);
        // Giving both params the same value makes each card square, e.g. a width of 300 gives a
        // 300 by 300 card.
        binding.cvVideo.getLayoutParams().width = width;
        binding.cvVideo.getLayoutParams().height = width;
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final YoutubeAdapter.MyViewHolder holder, final int position) {
        // Any exception while binding is printed and swallowed, leaving that row without its image
        // or its click listener.
        try {
            YoutubeModal modal = list.get(position);
            Glide.with(context).load(modal.getImage()).into(holder.binding.imageView);
            holder.bindView(position, modal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        // A null list, which is the state before the first updateList, counts as zero rows.
        return list != null ? list.size() : 0;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        YoutubeItemBinding binding;

        public MyViewHolder(YoutubeItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bindView(int position, YoutubeModal model) {
            // The listener is replaced on each bind, so a recycled card reports the position and
            // model it was last bound to.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, model);
                }
            });
        }
    }
}
