/*
 * Reply that holds only a status string, read-only after parsing.
 */
package fight.fan.com.fanfight.web_services.model;

public class DortaRixBrowserSuccessResponse {

    private String status;

    public String getStatus() {
        return status;
    }
}
