package fenrelio.cumulus.com.gjtw.modal;

/**
 * A short message: the page its card shows.
 */
public class ShortMessageModal {
    String url;

    public ShortMessageModal(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
