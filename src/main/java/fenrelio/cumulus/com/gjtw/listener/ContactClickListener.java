package fenrelio.cumulus.com.gjtw.listener;

import fenrelio.cumulus.com.gjtw.modal.ContactModal;

/**
 * Reports a tapped contact row's position and its ContactModal.
 */
public interface ContactClickListener {
    void onItemClick(int position, ContactModal modal);
}
