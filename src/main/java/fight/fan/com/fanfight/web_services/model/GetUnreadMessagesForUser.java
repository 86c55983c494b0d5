/*
 * Wraps the list of unread messages for the user. The list is null until it is filled by parsing.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class GetUnreadMessagesForUser {

    private List<MessagesArray> messagesArray;

    public List<MessagesArray> getMessagesArray() {
        return messagesArray;
    }
}
