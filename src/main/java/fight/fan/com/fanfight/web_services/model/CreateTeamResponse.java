/*
 * Reply to a create-team request: the data part and a list of errors. The errors reuse the error
 * message type nested in UpComingMatchResponse.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class CreateTeamResponse {

    private CreateTeamData data;
    private List<UpComingMatchResponse.ErrorMessage> errors;

    public CreateTeamData getData() {
        return data;
    }

    public List<UpComingMatchResponse.ErrorMessage> getErrors() {
        return errors;
    }
}
