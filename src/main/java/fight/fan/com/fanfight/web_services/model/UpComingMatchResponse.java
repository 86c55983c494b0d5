/*
 * Reply envelope holding a Data payload and a list of ErrorMessage entries, each of which carries
 * only a message string; either field may be null.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class UpComingMatchResponse {

    private Data data;
    private List<ErrorMessage> errors;

    public Data getData() {
        return data;
    }

    public List<ErrorMessage> getErrors() {
        return errors;
    }

    public static class ErrorMessage {

        private String message;

        public String getMessage() {
            return message;
        }
    }
}
