/*
 * Wraps a plan row, finding its single text view by id once at construction.
 */
package fenrelio.cumulus.com.gjtw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fenrelio.cumulus.com.gjtw.R;

/**
 * Binding of layout/bibble_plan_item.
 */
public class BibblePlanItemBinding extends LayoutBinding {
    public final TextView textView;

    public BibblePlanItemBinding(View root) {
        super(root);
        textView = root.findViewById(R.id.textView);
    }

    /**
     * Inflates bibble_plan_item using the parent's layout params. With attachToParent false the
     * caller adds the row itself, as a RecyclerView holder requires.
     */
    public static BibblePlanItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new BibblePlanItemBinding(inflater.inflate(R.layout.bibble_plan_item, parent, attachToParent));
    }
}
