/*
 * Shows contact cards, each with a randomly coloured left strip, icons for user, email, location,
 * mobile and phone, and the contact's data bound to the layout. The list comes from the
 * constructor or updateList, and taps go back to the ContactClickListener with the row's position
 * and contact. Any exception while binding a row is printed and leaves that row partly filled.
 */
package fenrelio.cumulus.com.gjtw.adpter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

import java.util.List;
import java.util.Random;

import fenrelio.cumulus.com.gjtw.R;
import fenrelio.cumulus.com.gjtw.databinding.ContactItemBinding;
import fenrelio.cumulus.com.gjtw.listener.ContactClickListener;
import fenrelio.cumulus.com.gjtw.modal.ContactModal;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.MyViewHolder> {
    List<ContactModal> list;
    private LayoutInflater layoutInflater;
    Context context;
    ContactClickListener listener;
    /**
     * Seventeen colours; a row's strip colour is picked at random from these each time it is
     * bound, so the same contact can change colour when it is scrolled back into view.
     */
    public static String[] mColors = {
            "#B71C1C",
            "#4A148C",
            "#1A237E",
            "#01579B",
            "#004D40",
            "#33691E",
            "#F57F17",
            "#E65100",
            "#3E2723",
            "#880E4F",
            "#311B92",
            "#0D47A1",
            "#006064",
            "#1B5E20",
            "#827717",
            "#FF6F00",
            "#BF360C"};

    public ContactAdapter(Context context, List<ContactModal> list, ContactClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.list = list;
    }

    public void updateList(List<ContactModal> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(viewGroup.getContext());
        }
        ContactItemBinding binding = ContactItemBinding.inflate(layoutInflater, viewGroup, false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ContactAdapter.MyViewHolder holder, final int position) {
        try {
            Random rn = new Random();
            // nextInt(mColors.length) yields 0 to 16 here, so the index always stays in bounds.
            final String color = mColors[rn.nextInt(mColors.length)];

            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.parseColor(color));
            holder.binding.vLeft.setBackground(gd);

            // Four icons use the accent colour and the phone icon uses white, all drawn at 15 dp.
            holder.binding.iivEmailIcon.setIcon(new IconicsDrawable(context).icon(FontAwesome.Icon.faw_envelope).color(context.getResources().getColor(R.color.colorAccent)).sizeDp(15));
            holder.binding.iivLocIcon.setIcon(new IconicsDrawable(context).icon(FontAwesome.Icon.faw_map_marker_alt).color(context.getResources().getColor(R.color.colorAccent)).sizeDp(15));
            holder.binding.iivMobileIcon.setIcon(new IconicsDrawable(context).icon(FontAwesome.Icon.faw_mobile_alt).color(context.getResources().getColor(R.color.colorAccent)).sizeDp(15));
            holder.binding.iivPhoneIcon.setIcon(new IconicsDrawable(context).icon(FontAwesome.Icon.faw_phone).color(context.getResources().getColor(R.color.colorWhite)).sizeDp(15));
            holder.binding.iivUserIcon.setIcon(new IconicsDrawable(context).icon(FontAwesome.Icon.faw_user).color(context.getResources().getColor(R.color.colorAccent)).sizeDp(15));

            final ContactModal modal = list.get(position);
            // Hands the contact to the layout's data binding, which fills the card's fields from
            // it.
            holder.binding.setModal(modal);
            // Selecting the name and location views lets their text scroll as a marquee when it is
            // styled that way.
            holder.binding.tvConName.setSelected(true);
            holder.binding.tvConLoca.setSelected(true);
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
        ContactItemBinding binding;

        public MyViewHolder(ContactItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        /**
         * The click listener captures the position passed at bind time, so the reported position
         * is the one from the last bind of this holder.
         */
        public void bindView(int position, ContactModal model) {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, model);
                }
            });
        }
    }
}
