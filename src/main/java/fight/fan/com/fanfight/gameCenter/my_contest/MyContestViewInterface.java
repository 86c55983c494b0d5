/*
 * Callbacks that deliver the upcoming, live and completed counts, as strings, to the screen.
 */
package fight.fan.com.fanfight.gameCenter.my_contest;

interface MyContestViewInterface {

    void meCricketMatchesCountResponce(String upcoming, String live, String completed);

    void meFootballMatchesCountResponce(String upcoming, String live, String completed);
}
