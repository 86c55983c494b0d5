/*
 * Gathers many result slots into one object: user profile, avatars, coupons, withdrawals, match
 * and pool listings, player stats, teams, transactions, card and wallet linking, banners and bonus
 * settings. Each field is a plain slot reached through a getter and setter pair; nothing is
 * computed, checked or defaulted, so a slot never set reads as null. Two fields are each shared by
 * two accessor pairs, so a cricket setter and a football or plain getter can see the same list.
 * Several accessors differ in name from the field they touch, which matters to tools that map
 * fields by name.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class Data {

    /**
     * Profile object read through getMe; a separate slot, userData, holds the MeData with stats
     * and referrals.
     */
    private Me me;

    private List<String> userAvatars;

    /**
     * A list of GetMeCoupons kept under the singular field name getMeCoupon.
     */
    private List<GetMeCoupons> getMeCoupon;

    private List<WithdrawalRequestData> getWithdrawalRequestForUser;

    private WithdrawalRequest withdrawalRequest;

    private WithdrawalRequestData cancelUserWithdrawalRequest;

    /**
     * A single pool entry, kept apart from the getPoolsForMatch list even though both use
     * CricGetPoolsForMatch.
     */
    private CricGetPoolsForMatch getPoolDetails;

    private PoolsListingByCategory poolsForSingleCategory;

    /**
     * Reached only through getMeData and setMeData; a field-based mapper such as Gson would look
     * for the key userData, not meData.
     */
    private MeData userData;

    private GetUnreadMessagesForUser getUnreadMessagesForUser;

    private SinglePlayerStats singlePlayerStats;

    /**
     * Exposed as getMeMatches and setMeMatches, not under its own name.
     */
    private List<CricGetUpcomingMatch> userJoinedMatches;

    /**
     * Backs both getGetUpcomingMatches and getCricGetUpcomingMatches, so either setter replaces
     * the list both getters return.
     */
    private List<CricGetUpcomingMatch> getUpcomingMatches;

    /**
     * Exposed as getMeMatchPools and setMeMatchPools; football joined pools live in
     * meFootballMatchPools instead.
     */
    private List<MeMatchPool> userJoinedPools;

    /**
     * One list behind two accessor pairs: after setCricGetPoolsForMatch with a list of 3,
     * getFootballGetPoolsForMatch returns that same 3-entry list, and a later football set
     * replaces it for cricket readers too.
     */
    private List<CricGetPoolsForMatch> getPoolsForMatch;

    private List<CricGetUpcomingMatch> meFootballMatches;

    /**
     * Exposed as getAllPlayerStatsWithMatchFeedID and setAllPlayerStatsWithMatchFeedID, whose
     * names differ from this field's.
     */
    private List<AllPlayerStatsWithMatchFeedID> allPlayerStatsForMatch;

    private SwapTeamResponse swapUserTeam;

    /**
     * Starts with a capital letter, so a field-based mapper keys it as FootballGetUpcomingMatches;
     * unlike the upcoming-match list above, it has its own slot and is not shared with cricket
     * accessors.
     */
    private List<CricGetUpcomingMatch> FootballGetUpcomingMatches;

    private List<PoolsListingByCategory> poolsListingByCategories;

    private List<MeMatchPool> meFootballMatchPools;

    private UserTeamWithID userTeamWithID;

    private List<UserTeamsForMatch> userTeamsForMatch;

    /**
     * Typed as CricGetUpcomingMatch, not as this package's GetMatchDetails class, so callers get
     * the upcoming-match shape here.
     */
    private CricGetUpcomingMatch getMatchDetails;

    private GetAllTXNList getAllTXNList;

    private TxnWithToken txnWithToken;

    private AddCard addCard;

    /**
     * Two slots of the same LinkWallet type, one for linking and one for delinking, so the two
     * results never overwrite each other.
     */
    private LinkWallet linkWallet;

    private LinkWallet linkWalletDelink;

    private List<GetBanners> getBanners;

    private GetBonusPercentages getBonusPercentages;

    /**
     * Setters in this class store the reference they are given, so later edits to a list passed in
     * show through the matching getter; getters likewise hand back the stored list itself.
     */
    public List<UserTeamsForMatch> getUserTeamsForMatch() {
        return userTeamsForMatch;
    }

    public void setUserTeamsForMatch(List<UserTeamsForMatch> userTeamsForMatch) {
        this.userTeamsForMatch = userTeamsForMatch;
    }

    public GetBonusPercentages getGetBonusPercentages() {
        return getBonusPercentages;
    }

    public void setGetBonusPercentages(GetBonusPercentages getBonusPercentages) {
        this.getBonusPercentages = getBonusPercentages;
    }

    public List<GetBanners> getGetBanners() {
        return getBanners;
    }

    public void setGetBanners(List<GetBanners> getBanners) {
        this.getBanners = getBanners;
    }

    public LinkWallet getLinkWalletDelink ()
    {
        return linkWalletDelink;
    }

    public void setLinkWalletDelink(LinkWallet linkWalletDelink) {
        this.linkWalletDelink = linkWalletDelink;
    }

    public LinkWallet getLinkWallet ()
    {
        return linkWallet;
    }

    public void setLinkWallet(LinkWallet linkWallet) {
        this.linkWallet = linkWallet;
    }

    public AddCard getAddCard() {
        return addCard;
    }

    public void setAddCard(AddCard addCard) {
        this.addCard = addCard;
    }

    public TxnWithToken getTxnWithToken() {
        return txnWithToken;
    }

    public void setTxnWithToken(TxnWithToken txnWithToken) {
        this.txnWithToken = txnWithToken;
    }

    public GetAllTXNList getGetAllTXNList() {
        return getAllTXNList;
    }

    public void setGetAllTXNList(GetAllTXNList getAllTXNList) {
        this.getAllTXNList = getAllTXNList;
    }

    public UserTeamWithID getUserTeamWithID() {
        return userTeamWithID;
    }

    public void setUserTeamWithID(UserTeamWithID userTeamWithID) {
        this.userTeamWithID = userTeamWithID;
    }

    public CricGetUpcomingMatch getGetMatchDetails() {
        return getMatchDetails;
    }

    public void setGetMatchDetails(CricGetUpcomingMatch getMatchDetails) {
        this.getMatchDetails = getMatchDetails;
    }

    public List<CricGetUpcomingMatch> getGetUpcomingMatches() {
        return getUpcomingMatches;
    }

    public void setGetUpcomingMatches(List<CricGetUpcomingMatch> getUpcomingMatches) {
        this.getUpcomingMatches = getUpcomingMatches;
    }

    public SwapTeamResponse getSwapUserTeam() {
        return swapUserTeam;
    }

    public void setSwapUserTeam(SwapTeamResponse swapUserTeam) {
        this.swapUserTeam = swapUserTeam;
    }

    public List<PoolsListingByCategory> getPoolsListingByCategories() {
        return poolsListingByCategories;
    }

    public void setPoolsListingByCategories(List<PoolsListingByCategory> poolsListingByCategories) {
        this.poolsListingByCategories = poolsListingByCategories;
    }

    public List<MeMatchPool> getMeFootballMatchPools() {
        return meFootballMatchPools;
    }

    public void setMeFootballMatchPools(List<MeMatchPool> meFootballMatchPools) {
        this.meFootballMatchPools = meFootballMatchPools;
    }

    public List<CricGetPoolsForMatch> getFootballGetPoolsForMatch() {
        return getPoolsForMatch;
    }

    public void setFootballGetPoolsForMatch(List<CricGetPoolsForMatch> getPoolsForMatch) {
        this.getPoolsForMatch = getPoolsForMatch;
    }

    // Shares the same backing list as the football accessors
    public List<CricGetPoolsForMatch> getCricGetPoolsForMatch() {
        return getPoolsForMatch;
    }

    /**
     * Writes the shared pool list; anything stored earlier through setFootballGetPoolsForMatch is
     * replaced.
     */
    public void setCricGetPoolsForMatch(List<CricGetPoolsForMatch> cricGetPoolsForMatch) {
        this.getPoolsForMatch = cricGetPoolsForMatch;
    }

    /**
     * Reads the football-only list, separate from both accessor pairs that share
     * getUpcomingMatches.
     */
    public List<CricGetUpcomingMatch> getFootballGetUpcomingMatches() {
        return FootballGetUpcomingMatches;
    }

    public void setFootballGetUpcomingMatches(List<CricGetUpcomingMatch> footballGetUpcomingMatches) {
        this.FootballGetUpcomingMatches = footballGetUpcomingMatches;
    }

    public List<AllPlayerStatsWithMatchFeedID> getAllPlayerStatsWithMatchFeedID() {
        return allPlayerStatsForMatch;
    }

    public void setAllPlayerStatsWithMatchFeedID(List<AllPlayerStatsWithMatchFeedID> allPlayerStatsWithMatchFeedID) {
        this.allPlayerStatsForMatch = allPlayerStatsWithMatchFeedID;
    }

    public List<CricGetUpcomingMatch> getMeFootballMatches() {
        return meFootballMatches;
    }

    public void setMeFootballMatches(List<CricGetUpcomingMatch> meFootballMatches) {
        this.meFootballMatches = meFootballMatches;
    }

    // Shares the same backing list as getGetUpcomingMatches
    public List<CricGetUpcomingMatch> getCricGetUpcomingMatches() {
        return getUpcomingMatches;
    }

    /**
     * Writes the shared upcoming list, replacing whatever setGetUpcomingMatches stored, and the
     * reverse holds too.
     */
    public void setCricGetUpcomingMatches(List<CricGetUpcomingMatch> cricGetUpcomingMatches) {
        this.getUpcomingMatches = cricGetUpcomingMatches;
    }

    public List<CricGetUpcomingMatch> getMeMatches() {
        return userJoinedMatches;
    }

    /**
     * Stores into userJoinedMatches; meFootballMatches is a separate list of the same element
     * type.
     */
    public void setMeMatches(List<CricGetUpcomingMatch> userJoinedMatches) {
        this.userJoinedMatches = userJoinedMatches;
    }

    public List<MeMatchPool> getMeMatchPools() {
        return userJoinedPools;
    }

    public void setMeMatchPools(List<MeMatchPool> userJoinedPools) {
        this.userJoinedPools = userJoinedPools;
    }

    public SinglePlayerStats getSinglePlayerStats() {
        return singlePlayerStats;
    }

    public void setSinglePlayerStats(SinglePlayerStats singlePlayerStats) {
        this.singlePlayerStats = singlePlayerStats;
    }

    public GetUnreadMessagesForUser getGetUnreadMessagesForUser() {
        return getUnreadMessagesForUser;
    }

    public void setGetUnreadMessagesForUser(GetUnreadMessagesForUser getUnreadMessagesForUser) {
        this.getUnreadMessagesForUser = getUnreadMessagesForUser;
    }


    public MeData getMeData() {
        return userData;
    }

    /**
     * Stores into userData, the field behind getMeData.
     */
    public void setMeData(MeData meData) {
        this.userData = meData;
    }

    public Me getMe() {
        return me;
    }

    public void setMe(Me me) {
        this.me = me;
    }

    public List<GetMeCoupons> getGetMeCoupon() {
        return getMeCoupon;
    }

    public void setGetMeCoupon(List<GetMeCoupons> getMeCoupon) {
        this.getMeCoupon = getMeCoupon;
    }

    public List<WithdrawalRequestData> getGetWithdrawalRequestForUser() {
        return getWithdrawalRequestForUser;
    }

    public void setGetWithdrawalRequestForUser(List<WithdrawalRequestData> getWithdrawalRequestForUser) {
        this.getWithdrawalRequestForUser = getWithdrawalRequestForUser;
    }

    public WithdrawalRequest getWithdrawalRequest() {
        return withdrawalRequest;
    }

    public void setWithdrawalRequest(WithdrawalRequest withdrawalRequest) {
        this.withdrawalRequest = withdrawalRequest;
    }

    public WithdrawalRequestData getCancelUserWithdrawalRequest() {
        return cancelUserWithdrawalRequest;
    }

    public void setCancelUserWithdrawalRequest(WithdrawalRequestData cancelUserWithdrawalRequest) {
        this.cancelUserWithdrawalRequest = cancelUserWithdrawalRequest;
    }

    public CricGetPoolsForMatch getGetPoolDetails() {
        return getPoolDetails;
    }

    public void setGetPoolDetails(CricGetPoolsForMatch getPoolDetails) {
        this.getPoolDetails = getPoolDetails;
    }

    public PoolsListingByCategory getPoolsForSingleCategory() {
        return poolsForSingleCategory;
    }

    public void setPoolsForSingleCategory(PoolsListingByCategory poolsForSingleCategory) {
        this.poolsForSingleCategory = poolsForSingleCategory;
    }

    public List<String> getUserAvatars() {
        return userAvatars;
    }

    /**
     * Stores the avatar list as given; entries are plain strings with no checking.
     */
    public void setUserAvatars(List<String> userAvatars) {
        this.userAvatars = userAvatars;
    }
}
