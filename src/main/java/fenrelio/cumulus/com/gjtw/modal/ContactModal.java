/*
 * Holds a contact's four texts. They are set in the constructor and read through getters, and
 * nothing in the class changes them afterwards.
 */
package fenrelio.cumulus.com.gjtw.modal;

/**
 * A contact's details as its row shows them.
 */
public class ContactModal {
    String name;
    String location;
    String email;
    String mobile;

    public ContactModal(String name, String location, String email, String mobile) {
        this.name = name;
        this.location = location;
        this.email = email;
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }
}
