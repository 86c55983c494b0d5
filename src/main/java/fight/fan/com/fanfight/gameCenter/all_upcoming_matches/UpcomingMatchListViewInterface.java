/*
 * Declares the callbacks the upcoming-matches view exposes to its presenter: turning progress on
 * and off, receiving filtered match lists, and receiving banners either as model objects or as
 * ready slider views with an image string.
 */
package fight.fan.com.fanfight.gameCenter.all_upcoming_matches;

import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.GetBanners;

import java.util.List;

public interface UpcomingMatchListViewInterface {
    void init();

    void showProgress();

    void hideProgress();

    void setUpcomingMatchesResponce(List<CricGetUpcomingMatch> upcomingMatches);

    void getBannersDataResponce(List<GetBanners> getBanners);

    void getBannersDataResponce(DefaultSliderView defaultSliderView, String toString);

    void FootballGetUpcomingMatchesResponce(List<CricGetUpcomingMatch> upcomingMatches);

    void forceReferesh();

    /**
     * The presenter passes the index of the last banner added, so a view holding n banners
     * receives n minus 1.
     */
    void setBannerTransform(int position);
}
