package fenrelio.cumulus.com.gjtw.databinding;

import android.view.View;
import android.widget.TextView;

import fenrelio.cumulus.com.gjtw.R;

/**
 * Binding of layout/toolbar, which each screen includes with id toolbar.
 */
public class ToolbarBinding extends LayoutBinding {
    public final TextView imageView2;
    public final TextView imageView3;

    public ToolbarBinding(View root) {
        super(root);
        imageView2 = root.findViewById(R.id.imageView2);
        imageView3 = root.findViewById(R.id.imageView3);
    }
}
