/*
 * Holds two bonus settings, each an amount string paired with a Boolean status, exposed through
 * accessors that keep the upper-case field names.
 */
package fight.fan.com.fanfight.web_services.model;

public class GetBonusPercentages {

    /**
     * Amounts stay as text; callers must parse them before any arithmetic.
     */
    private String INITIAL_JOINING_BONUS;

    /**
     * Boxed Boolean, so besides true and false it reads as null when never set, and unboxing it
     * directly would throw NullPointerException.
     */
    private Boolean  INITIAL_JOINING_BONUS_STATUS;

    private String INVITE_TO_USER_BONUS;

    private Boolean INVITE_TO_USER_BONUS_STATUS;

    public Boolean getINITIAL_JOINING_BONUS_STATUS() {
        return INITIAL_JOINING_BONUS_STATUS;
    }

    public void setINITIAL_JOINING_BONUS_STATUS(Boolean INITIAL_JOINING_BONUS_STATUS) {
        this.INITIAL_JOINING_BONUS_STATUS = INITIAL_JOINING_BONUS_STATUS;
    }

    public Boolean getINVITE_TO_USER_BONUS_STATUS() {
        return INVITE_TO_USER_BONUS_STATUS;
    }

    public void setINVITE_TO_USER_BONUS_STATUS(Boolean INVITE_TO_USER_BONUS_STATUS) {
        this.INVITE_TO_USER_BONUS_STATUS = INVITE_TO_USER_BONUS_STATUS;
    }

    public String getINVITE_TO_USER_BONUS() {
        return INVITE_TO_USER_BONUS;
    }

    public void setINVITE_TO_USER_BONUS(String INVITE_TO_USER_BONUS) {
        this.INVITE_TO_USER_BONUS = INVITE_TO_USER_BONUS;
    }

    public String getINITIAL_JOINING_BONUS() {
        return INITIAL_JOINING_BONUS;
    }

    public void setINITIAL_JOINING_BONUS(String INITIAL_JOINING_BONUS) {
        this.INITIAL_JOINING_BONUS = INITIAL_JOINING_BONUS;
    }
}
