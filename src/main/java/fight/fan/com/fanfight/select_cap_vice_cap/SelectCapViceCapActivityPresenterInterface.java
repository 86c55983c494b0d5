/*
 * Operations the captain and vice-captain screen asks of its presenter: loading user details,
 * saving a cricket or football team with its captain, checking the balance deduction, joining a
 * pool and checking the preferred payment mode. Each network operation takes its payload as JSON.
 */
package fight.fan.com.fanfight.select_cap_vice_cap;

import org.json.JSONObject;

public interface SelectCapViceCapActivityPresenterInterface {
    void getUserDetails(JSONObject jsonObject);

    /**
     * The captain is passed separately from the team JSON.
     */
    void saveFootballTeamOnServer(JSONObject jsonObject, String captain);

    void saveCricTeamOnServer(JSONObject jsonObject, String captain);

    void joinCricPool(JSONObject jsonObject);

    void checkBalanceDeduction(JSONObject jsonObject);

    void checkBalanceDeductionFootball(JSONObject jsonObject);

    void joinFootballPool(JSONObject jsonObject);

    void chekcPrefferedPayment();

    void JoinFootballSingleTeamContest(JSONObject jsonObject);
    void joinFootballmultiTeamContest(JSONObject jsonObject);
    void joinFootballDoubleORNothingContest(JSONObject jsonObject);
    void footballGetPoolDetailsForID(JSONObject jsonObject);
}
