/*
 * Holds only a name string, read through getName.
 */
package fight.fan.com.fanfight.web_services.model;

public class UserDetails2 {

    private String name;

    public String getName() {
        return name;
    }
}
