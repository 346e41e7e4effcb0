/*
 * Holds a short message card's views, the CardView and the WebView inside it, found once by id in
 * the inflated root.
 */
package fenrelio.cumulus.com.gjtw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.cardview.widget.CardView;

import fenrelio.cumulus.com.gjtw.R;

/**
 * Binding of layout/shortmessage.
 */
public class ShortmessageBinding extends LayoutBinding {
    public final CardView cvVideo;
    public final WebView webview;

    public ShortmessageBinding(View root) {
        super(root);
        cvVideo = root.findViewById(R.id.cvVideo);
        webview = root.findViewById(R.id.webview);
    }

    /**
     * Builds the binding from a freshly inflated shortmessage layout. The parent supplies layout
     * params even when the view is not attached to it.
     */
    public static ShortmessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ShortmessageBinding(inflater.inflate(R.layout.shortmessage, parent, attachToParent));
    }
}
