/*
 * Data holder with four independent slots, one for each login or registration call (plain login,
 * register, Google and Facebook). All four hold the same FacebookServerResonse type. Each getter
 * and setter touches only its own field, so a slot that is never set stays null.
 */
package fight.fan.com.fanfight.register.model;

public class RegistrationResponse {
    private FacebookServerResonse login;
    private  FacebookServerResonse register;
    private FacebookServerResonse loginRegisterWithGoogle;
    private FacebookServerResonse loginRegisterWithFB;

    public FacebookServerResonse getLogin() {
        return login;
    }

    public void setLogin(FacebookServerResonse login) {
        this.login = login;
    }

    public FacebookServerResonse getRegister() {
        return register;
    }

    public void setRegister(FacebookServerResonse register) {
        this.register = register;
    }

    public FacebookServerResonse getLoginRegisterWithGoogle() {
        return loginRegisterWithGoogle;
    }

    public void setLoginRegisterWithGoogle(FacebookServerResonse loginRegisterWithGoogle) {
        this.loginRegisterWithGoogle = loginRegisterWithGoogle;
    }

    public FacebookServerResonse getLoginRegisterWithFB() {
        return loginRegisterWithFB;
    }

    public void setLoginRegisterWithFB(FacebookServerResonse loginRegisterWithFB) {
        this.loginRegisterWithFB = loginRegisterWithFB;
    }
}
