/*
 * Mutable holder of request variables, set as the variables object of a GraphQL request; the
 * upcoming-matches presenter fills only token, status and gameType. Every setter stores its
 * argument as given, with no checks, and every field except withdrawalAmount starts as null. Under
 * Gson's default settings, null fields are left out of the JSON. Each key is the field name
 * exactly as written, underscores included, so renaming a field changes what the server receives.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model;

/**
 * Has only the implicit no-argument constructor, so a request is built by creating it empty and
 * calling setters.
 */
public class MyMatchesRequest {

    private String poolID;
    private String token;
    private String status;
    /**
     * Separate from gameType; the presenter sets gameType and leaves this null.
     */
    private String sport;
    private String gameType;
    private String matchFeedID;
    private String userID;
    private String playerFeedID;
    /**
     * A boxed Integer, so it can stay unset and be left out of the JSON.
     */
    private Integer limit;
    /**
     * Separate from status, which is the field the presenter fills with "upcoming".
     */
    private String matchStatus;
    /**
     * Distinct from token; setting one never affects the other.
     */
    private String userToken;
    private String name;
    private String categoryID;
    private String teamID;
    private String graphQLCallbackUrl;
    private String callback_url;
    /**
     * A primitive float, so it cannot be unset: it starts at 0.0 and, under default Gson settings,
     * is written even when never assigned.
     */
    private float withdrawalAmount;
    private String withdrawType;
    /**
     * Kept as text exactly as passed, so "10.50" keeps its trailing zero, unlike the float field
     * above.
     */
    private String amount;
    private String type;
    private String mode;
    private String mode_value;
    private String mode_value_extra;
    private String tnxId;
    private String codeID;
    private String card_number;
    /**
     * Expiry month and year are Strings, so a value such as "07" keeps its leading zero.
     */
    private String card_exp_month;
    private String card_exp_year;
    /**
     * Separate from matchFeedID; each is set on its own.
     */
    private String poolMatchFeedID;
    private String card_security_code;
    private String w_type;
    private String w_id;
    private String w_otp;
    private String card_brand;
    /**
     * oldTeamID and newTeamID are independent of teamID; no setter copies one into another.
     */
    private String oldTeamID;
    private String prefferd_issuer_name;
    private String newTeamID;
    private String prefferd_name;
    private String prefferd_icon;
    private String card_token;

    public String getCard_token() {
        return card_token;
    }

    public void setCard_token(String card_token) {
        this.card_token = card_token;
    }

    public String getW_id() {
        return w_id;
    }

    public void setW_id(String w_id) {
        this.w_id = w_id;
    }

    public String getW_otp() {
        return w_otp;
    }

    public void setW_otp(String w_otp) {
        this.w_otp = w_otp;
    }

    public String getW_type() {
        return w_type;
    }

    public void setW_type(String w_type) {
        this.w_type = w_type;
    }

    public String getCard_brand() {
        return card_brand;
    }

    public void setCard_brand(String card_brand) {
        this.card_brand = card_brand;
    }

    public String getPrefferd_issuer_name() {
        return prefferd_issuer_name;
    }

    public void setPrefferd_issuer_name(String prefferd_issuer_name) {
        this.prefferd_issuer_name = prefferd_issuer_name;
    }

    public String getPrefferd_name() {
        return prefferd_name;
    }

    public void setPrefferd_name(String prefferd_name) {
        this.prefferd_name = prefferd_name;
    }

    public String getPrefferd_icon() {
        return prefferd_icon;
    }

    public void setPrefferd_icon(String prefferd_icon) {
        this.prefferd_icon = prefferd_icon;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCallback_url() {
        return callback_url;
    }

    public void setCallback_url(String callback_url) {
        this.callback_url = callback_url;
    }

    public String getGraphQLCallbackUrl() {
        return graphQLCallbackUrl;
    }

    public void setGraphQLCallbackUrl(String graphQLCallbackUrl) {
        this.graphQLCallbackUrl = graphQLCallbackUrl;
    }

    public String getCodeID() {
        return codeID;
    }

    public void setCodeID(String codeID) {
        this.codeID = codeID;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getMode_value() {
        return mode_value;
    }

    public void setMode_value(String mode_value) {
        this.mode_value = mode_value;
    }

    public String getMode_value_extra() {
        return mode_value_extra;
    }

    public void setMode_value_extra(String mode_value_extra) {
        this.mode_value_extra = mode_value_extra;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getCard_exp_year() {
        return card_exp_year;
    }

    public void setCard_exp_year(String card_exp_year) {
        this.card_exp_year = card_exp_year;
    }

    public String getCard_exp_month() {
        return card_exp_month;
    }

    public void setCard_exp_month(String card_exp_month) {
        this.card_exp_month = card_exp_month;
    }

    public String getCard_security_code() {
        return card_security_code;
    }

    public void setCard_security_code(String card_security_code) {
        this.card_security_code = card_security_code;
    }

    public void setCard_number(String card_number) {

        this.card_number = card_number;
    }

    public String getTeamID() {
        return teamID;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getPoolMatchFeedID() {
        return poolMatchFeedID;
    }

    public void setPoolMatchFeedID(String poolMatchFeedID) {
        this.poolMatchFeedID = poolMatchFeedID;
    }

    public String getOldTeamID() {
        return oldTeamID;
    }

    public void setOldTeamID(String oldTeamID) {
        this.oldTeamID = oldTeamID;
    }

    public String getNewTeamID() {
        return newTeamID;
    }

    public void setNewTeamID(String newTeamID) {
        this.newTeamID = newTeamID;
    }

    public String getPoolID() {
        return poolID;
    }

    public void setPoolID(String poolID) {
        this.poolID = poolID;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    /**
     * Returns null when never set, so a caller unboxing to int would throw a NullPointerException.
     */
    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }


    public String getGameType() {
        return gameType;
    }

    /**
     * Receives the lowercased sport type from the presenter; no case change happens here.
     */
    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }


    public String getPlayerFeedID() {
        return playerFeedID;
    }

    public void setPlayerFeedID(String playerFeedID) {
        this.playerFeedID = playerFeedID;
    }

    public String getMatchFeedID() {
        return matchFeedID;
    }

    public void setMatchFeedID(String matchFeedID) {
        this.matchFeedID = matchFeedID;
    }

    public String getToken() {
        return token;
    }

    /**
     * The presenter passes the preference value straight in, which is null if no token is stored.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The presenter sets the fixed value "upcoming" here.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getSport() {
        return sport;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Boxes the primitive field, so the result is never null and is 0.0 before any set.
     */
    public Float getWithdrawalAmount() {
        return withdrawalAmount;
    }

    /**
     * Takes a primitive, so there is no way to return the field to an unset state.
     */
    public void setWithdrawalAmount(float withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    public String getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }

    public String getTnxId() {
        return tnxId;
    }

    public void setTnxId(String tnxId) {
        this.tnxId = tnxId;
    }
}
