/*
 * Read-only Kyc values: status strings, the kyc1 flag, pan and aadhar approval strings, pan image,
 * dob and pan number. No setter or constructor fills them, and kyc1 is a boxed Boolean that can be
 * null besides true or false.
 */
package fight.fan.com.fanfight.gameCenter.profile.model;

public class Kyc {

    private String kycStatus;
    private Boolean kyc1;
    private String tdsStatus;
    private String panApproved;
    private String aadharApproved;
    private String panImage;
    private String dob;
    private String panNumber;

    public String getKycStatus() {
        return kycStatus;
    }

    public Boolean getKyc1() {
        return kyc1;
    }

    public String getTdsStatus() {
        return tdsStatus;
    }

    public String getPanApproved() {
        return panApproved;
    }

    public String getAadharApproved() {
        return aadharApproved;
    }

    public String getPanImage() {
        return panImage;
    }

    public String getDob() {
        return dob;
    }

    public String getPanNumber() {
        return panNumber;
    }
}
