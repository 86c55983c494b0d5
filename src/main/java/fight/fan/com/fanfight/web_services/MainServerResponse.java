/*
 * Fetches upcoming matches the same way the team request is fetched: construction immediately
 * sends the GraphqlRequest through executeQuery. The parsed Data, a server error message or a
 * connectivity error then reaches the listener through MyServerResponseListner. An offline error
 * raised before a listener exists waits in pendingError and is delivered when
 * setCustomObjectListener is called. Network results arrive asynchronously through Retrofit's
 * callback.
 */
package fight.fan.com.fanfight.web_services;

import android.app.Activity;

import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.UpComingMatchResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainServerResponse {
    private GraphqlRequest graphqlRequest;
    private String baseURl;
    private MainServerResponse.MyServerResponseListner listener = null;
    private String pendingError = null;
    public MainServerResponse(GraphqlRequest graphqlRequest, String baseURl) {
        this.graphqlRequest = graphqlRequest;
        this.baseURl = baseURl;
        executeQuery();
    }
    public void setCustomObjectListener(MainServerResponse.MyServerResponseListner listener) {
        this.listener = listener;
        if (listener != null && pendingError != null) {
            String message = pendingError;
            pendingError = null;
            listener.onError(message);
        }
    }
    /**
     * Can be called again to resend the same request, and each call starts a fresh Retrofit call
     * through ServiceCall.
     */
    public void executeQuery(){
        if (MyApplication.isInternetAvilable) {
            Call<UpComingMatchResponse> call = ServiceCall.apiServicecall(baseURl).getMyUpcomingMatches(graphqlRequest);
            call.enqueue(new Callback<UpComingMatchResponse>() {

                @Override
                public void onResponse(Call<UpComingMatchResponse> call, Response<UpComingMatchResponse> response) {

                    // There are three outcomes. No body gives a generic error, a body without
                    // errors passes getData() to onResponse, and a body with errors passes the
                    // first error's message to onError. An empty errors list passes nothing.
                    if (response.body() == null) {
                        if (listener != null) {
                            listener.onError("Something went wrong!");
                        }
                    } else if (response.body().getErrors() == null) {
                        if (listener != null) {
                            listener.onResponse(response.body().getData());
                        }
                    } else {
                        if (response.body().getErrors().size() > 0) {
                            if (listener != null) {
                                listener.onError(response.body().getErrors().get(0).getMessage());
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<UpComingMatchResponse> call, Throwable t) {
                    // The throwable's message can be null and is forwarded unchanged.
                    String my_error_msg = t.getMessage();
                    t.printStackTrace();
                    if (listener != null) {
                        listener.onError(my_error_msg);
                    }

                }
            });
        } else {
            // Called from the constructor, so no listener may be set yet
            if (listener != null) {
                listener.onError("No internet available.");
            } else {
                pendingError = "No internet available.";
            }
        }
    }
    /**
     * Helper for listeners that shows the message as an error banner. Text naming the API host is
     * replaced there with a connectivity hint.
     */
    public void onException(String message, Activity activity){
        ShowMessages.showErrorMessage(message, activity);
    }
    public interface MyServerResponseListner {
        public void onError(String message);
        public void onResponse(Data data);
    }
}
