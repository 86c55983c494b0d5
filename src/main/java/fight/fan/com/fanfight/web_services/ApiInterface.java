/*
 * Retrofit endpoints that both POST a GraphqlRequest body to the same path relative to the base
 * URL. The query inside the body picks the operation, and the return type only decides how the
 * reply is parsed.
 */
package fight.fan.com.fanfight.web_services;

import fight.fan.com.fanfight.web_services.model.CreateTeamResponse;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.UpComingMatchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {

    @POST(" ")
    Call<UpComingMatchResponse> getMyUpcomingMatches(@Body GraphqlRequest requestBody);
    @POST(" ")
    Call<CreateTeamResponse> getTeams(@Body GraphqlRequest requestBody);

}
