/*
 * Lets the screen start private contest creation for either sport from a JSON payload.
 */
package fight.fan.com.fanfight.create_private_contest;

import org.json.JSONObject;

public interface CreatePrivateContestPresenterInterface {
    void createFootballContest(JSONObject jsonObject);
    void createCricketContest(JSONObject jsonObject);
}
