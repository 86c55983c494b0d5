/*
 * One offer entry with its _id, status and offer text; get_id keeps the underscore of the field.
 */
package fight.fan.com.fanfight.web_services.model;

public class OffersList {

    private String _id;
    private String status;
    private String offer;

    public String get_id() {
        return _id;
    }

    public String getStatus() {
        return status;
    }

    public String getOffer() {
        return offer;
    }
}
