package fenrelio.cumulus.com.gjtw.listener;

import fenrelio.cumulus.com.gjtw.modal.YoutubeModal;

/**
 * Reports a tapped video card's position and its YoutubeModal.
 */
public interface YoutubeClickListener {
    void onItemClick(int position, YoutubeModal modal);
}
