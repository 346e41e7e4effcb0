/*
 * Binds a list of strings to rows, one string per row, in a RecyclerView; updateList replaces the
 * whole list and redraws, and the count is zero until a list is set.
 */
package fenrelio.cumulus.com.gjtw.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import fenrelio.cumulus.com.gjtw.databinding.BibblePlanItemBinding;

public class BiblePlanAdapter extends RecyclerView.Adapter<BiblePlanAdapter.MyViewHolder> {
    List<String> list;
    private LayoutInflater layoutInflater;
    Context context;

    public BiblePlanAdapter(Context context) {
        this.context = context;
    }


    public void updateList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The inflater is created once from the first parent's context and reused for every later
        // row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(viewGroup.getContext());
        }
        BibblePlanItemBinding binding = BibblePlanItemBinding.inflate(layoutInflater, viewGroup, false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final BiblePlanAdapter.MyViewHolder holder, final int position) {
        // Marks each row selected; a ViewGroup passes the selected state on to its children.
        holder.itemView.setSelected(true);
        holder.binding.textView.setText(list.get(position));
    }

    @Override
    public int getItemCount() {

        return list != null ? list.size() : 0;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        BibblePlanItemBinding binding;

        public MyViewHolder(BibblePlanItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

    }
}
