/*
 * Carries one wallet id, read and written by Gson under the JSON key w_id.
 */
package fight.fan.com.fanfight.web_services.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkWallet {
    @SerializedName("w_id")
    @Expose
    private String wId;

    public String getWId() {
        return wId;
    }

    public void setWId(String wId) {
        this.wId = wId;
    }
}
