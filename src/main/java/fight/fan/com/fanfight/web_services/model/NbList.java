/*
 * Holds one list entry made of a name, an icon and a type, all strings that stay null until set.
 * The accessors keep the underscored field names.
 */
package fight.fan.com.fanfight.web_services.model;

public class NbList {

    private String nb_name;
    private String nb_icon;
    private String nb_type;

    public String getNb_name() {
        return nb_name;
    }

    public void setNb_name(String nb_name) {
        this.nb_name = nb_name;
    }

    public String getNb_icon() {
        return nb_icon;
    }

    public void setNb_icon(String nb_icon) {
        this.nb_icon = nb_icon;
    }

    public String getNb_type() {
        return nb_type;
    }

    public void setNb_type(String nb_type) { this.nb_type = nb_type; }
}
