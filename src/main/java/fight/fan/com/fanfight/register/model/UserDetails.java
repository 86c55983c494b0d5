/*
 * Holds one user's profile and sign-up data: identity and password, contact details, referral
 * code, device and push ids, location, platform, social ids and login type. Most fields have a
 * setter, so the app can fill the object in before sending it. Only some fields have getters. gcm,
 * state, country_code, city, lat, lng, vendor, campaign, login_type, date_time and first_register
 * can be set but not read back through this class. username and status can only be read.
 */
package fight.fan.com.fanfight.register.model;

public class UserDetails {

    /**
     * Sign-in identity kept as given. No format check is done here.
     */
    private String identity;
    /**
     * Plain string with a getter and a setter. This class does nothing else with it.
     */
    private String password;
    private String name;
    private String username;
    private String email;
    private String mobile;
    private String avatar;
    /**
     * Kept as text, so any leading zeros survive. No length or digit check is done here.
     */
    private String otp;
    private String referBy;
    private String gcm;
    /**
     * Snake-case names such as device_id, country_code, login_type and date_time are kept as
     * written. A serializer that maps fields by name would use them as keys unchanged.
     */
    private String device_id;
    private String state;
    private String country_code;
    private String vendorName;
    private String vendorID;
    private String campaign;
    /**
     * lat and lng are strings, so no number format or range is checked here.
     */
    private String lat;
    private String lng;
    private String platform;
    private String osVersion;
    private String city;
    private String onesignalID;
    private String googleId;
    private String facebookId;
    private String login_type;
    private String date_time;
    /**
     * A boxed Boolean stays null until it is set. A primitive boolean would default to false
     * instead.
     */
    private Boolean first_register;
    /**
     * null when the reply carries no status. Unboxing the result of getStatus into a boolean then
     * throws NullPointerException.
     */
    private Boolean status;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getReferBy() {
        return referBy;
    }

    public void setReferBy(String referBy) {
        this.referBy = referBy;
    }

    public void setGcm(String gcm) {
        this.gcm = gcm;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setVendorID(String vendorID) {
        this.vendorID = vendorID;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setOnesignalID(String onesignalID) {
        this.onesignalID = onesignalID;
    }

    public String getGoogleId() {
        return googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public void setFirst_register(Boolean first_register) {
        this.first_register = first_register;
    }

    public Boolean getStatus() {
        return status;
    }
}
