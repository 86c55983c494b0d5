/*
 * Plain data holder for five strings, with one getter and one setter per field. Nothing is
 * validated or derived, and every field stays null until its setter is called.
 */
package fight.fan.com.fanfight.utills.model;

public class AppFlyerHelper {
    /**
     * Field names keep their underscores as written, and the getter and setter names follow them,
     * so renaming a field also renames the accessors that callers use.
     */
    private String appflyer_push;
    private String first_open_responce;
    private String af_status;
    private String campaning_name;
    private String   advertising_id;

    public String getAppflyer_push() {
        return appflyer_push;
    }

    public void setAppflyer_push(String appflyer_push) {
        this.appflyer_push = appflyer_push;
    }

    public String getFirst_open_responce() {
        return first_open_responce;
    }

    public void setFirst_open_responce(String first_open_responce) {
        this.first_open_responce = first_open_responce;
    }

    public String getAf_status() {
        return af_status;
    }

    public void setAf_status(String af_status) {
        this.af_status = af_status;
    }

    public String getCampaning_name() {
        return campaning_name;
    }

    public void setCampaning_name(String campaning_name) {
        this.campaning_name = campaning_name;
    }

    public String getAdvertising_id() {
        return advertising_id;
    }

    public void setAdvertising_id(String advertising_id) {
        this.advertising_id = advertising_id;
    }
}
