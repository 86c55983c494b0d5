/*
 * Robolectric tests of the input checks on the login, register, mobile verification, forgot, reset
 * and change-password screens. Each case types values, presses the screen's button and waits until
 * the exact message is visible anywhere on screen. The client checks come first, and only input
 * that passes them reaches the backend, whose reply is shown. A failed request is forced by
 * pointing ServerURL.URL_User at a closed local port, which is put back in finally.
 */
package fight.fan.com.fanfight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import fight.fan.com.fanfight.edit_password.EditPasswordActivity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.mobile_number_verification.MobileVerificationActivity;
import fight.fan.com.fanfight.password_recovery.ForgotPasswordActivity;
import fight.fan.com.fanfight.register.RegisterActivity;

import static fight.fan.com.fanfight.AuthSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The field checks of the sign-in and password screens, and the server's answers they show. */
@RunWith(RobolectricTestRunner.class)
public class AuthRulesTest {

    /**
     * Backend.get() runs before the screen opens, so whatever it prepares exists before the
     * screen's first request; its result is not needed here.
     */
    static Activity screen(Intent intent) throws Exception {
        Backend.get();
        return Screens.open(intent);
    }

    static Activity screen(Class<? extends Activity> type) throws Exception {
        return screen(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Fills the fields in order, presses the button and waits for the message. */
    static void expect(Activity activity, String message, int button, int[] fields, String... values) throws Exception {
        // values[i] goes into fields[i]; with no fields nothing is typed, and fewer values than
        // fields throws before the click.
        for (int i = 0; i < fields.length; i++) Screens.type(activity, fields[i], values[i]);
        Screens.click(activity, button);
        waitFor(activity, message);
    }

    @Test
    public void loginChecksFieldsThenShowsServerMessage() throws Exception {
        Activity login = screen(LoginActivity.class);
        int[] fields = {R.id.user_email, R.id.user_password};
        // A lone space is rejected as an email.
        expect(login, "Enter a valid Email ID", R.id.login_Button, fields, " ", "demo123");
        expect(login, "Enter a password!", R.id.login_Button, fields, "demo@example.com", "");
        // demo@example has '@' but no '.', so it fails the format check; the next case is well
        // formed and gets the server's answer.
        expect(login, "Email should contain '@' & '.' Check the Email you've entered", R.id.login_Button, fields, "demo@example", "demo123");
        expect(login, "Incorrect password", R.id.login_Button, fields, "demo@example.com", "demo124");
        // Once the server has answered, the button is enabled again for another try.
        Screens.until(() -> login.findViewById(R.id.login_Button).isEnabled());
    }

    @Test
    public void registerChecksFieldsThenShowsServerMessage() throws Exception {
        Activity register = screen(RegisterActivity.class);
        int[] fields = {R.id.user_email, R.id.user_password, R.id.user_mobile};
        // A blank mobile trips the all-details check.
        expect(register, "Please Enter All Details", R.id.register_button, fields, "new@example.com", "secret1", " ");
        // ' 12345 ' is seven characters but five once the spaces are dropped, so the length rule
        // judges the trimmed value.
        expect(register, "Password must be at least 6 characters", R.id.register_button, fields, "new@example.com", " 12345 ", "9812345678");
        // Nine digits fail the length rule; ten zeros pass it but fail as a number.
        expect(register, "Mobile No. must be 10 digits", R.id.register_button, fields, "new@example.com", "secret1", "981234567");
        expect(register, "Please enter valid Mobile No.", R.id.register_button, fields, "new@example.com", "secret1", "0000000000");
        expect(register, "Email Should contain @ and '.' & no CAPITAL LETTER's", R.id.register_button, fields, "new@example", "secret1", "9812345678");
        // The mixed-case address passes the field checks, and the server reports it taken, since
        // it differs from the demo account only in case.
        expect(register, "Email already registered", R.id.register_button, fields, "Demo@Example.com", "secret1", "9812345678");
    }

    @Test
    public void registerOtpMustBeGivenAndMatchAndAFailedRequestShows() throws Exception {
        Activity register = AuthSteps.fromOnboarding(R.id.btnjoin);
        Screens.type(register, R.id.user_email, AuthSteps.newEmail());
        Screens.type(register, R.id.user_password, "secret1");
        Screens.type(register, R.id.user_mobile, AuthSteps.newMobile());
        // URL_User is a static shared by every screen, so it is saved here and put back in finally
        // even if a step fails.
        String users = ServerURL.URL_User;
        try {
            ServerURL.URL_User = "http://127.0.0.1:1/";                 // nothing listens there
            // With no fields given, the values typed above are sent unchanged.
            expect(register, "connectionError", R.id.register_button, new int[0]);
            ServerURL.URL_User = users;
            // With the real URL restored, the same press reaches the backend and opens the OTP
            // dialog.
            Screens.click(register, R.id.register_button);
            Screens.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pinView) != null);
            Dialog otp = ShadowDialog.getLatestDialog();
            TextView error = otp.findViewById(R.id.error_text);
            // Verifying with an empty pin shows Enter OTP in the dialog's error text.
            otp.findViewById(R.id.verify).performClick();
            assertEquals("Enter OTP", error.getText().toString());
            // The wrong OTP is chosen to differ from the one sent: 1111 if it was 0000, else 0000;
            // filling pinView starts verification with no click.
            String sent = Backend.get().lastOtp(Screens.text(register, R.id.user_mobile));
            ((TextView) otp.findViewById(R.id.pinView)).setText("0000".equals(sent) ? "1111" : "0000");
            Screens.until(() -> "Invalid OTP".equals(error.getText().toString()));
            // After the rejection the verify button is usable again.
            assertTrue(otp.findViewById(R.id.verify).isEnabled());
            // Breaking the URL again, even the correct OTP makes the dialog report
            // connectionError.
            ServerURL.URL_User = "http://127.0.0.1:1/";
            ((TextView) otp.findViewById(R.id.pinView)).setText(sent);
            Screens.until(() -> "connectionError".equals(error.getText().toString()));
        } finally {
            ServerURL.URL_User = users;
        }
    }

    @Test
    public void mobileVerificationChecksNumberAndOtp() throws Exception {
        String email = AuthSteps.newEmail();
        // Opens verification with the extras a Google sign-up passes: id, name, email, an empty
        // avatar and loginBy.
        Activity verify = screen(new Intent(RuntimeEnvironment.getApplication(), MobileVerificationActivity.class)
                .putExtra("googleid", "g-" + email).putExtra("name", "Nila Das").putExtra("email", email)
                .putExtra("avatar", "").putExtra("loginBy", "google"));
        int[] fields = {R.id.user_mobile};
        expect(verify, "Enter Mobile Number", R.id.user_mobile_verify_button, fields, "");
        // 9876543210 is the demo account's number, so it is reported as registered; 823268048 has
        // only nine digits.
        expect(verify, "Mobile number already registered", R.id.user_mobile_verify_button, fields, "9876543210");
        expect(verify, "Please Provide Valid Mobile Number. #2", R.id.user_mobile_verify_button, fields, "823268048");
        Screens.type(verify, R.id.user_mobile, AuthSteps.newMobile());
        Screens.click(verify, R.id.user_mobile_verify_button);
        Screens.until(() -> verify.findViewById(R.id.user_otp).getVisibility() == View.VISIBLE);
        // Once the OTP field shows, the same button checks the OTP: first an empty one, then a
        // value sure to differ from the one sent.
        expect(verify, "Enter OTP", R.id.user_mobile_verify_button, new int[]{R.id.user_otp}, "");
        String wrong = "0000".equals(Backend.get().lastOtp(Screens.text(verify, R.id.user_mobile))) ? "1111" : "0000";
        expect(verify, "Invalid OTP", R.id.user_mobile_verify_button, new int[]{R.id.user_otp}, wrong);
    }

    @Test
    public void forgotPasswordChecksEmail() throws Exception {
        Activity forgot = screen(ForgotPasswordActivity.class);
        int[] fields = {R.id.user_email};
        // Two spaces count as an empty email.
        expect(forgot, "Enter all the required details", R.id.send_verify_link_button, fields, "  ");
        Screens.type(forgot, R.id.user_email, "meera@example");
        Screens.click(forgot, R.id.send_verify_link_button);
        // This rule marks the field itself with an error instead of a message, so it is read right
        // after the click without waiting.
        assertEquals("Enter a valid username/Email", ((EditText) forgot.findViewById(R.id.user_email)).getError().toString());
        expect(forgot, "No account found with this email", R.id.send_verify_link_button, fields, "nobody@example.com");
    }

    @Test
    public void resetPasswordChecksFieldsAndLink() throws Exception {
        // A reset screen opened by a link whose token the server refuses in the last case.
        Activity reset = Screens.next(AuthSteps.link("resetpassword/used-link"));
        int[] fields = {R.id.user_password, R.id.user_confirm_password};
        // A lone space counts as a missing confirm password, and abc is under six characters.
        expect(reset, "Please enter all fields", R.id.reset_password_button, fields, "second2", " ");
        expect(reset, "Password must be at least 6 characters", R.id.reset_password_button, fields, "abc", "abc");
        // A trailing space alone makes the confirm password differ, so the comparison does not
        // trim both values.
        expect(reset, "Confirm Password Not Match", R.id.reset_password_button, fields, "second2", "second2 ");
        // Fields that pass every check reach the server, which rejects the link's token.
        expect(reset, "Invalid token, please login again.", R.id.reset_password_button, fields, "second2", "second2");
    }

    @Test
    public void changePasswordChecksFieldsThenOldPasswordOnServer() throws Exception {
        Screens.loggedInAs(AuthSteps.newUser("first1"));
        Activity edit = screen(EditPasswordActivity.class);
        int[] fields = {R.id.oldPassword_editText, R.id.newPassword_editText, R.id.confirmPassword_editText};
        // Each case breaks one rule: a blank old, new or confirm password, thi3 at four
        // characters, then a confirm that differs.
        expect(edit, "Enter OLD PASSWORD", R.id.resetPassword_button, fields, " ", "third3", "third3");
        expect(edit, "Enter NEW PASSWORD", R.id.resetPassword_button, fields, "first1", "", "third3");
        expect(edit, "Enter CONFIRM PASSWORD", R.id.resetPassword_button, fields, "first1", "third3", "");
        expect(edit, "Password must be at least 6 characters", R.id.resetPassword_button, fields, "first1", "thi3", "thi3");
        expect(edit, "Confirm Password Not Match", R.id.resetPassword_button, fields, "first1", "third3", "third4");
        // Only the server can judge the old password, so first2 gets its Incorrect password reply.
        expect(edit, "Incorrect password", R.id.resetPassword_button, fields, "first2", "third3", "third3");
    }
}
