/*
 * Runs one team query against the GraphQL endpoint as soon as it is constructed and reports the
 * outcome through a listener set afterwards. The constructor calls executeQuery. When online, that
 * method enqueues an asynchronous Retrofit call whose callbacks dispatch to the listener. When
 * offline, it keeps the error in pendingError until setCustomObjectListener delivers it. Callers
 * therefore construct first and then set the listener, and onException lets them show any error
 * text as an error banner.
 */
package fight.fan.com.fanfight.web_services;

import android.app.Activity;

import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.web_services.model.CreateTeamData;
import fight.fan.com.fanfight.web_services.model.CreateTeamResponse;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainCreateTeamServerResponse {
    private GraphqlRequest graphqlRequest;
    private String baseURl;
    private MainCreateTeamServerResponse.MyServerResponseListner listener = null;
    /**
     * Holds at most one undelivered offline error, and is reset to null once that error is handed
     * over.
     */
    private String pendingError = null;

    public MainCreateTeamServerResponse(GraphqlRequest graphqlRequest, String baseURl) {
        this.graphqlRequest = graphqlRequest;
        this.baseURl = baseURl;
        executeQuery();
    }

    public void setCustomObjectListener(MainCreateTeamServerResponse.MyServerResponseListner listener) {
        this.listener = listener;
        // The field is cleared before onError runs, so setting the listener again does not repeat
        // the same error.
        if (listener != null && pendingError != null) {
            String message = pendingError;
            pendingError = null;
            listener.onError(message);
        }
    }

    public void executeQuery() {
        if (MyApplication.isInternetAvilable) {
            Call<CreateTeamResponse> call = ServiceCall.apiServicecall(baseURl).getTeams(graphqlRequest);
            call.enqueue(new Callback<CreateTeamResponse>() {

                @Override
                public void onResponse(Call<CreateTeamResponse> call, Response<CreateTeamResponse> response) {

                    // A missing body, such as from a non-2xx status that Retrofit leaves unparsed,
                    // becomes a generic error.
                    if (response.body() == null) {
                        if (listener != null) {
                            listener.onError("Something went wrong!");
                        }
                    } else if (response.body().getErrors() == null) {
                        if (listener != null) {
                            listener.onResponse(response.body().getData());
                        }
                    } else {
                        // A non-null but empty errors list fires neither callback. With several
                        // errors, only the first message is passed on.
                        if (response.body().getErrors().size() > 0) {
                            if (listener != null) {
                                listener.onError(response.body().getErrors().get(0).getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CreateTeamResponse> call, Throwable t) {
                    // Transport failures such as timeouts pass the throwable's message, which may
                    // be null, straight to onError.
                    String my_error_msg = t.getMessage();
                    t.printStackTrace();
                    if (listener != null) {
                        listener.onError(my_error_msg);
                    }

                }
            });
        } else {
            // Called from the constructor, so no listener may be set yet; the error is then kept until one is set
            if (listener != null) {
                listener.onError("No internet available.");
            } else {
                pendingError = "No internet available.";
            }
        }
    }

    public void onException(String message, Activity activity) {
        ShowMessages.showErrorMessage(message, activity);
    }

    public interface MyServerResponseListner {
        public void onError(String message);

        public void onResponse(CreateTeamData createTeamData);
    }
}
