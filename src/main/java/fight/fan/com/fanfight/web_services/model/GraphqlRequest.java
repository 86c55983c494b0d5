/*
 * Pairs a GraphQL query string with a variables object; the variables slot is typed
 * MyMatchesRequest, so this request shape carries only that one set of variables.
 */
package fight.fan.com.fanfight.web_services.model;

import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;

public class GraphqlRequest {
    private String query;
    private MyMatchesRequest variables;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public MyMatchesRequest getVariables() {
        return variables;
    }

    public void setVariables(MyMatchesRequest variables) {
        this.variables = variables;
    }
}
