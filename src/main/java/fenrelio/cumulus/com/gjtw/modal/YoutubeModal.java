package fenrelio.cumulus.com.gjtw.modal;

/**
 * An announcement or a video as the server sends it: an image, and for a video the URL it opens.
 * Gson fills the fields.
 */
public class YoutubeModal {
    String image;
    String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
