/*
 * Robolectric tests that drive the app's sign-in flows from the launcher screen. Each test checks
 * which screen a step starts and what the app leaves in its preferences. The helpers are chained:
 * AuthSteps opens screens from onboarding and answers sign-in intents, Screens types, clicks and
 * waits, and Backend supplies the OTPs and mail tokens that the app's requests produced. Google
 * and Facebook sign-ins work by putting an account into static fields before the button is
 * pressed; the @After method clears those fields again. Tests that change a password or need a
 * known user register a fresh account through AuthSteps.newUser, so they never share one.
 */
package fight.fan.com.fanfight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fight.fan.com.fanfight.betalning.manage_payments.ManageBetalning;
import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.edit_password.EditPasswordActivity;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.kyc1.KYCActivity;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.mobile_number_verification.MobileVerificationActivity;
import fight.fan.com.fanfight.password_recovery.ForgotPasswordActivity;
import fight.fan.com.fanfight.password_recovery.ResetPasswordActivity;
import fight.fan.com.fanfight.refer_friend.ReferAFriendActivity;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.splash_screen.SplaseActivity;
import fight.fan.com.fanfight.static_pages.WebViewForStaticPages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import static fight.fan.com.fanfight.AuthSteps.answer;
import static fight.fan.com.fanfight.AuthSteps.assertHome;
import static fight.fan.com.fanfight.AuthSteps.fromOnboarding;
import static fight.fan.com.fanfight.AuthSteps.link;
import static fight.fan.com.fanfight.AuthSteps.started;
import static fight.fan.com.fanfight.AuthSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, register, log in, Google/Facebook sign-in, passwords, log out, deep links, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {

    /**
     * Actions of the intents that the sign-in buttons start for a result; answer() picks the
     * pending intent with the matching action and replies RESULT_OK.
     */
    static final String GOOGLE = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String FACEBOOK = "com.facebook.login.LOGIN";

    /**
     * The provider accounts live in static fields and so outlive a test; clearing them after each
     * test means a test that sets no account starts with none.
     */
    @After
    public void signOutOfProviders() {
        GoogleSignInApi.account = null;
        LoginManager.account = null;
    }

    /**
     * Reads back the UserDetails object the app saved under its user-details key; the logout test
     * expects null once that entry is gone.
     */
    static UserDetails storedUser() {
        return PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails(), UserDetails.class);
    }

    /**
     * The saved session token, or null when none is stored.
     */
    static String token() {
        return PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
    }

    /**
     * Builds a Facebook-style profile with the picture URL nested under picture.data.url and
     * derived from the id, so each profile gets its own image address.
     */
    static JSONObject facebookProfile(String id, String name, String email) throws Exception {
        return new JSONObject().put("id", id).put("name", name).put("email", email)
                .put("picture", new JSONObject().put("data", new JSONObject().put("url", "https://img.example/fb/" + id + ".png")));
    }

    /** Mobile verification of a new Google/Facebook user: number, the OTP the stand-in sent, then home. */
    static void verifyMobile(Activity verification) throws Exception {
        // A random number starting with 97 and followed by eight digits, so it is very unlikely to
        // be registered already.
        String mobile = AuthSteps.newMobile();
        Screens.type(verification, R.id.user_mobile, mobile);
        Screens.click(verification, R.id.user_mobile_verify_button);
        // One button sends the number and then verifies the OTP; the OTP field becoming visible
        // marks the switch, after which the label reads Verify OTP.
        Screens.until(() -> verification.findViewById(R.id.user_otp).getVisibility() == View.VISIBLE);
        assertEquals("Verify OTP", Screens.text(verification, R.id.user_mobile_verify_button));
        // The OTP is the one the backend recorded for this number, so no SMS is involved.
        Screens.type(verification, R.id.user_otp, Backend.get().lastOtp(mobile));
        Screens.click(verification, R.id.user_mobile_verify_button);
        Intent home = started(verification);
        assertHome(home);
        // A new account reaches home with first_register set to YES, and the number is stored with
        // the +91 prefix that the field itself omits.
        assertEquals("YES", home.getStringExtra("first_register"));
        assertEquals("+91" + mobile, storedUser().getMobile());
    }

    @Test
    public void freshInstallShowsOnboardingWithJoinAndLogin() throws Exception {
        Activity splash = AuthSteps.onboarding();
        // The onboarding pager has four pages, and nothing is started until Join or Login is
        // pressed.
        assertEquals(4, ((ViewPager) splash.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals("Join", Screens.text(splash, R.id.btnjoin));
        assertEquals("Login", Screens.text(splash, R.id.btnlogin));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storedTokenOpensHome() throws Exception {
        // With this account's session prepared by Screens.loggedInAs, the launcher skips
        // onboarding and goes straight to MainActivity.
        Screens.loggedInAs("demo@example.com");
        assertHome(started(Screens.start()));
    }

    @Test
    public void registerWithOtpOpensHomeWithBonusPopup() throws Exception {
        Activity register = fromOnboarding(R.id.btnjoin);
        String email = AuthSteps.newEmail(), mobile = AuthSteps.newMobile();
        // Both fields are filled from the hint picker: the number hint carries +91, yet the field
        // shows only the ten digits, as the asserts below check.
        AuthSteps.pickHint(register, email);
        AuthSteps.pickHint(register, "+91" + mobile);
        assertEquals(email, Screens.text(register, R.id.user_email));
        assertEquals(mobile, Screens.text(register, R.id.user_mobile));
        Screens.type(register, R.id.user_password, "secret1");
        Screens.click(register, R.id.register_button);
        // Pressing register opens the OTP dialog; putting the recorded OTP into pinView is enough
        // to verify, with no button press.
        Screens.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        assertEquals(mobile, ((TextView) otp.findViewById(R.id.tv_given_number)).getText().toString());
        ((TextView) otp.findViewById(R.id.pinView)).setText(Backend.get().lastOtp(mobile));
        Intent home = started(register);
        assertEquals("YES", home.getStringExtra("first_register"));
        assertEquals(email, storedUser().getEmail());
        // Opening home after a first registration shows a popup whose wallet total reads ₹ 50, the
        // sign-up bonus.
        Screens.open(home);
        Screens.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.walletTotal_amount) != null);
        assertEquals("₹ 50", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.walletTotal_amount)).getText().toString());
    }

    @Test
    public void loginWithPasswordOpensHomeAndStoresUser() throws Exception {
        // Uses the fixed demo account, whose name and +91 number are checked as the app stored
        // them.
        assertTrue(loggedIn("demo@example.com", "demo123") instanceof MainActivity);
        assertEquals("Demo Player", storedUser().getName());
        assertEquals("+919876543210", storedUser().getMobile());
        assertNotNull(token());
    }

    @Test
    public void googleSignInFromLoginTakesKnownUserHome() throws Exception {
        // A registered account with password first1, so Google sign-in finds an existing user and
        // goes home without mobile verification.
        String email = AuthSteps.newUser("first1");
        GoogleSignInApi.account = new GoogleSignInAccount("g-" + email, email, "Kiran Bose", Uri.parse("https://img.example/g/kiran.png"));
        Activity login = fromOnboarding(R.id.btnlogin);
        Screens.click(login, R.id.btn_google_sign_in);
        // The reply intent is empty, so only the account set above identifies the user.
        answer(login, GOOGLE, new Intent());
        assertHome(started(login));
        assertEquals(email, storedUser().getEmail());
        assertNotNull(token());
    }

    @Test
    public void googleSignUpFromRegisterVerifiesMobileThenOpensHome() throws Exception {
        // An unused email, so the sign-up must pass mobile verification before home, and the
        // Google photo becomes the stored avatar.
        String email = AuthSteps.newEmail();
        GoogleSignInApi.account = new GoogleSignInAccount("g-" + email, email, "Gita Nair", Uri.parse("https://img.example/g/gita.png"));
        Activity register = fromOnboarding(R.id.btnjoin);
        Screens.click(register, R.id.btn_google_sign_in);
        answer(register, GOOGLE, new Intent());
        Intent verification = started(register);
        assertEquals(MobileVerificationActivity.class.getName(), verification.getComponent().getClassName());
        verifyMobile(Screens.open(verification));
        assertEquals(email, storedUser().getEmail());
        assertEquals("https://img.example/g/gita.png", storedUser().getAvatar());
    }

    @Test
    public void facebookSignInFromRegisterTakesKnownUserHome() throws Exception {
        // The known-user path started from Register: whether the account already exists, not which
        // screen's button was pressed, decides between going home and verifying the mobile.
        String email = AuthSteps.newUser("first1");
        LoginManager.account = facebookProfile("fb-" + email, "Ravi Menon", email);
        Activity register = fromOnboarding(R.id.btnjoin);
        Screens.click(register, R.id.fb);
        answer(register, FACEBOOK, new Intent());
        assertHome(started(register));
        assertEquals(email, storedUser().getEmail());
    }

    @Test
    public void facebookSignUpFromLoginVerifiesMobileThenOpensHome() throws Exception {
        String email = AuthSteps.newEmail();
        LoginManager.account = facebookProfile("fb-" + email, "Farhan Ali", email);
        Activity login = fromOnboarding(R.id.btnlogin);
        Screens.click(login, R.id.fb);
        answer(login, FACEBOOK, new Intent());
        Intent verification = started(login);
        // The verification screen learns which provider started it through the loginBy extra.
        assertEquals("facebook", verification.getStringExtra("loginBy"));
        verifyMobile(Screens.open(verification));
        assertEquals("Farhan Ali", storedUser().getName());
    }

    @Test
    public void forgotPasswordMailsResetLink() throws Exception {
        String email = AuthSteps.newUser("first1");
        Activity login = fromOnboarding(R.id.btnlogin);
        Screens.click(login, R.id.forgot_password_TextView);
        // The forgot link on Login opens the next screen, which must be ForgotPasswordActivity.
        Activity forgot = Screens.next(login);
        assertTrue(forgot instanceof ForgotPasswordActivity);
        Screens.type(forgot, R.id.user_email, email);
        Screens.click(forgot, R.id.send_verify_link_button);
        waitFor(forgot, "Password link sent to register email address.");
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.responce_text).getVisibility());
        // A mail token recorded for the address shows that a reset mail was produced, beyond the
        // confirmation text.
        assertNotNull(Backend.get().lastMailToken(email));
    }

    @Test
    public void resetLinkSetsNewPasswordThatLogsIn() throws Exception {
        String email = AuthSteps.newUser("first1");
        // Requests the reset mail through the API, then opens the mailed link by its token as
        // tapping it would.
        AuthSteps.call("mutation { forgotPassword(email: $email, url: $url) { _id } }", "email", email, "url", "https://sports.example");
        Activity reset = Screens.next(link("resetpassword/" + Backend.get().lastMailToken(email)));
        assertTrue(reset instanceof ResetPasswordActivity);
        Screens.type(reset, R.id.user_password, "second2");
        Screens.type(reset, R.id.user_confirm_password, "second2");
        Screens.click(reset, R.id.reset_password_button);
        // The server's reply is shown verbatim, quotes and inner spaces included, so the wait
        // matches that exact text.
        waitFor(reset, " \"Password reset successfully \"");
        // After a reset the app moves to Login, where only the new password is typed to prove that
        // it took effect.
        Activity login = Screens.open(started(reset));
        assertTrue(login instanceof LoginActivity);
        Screens.type(login, R.id.user_email, email);
        Screens.type(login, R.id.user_password, "second2");
        Screens.click(login, R.id.login_Button);
        Activity home = Screens.open(started(login));
        // Lets the home screen finish starting before its type is checked.
        Screens.pump(1000);
        assertTrue(home instanceof MainActivity);
    }

    /** The home screen after logging in through the Login screen. */
    static Activity loggedIn(String email, String password) throws Exception {
        // Login is reached through onboarding as a user would, so the launcher's own checks run
        // first.
        Activity login = fromOnboarding(R.id.btnlogin);
        Screens.type(login, R.id.user_email, email);
        Screens.type(login, R.id.user_password, password);
        Screens.click(login, R.id.login_Button);
        return Screens.open(started(login));
    }

    /** The home screen of a logged-in user, on its Profile tab. */
    static Activity profileTab(String email, String password) throws Exception {
        // Tab index 3 is Profile, the same currenttab value that the profile link stores below;
        // the pump gives the tab's content time to load.
        Activity home = loggedIn(email, password);
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(3).select();
        Screens.pump(300);
        return home;
    }

    @Test
    public void changePasswordIsCheckedByServerAndTakesEffect() throws Exception {
        String email = AuthSteps.newUser("first1");
        Activity home = profileTab(email, "first1");
        Screens.click(home, R.id.edit_password_layout);
        Activity edit = Screens.next(home);
        assertTrue(edit instanceof EditPasswordActivity);
        Screens.type(edit, R.id.oldPassword_editText, "first1");
        Screens.type(edit, R.id.newPassword_editText, "third3");
        Screens.type(edit, R.id.confirmPassword_editText, "third3");
        Screens.click(edit, R.id.resetPassword_button);
        // The edit screen closes on success; the new password is then tried against the login API,
        // and the reply must contain a token.
        Screens.until(edit::isFinishing);
        assertTrue(AuthSteps.call("mutation { login(identity: $identity, password: $password) { token } }",
                "identity", email, "password", "third3").contains("\"token\""));
    }

    @Test
    public void logoutClearsStoredUserAndReturnsToOnboarding() throws Exception {
        Activity home = profileTab(AuthSteps.newUser("first1"), "first1");
        // Waits for the user ID to be saved first, so the empty value later proves that logout
        // removed it rather than that it was never written.
        Screens.until(() -> !PreferenceManager.getFanFightManager().getString("userID", "").isEmpty());
        Screens.click(home, R.id.logoutLayout);
        // Logout must start the launcher again and remove the token, user details, user ID and KYC
        // status from preferences.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SplaseActivity.class.getName(), next.getComponent().getClassName());
        assertNull(token());
        assertNull(storedUser());
        assertEquals("", PreferenceManager.getFanFightManager().getString("userID", ""));
        assertNull(PreferenceManager.getFanFightManager().getString("KycStatus", null));
        Activity splash = Screens.open(next);
        // Back on the launcher, the Join/Login panel shows again as on a fresh install.
        Screens.until(() -> splash.findViewById(R.id.bottomView).getVisibility() == View.VISIBLE);
    }

    /** Opens the link and returns the one screen it leads to. */
    static Intent routed(String path) throws Exception {
        // link() picks the target screen through the manifest's filters; after a 300 ms pump that
        // screen must not have started a second one.
        Activity link = link(path);
        Intent next = started(link);
        Screens.pump(300);
        assertNull(path + " started a second screen", shadowOf(link).getNextStartedActivity());
        return next;
    }

    static void assertRouted(Class<?> screen, String path) throws Exception {
        // The path doubles as the failure message, naming which link was misrouted.
        assertEquals(path, screen.getName(), routed(path).getComponent().getClassName());
    }

    @Test
    public void deepLinksRouteLoggedInUser() throws Exception {
        String email = AuthSteps.newUser("first1");
        Screens.loggedInAs(email);
        // Each contest link also saves ids for its target screen: the pool id, then the category
        // and sport, then match data that contains the match id.
        assertRouted(ContestDetails.class, "contestjoin/1001/p1001_2/cricket");
        assertEquals("p1001_2", PreferenceManager.getFanFightManager().getString("private_pool_id", null));
        assertRouted(ContestActivity.class, "contestcategory/2001/mega/football");
        assertEquals("mega", PreferenceManager.getFanFightManager().getString("category_id", null));
        assertEquals("football", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null));
        assertRouted(ContestActivity.class, "contestlist/1002/cricket");
        assertTrue(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getMatchdata(), "").contains("1002"));
        assertRouted(ResetPasswordActivity.class, "resetpassword/abc");
        AuthSteps.call("mutation { verifyUserAccountEmail(email: $email, url: $url) { _id } }", "email", email, "url", "https://sports.example");
        // An email verification link carrying a real mail token lands on KYC.
        assertRouted(KYCActivity.class, "verifyuseremail/" + Backend.get().lastMailToken(email));
        assertRouted(ReferAFriendActivity.class, "refer");
        assertRouted(WebViewForStaticPages.class, "pointsystem");
        assertEquals("pointSystem", PreferenceManager.getFanFightManager().getString("static_page", null));
        // The blog path leaves the app as a view of the same URI, so its data is checked instead
        // of a screen class.
        assertEquals(Uri.parse("https://sports.example/blog/tips"), shadowOf(link("blog/tips")).getNextStartedActivity().getData());
        assertRouted(ManageBetalning.class, "managepayment");
        assertRouted(KYCActivity.class, "kyc");
        assertRouted(MainActivity.class, "wallet");
        // Wallet and profile links both open MainActivity and differ only in the tab index they
        // save, 2 and 3.
        assertEquals(2, PreferenceManager.getFanFightManager().getInt("currenttab", 0));
        assertRouted(MainActivity.class, "profile");
        assertEquals(3, PreferenceManager.getFanFightManager().getInt("currenttab", 0));
    }

    @Test
    public void walletLinkOpensWalletWithoutFetchingMatchesOverAndOver() throws Exception {
        Screens.loggedInAs(AuthSteps.newUser("first1"));
        // Counts the upcoming-match requests made while home runs for 3 s after the wallet link;
        // at most 3 are accepted, so a refetch loop fails the test.
        int before = Backend.get().asked("getUpcomingMatches");
        Screens.open(routed("wallet"));
        Screens.pump(3000);
        // The static pager of MainActivity must rest on the wallet tab, index 2.
        assertEquals(2, MainActivity.viewPager.getCurrentItem());
        int fetched = Backend.get().asked("getUpcomingMatches") - before;
        assertTrue(fetched + " match-list fetches", fetched <= 3);
    }

    @Test
    public void deepLinksSendLoggedOutUserToStart() throws Exception {
        // Links that need a session send a logged-out user to the launcher, while the reset link
        // still opens without one.
        for (String path : new String[]{"contestlist/1002/cricket", "verifyuseremail/abc", "wallet", "kyc"}) {
            assertRouted(SplaseActivity.class, path);
        }
        assertRouted(ResetPasswordActivity.class, "resetpassword/abc");
        // currenttab still reads 0, so the wallet link's redirect did not leave tab 2 behind.
        assertEquals(0, PreferenceManager.getFanFightManager().getInt("currenttab", 0));
    }
}
