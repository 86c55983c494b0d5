/*
 * Robolectric tests of the Profile and More tabs: the profile's wallet, stats and KYC rows;
 * editing the name and avatar; email verification through the mailed link; ID-proof, bank and PAN
 * submissions with picked images; refer a friend; contact us; and the static pages. The helpers
 * prepare accounts on Backend with GraphQL requests sent through AuthSteps.call, the way another
 * client would. They log the app in with Screens.loggedInAs, start it on a home tab, answer the
 * image picker with a PNG the test writes, and set dates through the date picker. Each test drives
 * the screens and then compares what they show with what me() or other queries read back from
 * Backend.
 */
package fight.fan.com.fanfight;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tmall.ultraviewpager.UltraViewPager;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.network.RequestProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import fight.fan.com.fanfight.kyc1.KYC1;
import fight.fan.com.fanfight.kyc1.KYCActivity;
import fight.fan.com.fanfight.kyc2.KYC2;
import fight.fan.com.fanfight.kyc2.KycThree;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Fields read back after the KYC steps, so tests can compare what a screen submitted with what
     * Backend stored.
     */
    static final String ME = "query q($token: String!) { me(token: $token) { name avatar code emailVerified kyc { kyc1 kyc2 kyc3 kycStatus "
            + "panNumber panImage dob accountName accountNumber bankName ifscCode bankImage } } }";
    /**
     * Counts accounts made in this test run; together with the nano time, it keeps each generated
     * email distinct.
     */
    private static int users;

    /** A new account on the backend stand-in (registered with its OTP, as the app does); returns its email. */
    static String newUser(String name, String referBy) throws Exception {
        // The name is lower-cased with spaces turned into dots, then the counter and
        // System.nanoTime are appended before the domain.
        String email = name.toLowerCase().replace(' ', '.') + (++users) + "." + System.nanoTime() + "@example.com";
        // The last eight digits of the nano time, zero-padded; e.g. a remainder of 1234567 gives
        // "01234567" after the +9170 prefix.
        String mobile = "+9170" + String.format("%08d", System.nanoTime() % 100000000);
        String register = "mutation q($identity: String!, $password: String!, $mobile: String, $otp: String, $name: String!, $referBy: String) "
                + "{ register(identity: $identity, password: $password, mobile: $mobile, otp: $otp, name: $name, referBy: $referBy) { token } }";
        // The first call sends an empty OTP and leaves Backend holding an OTP for the mobile. The
        // second call repeats the request with that OTP, plus referBy, to finish the registration.
        query(register, "identity", email, "password", "secret1", "mobile", mobile, "name", name, "otp", "");
        query(register, "identity", email, "password", "secret1", "mobile", mobile, "name", name, "otp", Backend.get().lastOtp(mobile),
                "referBy", referBy);
        return email;
    }

    /** Verifies the email of an account on the stand-in through its mailed link, as done by hand. */
    static void emailVerified(String email) throws Exception {
        // The first request makes Backend mail a verification token; the second sends back the
        // last token mailed to that email, so the order matters.
        query("mutation q($email: String!, $url: String!) { verifyUserAccountEmail(email: $email, url: $url) { _id } }",
                "email", email, "url", "playzone.example");
        query("mutation q($token: String!) { verifyUserEmailToken(token: $token) { message } }", "token", Backend.get().lastMailToken(email));
    }

    /** An ID proof (PAN) submitted to the stand-in for the user of the token, as done on another device. */
    static void submitPan(String token) throws Exception {
        // Sets a fixed PAN number, date of birth and image URL for the token's user without going
        // through the app.
        query("mutation q($token: String!, $panNumber: String!, $dob: String!, $panImage: String!) { updateUserPanDetails(token: $token, "
                + "panNumber: $panNumber, dob: $dob, panImage: $panImage) { name } }", "token", token, "panNumber", "ABCDE1234F", "dob", "1990-01-01",
                "panImage", "https://s3.ap-south-1.amazonaws.com/fanfightapp/someone/PAN_x");
    }

    /** A bonus amount the stand-in gives (INITIAL_JOINING_BONUS or INVITE_TO_USER_BONUS). */
    static int bonus(String name) throws Exception {
        // The R.string.bonus resource holds the query text; the named field of getBonusPercentages
        // is read as an int.
        return query(getString(R.string.bonus)).getAsJsonObject("getBonusPercentages").get(name).getAsInt();
    }

    static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Starts the app logged in and opens a tab of the home screen (3 Profile, 4 More). */
    static Activity tab(String email, int tab) throws Exception {
        // The log-in state must be in place before the splash starts, or the app would not reach
        // the home screen.
        Screens.loggedInAs(email);
        Activity splash = Screens.start();
        Screens.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity main = Screens.next(splash);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Gives the selected tab time to set up its content before the caller looks at it.
        Screens.pump(200);
        return main;
    }

    /** A GraphQL request to the backend stand-in, as another client would send it; returns its data. */
    static JsonObject query(String graphql, String... variables) throws Exception {
        // Only the response's "data" object is returned, so callers read their root field from it.
        return new JsonParser().parse(AuthSteps.call(graphql, variables)).getAsJsonObject().getAsJsonObject("data");
    }

    /** The token of the logged-in user. */
    static String token() {
        return PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
    }

    /** The logged-in user as the backend stand-in now holds it. */
    static JsonObject me() throws Exception {
        // Reads the fields in ME fresh from Backend each time, so it shows what the screens have
        // saved so far.
        return query(ME, "token", token()).getAsJsonObject("me");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of the activity's fragment of that class. */
    static View fragment(Activity activity, Class<? extends Fragment> type) {
        // Returns the view of the first fragment that is an instance of the type, subclasses
        // included.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Answers the image picker the activity started with a small image the test writes, as a file Uri. */
    static void pickImage(Activity activity) throws Exception {
        // getNextStartedActivityForResult takes the picker's request off the queue, so this call
        // can answer only one picker.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // The image is written under the app's files directory, in a picked/ folder that mkdirs
        // creates if it is missing.
        File image = new File(activity.getFilesDir(), "picked/proof.png");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A blank 40 by 30 ARGB_8888 bitmap compressed to PNG, just large enough to give the
            // upload a non-empty file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result goes back with the same request intent and RESULT_OK, carrying the file Uri
        // as its data, as a document picker would return it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /** Sets a date of birth through the date picker the field opens. */
    static void dob(View field, int year, int month, int day) {
        // Clicking the field opens a DatePickerDialog, which is then the latest dialog.
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, as in DatePicker: (1994, 4, 12) is shown as "1994-05-12".
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the date-set listener writes the date into the field before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The S3 stand-in's copy of an uploaded image, from its URL. */
    static File uploaded(String url) {
        // Keeps the URL's path from "fanfightapp/" on and resolves it under files/s3, e.g. a URL
        // ending in fanfightapp/someone/PAN_x maps to files/s3/fanfightapp/someone/PAN_x.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "s3/" + url.substring(url.indexOf("fanfightapp/")));
    }

    @Test
    public void profileShowsTheUserWalletStatsAndKycRows() throws Exception {
        // The profile is read under the profile_refresh view, the root of the Profile tab's
        // content.
        View p = tab("demo@example.com", 3).findViewById(R.id.profile_refresh);
        JsonObject me = query("query q($token: String!) { me(token: $token) { name email mobile walletTotal userTotalBonus userTotalWinnings } }",
                "token", token()).getAsJsonObject("me");
        JsonObject stats = query(getString(R.string.user_stats), "token", token(), "gameType", "cricket").getAsJsonObject("userData")
                .getAsJsonObject("meStats");
        JsonObject last = stats.getAsJsonArray("previousMatches").get(0).getAsJsonObject();
        // The header shows only the first word of the name; the parts are listed in the same order
        // as the ids in shown.
        String expected = me.get("name").getAsString().split(" ")[0] + "|" + me.get("name").getAsString() + "|" + me.get("email").getAsString()
                + "|" + me.get("mobile").getAsString() + "|₹ " + me.get("walletTotal").getAsString() + "|₹ " + me.get("userTotalBonus").getAsString()
                + "|₹ " + me.get("userTotalWinnings").getAsString() + "|" + stats.get("contests").getAsString() + "|" + stats.get("entries").getAsString()
                + "|" + stats.get("wins").getAsString() + "|" + last.getAsJsonObject("matchDetails").get("matchTeamHomeShort").getAsString()
                + "|" + last.get("rank").getAsString() + "|KYC|Verified|PAN|Verified";
        // Read in this order and joined with '|', these views must give exactly the expected
        // string.
        int[] shown = {R.id.head_user_name, R.id.user_name, R.id.user_email, R.id.user_mobile, R.id.tv_wallet_amount, R.id.tv_bonus, R.id.tv_withdrawal,
                R.id.total_contest, R.id.total_teams, R.id.total_wins, R.id.homeTeamName, R.id.total_rank, R.id.tvkyc, R.id.btn_kyc, R.id.tvkyc_pan,
                R.id.btn_kyc_pan};
        Callable<String> profile = () -> {
            StringBuilder b = new StringBuilder();
            for (int id : shown) b.append(b.length() == 0 ? "" : "|").append(text(p, id));
            return b.toString();
        };
        // Compares the whole joined string on every poll, so any field that loads late is waited
        // for, not just the first one.
        Screens.until(() -> profile.call().equals(expected));
    }

    @Test
    public void editedNameAndPickedAvatarAreStoredAndShown() throws Exception {
        Activity main = tab(newUser("Nina Shah", null), 3);
        View p = main.findViewById(R.id.profile_refresh);
        Screens.until(() -> text(p, R.id.user_name).equals("Nina Shah"));
        p.findViewById(R.id.iv_editname).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        // Submitting with the name input empty shows an error inside the dialog instead of saving.
        name.findViewById(R.id.btn_nameupdate).performClick();
        assertEquals("Please enter name", ((TextView) name.findViewById(R.id.error_text)).getText().toString());
        ((TextView) name.findViewById(R.id.et_withdrawal_amount)).setText("Nina Rao");
        name.findViewById(R.id.btn_nameupdate).performClick();
        Screens.until(() -> text(p, R.id.user_name).equals("Nina Rao"));

        p.findViewById(R.id.user_avatar).performClick();
        // The avatar chooser is a new dialog; waiting until the latest dialog is no longer the
        // name dialog makes sure the next line gets it.
        Screens.until(() -> ShadowDialog.getLatestDialog() != name);
        Dialog avatars = ShadowDialog.getLatestDialog();
        // Selecting with no avatar picked shows "Please Select Avatar" and saves nothing.
        avatars.findViewById(R.id.btnSelectAvatar).performClick();
        assertTrue(AuthSteps.shows(main, "Please Select Avatar"));
        UltraViewPager pager = avatars.findViewById(R.id.avatar_viepager);
        ((ViewGroup) pager.getChildAt(0)).getChildAt(2).findViewById(R.id.avatar).performClick();
        avatars.findViewById(R.id.btnSelectAvatar).performClick();
        Screens.until(() -> me().get("avatar").getAsString().endsWith("/3.png"));
        assertEquals("Nina Rao", me().get("name").getAsString());
    }

    @Test
    public void emailVerificationIsRequestedAndTheMailedLinkConfirmsIt() throws Exception {
        String email = newUser("Omar Ali", null);
        Activity main = tab(email, 3);
        // A new account starts as not KYC verified.
        Screens.until(() -> text(main.findViewById(R.id.profile_refresh), R.id.tvkyc).equals("KYC NOT VERIFIED"));
        Screens.click(main, R.id.btn_kyc);
        Activity kyc = Screens.next(main);
        View k1 = fragment(kyc, KYC1.class);
        Screens.until(() -> text(k1, R.id.user_email_editText).equals(email));
        assertEquals(View.VISIBLE, kyc.findViewById(R.id.tv_email_status).getVisibility());
        // The verify button makes Backend mail a token, the button then reads "Pending", and
        // lastMailToken below returns that token.
        k1.findViewById(R.id.user_email_verify_button).performClick();
        Screens.until(() -> AuthSteps.shows(kyc, "A verification Email sent to your email address"));
        assertEquals("Pending", text(k1, R.id.user_email_verify_button));

        // Opening the mailed link's path in the app starts a screen that goes on to KYCActivity
        // with the email shown as verified.
        Activity linked = AuthSteps.link("verifyuseremail/" + Backend.get().lastMailToken(email));
        Screens.until(() -> shadowOf(linked).peekNextStartedActivity() != null);
        Activity verified = Screens.next(linked);
        assertEquals(KYCActivity.class, verified.getClass());
        View v1 = fragment(verified, KYC1.class);
        Screens.until(() -> v1.findViewById(R.id.veriffied_email_layout).getVisibility() == View.VISIBLE && text(v1, R.id.user_email_Text).equals(email));
        assertEquals(View.GONE, verified.findViewById(R.id.tv_email_status).getVisibility());
        // Backend also records the email as verified, not just the screen.
        assertTrue(me().get("emailVerified").getAsBoolean());
    }

    @Test
    public void idProofWithItsImageIsSubmittedAndShowsProcessing() throws Exception {
        String email = newUser("Pia Das", null);
        // The account gets a verified email before the ID-proof step is opened.
        emailVerified(email);
        // The storage permission is granted before the screen starts, so the upload can read the
        // picked image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity main = tab(email, 3);
        Screens.click(main, R.id.btn_kyc);
        Activity kyc = Screens.next(main);
        ((TabLayout) kyc.findViewById(R.id.tabs)).getTabAt(1).select();
        Screens.pump(200);
        View id = fragment(kyc, KYC2.class);
        Screens.until(() -> id.findViewById(R.id.pan_card_verificationfooter).getVisibility() == View.VISIBLE);
        ((Spinner) id.findViewById(R.id.spinner)).setSelection(1);
        Screens.pump(50);
        ((TextView) id.findViewById(R.id.panNumber_editText)).setText("ABCDE1234F");
        // Month 4 is May, because DatePicker months are zero-based.
        dob(id.findViewById(R.id.dob_editText), 1994, 4, 12);
        assertEquals("1994-05-12", text(id, R.id.dob_editText));
        id.findViewById(R.id.upload_pancard_image).performClick();
        pickImage(kyc);
        // The uploaded image's URL appears in upload_pancard_image_Text once the upload finishes.
        Screens.until(() -> text(id, R.id.upload_pancard_image_Text).length() > 0);
        String url = text(id, R.id.upload_pancard_image_Text);
        // The uploaded copy must exist and be non-empty.
        assertTrue(uploaded(url).length() > 0);
        id.findViewById(R.id.complete_step2_button).performClick();
        Screens.until(() -> text(id, R.id.complete_step2_button).equals("Submitted"));
        // Submitting the step sets the KYC's overall status to Pending on screen and to processing
        // on Backend.
        assertEquals("Pending", Screens.text(kyc, R.id.tv_overall_kyc_status));
        JsonObject k = me().getAsJsonObject("kyc");
        assertEquals("processing", k.get("kycStatus").getAsString());
        assertEquals("ABCDE1234F", k.get("panNumber").getAsString());
        assertEquals("1994-05-12", k.get("dob").getAsString());
        assertEquals(url, k.get("panImage").getAsString());
    }

    @Test
    public void bankDetailsWithTheirProofAreSubmittedAndShowPending() throws Exception {
        String email = newUser("Ravi Kumar", null);
        emailVerified(email);
        Screens.loggedInAs(email);
        // The PAN is submitted directly on Backend before the app starts, so the KYC screen opens
        // with the bank step ready.
        submitPan(token());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity main = tab(email, 3);
        Screens.click(main, R.id.btn_kyc);
        Activity kyc = Screens.next(main);
        ((TabLayout) kyc.findViewById(R.id.tabs)).getTabAt(2).select();
        Screens.pump(200);
        View bank = fragment(kyc, KycThree.class);
        Screens.until(() -> bank.findViewById(R.id.bank_verification_details).getVisibility() == View.VISIBLE);
        ((TextView) bank.findViewById(R.id.accountName_editText)).setText("Ravi Kumar");
        ((TextView) bank.findViewById(R.id.accountNumber_editText)).setText("123456789012");
        ((TextView) bank.findViewById(R.id.bankName_editText)).setText("Harbour Bank");
        ((TextView) bank.findViewById(R.id.ifscCode_editText)).setText("HRBR0001234");
        bank.findViewById(R.id.upload_bank_proof_image).performClick();
        pickImage(kyc);
        // The uploadtext prompt is hidden once the picked bank proof has been taken.
        Screens.until(() -> bank.findViewById(R.id.uploadtext).getVisibility() == View.GONE);
        bank.findViewById(R.id.complete_step3_button).performClick();
        Screens.until(() -> text(bank, R.id.complete_step3_button).equals("BANK Verification Pending."));
        JsonObject k = me().getAsJsonObject("kyc");
        assertEquals("Ravi Kumar|123456789012|Harbour Bank|HRBR0001234", k.get("accountName").getAsString() + "|" + k.get("accountNumber").getAsString()
                + "|" + k.get("bankName").getAsString() + "|" + k.get("ifscCode").getAsString());
        // The bank proof's URL holds a "/BANK_" name, and the image is stored under that URL.
        assertTrue(k.get("bankImage").getAsString().contains("/BANK_"));
        assertTrue(uploaded(k.get("bankImage").getAsString()).length() > 0);
        assertEquals("processing", k.get("kycStatus").getAsString());
    }

    @Test
    public void panForPendingWinningsIsUploadedAndShowsProcessing() throws Exception {
        String email = newUser("Kiran Pal", null);
        emailVerified(email);
        Screens.loggedInAs(email);
        // The user is put into a state with Aadhaar details, approved KYC, a wallet and a pending
        // BANK withdrawal of 300, all before the app starts.
        query("mutation q($token: String!, $aadharNumber: String!, $dob: String!, $aadharImage: String!) { updateUserAadharDetails(token: $token, "
                + "aadharNumber: $aadharNumber, dob: $dob, aadharImage: $aadharImage) { name } }", "token", token(), "aadharNumber", "123456789012",
                "dob", "1990-01-01", "aadharImage", "https://s3.ap-south-1.amazonaws.com/fanfightapp/someone/AADHAR_x");
        Backend.get().reviewKyc(email, "approved");
        Backend.get().setWallet(token(), 100, 400, 0);
        query(getString(R.string.withdrawReq), "token", token(), "withdrawalAmount", "300", "withdrawType", "BANK");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity main = tab(email, 3);
        View p = main.findViewById(R.id.profile_refresh);
        // In that state, the profile offers a PAN upload: the row reads "Verify PAN" and its
        // button reads "Upload".
        Screens.until(() -> (text(p, R.id.tvkyc_pan) + "|" + text(p, R.id.btn_kyc_pan)).equals("Verify PAN|Upload"));
        p.findViewById(R.id.btn_kyc_pan).performClick();
        // The Upload button starts the image picker from the home activity itself, and the PAN
        // dialog appears after the image is picked.
        pickImage(main);
        Screens.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.APanCard_editText) != null);
        Dialog pan = ShadowDialog.getLatestDialog();
        TextView number = pan.findViewById(R.id.APanCard_editText);
        // An eight-character number is rejected in the dialog; the ten-character "ABCDE1234F" is
        // accepted.
        number.setText("ABCDE123");
        pan.findViewById(R.id.pan_submmit_button).performClick();
        assertEquals("Please enter valid pan card number.", ((TextView) pan.findViewById(R.id.message)).getText().toString());
        number.setText("ABCDE1234F");
        // (1990, 0, 1) is 1 January 1990, since the month is zero-based, matching the "1990-01-01"
        // Backend then holds.
        dob(pan.findViewById(R.id.pan_dob_editText), 1990, 0, 1);
        pan.findViewById(R.id.pan_submmit_button).performClick();
        // After a valid submit, the row switches to "PAN" with a "Processing" button.
        Screens.until(() -> (text(p, R.id.tvkyc_pan) + "|" + text(p, R.id.btn_kyc_pan)).equals("PAN|Processing"));
        JsonObject k = me().getAsJsonObject("kyc");
        assertEquals("ABCDE1234F|1990-01-01", k.get("panNumber").getAsString() + "|" + k.get("dob").getAsString());
        assertTrue(k.get("panImage").getAsString().contains("/PAN_") && uploaded(k.get("panImage").getAsString()).length() > 0);
    }

    @Test
    public void referAFriendShowsTheCodeTheFriendsAndSharesTheBonus() throws Exception {
        String email = newUser("Sara Khan", null);
        Screens.loggedInAs(email);
        // The referrer's own code, read from Backend, is what the friend registers with.
        String code = me().get("code").getAsString();
        String friend = newUser("Tom Lee", code);
        Activity main = tab(email, 4);
        // Waits until the app has stored the user's code in preferences, before the refer screen
        // that shows it is opened.
        Screens.until(() -> code.equals(PreferenceManager.getFanFightManager().getString("userCode", "")));
        Screens.click(main, R.id.refer_a_friend_layout);
        Activity refer = Screens.next(main);
        assertEquals(code, Screens.text(refer, R.id.refer_Code));
        // Waits for both the friend count and the stored bonus_amount, since the invite text uses
        // that amount.
        Screens.until(() -> Screens.text(refer, R.id.tv_total_refer_friend).equals("1")
                && PreferenceManager.getFanFightManager().getString("bonus_amount", null) != null);
        assertEquals("Tom Lee", Screens.text(refer, R.id.tv_friend_name));
        Screens.click(refer, R.id.copyText_image);
        assertEquals("Copied to Clipboard", ShadowToast.getTextOfLatestToast());
        String invite = ((ClipboardManager) refer.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The invite offers the sum of the joining bonus and the invite bonus, both read from
        // Backend, not fixed numbers.
        int both = bonus("INITIAL_JOINING_BONUS") + bonus("INVITE_TO_USER_BONUS");
        assertTrue(invite, invite.startsWith("Here's Rs. " + both + " to play") && invite.endsWith("use my code " + code + " to Register."));
        Screens.click(refer, R.id.otherMethods);
        // Other Methods starts an ACTION_CHOOSER whose wrapped intent carries the same invite text
        // as the clipboard.
        Intent chooser = shadowOf(refer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(invite, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // The invited friend's profile shows that same summed amount as its bonus.
        View profile = tab(friend, 3).findViewById(R.id.profile_refresh);
        Screens.until(() -> text(profile, R.id.tv_bonus).equals("₹ " + both));
    }

    @Test
    public void contactUsRequestReachesSupportAndShowsSuccess() throws Exception {
        Activity main = tab("demo@example.com", 4);
        Screens.click(main, R.id.contact_us_layout);
        Activity contact = Screens.next(main);
        ((Spinner) contact.findViewById(R.id.spinner)).setSelection(3);
        Screens.type(contact, R.id.accountName_editText, "Demo Player");
        Screens.type(contact, R.id.et_description, "My winnings are not shown.");
        Screens.click(contact, R.id.submit_button);
        Screens.until(() -> AuthSteps.shows(contact, "Your Query has been submited. We will get back to you shortly."));
        // The last request recorded by RequestProvider is the one this submit created.
        CreateRequest request = RequestProvider.requests.get(RequestProvider.requests.size() - 1);
        assertEquals("Winnings", request.getSubject());
        assertEquals("My winnings are not shown.", request.getDescription());
        // After a successful submit, the contact screen finishes.
        Screens.until(contact::isFinishing);
    }

    @Test
    public void staticPagesOpenInTheWebViewScreen() throws Exception {
        Activity main = tab("demo@example.com", 4);
        // rows and pages share indexes: each row opens the page whose title and URL path sit at
        // the same index.
        int[] rows = {R.id.iv_how, R.id.iv_point, R.id.iv_faq, R.id.iv_terms};
        String[] pages = {"How To Play|app-tutorial", "Point System|app-pointsystem", "FAQ|app-faq", "Terms & Privacy|app-terms"};
        for (int i = 0; i < rows.length; i++) {
            // The click goes to each icon's parent view, which must accept it.
            assertTrue(((View) main.findViewById(rows[i]).getParent()).performClick());
            Activity page = Screens.next(main);
            // The regex keeps the loaded URL's path between the host and the trailing slash, e.g.
            // a URL ending in /app-faq/ gives app-faq.
            assertEquals(pages[i], Screens.text(page, R.id.idMore) + "|" + shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl()
                    .replaceAll("https://playzone.example/(.*)/", "$1"));
        }
    }
}
