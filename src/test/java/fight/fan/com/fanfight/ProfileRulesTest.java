/*
 * Robolectric tests of the profile rules around KYC, referral bonuses and the contact form, driven
 * through real screens. Each test builds a user with the helpers from ProfileJobsTest and
 * AuthSteps, opens screens with Screens, and polls the main looper until the expected text or view
 * state appears. Some tests change shared static state: ServerURL.URL_User, the backend's bonus
 * switches and RequestProvider.failure. Each of these is reset in a finally block so that later
 * tests see the defaults.
 */
package fight.fan.com.fanfight;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.zendesk.sdk.network.RequestProvider;
import com.zendesk.service.ErrorResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.kyc2.KYC2;
import fight.fan.com.fanfight.kyc2.KycThree;

import static fight.fan.com.fanfight.ProfileJobsTest.bonus;
import static fight.fan.com.fanfight.ProfileJobsTest.dob;
import static fight.fan.com.fanfight.ProfileJobsTest.emailVerified;
import static fight.fan.com.fanfight.ProfileJobsTest.fragment;
import static fight.fan.com.fanfight.ProfileJobsTest.newUser;
import static fight.fan.com.fanfight.ProfileJobsTest.pickImage;
import static fight.fan.com.fanfight.AuthSteps.shows;
import static fight.fan.com.fanfight.ProfileJobsTest.submitPan;
import static fight.fan.com.fanfight.ProfileJobsTest.tab;
import static fight.fan.com.fanfight.ProfileJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {

    /** The KYC screen opened from the Profile tab, on its tab (0 email, 1 ID, 2 bank). */
    static Activity kyc(String email, int tab) throws Exception {
        // Opens the main activity on tab index 3, the Profile tab, where the KYC button lives.
        Activity main = tab(email, 3);
        Screens.click(main, R.id.btn_kyc);
        Activity kyc = Screens.next(main);
        ((TabLayout) kyc.findViewById(R.id.tabs)).getTabAt(tab).select();
        // Gives the selected tab's fragment looper time to load before the caller reads its views.
        Screens.pump(200);
        return kyc;
    }

    /**
     * Clicks the form's submit button, then polls until the message is shown; Screens.until fails
     * the test after 10 s.
     */
    static void submitShows(Activity kyc, View form, int button, String message) throws Exception {
        form.findViewById(button).performClick();
        Screens.until(() -> shows(kyc, message));
    }

    @Test
    public void kycShowsWhenTheServerCannotBeReached() throws Exception {
        Activity main = tab(newUser("Ira Pal", null), 3);
        // ServerURL.URL_User is a static field shared by every test, so its value is kept here and
        // restored in the finally block.
        String users = ServerURL.URL_User;
        try {
            ServerURL.URL_User = "http://127.0.0.1:1/";                 // nothing listens there
            Screens.click(main, R.id.btn_kyc);
            Activity kyc = Screens.next(main);
            // The failed connection has to surface on the KYC screen itself, not only on the
            // Profile tab.
            Screens.until(() -> shows(kyc, "connectionError"));
        } finally {
            ServerURL.URL_User = users;
        }
    }

    @Test
    public void idProofChecksNumberFormatsAndAge() throws Exception {
        String email = newUser("Uma Sen", null);
        emailVerified(email);
        // Granted up front because the test later picks images for upload.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity kyc = kyc(email, 1);
        View id = fragment(kyc, KYC2.class);
        // Waits for the ID step's footer, which shows that the ID fragment has loaded.
        Screens.until(() -> id.findViewById(R.id.pan_card_verificationfooter).getVisibility() == View.VISIBLE);
        // While the ID step is incomplete, the bank step shows its not-completed layout.
        assertEquals(View.VISIBLE, fragment(kyc, KycThree.class).findViewById(R.id.kyc1_not_Completed_layout).getVisibility());
        submitShows(kyc, id, R.id.complete_step2_button, "Please enter all required fields");

        // adult is exactly 18 years before today and minor is one day later, so minor is one day
        // short of 18; the age rule must accept the first and reject the second.
        Calendar adult = Calendar.getInstance(), minor = Calendar.getInstance();
        adult.add(Calendar.YEAR, -18);
        minor.add(Calendar.YEAR, -18);
        minor.add(Calendar.DAY_OF_MONTH, 1);
        dob(id.findViewById(R.id.dob_editText), minor.get(Calendar.YEAR), minor.get(Calendar.MONTH), minor.get(Calendar.DAY_OF_MONTH));
        assertTrue(shows(kyc, "You're below 18 years of age! No fantasy for you, please play real sports"));
        // A rejected birth date also clears the field.
        assertEquals("", text(id, R.id.dob_editText));
        dob(id.findViewById(R.id.dob_editText), adult.get(Calendar.YEAR), adult.get(Calendar.MONTH), adult.get(Calendar.DAY_OF_MONTH));
        // %tF renders the calendar as year-month-day, which is the format the field must show.
        assertEquals(String.format("%tF", adult), text(id, R.id.dob_editText));

        TextView aadhar = id.findViewById(R.id.AadharNumber_editText);
        aadhar.setText("1234567890123");
        // A 13-digit entry is cut to 12, so the field caps its length.
        assertEquals("123456789012", aadhar.getText().toString());
        // Eleven digits fit under the cap but must still fail validation when submitted.
        aadhar.setText("12345678901");
        id.findViewById(R.id.upload_pancard_image).performClick();
        pickImage(kyc);
        // The image is attached first so that the number is the only failing rule; the label text
        // appears once the pick is handled.
        Screens.until(() -> text(id, R.id.upload_pancard_image_Text).length() > 0);
        submitShows(kyc, id, R.id.complete_step2_button, "Enter a valid Aadhar number.");

        ((Spinner) id.findViewById(R.id.spinner)).setSelection(1);
        // Lets the spinner's selection callback run so the PAN field is in use for the checks
        // below.
        Screens.pump(50);
        TextView pan = id.findViewById(R.id.panNumber_editText);
        pan.setText("ABCDE1234FG");
        // An 11-character PAN is cut to 10.
        assertEquals("ABCDE1234F", pan.getText().toString());
        // Eight characters is short enough to fail the PAN check on submit.
        pan.setText("ABCDE123");
        id.findViewById(R.id.upload_pancard_image).performClick();
        pickImage(kyc);
        Screens.until(() -> text(id, R.id.upload_pancard_image_Text).length() > 0);
        submitShows(kyc, id, R.id.complete_step2_button, "PAN card number is invalid. Please re-enter");
        // String.valueOf yields "null" both for a missing member and for a JSON null, so either
        // one passes as "never submitted".
        assertEquals("null", String.valueOf(ProfileJobsTest.me().getAsJsonObject("kyc").get("kycStatus")));
    }

    @Test
    public void bankDetailsNeedTheProofImage() throws Exception {
        String email = newUser("Vik Roy", null);
        emailVerified(email);
        Screens.loggedInAs(email);
        // Submits an ID proof directly, so the KYC screen can go to the bank step.
        submitPan(ProfileJobsTest.token());
        Activity kyc = kyc(email, 2);
        View bank = fragment(kyc, KycThree.class);
        Screens.until(() -> bank.findViewById(R.id.bank_verification_details).getVisibility() == View.VISIBLE);
        ((TextView) bank.findViewById(R.id.accountName_editText)).setText("Vik Roy");
        ((TextView) bank.findViewById(R.id.accountNumber_editText)).setText("123456789012");
        ((TextView) bank.findViewById(R.id.bankName_editText)).setText("Harbour Bank");
        ((TextView) bank.findViewById(R.id.ifscCode_editText)).setText("HRBR0001234");
        // Every text field is filled, yet with no proof image the step is still refused.
        submitShows(kyc, bank, R.id.complete_step3_button, "Please enter all required fields");
        // The rejected bank submission must not reach the stored profile.
        assertEquals("null", String.valueOf(ProfileJobsTest.me().getAsJsonObject("kyc").get("kyc3")));
    }

    @Test
    public void kycBadgesFollowTheReviewStatus() throws Exception {
        String email = newUser("Wen Li", null);
        String[][] expected = {
                // status on the stand-in, Profile KYC row (label|button), More row, KYC screen header
                {null, "KYC NOT VERIFIED|Verify", "Not Verified"},
                {"processing", "KYC|Processing", "processing", "Pending"},
                {"rejected", "KYC REJECTED|Verify", "rejected", "Rejected"},
                {"approved", "KYC|Verified", "Verified", "approved"}};
        // The rows run in order against the same user, each building on the state the one before
        // left. The null row checks the untouched user; "processing" needs a verified email and a
        // submitted PAN; the later rows only change the review status.
        for (String[] row : expected) {
            if ("processing".equals(row[0])) {
                emailVerified(email);
                Screens.loggedInAs(email);
                submitPan(ProfileJobsTest.token());
            } else if (row[0] != null) {
                Backend.get().reviewKyc(email, row[0]);
            }
            Activity main = tab(email, 3);
            View p = main.findViewById(R.id.profile_refresh);
            // Polls until the label and button, joined by "|", match the expected text, because
            // the profile refreshes after the status changes.
            Screens.until(() -> (text(p, R.id.tvkyc) + "|" + text(p, R.id.btn_kyc)).equals(row[1]));
            ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(4).select();
            // Tab index 4 is the More tab, whose row carries the status text checked below.
            Screens.pump(100);
            assertEquals(row[2], Screens.text(main, R.id.tv_kyc_status));
            // The first row has only three entries, so the KYC screen header is checked only once
            // a review status exists.
            if (row.length > 3) {
                Screens.click(main, R.id.btn_kyc);
                Activity kyc = Screens.next(main);
                Screens.until(() -> Screens.text(kyc, R.id.tv_overall_kyc_status).equals(row[3]));
            }
        }
    }

    @Test
    public void referralBonusCountsOnlyTheBonusesThatAreOn() throws Exception {
        Activity main = tab("demo@example.com", 4);
        try {
            // Each row holds the joining-bonus switch, the invite-bonus switch, and the key of the
            // one bonus whose amount should appear in the shared text.
            for (String[] row : new String[][]{{"true", "false", "INITIAL_JOINING_BONUS"}, {"false", "true", "INVITE_TO_USER_BONUS"}}) {
                Backend.get().setBonuses(Boolean.parseBoolean(row[0]), Boolean.parseBoolean(row[1]));
                Screens.click(main, R.id.refer_a_friend_layout);
                Activity refer = Screens.next(main);
                ClipboardManager clipboard = (ClipboardManager) refer.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies repeatedly until the clipboard starts with the expected amount, because
                // the referral text is filled in only after the bonus reply arrives.
                Screens.until(() -> {
                    Screens.click(refer, R.id.copyText_image);
                    return clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("Here's Rs. " + bonus(row[2]) + " to play");
                });
                // Closes the referral screen so that the next row opens a fresh one, which reads
                // the new bonus switches.
                refer.finish();
            }
        } finally {
            // Turns both bonuses back on, the default that other tests rely on.
            Backend.get().setBonuses(true, true);
        }
    }

    @Test
    public void contactUsNeedsNameAndDescriptionAndAFailureEndsTheWait() throws Exception {
        Activity main = tab("demo@example.com", 4);
        Screens.click(main, R.id.contact_us_layout);
        Activity contact = Screens.next(main);
        Screens.type(contact, R.id.et_description, "Where is my bonus?");
        Screens.click(contact, R.id.submit_button);
        // With only a description entered, the missing name blocks the submit.
        assertTrue(shows(contact, "Please enter all details."));
        Screens.type(contact, R.id.accountName_editText, "Demo Player");
        // The request count is taken before the failing submit so that it can be compared
        // afterwards.
        int kept = RequestProvider.requests.size();
        // With a failure set, the submit is expected to fail. The progress dialog must then close,
        // no request may be added, and the screen must stay open.
        RequestProvider.failure = new ErrorResponse() {
        };
        try {
            Screens.click(contact, R.id.submit_button);
            Screens.pump(100);
        } finally {
            // Cleared in finally so that the static failure does not carry over into later tests.
            RequestProvider.failure = null;
        }
        assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
        assertEquals(kept, RequestProvider.requests.size());
        assertFalse(contact.isFinishing());
    }
}
