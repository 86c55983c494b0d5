/*
 * One banner from the server: id, type, subtype, a match feed id, an image and a url. All are
 * read-only strings, and none is checked or required by this class.
 */
package fight.fan.com.fanfight.web_services.model;

public class GetBanners {

    private String _id;
    private String type;
    private String subtype;
    private String matchFeedID;
    private String image;
    private String url;

    public String get_id() {
        return _id;
    }

    public String getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getMatchFeedID() {
        return matchFeedID;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
