package fight.fan.com.fanfight.betalning.model;

/**
 * An installed UPI app: its package name and the label PackageManager gives it.
 */
public class UpiApp {

    private String packagename;
    private String appname;

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
