/*
 * Login view contract. It adds a callback that receives the Facebook profile details fetched by
 * the presenter.
 */
package fight.fan.com.fanfight.login;

import fight.fan.com.fanfight.mvp_parent.FanFightViewInterface;
import fight.fan.com.fanfight.register.model.UserDetails;

public interface LoginViewInterface extends FanFightViewInterface {
    void onFacebookResponse(UserDetails userDetails);

}
