/*
 * Binds a contact row. The constructor finds the strip view, five icons and four texts by id. A
 * ContactModal given through setModal or setVariable is copied into the name, location, email and
 * mobile texts when executeBindings runs. The dirty flag is the shared state: setModal and
 * invalidateAll raise it, executeBindings lowers it, and hasPendingBindings reports it.
 */
package fenrelio.cumulus.com.gjtw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mikepenz.iconics.view.IconicsImageView;

import fenrelio.cumulus.com.gjtw.BR;
import fenrelio.cumulus.com.gjtw.R;
import fenrelio.cumulus.com.gjtw.modal.ContactModal;

/**
 * Binding of layout/contact_item, with the variable modal bound into its texts.
 */
public class ContactItemBinding extends LayoutBinding {
    public final View vLeft;
    public final IconicsImageView iivUserIcon;
    public final IconicsImageView iivLocIcon;
    public final IconicsImageView iivEmailIcon;
    public final IconicsImageView iivMobileIcon;
    public final IconicsImageView iivPhoneIcon;
    public final TextView tvConName;
    public final TextView tvConLoca;
    public final TextView tvConEmail;
    public final TextView tvConMobile;
    /**
     * The modal last set. It is read only inside executeBindings, so its texts reach the views
     * only after a rebind.
     */
    ContactModal mModal;
    /**
     * True from a change until the next executeBindings.
     */
    boolean dirty;

    public ContactItemBinding(View root) {
        super(root);
        vLeft = root.findViewById(R.id.vLeft);
        iivUserIcon = root.findViewById(R.id.iivUserIcon);
        iivLocIcon = root.findViewById(R.id.iivLocIcon);
        iivEmailIcon = root.findViewById(R.id.iivEmailIcon);
        iivMobileIcon = root.findViewById(R.id.iivMobileIcon);
        iivPhoneIcon = root.findViewById(R.id.iivPhoneIcon);
        tvConName = root.findViewById(R.id.tvConName);
        tvConLoca = root.findViewById(R.id.tvConLoca);
        tvConEmail = root.findViewById(R.id.tvConEmail);
        tvConMobile = root.findViewById(R.id.tvConMobile);
    }

    public static ContactItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ContactItemBinding(inflater.inflate(R.layout.contact_item, parent, attachToParent));
    }

    /**
     * Marks the binding dirty before requesting the rebind, so hasPendingBindings is already true
     * while the rebind waits to run.
     */
    public void setModal(ContactModal modal) {
        mModal = modal;
        dirty = true;
        notifyPropertyChanged(BR.modal);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.modal is refused with false and leaves the binding unchanged.
        if (variableId != BR.modal) {
            return false;
        }
        setModal((ContactModal) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag first means a setModal made while the texts are being set raises it
        // again.
        dirty = false;
        ContactModal modal = mModal;
        // A null modal clears all four texts. The phone icon has no text of its own, so it is
        // never bound.
        tvConName.setText(modal == null ? null : modal.getName());
        tvConLoca.setText(modal == null ? null : modal.getLocation());
        tvConEmail.setText(modal == null ? null : modal.getEmail());
        tvConMobile.setText(modal == null ? null : modal.getMobile());
    }

    @Override
    public void invalidateAll() {
        // Forces a full rebind from the current modal, even if it has not changed.
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
