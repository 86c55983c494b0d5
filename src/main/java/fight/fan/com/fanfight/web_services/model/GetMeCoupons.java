/*
 * One coupon offered to the user: its id, code, description, amount limits, bonus rules and a
 * selected flag. selected is the only field with a setter, so it alone can change after parsing.
 */
package fight.fan.com.fanfight.web_services.model;

public class GetMeCoupons {

    private String codeID;
    private String code;
    private String codeDescription;
    private String amountType;
    /**
     * amountMin and amountMax are strings while amount and bonus are doubles, so callers must
     * parse the bounds before comparing.
     */
    private String amountMin;
    private String amountMax;
    private String bonusType;
    private double amount;
    private double bonus;
    /**
     * Boxed, so it stays null when never set, whereas amount and bonus default to 0.0. Unboxing a
     * null getBonusMax throws NullPointerException.
     */
    private Double bonusMax;
    private boolean selected;

    public String getCodeID() {
        return codeID;
    }

    public String getCode() {
        return code;
    }

    public String getCodeDescription() {
        return codeDescription;
    }

    public String getAmountType() {
        return amountType;
    }

    public String getAmountMin() {
        return amountMin;
    }

    public String getAmountMax() {
        return amountMax;
    }

    public String getBonusType() {
        return bonusType;
    }

    public double getAmount() {
        return amount;
    }

    public double getBonus() {
        return bonus;
    }

    public Double getBonusMax() {
        return bonusMax;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
