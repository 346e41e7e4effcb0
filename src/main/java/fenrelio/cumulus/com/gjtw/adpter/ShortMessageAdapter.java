/*
 * Shows short messages as square cells, each hosting a web view that loads the message URL with
 * JavaScript enabled. The cell side is the width given to the constructor, applied once when a
 * cell is inflated. Taps report the position and message to the ShortMsgClickListener; the list is
 * empty until updateList is called.
 */
package fenrelio.cumulus.com.gjtw.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import fenrelio.cumulus.com.gjtw.databinding.ShortmessageBinding;
import fenrelio.cumulus.com.gjtw.listener.ShortMsgClickListener;
import fenrelio.cumulus.com.gjtw.modal.ShortMessageModal;

public class ShortMessageAdapter extends RecyclerView.Adapter<ShortMessageAdapter.MyViewHolder> {
    List<ShortMessageModal> list;
    private LayoutInflater layoutInflater;
    Context context;
    ShortMsgClickListener shortMsgClickListener;
    int width;

    public ShortMessageAdapter(Context context, int width, ShortMsgClickListener shortMsgClickListener) {
        this.context = context;
        this.shortMsgClickListener = shortMsgClickListener;
        this.width = width;
    }

    public void updateList(List<ShortMessageModal> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(viewGroup.getContext());
        }
        ShortmessageBinding binding = ShortmessageBinding.inflate(layoutInflater, viewGroup, false);
        // Sets both width and height to the same value, so each cell is a square, e.g. 540 by 540
        // px for a width of 540.
        binding.cvVideo.getLayoutParams().width = width;
        binding.cvVideo.getLayoutParams().height = width;
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ShortMessageAdapter.MyViewHolder holder, final int position) {
        try {
            ShortMessageModal modal = list.get(position);
            // Runs on every bind, so a recycled cell reloads the web view with the new row's URL.
            holder.binding.webview.getSettings().setJavaScriptEnabled(true);
            holder.binding.webview.loadUrl(modal.getUrl());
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
        ShortmessageBinding binding;

        public MyViewHolder(ShortmessageBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        /**
         * Replaces any earlier click listener on this row with one that carries the current
         * position and message.
         */
        public void bindView(int pos, ShortMessageModal model) {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shortMsgClickListener.onItemClick(pos, model);
                }
            });
        }
    }
}
