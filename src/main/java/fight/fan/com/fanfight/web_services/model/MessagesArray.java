/*
 * One message with its text and its status, both plain strings.
 */
package fight.fan.com.fanfight.web_services.model;

public class MessagesArray {

    private String messageText;
    private String messageStatus;

    public String getMessageText() {
        return messageText;
    }

    public String getMessageStatus() {
        return messageStatus;
    }
}
