/*
 * Holds the user's account summary: wallet, deposit, winnings and bonus totals, contact details,
 * avatar, wallet history and KYC record. There is no constructor and there are no setters, so the
 * values come only from code that writes the fields directly. Until then each getter returns null,
 * or 0.0 for the deposit.
 */
package fight.fan.com.fanfight.web_services.model;

import fight.fan.com.fanfight.gameCenter.profile.model.Kyc;

import java.util.List;

public class Me {

    private String walletTotal;
    /**
     * The only primitive total, so it reads 0.0 rather than null when no value was written.
     */
    private double userTotalDeposit;
    private String userTotalWinnings;
    private String userTotalBonus;
    private String name;
    private String email;
    private String mobile;
    private String avatar;
    private List<WalletHistory> walletHistory;
    private String emailVerified;
    private Kyc kyc;
    private Float userWinningsPending;

    public String getWalletTotal() {
        return walletTotal;
    }

    public double getUserTotalDeposit() {
        return userTotalDeposit;
    }

    public String getUserTotalWinnings() {
        return userTotalWinnings;
    }

    public String getUserTotalBonus() {
        return userTotalBonus;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<WalletHistory> getWalletHistory() {
        return walletHistory;
    }

    public String getEmailVerified() {
        return emailVerified;
    }

    public Kyc getKyc() {
        return kyc;
    }

    public Float getUserWinningsPending() {
        return userWinningsPending;
    }
}
