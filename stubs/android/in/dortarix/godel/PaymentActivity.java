// Stand-in for the payment SDK's checkout screen (in.dortarix.godel.PaymentActivity).
// No payment gateway here. Started for result with the extras merchant_id, environment, service and
// payload, it finishes at once with the outcome that gateway.answer(request) gives: by default
// unpaid, RESULT_CANCELED with payload {"status":"USER_ABORTED"} (echoing orderId/requestId when
// the request has them). Only a test may put another Gateway in the static field gateway.
package in.dortarix.godel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends Activity {

    /** The result code and the "payload" extra a payment request ends with. */
    public static class Outcome {
        public final int resultCode;
        public final String payload;

        public Outcome(int resultCode, String payload) {
            this.resultCode = resultCode;
            this.payload = payload;
        }
    }

    public interface Gateway {
        Outcome answer(Intent request);
    }

    public static final Gateway UNPAID = request -> {
        JSONObject payload = new JSONObject();
        try {
            payload.put("status", "USER_ABORTED");
            if (request.getStringExtra("order_id") != null) payload.put("orderId", request.getStringExtra("order_id"));
            String sent = request.getStringExtra("payload");
            if (sent != null) {
                JSONObject sentPayload = new JSONObject(sent);
                if (sentPayload.has("requestId")) payload.put("requestId", sentPayload.get("requestId"));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new Outcome(RESULT_CANCELED, payload.toString());
    };

    public static Gateway gateway = UNPAID;

    /** The gateway's resources are not fetched ahead here: there is no gateway to fetch them from. */
    public static void preFetch(Activity activity, String clientId) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Outcome outcome = gateway.answer(getIntent());
        setResult(outcome.resultCode, new Intent().putExtra("payload", outcome.payload));
        finish();
    }
}
