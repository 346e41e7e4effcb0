/*
 * Reports a tapped slide by its adapter position.
 */
package fenrelio.cumulus.com.gjtw.libraries.bannerslider.event;

public interface OnSlideClickListener {
    void onSlideClick(int position);
}
