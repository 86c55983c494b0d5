/*
 * Turns contest actions from the team preview into web-service requests. Each method builds one
 * service object from the given JSON body and the stored ContestJoinInterface, then starts it
 * straight away. A fresh service object is made for each call, so requests share only the
 * listener. Which constructor is used decides which listener field is set.
 */
package fight.fan.com.fanfight.contest_details;

import android.app.Activity;

import fight.fan.com.fanfight.fanfight_MVC_interface.ContestJoinInterface;
import fight.fan.com.fanfight.fanfight_MVC_interface.FootballPoolDetailsForIdInterface;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;
import fight.fan.com.fanfight.fanfight_web_services.CheckPoolDeduction;
import fight.fan.com.fanfight.fanfight_web_services.CheckPoolDeductionFootball;
import fight.fan.com.fanfight.fanfight_web_services.CloneUserTeam;
import fight.fan.com.fanfight.fanfight_web_services.JoinCricPool;
import fight.fan.com.fanfight.fanfight_web_services.JoinFootballPool;

import org.json.JSONObject;

public class TeamPreviewAdapterPresenter implements  TeamPreviewAdapterPresenterInterface {

    Activity activity;
    /**
     * Passed to each service object built here; only the first constructor sets it.
     */
    ContestJoinInterface contestJoinInterface;
    /**
     * Set only by the second constructor.
     */
    FootballPoolDetailsForIdInterface footballPoolDetailsForIdInterface;
    MeInterface meInterface;


    public TeamPreviewAdapterPresenter(Activity activity, ContestJoinInterface contestJoinInterface)
     {

       this.activity=activity;
       this.contestJoinInterface=contestJoinInterface;
    }
    public TeamPreviewAdapterPresenter(Activity activity, FootballPoolDetailsForIdInterface footballPoolDetailsForIdInterface)
    {

        this.activity=activity;
        this.footballPoolDetailsForIdInterface=footballPoolDetailsForIdInterface;
    }


    @Override
    public void checkBalanceDeduction(JSONObject jsonObject)
    {

        // The method returns nothing, so any outcome must reach the caller through
        // contestJoinInterface.
        CheckPoolDeduction checkPoolDeduction=new CheckPoolDeduction(jsonObject,contestJoinInterface);
        checkPoolDeduction.checkDeduction();

    }

    @Override
    public void joinCricPool(JSONObject jsonObject)
    {
      // Same pattern as the balance check: build with the request body and the listener, then
      // start.
      JoinCricPool joinCricPool=new JoinCricPool(jsonObject,contestJoinInterface);
        joinCricPool.joinCricPool();


    }

    @Override
    public void checkBalanceDeductionFootball(JSONObject jsonObject) {
        // Football form of the balance check, using CheckPoolDeductionFootball with the same
        // listener.
        CheckPoolDeductionFootball checkPoolDeduction=new CheckPoolDeductionFootball(jsonObject,contestJoinInterface);
        checkPoolDeduction.checkDeduction();

    }
    @Override
    public void joinFootballPool(JSONObject jsonObject)
    {
        // The local is named joinCricPool but holds a JoinFootballPool request.
        JoinFootballPool joinCricPool=new JoinFootballPool(jsonObject,contestJoinInterface);
        joinCricPool.joinFootballPool();


    }
    @Override
    public void cloneUserTeam(JSONObject jsonObject)
    {
        // Copies a team as the JSON describes; any result goes to the shared listener.
        CloneUserTeam cloneUserTeam=new CloneUserTeam(jsonObject,contestJoinInterface);
        cloneUserTeam.cloneTeam();
    }

    @Override
    public void JoinFootballDoubleORNothingContest(JSONObject jsonObject)
    {
    }

    @Override
    public void JoinFootballSingleTeamContest(JSONObject jsonObject)
    {

    }

    @Override
    public void JoinFootballmultiTeamContest(JSONObject jsonObject)
    {

    }


    @Override
    public void FootballGetPoolDetailsForID(JSONObject jsonObject) {

    }


}
