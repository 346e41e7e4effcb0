/*
 * Holds a day cell's views: the MaterialCardView clDayHead and the three texts tvWeekDay, tvNoDay
 * and tvMonthName, each found once by id in the given root.
 */
package fenrelio.cumulus.com.gjtw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import fenrelio.cumulus.com.gjtw.R;

/**
 * Binding of layout/day_select_item.
 */
public class DaySelectItemBinding extends LayoutBinding {
    public final MaterialCardView clDayHead;
    public final TextView tvWeekDay;
    public final TextView tvNoDay;
    public final TextView tvMonthName;

    public DaySelectItemBinding(View root) {
        super(root);
        clDayHead = root.findViewById(R.id.clDayHead);
        tvWeekDay = root.findViewById(R.id.tvWeekDay);
        tvNoDay = root.findViewById(R.id.tvNoDay);
        tvMonthName = root.findViewById(R.id.tvMonthName);
    }

    /**
     * Inflates day_select_item and wraps it. Pass attachToParent false when a RecyclerView will
     * add the view itself.
     */
    public static DaySelectItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DaySelectItemBinding(inflater.inflate(R.layout.day_select_item, parent, attachToParent));
    }
}
