/*
 * Keeps the string keys under which app data is stored in preferences, each exposed through a
 * static getter so the literal lives in one place. Stored values are found by these exact strings,
 * so changing one makes data saved under the old key unreachable.
 */
package fight.fan.com.fanfight.utills.preferences;

public class PreferenceKeys {
    /**
     * PreferenceClearer.logout removes this key from the fanfight store.
     */
    private static final String USERTOKEN="user_token";
    private static final  String MATCHDATA="matchData";
    private static final  String CONTESTDATA="contest_data";
    private static final  String USERDETAILS="userDetails";
    private static final String WALLET="wallet";
    private static final String SPORTTYPE="sport_type";
    private static final String IDNOTIFICATION="id_notification";
    /**
     * Keys differ in casing style, such as OneSignal_ID versus user_token. Lookups match the exact
     * string, so keep the spelling as written.
     */
    private static final String ONESIGNALID="OneSignal_ID";
    private static final String MOBILEVERIFICATIONDATA="mdata";
    private static final String ADD_MONEY="add_money";
    private static final String APPFLYERDATA="app_flyer_data";
    private static final String MATCH_DETAILS="match_details";
    private static final String POOL_DETAILS="pool_details";

    public static String getMatchDetails() {
        return MATCH_DETAILS;
    }

    public static String getAppflyerdata() {
        return APPFLYERDATA;
    }

    public static String getAddMoney() {
        return ADD_MONEY;
    }
    public static String getOnesignalid() {
        return ONESIGNALID;
    }
    public static String getMobileverificationdata() {
        return MOBILEVERIFICATIONDATA;
    }

    public static String getIdnotification() {
        return IDNOTIFICATION;
    }

    public static String getUsertoken() {
        return USERTOKEN;
    }

    public static String getMatchdata() {
        return MATCHDATA;
    }

    public static String getContestdata() {
        return CONTESTDATA;
    }

    public static String getUserdetails() {
        return USERDETAILS;
    }

    /**
     * Returns the key under which wallet data is stored, not an amount. The getter's name differs
     * from the constant it returns.
     */
    public static String getWalletAmount() {
        return WALLET;
    }
    public static String getSporttype() {
        return SPORTTYPE;
    }

    public static String getPoolDetails() {
        return POOL_DETAILS;
    }
}
