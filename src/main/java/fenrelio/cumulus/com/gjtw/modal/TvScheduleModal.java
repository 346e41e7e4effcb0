package fenrelio.cumulus.com.gjtw.modal;

/**
 * A TV channel's telecast: the channel logo and the telecast title.
 */
public class TvScheduleModal {
    String logo;
    String telecast_title;

    public TvScheduleModal(String logo, String telecast_title) {
        this.logo = logo;
        this.telecast_title = telecast_title;
    }

    public String getLogo() {
        return logo;
    }

    public String getTelecast_title() {
        return telecast_title;
    }
}
