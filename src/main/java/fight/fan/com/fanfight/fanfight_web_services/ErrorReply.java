package fight.fan.com.fanfight.fanfight_web_services;

import com.androidnetworking.error.ANError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A failed request in the GraphQL errors form the views already read: one error whose message is
 * the error detail.
 */
class ErrorReply {
    static JSONObject of(ANError error) {
        JSONObject reply = new JSONObject();
        try {
            reply.put("errors", new JSONArray().put(new JSONObject().put("message", String.valueOf(error.getErrorDetail()))));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reply;
    }
}
