package fenrelio.cumulus.com.gjtw.listener;

import fenrelio.cumulus.com.gjtw.modal.ShortMessageModal;

/**
 * Reports a tapped short message card's position and its modal.
 */
public interface ShortMsgClickListener {
    void onItemClick(int position, ShortMessageModal modal);
}
