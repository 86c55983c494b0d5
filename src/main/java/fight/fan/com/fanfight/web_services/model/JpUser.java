/*
 * A user record with an id, mobile number, email address and object reference id, all read-only
 * strings. The snake-case names are kept as written.
 */
package fight.fan.com.fanfight.web_services.model;

public class JpUser {

    private String id;
    private String mobile_number;
    private String email_address;
    private String object_reference_id;

    public String getId() {
        return id;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getEmail_address() {
        return email_address;
    }

    public String getObject_reference_id() {
        return object_reference_id;
    }
}
