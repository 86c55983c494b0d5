/*
 * Holds a success flag, a message and three integer balance amounts for a withdrawal, each read
 * and written through plain accessors.
 */
package fight.fan.com.fanfight.web_services.model;

public class WithdrawalRequest {
    private int balanceWithdrawalAmount;
    /**
     * This field has no accessor under its own name and is reached only through
     * getTransactionMessage and setTransactionMessage.
     */
    private String description;
    private int balanceBonusAmount;
    /**
     * Defaults to false, so an object whose flag was never set reads as unsuccessful.
     */
    private boolean withdrawalSuccess;
    private int balanceWinningsAmount;

    public boolean getWithdrawalSuccess() {
        return withdrawalSuccess;
    }

    public void setWithdrawalSuccess(boolean withdrawalSuccess) {
        this.withdrawalSuccess = withdrawalSuccess;
    }

    public int getBalanceWithdrawalAmount() {
        return balanceWithdrawalAmount;
    }

    public void setBalanceWithdrawalAmount(int balanceWithdrawalAmount) {
        this.balanceWithdrawalAmount = balanceWithdrawalAmount;
    }

    public int getBalanceBonusAmount() {
        return balanceBonusAmount;
    }

    public void setBalanceBonusAmount(int balanceBonusAmount) {
        this.balanceBonusAmount = balanceBonusAmount;
    }

    public int getBalanceWinningsAmount() {
        return balanceWinningsAmount;
    }

    public void setBalanceWinningsAmount(int balanceWinningsAmount) {
        this.balanceWinningsAmount = balanceWinningsAmount;
    }

    public String getTransactionMessage() {
        return description;
    }

    public void setTransactionMessage(String description) {
        this.description = description;
    }
}
