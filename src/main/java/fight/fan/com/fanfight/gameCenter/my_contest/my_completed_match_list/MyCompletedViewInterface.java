/*
 * Callbacks the completed-matches presenter drives: progress toggles around a request, and
 * results, with cricket as a typed list and football as raw JSON.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_completed_match_list;

import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import java.util.List;

import org.json.JSONObject;

public interface MyCompletedViewInterface {
    void meCricketMatchesCountResponce(List<CricGetUpcomingMatch> stringRespoce);
    void meFootballMatchesCountResponce(JSONObject stringRespoce);
    void  showProgress();
    void  hideProgress();
}
