package fenrelio.cumulus.com.gjtw.listener;

import fenrelio.cumulus.com.gjtw.modal.TvScheduleModal;

/**
 * Reports a tapped channel card's position and its telecast modal.
 */
public interface TvScheduleClickListener {
    void onItemClick(int position, TvScheduleModal modal);
}
