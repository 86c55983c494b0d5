// Stand-in for the app's GraphQL backend: handlers for users and sessions, passwords, profile, KYC, notifications,
// coupons, banners, wallet, withdrawals and payment orders.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

import static standin.server.Store.Fail;
import static standin.server.Store.dbl;
import static standin.server.Store.digits10;
import static standin.server.Store.moneyText;
import static standin.server.Store.need;
import static standin.server.Store.num;
import static standin.server.Store.str;

class UserOps {
    private final Store s;

    UserOps(Store s) { this.s = s; }

    void register(Map<String, BackendServer.Op> ops) {
        ops.put("trackAppInstall", a -> {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"vendorID", "campaign", "deviceID", "platform"}) o.add(k, a.has(k) ? a.get(k) : JsonNull.INSTANCE);
            s.installs.add(o);
            return o;
        });
        ops.put("login", a -> {
            String identity = need(a, "identity");
            JsonObject u = identity.contains("@") ? s.userBy("email", identity) : s.userBy("mobile", identity);
            if (u == null) throw new Fail("No account found with this email or mobile number");
            if (!need(a, "password").equals(str(u, "password"))) throw new Fail("Incorrect password");
            device(u, a);
            return session(u, "Login successful");
        });
        ops.put("register", this::registerUser);
        ops.put("loginRegisterWithGoogle", a -> social(a, "googleId", "GOOGLE"));
        ops.put("loginRegisterWithFB", a -> social(a, "facebookId", "FACEBOOK"));
        ops.put("me", a -> {
            JsonObject u = s.user(a);
            String os = str(a, "onesignalID");
            if (os != null && !os.isEmpty()) u.addProperty("onesignalID", os);
            return s.userJson(u);
        });
        ops.put("checkPassword", a -> {
            JsonObject u = s.user(a);
            if (!need(a, "password").equals(str(u, "password"))) throw new Fail("Incorrect password");
            return s.userJson(u);
        });
        ops.put("forgotPassword", a -> {
            JsonObject u = s.userBy("email", need(a, "email"));
            if (u == null) throw new Fail("No account found with this email");
            s.mail("reset", str(u, "email"), need(a, "url"));
            JsonObject o = new JsonObject();
            o.add("_id", u.get("_id"));
            o.add("email", u.get("email"));
            o.addProperty("message", "Password reset link sent to " + str(u, "email"));
            return o;
        });
        ops.put("resetPassword", a -> {
            String link = s.mailTokens.get(need(a, "token"));
            JsonObject u = link != null && link.startsWith("reset:") ? s.userBy("email", link.substring(6)) : s.user(a);
            String password = need(a, "password");
            if (password.length() < 6) throw new Fail("Password must be at least 6 characters");
            u.addProperty("password", password);
            s.mailTokens.remove(str(a, "token"));
            return s.userJson(u);
        });
        ops.put("updateUserName", a -> {
            JsonObject u = s.user(a);
            u.addProperty("name", need(a, "name"));
            return s.userJson(u);
        });
        ops.put("updateProfileImage", a -> {
            JsonObject u = s.user(a);
            u.addProperty("avatar", need(a, "image"));
            return s.userJson(u);
        });
        ops.put("userAvatars", a -> s.seed.get("avatars"));
        ops.put("verifyUserAccountEmail", a -> {
            JsonObject u = s.userBy("email", need(a, "email"));
            if (u == null) throw new Fail("No account found with this email");
            s.mail("verify", str(u, "email"), need(a, "url"));
            JsonObject o = new JsonObject();
            o.add("_id", u.get("_id"));
            o.add("email", u.get("email"));
            return o;
        });
        ops.put("verifyUserEmailToken", a -> {
            String link = s.mailTokens.remove(need(a, "token"));
            if (link == null || !link.startsWith("verify:")) throw new Fail("Invalid or expired link");
            JsonObject u = s.userBy("email", link.substring(7));
            u.addProperty("emailVerified", true);
            u.getAsJsonObject("kyc").addProperty("kyc1", true);
            u.getAsJsonObject("kyc").add("email", u.get("email"));
            JsonObject o = new JsonObject();
            o.add("user", s.userJson(u));
            o.addProperty("message", "Email verified successfully");
            return o;
        });
        ops.put("updateUserAccountDetails", a -> kyc(a, null, "fullName", "email", "mobile"));
        ops.put("updateUserPanDetails", a -> kyc(a, "kyc2", "panNumber", "dob", "panImage"));
        ops.put("updateUserAadharDetails", a -> kyc(a, "kyc2", "aadharNumber", "dob", "aadharImage"));
        ops.put("updateUserBankDetails", a -> kyc(a, "kyc3", "accountName", "accountNumber", "bankName", "bankImage", "ifscCode"));
        ops.put("getVersions", a -> s.seed.get("versions"));
        ops.put("getBonusPercentages", a -> s.seed.get("bonus"));
        ops.put("getBanners", a -> {
            JsonArray l = new JsonArray();
            JsonArray b = s.seed.getAsJsonArray("banners");
            for (int i = 0; i < b.size(); i++) {
                JsonObject o = b.get(i).getAsJsonObject().deepCopy();
                o.addProperty("_id", "bn" + i);
                if (!o.has("subtype")) o.add("subtype", JsonNull.INSTANCE);
                if (!o.has("matchFeedID")) o.add("matchFeedID", JsonNull.INSTANCE);
                l.add(o);
            }
            return l;
        });
        ops.put("getMeCoupon", a -> {
            JsonObject u = s.user(a);
            JsonArray l = new JsonArray();
            JsonArray c = s.seed.getAsJsonArray("coupons");
            for (int i = 0; i < c.size(); i++) {
                JsonObject o = c.get(i).getAsJsonObject().deepCopy();
                int used = used(u, "cp" + i);
                if (used >= o.get("countMax").getAsInt()) continue;
                o.addProperty("_id", "cp" + i);
                o.addProperty("codeID", "cp" + i);
                o.add("userID", u.get("_id"));
                o.addProperty("userType", "all");
                o.addProperty("status", "active");
                o.addProperty("usageCount", used);
                o.addProperty("usage", "multiple");
                o.addProperty("startAt", Store.date(System.currentTimeMillis() - 86400000L));
                o.addProperty("expireAt", Store.date(System.currentTimeMillis() + 30 * 86400000L));
                o.add("createdAt", o.get("startAt"));
                o.add("updatedAt", o.get("startAt"));
                l.add(o);
            }
            return l;
        });
        ops.put("getUnreadMessagesForUser", a -> {
            JsonObject u = s.user(a);
            JsonArray m = u.getAsJsonArray("messages"), l = new JsonArray();
            int unread = 0;
            for (int i = m.size() - 1; i >= 0; i--) {
                l.add(m.get(i).deepCopy());
                if (str(m.get(i).getAsJsonObject(), "messageStatus").equals("unread")) unread++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("unreadMessagesCount", unread);
            o.add("messagesArray", l);
            return o;
        });
        ops.put("clearMessagesForUser", a -> {
            for (JsonElement m : s.user(a).getAsJsonArray("messages")) m.getAsJsonObject().addProperty("messageStatus", "read");
            JsonObject o = new JsonObject();
            o.addProperty("unreadMessagesCount", 0);
            return o;
        });
        ops.put("withdrawalRequest", this::withdraw);
        ops.put("getWithdrawalRequestForUser", a -> {
            String uid = str(s.user(a), "_id");
            JsonArray l = new JsonArray();
            for (JsonObject w : s.withdrawals.values())
                if (str(w, "userID").equals(uid) && str(w, "status").equals("pending")) l.add(w.deepCopy());
            return l;
        });
        ops.put("cancelUserWithdrawalRequest", a -> {
            JsonObject u = s.user(a);
            JsonObject w = s.withdrawals.get(need(a, "tnxId"));
            if (w == null || !str(w, "userID").equals(str(u, "_id")) || !str(w, "status").equals("pending"))
                throw new Fail("Withdrawal request not found");
            double amount = w.get("amount").getAsDouble();
            w.addProperty("status", "cancelled");
            Store.add(u, "winnings", amount);
            String text = "Withdrawal of Rs " + moneyText(amount) + " cancelled, amount returned to your winnings";
            w.addProperty("description", text);
            s.history(u, "withdraw-cancelled", "Withdraw Cancelled", amount, text);
            s.message(u, text);
            return w.deepCopy();
        });
        ops.put("getAllTXNList", this::paymentOptions);
        ops.put("addCard", a -> addCard(s.user(a), need(a, "card_number"), need(a, "card_exp_month"), need(a, "card_exp_year")));
        ops.put("deleteCard", a -> {
            JsonArray cards = s.user(a).getAsJsonArray("cards");
            for (int i = 0; i < cards.size(); i++)
                if (str(cards.get(i).getAsJsonObject(), "card_token").equals(need(a, "card_token"))) return cards.remove(i);
            throw new Fail("Card not found");
        });
        ops.put("linkWallet", a -> {
            JsonObject u = s.user(a);
            JsonObject w = wallet("w_" + need(a, "w_type").toUpperCase());
            s.sendOtp(str(u, "mobile"));
            JsonObject o = new JsonObject();
            o.addProperty("w_id", "w_" + str(w, "w_type"));
            o.addProperty("message", "OTP sent successfully.");
            return o;
        });
        ops.put("linkWalletVerify", a -> {
            JsonObject u = s.user(a);
            JsonObject w = wallet(need(a, "w_id"));
            s.checkOtp(str(u, "mobile"), str(a, "w_otp"));
            JsonObject link = new JsonObject();
            link.addProperty("linked", true);
            link.addProperty("balance", w.get("balance").getAsDouble());
            u.getAsJsonObject("wallets").add(str(w, "w_type"), link);
            JsonObject o = new JsonObject();
            o.addProperty("w_id", need(a, "w_id"));
            o.addProperty("linked", true);
            o.addProperty("current_balance", moneyText(w.get("balance").getAsDouble()));
            return o;
        });
        ops.put("linkWalletDelink", a -> {
            JsonObject w = wallet(need(a, "w_id"));
            s.user(a).getAsJsonObject("wallets").remove(str(w, "w_type"));
            JsonObject o = new JsonObject();
            o.addProperty("w_id", need(a, "w_id"));
            return o;
        });
        ops.put("txnWithToken", this::order);
    }

    private JsonObject session(JsonObject u, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("token", s.login(u));
        o.addProperty("message", message);
        o.add("user", s.userJson(u));
        return o;
    }

    private static void device(JsonObject u, JsonObject a) {
        for (String k : new String[]{"onesignalID", "gcm", "device_id"})
            if (str(a, k) != null && !str(a, k).isEmpty()) u.addProperty(k, str(a, k));
    }

    /** A new account: the joining bonus, and the invite bonus for the referrer and the new user when referBy is a known code. */
    private void welcome(JsonObject u, String referBy) {
        JsonObject b = s.seed.getAsJsonObject("bonus");
        if (b.get("INITIAL_JOINING_BONUS_STATUS").getAsBoolean()) {
            double v = b.get("INITIAL_JOINING_BONUS").getAsDouble();
            Store.add(u, "bonus", v);
            s.history(u, "bonus", "Bonus", v, "Joining bonus");
            s.message(u, "Welcome! Rs " + moneyText(v) + " joining bonus has been added to your wallet.");
        }
        JsonObject ref = s.userBy("code", referBy);
        if (ref != null && ref != u) {
            u.addProperty("referBy", str(ref, "code"));
            if (b.get("INVITE_TO_USER_BONUS_STATUS").getAsBoolean()) {
                double v = b.get("INVITE_TO_USER_BONUS").getAsDouble();
                Store.add(ref, "bonus", v);
                s.history(ref, "bonus", "Bonus", v, "Referral bonus for inviting " + str(u, "name"));
                Store.add(u, "bonus", v);
                s.history(u, "bonus", "Bonus", v, "Referral bonus for joining with " + str(ref, "name") + "'s code");
                s.message(ref, str(u, "name") + " joined with your code. Rs " + moneyText(v) + " bonus added.");
            }
        }
    }

    private JsonElement registerUser(JsonObject a) {
        String email = need(a, "identity").toLowerCase();
        String password = need(a, "password");
        String mobile = need(a, "mobile");
        if (password.length() < 6) throw new Fail("Password must be at least 6 characters");
        if (digits10(mobile).length() != 10) throw new Fail("Please enter a valid mobile number");
        if (s.userBy("email", email) != null) throw new Fail("Email already registered");
        if (s.userBy("mobile", mobile) != null) throw new Fail("Mobile number already registered");
        String otp = str(a, "otp");
        if (otp == null || otp.isEmpty()) {
            s.sendOtp(mobile);
            JsonObject o = new JsonObject();
            o.addProperty("token", "otp" + Store.random("abcdef0123456789", 20));
            o.addProperty("message", "OTP sent to " + mobile);
            o.add("user", JsonNull.INSTANCE);
            return o;
        }
        s.checkOtp(mobile, otp);
        String name = str(a, "name");
        JsonObject u = s.newUser(name == null || name.trim().isEmpty() ? email.split("@")[0] : name.trim(), email, mobile, "EMAIL");
        u.addProperty("password", password);
        device(u, a);
        welcome(u, str(a, "referBy"));
        return session(u, "Registration successful");
    }

    /** Google/Facebook: a known account signs in; a new one needs a mobile number and its OTP. */
    private JsonElement social(JsonObject a, String idField, String joinedBy) {
        String sid = need(a, idField);
        String email = need(a, "email").toLowerCase();
        JsonObject u = s.userBy(idField, sid);
        if (u == null && (u = s.userBy("email", email)) != null) u.addProperty(idField, sid);
        if (u != null) {
            device(u, a);
            return session(u, "Welcome back");
        }
        String mobile = str(a, "mobile");
        if (mobile == null || digits10(mobile).length() != 10) throw new Fail("Please Provide Valid Mobile Number. #2");
        if (s.userBy("mobile", mobile) != null) throw new Fail("Mobile number already registered");
        String otp = str(a, "otp");
        JsonObject o = new JsonObject();
        if (otp == null || otp.isEmpty()) {
            s.sendOtp(mobile);
            JsonObject pending = new JsonObject();
            for (String k : new String[]{"name", "email", "mobile", "avatar", idField}) pending.add(k, a.has(k) ? a.get(k) : JsonNull.INSTANCE);
            pending.addProperty("status", true);
            o.add("token", JsonNull.INSTANCE);
            o.addProperty("message", "OTP sent to " + mobile);
            o.add("user", pending);
            return o;
        }
        s.checkOtp(mobile, otp);
        u = s.newUser(need(a, "name"), email, mobile, joinedBy);
        u.addProperty(idField, sid);
        if (str(a, "avatar") != null && !str(a, "avatar").isEmpty()) u.addProperty("avatar", str(a, "avatar"));
        device(u, a);
        welcome(u, str(a, "referBy"));
        return session(u, "Registration successful");
    }

    /** A KYC submission: stores the fields, marks the step done and the review "processing". */
    private JsonElement kyc(JsonObject a, String step, String... fields) {
        JsonObject u = s.user(a);
        JsonObject k = u.getAsJsonObject("kyc");
        for (String f : fields) if (step != null || f.equals("fullName") || str(a, f) != null) k.addProperty(f, step == null && !f.equals("fullName") ? str(a, f) : need(a, f));
        if (step == null) {
            k.addProperty("kyc1", true);
        } else {
            k.addProperty(step, true);
            String approved = fields[0].startsWith("pan") ? "panApproved" : fields[0].startsWith("aadhar") ? "aadharApproved" : "bankApproved";
            k.addProperty(approved, false);
            k.addProperty("kycStatus", "processing");
            if (approved.equals("panApproved")) k.addProperty("tdsStatus", "processing");
            s.message(u, "Your KYC documents have been submitted and are under review.");
        }
        k.addProperty("updatedAt", Store.date(System.currentTimeMillis()));
        return s.userJson(u);
    }

    private JsonElement withdraw(JsonObject a) {
        JsonObject u = s.user(a);
        double amount = dbl(a, "withdrawalAmount");
        String type = str(a, "withdrawType") == null ? "BANK" : str(a, "withdrawType");
        int limit = s.seed.getAsJsonObject("withdraw").get("limit").getAsInt();
        if (!"approved".equals(str(u.getAsJsonObject("kyc"), "kycStatus"))) throw new Fail("Please complete your KYC before withdrawing");
        if (amount < limit) throw new Fail("Minimum withdrawal amount is " + limit + " rs.");
        if (amount > num(u, "winnings")) throw new Fail("Insufficient winnings. You can withdraw up to Rs " + moneyText(num(u, "winnings")));
        Store.add(u, "winnings", -amount);
        String text = "Withdrawal request of Rs " + moneyText(amount) + " to " + type + " received";
        JsonObject w = new JsonObject();
        w.addProperty("_id", s.id());
        w.add("userID", u.get("_id"));
        w.addProperty("amount", moneyText(amount));
        w.addProperty("type", "withdraw");
        w.addProperty("withdrawType", type);
        w.addProperty("status", "pending");
        w.addProperty("description", text);
        w.addProperty("createdAt", Store.date(System.currentTimeMillis()));
        s.withdrawals.put(str(w, "_id"), w);
        s.history(u, "withdraw", "Withdraw", -amount, text);
        s.message(u, text);
        JsonObject o = w.deepCopy();
        o.addProperty("withdrawalSuccess", true);
        o.addProperty("balanceWithdrawalAmount", (long) Math.floor(num(u, "winnings")));
        o.addProperty("balanceWinningsAmount", (long) Math.floor(num(u, "winnings")));
        o.addProperty("balanceBonusAmount", (long) Math.floor(num(u, "bonus")));
        return o;
    }

    private JsonObject wallet(String wid) {
        for (JsonElement e : s.seed.getAsJsonArray("wallets"))
            if (wid.equalsIgnoreCase("w_" + str(e.getAsJsonObject(), "w_type"))) return e.getAsJsonObject();
        throw new Fail("Wallet not found");
    }

    private JsonElement paymentOptions(JsonObject a) {
        JsonObject u = s.user(a);
        if (str(u, "mobile") == null) throw new Fail("Request failed with status code 400");
        JsonObject o = new JsonObject();
        o.addProperty("justToken", "jt" + str(u, "_id"));
        JsonObject jp = new JsonObject();
        jp.addProperty("id", "jp" + str(u, "_id"));
        jp.addProperty("mobile_number", digits10(str(u, "mobile")));
        jp.add("object_reference_id", u.get("_id"));
        jp.add("email_address", u.get("email"));
        o.add("jpUser", jp);
        o.add("cardList", u.getAsJsonArray("cards").deepCopy());
        o.add("nbList", s.seed.get("banks"));
        JsonArray wl = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("wallets")) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            JsonObject link = u.getAsJsonObject("wallets").getAsJsonObject(str(w, "w_type"));
            w.remove("balance");
            w.addProperty("w_id", "w_" + str(w, "w_type"));
            w.addProperty("mobile_number", digits10(str(u, "mobile")));
            w.addProperty("token", link == null ? null : "wt" + str(u, "_id"));
            w.addProperty("linked", link != null);
            w.addProperty("current_balance", moneyText(link == null ? 0 : link.get("balance").getAsDouble()));
            wl.add(w);
        }
        o.add("wList", wl);
        o.add("offersList", s.seed.get("offers"));
        return o;
    }

    private JsonObject addCard(JsonObject u, String number, String month, String year) {
        String digits = number.replaceAll("[^0-9]", "");
        if (digits.length() < 12) throw new Fail("Enter valid card number");
        for (JsonElement c : u.getAsJsonArray("cards"))
            if (str(c.getAsJsonObject(), "card_number").endsWith(digits.substring(digits.length() - 4))) return c.getAsJsonObject();
        JsonObject c = new JsonObject();
        c.addProperty("card_token", "ct" + Store.random("abcdef0123456789", 16));
        c.addProperty("card_reference", "cr" + Store.random("abcdef0123456789", 16));
        c.addProperty("card_fingerprint", "cf" + Store.random("abcdef0123456789", 16));
        c.addProperty("card_number", digits.substring(0, 4) + "-XXXX-XXXX-" + digits.substring(digits.length() - 4));
        c.addProperty("card_issuer", "Harbour Bank");
        c.addProperty("card_type", "CREDIT");
        c.addProperty("card_brand", digits.startsWith("4") ? "VISA" : digits.startsWith("5") ? "MASTERCARD" : digits.startsWith("3") ? "AMEX" : "RUPAY");
        c.addProperty("card_exp_month", month);
        c.addProperty("card_exp_year", year);
        u.getAsJsonArray("cards").add(c);
        return c;
    }

    private int used(JsonObject u, String codeID) {
        int n = 0;
        for (JsonObject o : s.orders.values())
            if (str(o, "userID").equals(str(u, "_id")) && codeID.equals(str(o, "codeID")) && str(o, "status").equals("PAID")) n++;
        return n;
    }

    /** Creates a payment order; it stays pending until the payment gateway (the billing stand-in) confirms it
     * (a UPI intent order has no web form: the SDK takes it to the UPI app). */
    private JsonElement order(JsonObject a) {
        JsonObject u = s.user(a);
        double amount = dbl(a, "amount");
        if (amount <= 0) throw new Fail("Please enter a valid amount.");
        String mode = need(a, "mode");
        JsonObject o = new JsonObject();
        o.addProperty("order_id", "ORD" + Store.random("0123456789", 12));
        o.add("userID", u.get("_id"));
        o.addProperty("amount", amount);
        o.add("codeID", a.has("codeID") ? a.get("codeID") : JsonNull.INSTANCE);
        o.addProperty("mode", mode);
        o.add("mode_value", a.has("mode_value") ? a.get("mode_value") : JsonNull.INSTANCE);
        o.addProperty("status", "PENDING");
        o.addProperty("createdAt", Store.date(System.currentTimeMillis()));
        s.orders.put(str(o, "order_id"), o);
        String card = str(a, "card_number");
        if (mode.equals("card") && card != null && !card.isEmpty()) addCard(u, card, str(a, "card_exp_month"), str(a, "card_exp_year"));
        String formAction = s.base + "pay/" + str(o, "order_id");
        if (mode.equals("upi") && "intent".equals(str(a, "mode_value_extra"))) formAction = "";   // the SDK opens the UPI app itself
        JsonObject r = new JsonObject();
        r.add("order_id", o.get("order_id"));
        r.addProperty("txn_amount", moneyText(amount));
        r.addProperty("industry_type_id", "Retail");
        r.addProperty("salt", Store.random("abcdef0123456789", 16));
        r.add("email", u.get("email"));
        r.addProperty("form_action", formAction);
        return r;
    }

    /** Marks an order paid: credits the deposit and the coupon bonus (the app's coupon rule). */
    void settle(String orderId) {
        JsonObject o = s.orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("No order " + orderId);
        if (!str(o, "status").equals("PENDING")) return;
        JsonObject u = s.users.get(str(o, "userID"));
        double amount = o.get("amount").getAsDouble();
        String codeID = str(o, "codeID");
        JsonObject coupon = null;
        JsonArray c = s.seed.getAsJsonArray("coupons");
        for (int i = 0; i < c.size(); i++)
            if (("cp" + i).equals(codeID) && used(u, codeID) < c.get(i).getAsJsonObject().get("countMax").getAsInt()) coupon = c.get(i).getAsJsonObject();
        o.addProperty("status", "PAID");
        Store.add(u, "deposit", amount);
        Store.add(u, "totalDeposit", amount);
        s.history(u, "deposit", "Deposit", amount, "Cash added via " + str(o, "mode"));
        s.message(u, "Rs " + moneyText(amount) + " added to your wallet.");
        if (coupon == null) return;
        double bonus = 0, cAmount = coupon.get("amount").getAsDouble(), cBonus = coupon.get("bonus").getAsDouble();
        boolean percent = str(coupon, "bonusType").equals("PERCENTAGE");
        if (str(coupon, "amountType").equals("EQUALTO")) {
            if (amount == cAmount) bonus = percent ? amount * cBonus / 100 : cBonus;
        } else if (!percent) {
            if (amount >= cAmount) bonus = cBonus;
        } else if (amount >= Double.parseDouble(str(coupon, "amountMin")) && amount <= Double.parseDouble(str(coupon, "amountMax"))) {
            bonus = amount * cBonus / 100;
        }
        if (coupon.get("bonusMax").isJsonNull()) {
            if (bonus != 0 && !percent) bonus = cBonus;
        } else {
            bonus = Math.min(bonus, coupon.get("bonusMax").getAsDouble());
        }
        if (bonus > 0) {
            Store.add(u, "bonus", bonus);
            s.history(u, "bonus", "Bonus", bonus, "Coupon " + str(coupon, "code"));
        }
    }
}
