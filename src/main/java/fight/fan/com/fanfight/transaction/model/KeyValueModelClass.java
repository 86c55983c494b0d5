/*
 * Plain holder for one detail row of a wallet transaction, used as the child type under
 * TransectionDetailsHeader. Each field is a string with a getter and a setter, and starts null.
 */
package fight.fan.com.fanfight.transaction.model;

/**
 * Detail row of one wallet transaction: description, time, transaction id and header.
 */
public class KeyValueModelClass {

    private String summary;
    private String time;
    /**
     * The spelling transection_id matches the accessor names, so it has to be changed everywhere
     * at once.
     */
    private String transection_id;
    private String header;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTransection_id() {
        return transection_id;
    }

    public void setTransection_id(String transection_id) {
        this.transection_id = transection_id;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
