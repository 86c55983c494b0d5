package fight.fan.com.fanfight.betalning.add_card;

import java.util.regex.Pattern;

/**
 * Card brands told apart by the leading digits (BIN) of the card number. detect checks them in
 * the order declared, so narrower prefixes come before the wider ones they overlap.
 */
public enum CardType {

    VISA("^4\\d*"),
    MASTERCARD("^(5[1-5]|222[1-9]|22[3-9]\\d|2[3-6]\\d{2}|27[01]\\d|2720)\\d*"),
    AMERICAN_EXPRESS("^3[47]\\d*"),
    DINERS_CLUB("^3(0[0-5]|[689])\\d*"),
    JCB("^35(2[89]|[3-8]\\d)\\d*"),
    RUPAY("^(508[5-9]|60[6-8]|652[12]|81|82)\\d*"),
    MAESTRO("^(5018|5020|5038|5893|6304|6759|676[1-3]|0604)\\d*"),
    DISCOVER("^6(011|4[4-9]|5)\\d*"),
    CHINA_UNION_PAY("^62\\d*"),
    UNKNOWN("\\d*");

    private Pattern pattern;

    CardType(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    /**
     * cardNumber holds digits only (spaces already removed).
     */
    public static CardType detect(String cardNumber) {
        for (CardType cardType : values()) {
            if (cardType.pattern.matcher(cardNumber).matches()) {
                return cardType;
            }
        }
        return UNKNOWN;
    }
}
