/*
 * Reply to a Facebook sign-in call: a token, a message and the signed-in user's details. All three
 * are read-only after parsing.
 */
package fight.fan.com.fanfight.register.model;

public class FacebookServerResonse {

    private String token;
    private String message;
    private UserDetails user;

    public String getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }

    public UserDetails getUser() {
        return user;
    }
}
