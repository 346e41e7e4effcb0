/*
 * Shows a row of day cells built from string maps and highlights the selected one. Each map
 * supplies the month under "m", the day number under "d", the weekday under "dn", and a selection
 * flag under "ss". setclicked moves the flag from one position to another and refreshes just those
 * two cells, and taps on a cell are passed to the CommonClickListener with its position and map.
 */
package fenrelio.cumulus.com.gjtw.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

import fenrelio.cumulus.com.gjtw.R;
import fenrelio.cumulus.com.gjtw.databinding.DaySelectItemBinding;
import fenrelio.cumulus.com.gjtw.listener.CommonClickListener;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.MyViewHolder> {
    List<LinkedTreeMap<String, String>> list;
    private LayoutInflater layoutInflater;
    Context context;
    CommonClickListener listener;

    public DayAdapter(List<LinkedTreeMap<String, String>> list, Context context, CommonClickListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Clears "ss" on oldpos and sets it on pos, e.g. setclicked(2, 5) turns cell 2 back to black
     * and cell 5 to accent. With oldpos equal to pos the cell ends up selected. Both indices must
     * be valid positions in the list, since get throws otherwise and nothing here catches it.
     */
    public void setclicked(int oldpos, int pos) {
        list.get(oldpos).put("ss", "0");
        list.get(pos).put("ss", "1");
        notifyItemChanged(oldpos);
        notifyItemChanged(pos);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(viewGroup.getContext());
        }
        DaySelectItemBinding binding = DaySelectItemBinding.inflate(layoutInflater, viewGroup, false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final DayAdapter.MyViewHolder holder, final int position) {
        try {
            LinkedTreeMap<String, String> modal = list.get(position);
            holder.binding.tvMonthName.setText(modal.get("m"));
            holder.binding.tvNoDay.setText(modal.get("d"));
            holder.binding.tvWeekDay.setText(modal.get("dn"));
            holder.bind(position, modal, listener);
            // Only a value of "1" (compared ignoring case) counts as selected; a missing key gives
            // null, which equalsIgnoreCase treats as no match, so the cell is drawn black.
            if ("1".equalsIgnoreCase(modal.get("ss"))) {
                holder.binding.tvWeekDay.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.binding.tvNoDay.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.binding.tvMonthName.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.binding.clDayHead.setStrokeColor(context.getResources().getColor(R.color.colorAccent));

            } else {
                // Both branches set all four colours, so a recycled cell never keeps the highlight
                // from the row it showed before.
                holder.binding.tvWeekDay.setTextColor(context.getResources().getColor(R.color.text_black));
                holder.binding.tvNoDay.setTextColor(context.getResources().getColor(R.color.text_black));
                holder.binding.tvMonthName.setTextColor(context.getResources().getColor(R.color.text_black));
                holder.binding.clDayHead.setStrokeColor(context.getResources().getColor(R.color.text_black));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        return list == null ? 0 : list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        DaySelectItemBinding binding;

        public MyViewHolder(DaySelectItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        /**
         * The listener and position are captured at bind time and bind runs on every
         * onBindViewHolder, so each rebind replaces the previous click listener.
         */
        public void bind(final int pos, final LinkedTreeMap<String, String> model, final CommonClickListener clickListener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(pos, model);
                }
            });
        }
    }
}
