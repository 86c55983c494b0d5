/*
 * Groups a MeStats object with a list of MeRefer entries; Data exposes it through getMeData while
 * storing it in a field named userData.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class MeData {

    private MeStats meStats;

    public MeStats getMeStats() {
        return meStats;
    }

    public void setMeStats(MeStats meStats) {
        this.meStats = meStats;
    }

    private List<MeRefer> meRefers;

    public List<MeRefer> getMeRefers() {
        return meRefers;
    }

    public void setMeRefers(List<MeRefer> meRefers) {
        this.meRefers = meRefers;
    }
}
