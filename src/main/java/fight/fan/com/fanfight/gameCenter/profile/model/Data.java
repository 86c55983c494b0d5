/*
 * Wraps a single Me value, read through getMe; there is no setter.
 */
package fight.fan.com.fanfight.gameCenter.profile.model;

import fight.fan.com.fanfight.web_services.model.Me;

public class Data {

    private Me me;

    public Me getMe() {
        return me;
    }
}
