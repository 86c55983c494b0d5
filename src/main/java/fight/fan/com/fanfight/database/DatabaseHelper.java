/*
 * Keeps the app's local SQLite store (database FanFight) of the signed-in user, match squads, the
 * player pool a team is built from, and the contest list for a match. Rows enter through the
 * insert methods. They are read back as maps, PlayersArray, PoolTeamAllPlayer or
 * CricGetPoolsForMatch objects, and they are wiped by the clear and delete methods. The user_team
 * table holds both the available players and the picked team: the text column is_selected_by_user
 * marks picks, and the update methods set the captain and vice-captain columns to 1 or 0, so the
 * count, credit-sum and list methods all read that same shared state. Several readers close the
 * shared connection when done, and the next getWritableDatabase or getReadableDatabase call
 * reopens it. A contest's rank list is kept as Gson JSON text and rebuilt on read.
 */
package fight.fan.com.fanfight.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.PlayersArray;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;
import fight.fan.com.fanfight.web_services.model.RankSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DatabaseHelper extends SQLiteOpenHelper {

    /******************************
     * Logging and Database setting
     ******************************/
    private static final String LOG = "DatabaseHelper";
    Context mcontext;
    /**
     * Shared Gson instance that turns a contest's rank list into JSON text in insertContest and
     * back into a List<RankSystem> in getAllContest.
     */
    Gson gson;

    // Database Version
    private static final int DATABASE_VERSION = 4;

    // Database Name
    private static final String DATABASE_NAME = "FanFight";

    /***********
     * All Table
     ************/
    private static final String TABLE_USER = "user_table";
    /**
     * Match_SQUAD and MATCH_SQUAD hold the same text, so the squad table and its squad column
     * share the name match_squad. Match_SQUAD is used as the column name on insert and read, and
     * as the table name in getPlayerListByMatchID and onUpgrade.
     */
    private static final String Match_SQUAD = "match_squad";
    private static final String MATCH_SQUAD = "match_squad";
    /**
     * Holds one row per contest passed to insertContest. No method here updates a contest, so
     * re-inserting the same pool adds another row unless deleteAllContest runs first.
     */
    private static final String ALL_CONTEST = "all_contest";

    /**
     * Contest id column, stored as TEXT and NOT NULL, so insertContest's insert fails for a
     * contest whose getId() is null.
     */
    private static final String ID = "_id";

    /***************
     * User registration detail
     **************/

    private static final String USER_TOKEN = "user_token";
    private static final String USER_NAME = "user_name";
    private static final String USER_USERNAME = "user_username";
    private static final String USER_EMAIL = "user_email";
    private static final String USER_MOBILE = "user_mobile";
    private static final String USER_AVATAR = "user_avatar";
    private static final String USER_ROLE = "user_role";
    private static final String USER_FACEBOOKID = "user_facebookid";
    private static final String USER_GOOGLEID = "user_googleid";
    private static final String USER_STATUS = "user_status";
    private static final String USER_LEVEL = "user_level";
    private static final String USER_USERTOTALBONUS = "user_totalbonous";
    private static final String USER_EMAILVERIFIED = "user_emailverified";
    private static final String USER_USERTOTALDEPOSITE = "user_totaldeposite";
    private static final String USER_USERTOTALWINNINGS = "user_totalwinnings";
    private static final String USER_USERWALLETTOTAL = "user_walletTotal";
    private static final String USER_CREATEDAT = "user_createdat";
    private static final String USER_UPDATEEDAT = "user_updatedat";
    private static final String USER_TOTALCOUNT = "user_totalcount";


    /*****
     * Match squad
     ******/

    private static final String Match_FEEDID = "match_feedid";

    /***************
     * Player detail
     ***************/

    private static final String PLAYER_FEEDID = "player_feedid";
    private static final String PLAYER_NAME = "player_name";
    private static final String PLAYER_CLUBNAME = "player_clubname";
    private static final String PLAYER_CREDITS = "player_credits";
    private static final String PLAYER_AVATAR = "player_avatar";
    private static final String PLAYER_ROLE = "player_role";
    /**
     * player_TeamType holds the team name passed to the insert methods, while PLAYER_CLUBNAME
     * holds the player's club. getPlayerCountBYTeamName filters on the club column, not this one.
     */
    private static final String PLAYER_TEAMTYPE = "player_TeamType";
    private static final String PLAYER_POINTS = "player_points";
    /**
     * Written only as the text true or false by every insert and update here. Every selection
     * query compares it with the literal 'true', case-sensitively, so any other value such as 1 or
     * TRUE counts as not picked.
     */
    private static final String PLAYER_SELECTEDBYUSER = "is_selected_by_user";
    /**
     * INTEGER columns defaulting to 0. The add and remove methods write "1" or "0", which INTEGER
     * affinity stores as numbers, and the count queries comparing with '1' match those numbers.
     */
    private static final String PLAYER_CAPTAIN = "player_captain";
    private static final String PLAYER_VICECAPTAIN = "player_vicecaptain";
    /**
     * REAL column. insertTeamsPlayers stores 0 here if the percentage getter throws, and
     * getPayerByRole reads it back with getFloat.
     */
    private static final String PERCENTAGESELECTION = "playerselectionpercentage";
    /**
     * Holds whatever getPlayerInStarting11 returns. Only insertTeamsPlayers fills it; the other
     * two player inserts leave it null.
     */
    private static final String PLAYER_PLAYING11 = "playing11";
    /**
     * Holds the selected argument of insertTeamsPlayers. getPayerByRole reads it back unchanged,
     * and it plays no part in the is_selected_by_user queries.
     */
    private static final String FLAG = "flag";


    /*************
     * All contest
     **************/

    private static final String poolAmount = "poolAmount";
    private static final String meJoinedPool = "meJoinedPool";
    private static final String poolFreeEntry = "poolFreeEntry";
    private static final String poolBeginner = "poolBeginner";
    private static final String poolBonusPercentage = "poolBonusPercentage";
    private static final String poolCode = "poolCode";
    private static final String poolCreatedByUser = "poolCreatedByUser";
    private static final String poolCreatedByUserType = "poolCreatedByUserType";
    private static final String poolCreatedDateTime = "poolCreatedDateTime";
    private static final String poolCurrentLeaderUser = "poolCurrentLeaderUser";
    private static final String poolEntryFee = "poolEntryFee";
    private static final String poolID = "poolID";
    private static final String poolMatchFeedID = "poolMatchFeedID";
    private static final String poolMatchStartDateTime = "poolMatchStartDateTime";
    private static final String poolMatchVsDetails = "poolMatchVsDetails";
    private static final String poolName = "poolName";
    private static final String poolNumberOfWinners = "poolNumberOfWinners";
    private static final String poolPaymentSplitType = "poolPaymentSplitType";
    private static final String poolStatus = "poolStatus";
    private static final String poolType = "poolType";
    private static final String poolUpdatedDateTime = "poolUpdatedDateTime";
    private static final String poolUsersParticipatingCount = "poolUsersParticipatingCount";
    private static final String poolWalletEntry = "poolWalletEntry";
    /**
     * Column for the contest's rank list as Gson JSON text; getAllContest parses it back through
     * JSONArray and Gson.
     */
    private static final String rankSystem = "rankSystem";
    private static final String totalCount = "totalCount";
    private static final String poolTotalUsersCount = "poolTotalUsersCount";


    /**
     * Nothing is opened here: SQLiteOpenHelper creates or upgrades the file only when
     * getWritableDatabase or getReadableDatabase is first called, and every data method in this
     * class makes one of those calls.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.mcontext = context;

        gson = new Gson();
    }

    /**
     * Runs when the FanFight file does not exist yet, and again from onUpgrade, and builds all
     * four tables. None of them has a primary key, and only the user token is UNIQUE, so repeated
     * inserts of the same player, squad or contest add extra rows.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        /**********
         * Create Table for USER
         ***********/
        String CREATE_USER_TABLE = " CREATE TABLE " + TABLE_USER + " (" + USER_TOKEN + " TEXT NOT NULL UNIQUE, " +
                USER_NAME + " TEXT NOT NULL, " +
                USER_USERNAME + " TEXT," +
                USER_EMAIL + " TEXT, " +
                USER_MOBILE + " TEXT," +
                USER_AVATAR + " TEXT , " +
                USER_ROLE + " TEXT," +
                USER_FACEBOOKID + " TEXT , " +
                USER_GOOGLEID + " TEXT," +
                USER_STATUS + " TEXT , " +
                USER_LEVEL + " TEXT," +
                USER_USERTOTALBONUS + " TEXT , " +
                USER_EMAILVERIFIED + " TEXT," +
                USER_USERTOTALDEPOSITE + " TEXT , " +
                USER_USERTOTALWINNINGS + " TEXT," +
                USER_USERWALLETTOTAL + " TEXT," +
                USER_CREATEDAT + " TEXT , " +
                USER_UPDATEEDAT + " TEXT," +
                USER_TOTALCOUNT + " TEXT);";

        db.execSQL(CREATE_USER_TABLE);

        /**********
         * Create Table for Match SQUAD
         ***********/
        String CREATE_SQUAD_TABLE = " CREATE TABLE " + MATCH_SQUAD + " (" + Match_FEEDID + " TEXT NOT NULL, " +
                Match_SQUAD + " TEXT);";
        // Each squad row carries a match feed id and one squad string, which is stored as given
        // with no parsing here.
        db.execSQL(CREATE_SQUAD_TABLE);

        /**********
         * Create Table for Match PLayers
         ***********/
        String CREATE_TEAM_TABLE = " CREATE TABLE " + "user_team" + " (" + PLAYER_FEEDID + " TEXT NOT NULL, " +
                PLAYER_NAME + " TEXT, " +
                PLAYER_CLUBNAME + " TEXT, " +
                PLAYER_CREDITS + " TEXT, " +
                PLAYER_AVATAR + " TEXT, " +
                PLAYER_ROLE + " TEXT, " +
                PLAYER_TEAMTYPE + " TEXT, " +
                PLAYER_PLAYING11 + " TEXT, " +
                FLAG + " TEXT, " +
                PLAYER_SELECTEDBYUSER + " TEXT, " +
                PLAYER_POINTS + " REAL, " +
                PERCENTAGESELECTION + " REAL, " +
                PLAYER_CAPTAIN + " INTEGER DEFAULT 0, " +
                PLAYER_VICECAPTAIN + " INTEGER DEFAULT 0);";
        // user_team has no name constant, so the literal user_team is repeated in every query,
        // insert, update, delete and in the DROP in onUpgrade. Renaming the table means changing
        // each of them.
        db.execSQL(CREATE_TEAM_TABLE);

        /**********
         * Create Table for All Contest
         ***********/
        String CREATE_ALL_CONTEST = " CREATE TABLE " + ALL_CONTEST + " (" + ID + " TEXT NOT NULL, " +
                poolAmount + " INTEGER, " +
                meJoinedPool + " TEXT, " +
                poolFreeEntry + " TEXT, " +
                poolBeginner + " TEXT, " +
                poolBonusPercentage + " TEXT, " +
                poolCode + " TEXT, " +
                poolCreatedByUser + " TEXT, " +
                poolCreatedByUserType + " TEXT, " +
                poolCreatedDateTime + " TEXT, " +
                poolCurrentLeaderUser + " TEXT, " +
                poolEntryFee + " INTEGER, " +
                poolID + " TEXT, " +
                poolMatchFeedID + " TEXT, " +
                poolMatchStartDateTime + " TEXT, " +
                poolMatchVsDetails + " TEXT, " +
                poolName + " TEXT, " +
                poolNumberOfWinners + " INTEGER, " +
                poolPaymentSplitType + " TEXT, " +
                poolStatus + " TEXT, " +
                poolTotalUsersCount + " INTEGER, " +
                poolType + " TEXT, " +
                poolUpdatedDateTime + " TEXT, " +
                poolUsersParticipatingCount + " TEXT, " +
                poolWalletEntry + " TEXT, " +
                rankSystem + " TEXT, " +
                totalCount + " TEXT);";
        // Amount, entry fee, winner count and total user count are INTEGER and the rest are TEXT.
        // getAllContest reads every column with getString and parses the numeric ones itself.
        db.execSQL(CREATE_ALL_CONTEST);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
        // Upgrading drops every table with its data and rebuilds the current schema, so any
        // increase of DATABASE_VERSION clears the stored user, squads, team and contests. IF
        // EXISTS keeps a drop from failing when a table is absent.
        db.execSQL("DROP TABLE IF EXISTS " + Match_SQUAD);
        db.execSQL("DROP TABLE IF EXISTS user_team");
        db.execSQL("DROP TABLE IF EXISTS " + ALL_CONTEST);

        // Create tables again
        onCreate(db);
    }


    /*******************************
     * All related User registration
     ********************************/

    /**
     * Insert the user in the user table.
     */
    public void insertUSER(String user_token, String user_name, String user_username, String user_email, String user_mobile, String user_avatar, String user_role, String user_facebookid, String user_googleid, String user_status, String user_level, String user_totalbonous, String user_emailverified, String user_totaldeposite, String user_totalwinnings, String user_walletTotal, String user_createdat, String user_updatedat, String user_totalcount) {
        // Writes one user row with every field as text. user_token and user_name are NOT NULL and
        // the token is UNIQUE, so a null in either or a repeated token makes insert return -1
        // instead of throwing. The result is not checked, so replacing the stored user needs
        // clearUser first.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();


        values.put(USER_TOKEN, user_token);
        values.put(USER_NAME, user_name);
        values.put(USER_USERNAME, user_username);
        values.put(USER_EMAIL, user_email);
        values.put(USER_MOBILE, user_mobile);
        values.put(USER_AVATAR, user_avatar);
        values.put(USER_ROLE, user_role);
        values.put(USER_FACEBOOKID, user_facebookid);
        values.put(USER_GOOGLEID, user_googleid);
        values.put(USER_STATUS, user_status);
        values.put(USER_LEVEL, user_level);
        values.put(USER_USERTOTALBONUS, user_totalbonous);
        values.put(USER_EMAILVERIFIED, user_emailverified);
        values.put(USER_USERTOTALDEPOSITE, user_totaldeposite);
        values.put(USER_USERTOTALWINNINGS, user_totalwinnings);
        values.put(USER_USERWALLETTOTAL, user_walletTotal);
        values.put(USER_CREATEDAT, user_createdat);
        values.put(USER_UPDATEEDAT, user_updatedat);
        values.put(USER_TOTALCOUNT, user_totalcount);


        db.insert(TABLE_USER, null, values);

    }

    /*********************************
     * All related Match / Team squad
     ********************************/

    public void insertMatchSquad(String Match_feedId, String squad) {
        // Appends a squad row for the feed id. With no key, inserting the same match twice leaves
        // two rows, and getPlayerListByMatchID returns both unless clearMatchSquad runs in
        // between.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();


        values.put(Match_FEEDID, Match_feedId);
        values.put(Match_SQUAD, squad);


        db.insert(MATCH_SQUAD, null, values);

    }


    /**
     * Reads the squad column of every row in match_squad and returns the strings in cursor order.
     * An empty table gives an empty list because moveToFirst returns false.
     */
    public ArrayList<String> getPlayerListByMatchID(String feedID) {
        SQLiteDatabase db = this.getWritableDatabase();


        String selectQuery = "SELECT * from " + Match_SQUAD;
        Cursor c = db.rawQuery(selectQuery, null);
        ArrayList<String> sql = new ArrayList<String>();

        if (c.moveToFirst()) {
            do {
                String stgArena = c.getString(c.getColumnIndex(Match_SQUAD));

                sql.add(stgArena);

            } while (c.moveToNext());
        }
        c.close();


        return sql;

    }


    /*********************************
     * All related Match Players
     ********************************/

    public void insertTeamsPlayers(String teamName, String feedid,
                                   PlayersArray demo, String selected) {
        // Adds one available player to user_team from a PlayersArray. teamName goes to the
        // team-type column and selected goes to the flag column. The row starts unpicked with
        // is_selected_by_user "false" and with captain and vice-captain at their default 0;
        // addToTeamSlectedPlayer later flips the pick by feed id.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();


        values.put(PLAYER_FEEDID, demo.getPlayerFeedID());
        values.put(PLAYER_NAME, demo.getPlayerName());
        values.put(PLAYER_CLUBNAME, demo.getPlayerClubName());
        values.put(PLAYER_CREDITS, demo.getPlayerCredits());
        values.put(PLAYER_AVATAR, demo.getPlayerImage());
        values.put(PLAYER_ROLE, demo.getPlayerRole());
        values.put(PLAYER_TEAMTYPE, teamName);
        values.put(PLAYER_PLAYING11, demo.getPlayerInStarting11());
        values.put(FLAG, selected);
        // Any exception from the points getter is caught and 0 is stored instead, so one bad value
        // does not stop the player row from being written. The selection percentage below gets the
        // same fallback.
        try {
            values.put(PLAYER_POINTS, demo.getPlayerPoints());
        } catch (Exception e) {
            values.put(PLAYER_POINTS, 0);
        }

        try {
            values.put(PERCENTAGESELECTION, demo.getPlayerSelectionPercentage());
        } catch (Exception e) {
            values.put(PERCENTAGESELECTION, 0);
        }

        values.put(PLAYER_SELECTEDBYUSER, "false");


        db.insert("user_team", null, values);


    }

    /**
     * Values arrive as separate strings. The points text goes into a REAL column, where SQLite
     * turns numeric text such as "12.5" into a number and keeps any other text as it is.
     */
    public void insertMatchPlayer(String FeedID, String PlayerName, String PlayerClub,
                                  String PlayerCrddits, String PlayerAvatr, String PlayerRole,
                                  String PlayerTeeamName, String PlayerPoint) {
        // The row is stored as picked, so the queries filtering on is_selected_by_user='true'
        // count it. Playing-11, flag and percentage are left null.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(PLAYER_FEEDID, FeedID);
        values.put(PLAYER_NAME, PlayerName);
        values.put(PLAYER_CLUBNAME, PlayerClub);
        values.put(PLAYER_CREDITS, PlayerCrddits);
        values.put(PLAYER_AVATAR, PlayerAvatr);
        values.put(PLAYER_ROLE, PlayerRole);
        values.put(PLAYER_TEAMTYPE, PlayerTeeamName);
        values.put(PLAYER_POINTS, PlayerPoint);
        values.put(PLAYER_SELECTEDBYUSER, "true");


        db.insert("user_team", null, values);

    }


    /**
     * Like insertMatchPlayer, but it also stores the captain and vice-captain strings as given.
     * INTEGER affinity turns "1" or "0" into numbers, which is the form the captain count queries
     * match with '1'.
     */
    public void insertALLMatchPlayer(String FeedID, String PlayerName, String PlayerClub,
                                     String PlayerCrddits, String PlayerAvatr, String PlayerRole,
                                     String PlayerTeeamName, String PlayerPoint, String isCaption, String isViceCaption) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(PLAYER_FEEDID, FeedID);
        values.put(PLAYER_NAME, PlayerName);
        values.put(PLAYER_CLUBNAME, PlayerClub);
        values.put(PLAYER_CREDITS, PlayerCrddits);
        values.put(PLAYER_AVATAR, PlayerAvatr);
        values.put(PLAYER_ROLE, PlayerRole);
        values.put(PLAYER_TEAMTYPE, PlayerTeeamName);
        values.put(PLAYER_POINTS, PlayerPoint);
        values.put(PLAYER_CAPTAIN, isCaption);
        values.put(PLAYER_VICECAPTAIN, isViceCaption);
        values.put(PLAYER_SELECTEDBYUSER, "true");


        db.insert("user_team", null, values);

    }

    /*************************************************
     * All related Get, Delete Player By Player ID.
     **************************************************/

    public int getPlayerCountBYTeamName(String TeamName) {

        // Counts picked players whose club column equals the argument, by fetching the matching
        // rows and taking the cursor's row count. A club with no picks gives 0.
        SQLiteDatabase db = this.getReadableDatabase();

        int cnt = 0;
        String countQuery = "SELECT * from user_team where " + PLAYER_CLUBNAME + " = ? and " + PLAYER_SELECTEDBYUSER + "='true'";
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(TeamName)});
        cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }

    /**
     * Counts picked players with exactly this role string, compared case-sensitively. For example,
     * with three picked rows of role "Batsman", passing "Batsman" returns 3 and "batsman" returns
     * 0.
     */
    public int getPlayerCountBYPlayerRole(String PlayerRole) {

        SQLiteDatabase db = this.getReadableDatabase();

        int cnt = 0;
        String countQuery = "SELECT * from user_team where " + PLAYER_ROLE + " = ? and " + PLAYER_SELECTEDBYUSER + " ='true'";
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(PlayerRole)});
        cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }

    /**
     * Counts every user_team row with this feed id, picked or not. A result above 0 means the
     * player is already stored, and a result above 1 means the player was inserted more than once.
     */
    public int getPlayerCountBYPlayerFeedID(String FeedID) {

        SQLiteDatabase db = this.getReadableDatabase();

        int cnt = 0;
        String countQuery = "SELECT * from user_team where " + PLAYER_FEEDID + " = ?";
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(FeedID)});
        cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }

    /**
     * Total number of picked players across all clubs and roles, found as the row count of the
     * filtered query.
     */
    public int getPlayerCountAllPlayer() {

        SQLiteDatabase db = this.getReadableDatabase();

        int cnt = 0;
        String countQuery = "SELECT * from user_team where " + PLAYER_SELECTEDBYUSER + " ='true'";
        Cursor cursor = db.rawQuery(countQuery, null);
        cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }


    /**
     * Deletes every row with this feed id, duplicates included, and returns true when at least one
     * row was removed. An unknown id returns false.
     */
    public boolean deleteMatchPlayer(String Player_ID) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (db.delete("user_team", PLAYER_FEEDID + " = ?", new String[]{String.valueOf(Player_ID)}) > 0) {
            return true;
        } else
            return false;

    }


    /*****************************************************
     * All related Get, All Players / Selected by user.
     ******************************************************/

    public ArrayList<HashMap<String, String>> getAllPlayerList() {
        // Returns picked players as maps keyed by the constant names in capitals (PLAYER_FEEDID,
        // PLAYER_NAME and so on), not by the column names, so map readers must use those keys.
        // Captain, vice-captain and points come back as text through getString; for example, a
        // captain stored as integer 1 reads as "1".
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<HashMap<String, String>> wordList = new ArrayList<>();

        final boolean sqLiteDBConnected = db.isOpen();
        try {
            String selectQuery = "SELECT * from user_team where is_selected_by_user='true'";
            Cursor c = db.rawQuery(selectQuery, null);

            if (c.moveToFirst()) {
                do {
                    HashMap<String, String> sql;


                    sql = new HashMap<String, String>();
                    sql.put("PLAYER_FEEDID", c.getString(c.getColumnIndex(PLAYER_FEEDID)));
                    sql.put("PLAYER_NAME", c.getString(c.getColumnIndex(PLAYER_NAME)));
                    sql.put("PLAYER_CLUBNAME", c.getString(c.getColumnIndex(PLAYER_CLUBNAME)));
                    sql.put("PLAYER_CREDITS", c.getString(c.getColumnIndex(PLAYER_CREDITS)));
                    sql.put("PLAYER_AVATAR", c.getString(c.getColumnIndex(PLAYER_AVATAR)));
                    sql.put("PLAYER_ROLE", c.getString(c.getColumnIndex(PLAYER_ROLE)));
                    sql.put("PLAYER_CAPTAIN", c.getString(c.getColumnIndex(PLAYER_CAPTAIN)));
                    sql.put("PLAYER_VICECAPTAIN", c.getString(c.getColumnIndex(PLAYER_VICECAPTAIN)));
                    sql.put("PLAYER_TEAMTYPE", c.getString(c.getColumnIndex(PLAYER_TEAMTYPE)));
                    sql.put("PLAYER_POINTS", c.getString(c.getColumnIndex(PLAYER_POINTS)));


                    //add each player as a HashMap to wordList
                    wordList.add(sql);

                } while (c.moveToNext());
            }
            c.close();
        } finally {
            // This closes the helper's shared connection. The next getWritableDatabase or
            // getReadableDatabase call opens a new one, and any other holder of the old
            // SQLiteDatabase object can no longer use it.
            db.close();
        }
        return wordList;
    }


    /**
     * Builds a PoolTeamAllPlayer for each picked row, parsing credits into a double and turning
     * the captain columns into booleans. Credits must be numeric text: Double.parseDouble throws
     * on null or non-numbers, which ends the whole read, and the finally block still closes the
     * database.
     */
    public List<PoolTeamAllPlayer> getAllSelectedPlayer() {

        SQLiteDatabase db = this.getWritableDatabase();

        List<PoolTeamAllPlayer> wordList = new ArrayList<>();

        final boolean sqLiteDBConnected = db.isOpen();
        try {
            String selectQuery = "SELECT * from user_team where  is_selected_by_user='true' ";
            Cursor c = db.rawQuery(selectQuery, null);

            if (c.moveToFirst()) {
                do {
                    PoolTeamAllPlayer sql;
                    sql = new PoolTeamAllPlayer();
                    HashMap<String, String> sql2;
                    sql2 = new HashMap<String, String>();

                    sql.setPlayerFeedID(c.getString(c.getColumnIndex(PLAYER_FEEDID)));
                    sql.setPlayerName(c.getString(c.getColumnIndex(PLAYER_NAME)));
                    sql.setPlayerClubName(c.getString(c.getColumnIndex(PLAYER_CLUBNAME)));
                    sql.setPlayerCredits(Double.parseDouble(c.getString(c.getColumnIndex(PLAYER_CREDITS))));
                    sql.setPlayerImage(c.getString(c.getColumnIndex(PLAYER_AVATAR)));
                    sql.setPlayerRole(c.getString(c.getColumnIndex(PLAYER_ROLE)));
                    // Boolean.parseBoolean only accepts "true", so a captain stored as 1 gives
                    // false here. The explicit checks below replace that value and also accept
                    // "1".
                    sql.setPlayerCaptain(Boolean.parseBoolean(c.getString(c.getColumnIndex(PLAYER_CAPTAIN))));
                    sql.setPlayerViceCaptain(Boolean.parseBoolean(c.getString(c.getColumnIndex(PLAYER_VICECAPTAIN))));
                    sql.setPlayerMatchPoints(c.getString(c.getColumnIndex(PLAYER_POINTS)));
                    // Only this reader copies the playing-11 column; getSelectedPlayerForEditEvent
                    // leaves that field unset.
                    sql.setPlaying11(c.getString(c.getColumnIndex(PLAYER_PLAYING11)));

                    // For example, a captain stored as integer 1 reads as "1", matches, and sets
                    // true, while the default 0 reads as "0" and sets false. A null captain value
                    // throws here from equalsIgnoreCase.
                    if (c.getString(c.getColumnIndex(PLAYER_CAPTAIN)).equalsIgnoreCase("true") || c.getString(c.getColumnIndex(PLAYER_CAPTAIN)).equalsIgnoreCase("1")) {
                        sql.setPlayerCaptain(true);
                    } else {
                        sql.setPlayerCaptain(false);
                    }

                    if (c.getString(c.getColumnIndex(PLAYER_VICECAPTAIN)).equalsIgnoreCase("true") ||
                            c.getString(c.getColumnIndex(PLAYER_VICECAPTAIN)).equalsIgnoreCase("1")) {
                        sql.setPlayerViceCaptain(true);
                    } else {
                        sql.setPlayerViceCaptain(false);
                    }


                    //add each player to wordList
                    wordList.add(sql);

                } while (c.moveToNext());
            }
            c.close();
        } finally {
            db.close();
        }

        return wordList;
    }


    /**
     * Same rows, order and conversions as getAllSelectedPlayer, except that the playing-11 field
     * of each PoolTeamAllPlayer is not set. The same rule holds that credits must parse as a
     * double.
     */
    public List<PoolTeamAllPlayer> getSelectedPlayerForEditEvent() {

        SQLiteDatabase db = this.getWritableDatabase();

        List<PoolTeamAllPlayer> wordList = new ArrayList<>();

        final boolean sqLiteDBConnected = db.isOpen();
        try {
            String selectQuery = "SELECT * from user_team where is_selected_by_user='true' ";
            Cursor c = db.rawQuery(selectQuery, null);

            if (c.moveToFirst()) {
                do {
                    PoolTeamAllPlayer sql;


                    sql = new PoolTeamAllPlayer();
                    HashMap<String, String> sql2;
                    sql2 = new HashMap<String, String>();


                    sql.setPlayerFeedID(c.getString(c.getColumnIndex(PLAYER_FEEDID)));
                    sql.setPlayerName(c.getString(c.getColumnIndex(PLAYER_NAME)));
                    sql.setPlayerClubName(c.getString(c.getColumnIndex(PLAYER_CLUBNAME)));
                    sql.setPlayerCredits(Double.parseDouble(c.getString(c.getColumnIndex(PLAYER_CREDITS))));
                    sql.setPlayerImage(c.getString(c.getColumnIndex(PLAYER_AVATAR)));
                    sql.setPlayerRole(c.getString(c.getColumnIndex(PLAYER_ROLE)));
                    sql.setPlayerCaptain(Boolean.parseBoolean(c.getString(c.getColumnIndex(PLAYER_CAPTAIN))));
                    sql.setPlayerViceCaptain(Boolean.parseBoolean(c.getString(c.getColumnIndex(PLAYER_VICECAPTAIN))));
                    sql.setPlayerMatchPoints(c.getString(c.getColumnIndex(PLAYER_POINTS)));


                    if (c.getString(c.getColumnIndex(PLAYER_CAPTAIN)).equalsIgnoreCase("true") || c.getString(c.getColumnIndex(PLAYER_CAPTAIN)).equalsIgnoreCase("1")) {
                        sql.setPlayerCaptain(true);
                    } else {
                        sql.setPlayerCaptain(false);
                    }

                    if (c.getString(c.getColumnIndex(PLAYER_VICECAPTAIN)).equalsIgnoreCase("true") ||
                            c.getString(c.getColumnIndex(PLAYER_VICECAPTAIN)).equalsIgnoreCase("1")) {
                        sql.setPlayerViceCaptain(true);
                    } else {
                        sql.setPlayerViceCaptain(false);
                    }


                    //add each player to wordList
                    wordList.add(sql);

                } while (c.moveToNext());
            }
            c.close();
        } finally {
            db.close();
        }

        return wordList;
    }


    /**
     * Adds up the credits text of every picked row as floats; for example, picks with 9.5, 8 and
     * 10 give 27.5, and no picks returns 0. A null or non-numeric credits value throws from
     * Float.parseFloat and stops the sum.
     */
    public Float getAllPlayerCredits() {
        SQLiteDatabase db = this.getWritableDatabase();

        ArrayList<HashMap<String, String>> wordList = new ArrayList<HashMap<String, String>>();

        final boolean sqLiteDBConnected = db.isOpen();
        float total_credits = 0;


        try {

            String selectQuery = "SELECT * from user_team where " + PLAYER_SELECTEDBYUSER + "='true' ";
            Cursor c = db.rawQuery(selectQuery, null);

            if (c.moveToFirst()) {
                do {


                    total_credits += Float.parseFloat(c.getString(c.getColumnIndex(PLAYER_CREDITS)));


                } while (c.moveToNext());
            }
            c.close();
        } finally {
            db.close();
        }

        return total_credits;
    }

    /*****************
     * Number of captains in the team.
     *******************/

    public int getCaptionAvailableInTeam() {

        // Counts rows, picked or not, whose captain column equals 1. The INTEGER column makes
        // SQLite compare '1' as the number 1. A result above 1 means more than one row is marked
        // captain.
        SQLiteDatabase db = this.getReadableDatabase();

        int cnt = 0;
        String countQuery = "SELECT * from user_team where " + PLAYER_CAPTAIN + "='1'";
        Cursor cursor = db.rawQuery(countQuery, null);
        cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }


    /*****************
     * Number of vice captains in the team.
     *******************/

    public int getViceCaptionAvailableInTeam() {

        // Counts rows, picked or not, marked vice-captain with 1, using the same numeric
        // comparison as getCaptionAvailableInTeam.
        SQLiteDatabase db = this.getReadableDatabase();

        int cnt = 0;
        String countQuery = "SELECT * from user_team where " + PLAYER_VICECAPTAIN + "='1'";
        Cursor cursor = db.rawQuery(countQuery, null);
        cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }

    /*****************
     * Whether the given player is captain.
     *******************/

    public int getSameCaptionAvailable(String FeedID) {

        // Returns 1 when this feed id is stored once and marked captain, and 0 when it is not
        // captain or not stored. Duplicate rows for the player raise the count.
        SQLiteDatabase db = this.getReadableDatabase();

        int cnt = 0;
        String countQuery = "SELECT * from user_team where " + PLAYER_FEEDID + " = ? and " + PLAYER_CAPTAIN + "='1'";
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(FeedID)});
        cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }


    /*****************
     * Whether the given player is vice captain.
     *******************/

    public int getSameViceCaptionAvailable(String FeedID) {

        // Returns how many rows with this feed id are marked vice-captain; 0 means not
        // vice-captain or not stored.
        SQLiteDatabase db = this.getReadableDatabase();

        int cnt = 0;
        String countQuery = "SELECT * from user_team where " + PLAYER_FEEDID + " = ? and " + PLAYER_VICECAPTAIN + "='1'";
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(FeedID)});
        cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }


    /**
     * Marks every row with this feed id as captain without touching other rows. Pairing it with
     * RemoveCaptionAvailableWithCondition for the same id leaves this player as the only captain.
     */
    public void addCaptionAvailable(String PlayerID) {
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(PLAYER_CAPTAIN, "1");
        String where = PLAYER_FEEDID + " = ? ";
        String[] whereArg = {PlayerID};
        int p = database.update("user_team", values, where, whereArg);
    }


    /**
     * Marks every row with this feed id as vice-captain. Pairing it with
     * RemoveViceCaptionAvailableWithCondition for the same id leaves this player as the only
     * vice-captain.
     */
    public void addViceCaptionAvailable(String PlayerID) {
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(PLAYER_VICECAPTAIN, "1");
        String where = PLAYER_FEEDID + " = ? ";
        String[] whereArg = {PlayerID};
        int p = database.update("user_team", values, where, whereArg);
    }


    /**
     * Clears the captain mark for this feed id only; other captains stay marked.
     */
    public void RemoveCaptionAvailable(String PlayerID) {
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(PLAYER_CAPTAIN, "0");
        String where = PLAYER_FEEDID + " = ? ";
        String[] whereArg = {PlayerID};
        int p = database.update("user_team", values, where, whereArg);
    }


    /**
     * Clears the captain mark on every row whose feed id differs from the argument, leaving that
     * player's own mark as it was. For example, with captains on A and B, calling it with A leaves
     * only A marked.
     */
    public void RemoveCaptionAvailableWithCondition(String PlayerID) {
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(PLAYER_CAPTAIN, "0");
        String where = PLAYER_FEEDID + " != ? ";
        String[] whereArg = {PlayerID};
        int p = database.update("user_team", values, where, whereArg);
    }


    public void RemoveViceCaptionAvailable(String PlayerID) {
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(PLAYER_VICECAPTAIN, "0");
        String where = PLAYER_FEEDID + " = ? ";
        String[] whereArg = {PlayerID};
        int p = database.update("user_team", values, where, whereArg);
    }


    /**
     * Clears the vice-captain mark on every row except those with this feed id, the same way
     * RemoveCaptionAvailableWithCondition does for captains.
     */
    public void RemoveViceCaptionAvailableWithCondition(String PlayerID) {
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(PLAYER_VICECAPTAIN, "0");
        String where = PLAYER_FEEDID + " != ? ";
        String[] whereArg = {PlayerID};
        int p = database.update("user_team", values, where, whereArg);
    }


    /*****************
     * Clear Data.
     *******************/
    public void clearUser() {
        // Deletes all rows from the user table; the table itself stays, ready for the next
        // insertUSER.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_USER, null, null);
    }

    public void clearMatchSquad() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(MATCH_SQUAD, null, null);
    }

    public void clearMatchPlayer() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every stored player, picked or not, together with their captain marks. The
        // counts and the credit sum read 0 afterwards.
        db.delete("user_team", null, null);
    }

    /*****************
     * For All contest
     *******************/

    public void insertContest(CricGetPoolsForMatch demo) {
        // Copies one CricGetPoolsForMatch into all_contest. The current leader is stored as an
        // empty string and the rank list is written as Gson JSON. A boolean given to ContentValues
        // is bound as 1 or 0, which these TEXT columns then read back as "1" or "0"; getAllContest
        // accepts both "1" and "true" when turning them back into booleans.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(meJoinedPool, demo.getMeJoinedPool());
        values.put(ID, demo.getId());
        values.put(poolAmount, demo.getPoolAmount());
        values.put(poolBeginner, demo.getPoolBeginner());
        values.put(poolBonusPercentage, demo.getPoolBonusPercentage());
        values.put(poolCode, demo.getPoolCode());
        values.put(poolMatchFeedID, demo.getPoolMatchFeedID());
        values.put(poolCreatedByUser, demo.getPoolCreatedByUser());
        values.put(poolCreatedByUserType, demo.getPoolCreatedByUserType());
        values.put(poolCreatedDateTime, demo.getPoolCreatedDateTime());
        values.put(poolCurrentLeaderUser, "");
        values.put(poolEntryFee, demo.getPoolEntryFee());
        values.put(poolID, demo.getPoolID());
        values.put(poolMatchStartDateTime, demo.getPoolMatchStartDateTime());
        values.put(poolMatchVsDetails, demo.getPoolMatchVsDetails());
        values.put(poolName, demo.getPoolName());
        values.put(poolNumberOfWinners, demo.getPoolNumberOfWinners());
        values.put(poolPaymentSplitType, demo.getPoolPaymentSplitType());
        values.put(poolStatus, demo.getPoolStatus());
        values.put(poolType, demo.getPoolType());
        values.put(poolUpdatedDateTime, demo.getPoolUpdatedDateTime());
        values.put(poolUsersParticipatingCount, demo.getPoolUsersParticipatingCount());
        values.put(poolWalletEntry, demo.getPoolWalletEntry());
        // If the rank list is null, Gson writes the text null. getAllContest later fails to parse
        // that as a JSON array, skips it, and leaves the rank system unset.
        values.put(rankSystem, gson.toJson(demo.getRankSystem()));
        values.put(totalCount, demo.getTotalCount());
        values.put(poolTotalUsersCount, demo.getPoolTotalUsersCount());
        values.put(meJoinedPool, demo.getMeJoinedPool());
        values.put(poolFreeEntry, demo.isPoolFreeEntry());

        db.insert(ALL_CONTEST, null, values);

    }


    /*****************
     * Get all contest.
     *******************/


    public List<CricGetPoolsForMatch> getAllContest(String orderBy_coloum_name, String sort_asc_desc) throws JSONException {
        // Returns all stored contests, ordered by the given column name and direction, which are
        // inserted into the SQL as text; for example, ("poolEntryFee", "DESC") sorts by entry fee,
        // highest first. Numeric fields are read with getString and parsed, so a null or
        // non-numeric value in any of them throws and ends the read.
        SQLiteDatabase db = this.getReadableDatabase();

        List<CricGetPoolsForMatch> list = new ArrayList<>();


        String sql = "SELECT * FROM  " + ALL_CONTEST + "  ORDER BY " + orderBy_coloum_name + " " + sort_asc_desc;


        Cursor c = db.rawQuery(sql, null);

        if (c.moveToFirst()) {

            // The while statement further below closes this do block, so each row is converted
            // once and the loop stops when moveToNext returns false.
            do {
                CricGetPoolsForMatch cricGetPoolsForMatch = new CricGetPoolsForMatch();
                cricGetPoolsForMatch.setId(c.getString(c.getColumnIndex(ID)));
                // poolAmount is an INTEGER column but is parsed as a float, so a stored 500
                // becomes 500.0.
                cricGetPoolsForMatch.setPoolAmount(Float.parseFloat(c.getString(c.getColumnIndex(poolAmount))));
                cricGetPoolsForMatch.setPoolBeginner(Boolean.parseBoolean(c.getString(c.getColumnIndex(poolBeginner))));
                cricGetPoolsForMatch.setPoolBonusPercentage(Integer.parseInt(c.getString(c.getColumnIndex(poolBonusPercentage))));
                cricGetPoolsForMatch.setPoolCode(c.getString(c.getColumnIndex(poolCode)));
                cricGetPoolsForMatch.setPoolMatchFeedID(Integer.parseInt(c.getString(c.getColumnIndex(poolMatchFeedID))));
                cricGetPoolsForMatch.setPoolCreatedByUser(c.getString(c.getColumnIndex(poolCreatedByUser)));
                cricGetPoolsForMatch.setPoolCreatedByUserType(c.getString(c.getColumnIndex(poolCreatedByUserType)));
                cricGetPoolsForMatch.setPoolCreatedDateTime(c.getString(c.getColumnIndex(poolCreatedDateTime)));
                cricGetPoolsForMatch.setPoolMatchVsDetails(c.getString(c.getColumnIndex(poolMatchVsDetails)));
                cricGetPoolsForMatch.setPoolName(c.getString(c.getColumnIndex(poolName)));
                cricGetPoolsForMatch.setPoolNumberOfWinners(Integer.parseInt(c.getString(c.getColumnIndex(poolNumberOfWinners))));
                cricGetPoolsForMatch.setPoolPaymentSplitType(c.getString(c.getColumnIndex(poolPaymentSplitType)));
                cricGetPoolsForMatch.setPoolStatus(c.getString(c.getColumnIndex(poolStatus)));
                cricGetPoolsForMatch.setPoolType(c.getString(c.getColumnIndex(poolType)));
                cricGetPoolsForMatch.setPoolUpdatedDateTime(c.getString(c.getColumnIndex(poolUpdatedDateTime)));
                cricGetPoolsForMatch.setPoolEntryFee(Integer.parseInt(c.getString(c.getColumnIndex(poolEntryFee))));
                cricGetPoolsForMatch.setPoolID(c.getString(c.getColumnIndex(poolID)));
                cricGetPoolsForMatch.setPoolUsersParticipatingCount(Integer.parseInt(c.getString(c.getColumnIndex(poolUsersParticipatingCount))));
                // This parseBoolean result is replaced by the explicit check below, which also
                // accepts "1".
                cricGetPoolsForMatch.setPoolWalletEntry(Boolean.parseBoolean(c.getString(c.getColumnIndex(poolWalletEntry))));
                cricGetPoolsForMatch.setTotalCount(c.getString(c.getColumnIndex(totalCount)));

                // meJoinedPool counts as joined for "true" or "1" in any letter case. A null here
                // throws from equalsIgnoreCase.
                if (c.getString(c.getColumnIndex(meJoinedPool)).equalsIgnoreCase("true") ||
                        c.getString(c.getColumnIndex(meJoinedPool)).equalsIgnoreCase("1")) {
                    cricGetPoolsForMatch.setMeJoinedPool(true);
                } else {
                    cricGetPoolsForMatch.setMeJoinedPool(false);
                }

                if (c.getString(c.getColumnIndex(poolFreeEntry)).equalsIgnoreCase("true") ||
                        c.getString(c.getColumnIndex(poolFreeEntry)).equalsIgnoreCase("1")) {
                    cricGetPoolsForMatch.setPoolFreeEntry(true);
                } else {
                    cricGetPoolsForMatch.setPoolFreeEntry(false);
                }

                if (c.getString(c.getColumnIndex(poolWalletEntry)).equalsIgnoreCase("true") ||
                        c.getString(c.getColumnIndex(poolWalletEntry)).equalsIgnoreCase("1")) {
                    cricGetPoolsForMatch.setPoolWalletEntry(true);
                } else {
                    cricGetPoolsForMatch.setPoolWalletEntry(false);
                }


                Log.e("Joined pool", ": " + c.getString(c.getColumnIndex(meJoinedPool)));
                cricGetPoolsForMatch.setPoolTotalUsersCount(Integer.parseInt(c.getString(c.getColumnIndex(poolTotalUsersCount))));


                // A null rank column is skipped. A value that is not a JSON array, such as the
                // text null, throws inside the try, is printed, and leaves the rank system unset,
                // while the contest is still added to the list.
                if (c.getString(c.getColumnIndex(rankSystem)) != null) {

                    try {
                        // The text is first parsed into a JSONArray, and its toString is handed to
                        // Gson with a List<RankSystem> type token, so the elements become
                        // RankSystem objects rather than generic maps.
                        JSONArray jsonArray = new JSONArray(c.getString(c.getColumnIndex(rankSystem)));


                        List<RankSystem> data = gson.fromJson(jsonArray.toString(), new TypeToken<List<RankSystem>>() {
                        }.getType());

                        cricGetPoolsForMatch.setRankSystem(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                list.add(cricGetPoolsForMatch);

            }

            while (c.moveToNext()) ;
        }
        c.close();

        return list;
    }

    /*****************
     * Delete all contest.
     *******************/

    public void deleteAllContest() {

        // Empties all_contest with raw SQL and then closes the shared connection, which the next
        // database call reopens. getReadableDatabase is enough here because it returns a writable
        // database unless the file can only be opened read-only.
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("delete from " + ALL_CONTEST);
        db.close();
    }


    /*****************
     * Player get by role
     *******************/

    public List<PlayersArray> getPayerByRole(String PlayerType, String SortBy) {


        // Lists every stored player of one role, picked or not, with credits compared as numbers
        // through CAST AS REAL and the direction taken from SortBy. For example, credits "8",
        // "10.5" and "9" with "ASC" come back as 8, 9, 10.5; compared as text, "10.5" would sort
        // before "8". An empty SortBy falls back to SQLite's ascending order.
        SQLiteDatabase db = this.getWritableDatabase();

        ArrayList<HashMap<String, String>> wordList = new ArrayList<HashMap<String, String>>();
        List<PlayersArray> list = new ArrayList<>();
        final boolean sqLiteDBConnected = db.isOpen();
        try {
            String selectQuery = "SELECT * from " + "user_team" + " where " + PLAYER_ROLE + " = ?  ORDER BY CAST(" + PLAYER_CREDITS + " AS REAL) " + SortBy;
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(PlayerType)});

            if (c.moveToFirst()) {
                do {
                    PlayersArray demo = new PlayersArray();


                    demo.setPlayerFeedID(c.getString(c.getColumnIndex(PLAYER_FEEDID)));
                    demo.setPlayerName(c.getString(c.getColumnIndex(PLAYER_NAME)));
                    demo.setPlayerClubName(c.getString(c.getColumnIndex(PLAYER_CLUBNAME)));
                    demo.setPlayerCredits(c.getString(c.getColumnIndex(PLAYER_CREDITS)));
                    demo.setPlayerImage(c.getString(c.getColumnIndex(PLAYER_AVATAR)));
                    demo.setPlayerRole(c.getString(c.getColumnIndex(PLAYER_ROLE)));
                    demo.setCaptain(c.getString(c.getColumnIndex(PLAYER_CAPTAIN)));
                    demo.setViceCaptain(c.getString(c.getColumnIndex(PLAYER_VICECAPTAIN)));
                    demo.setTeamType(c.getString(c.getColumnIndex(PLAYER_TEAMTYPE)));
                    // Points and selection percentage are read with getFloat and turned into text,
                    // so a stored 12.5 becomes "12.5" and a stored 12 becomes "12.0".
                    demo.setPlayerPoints(String.valueOf(c.getFloat(c.getColumnIndex(PLAYER_POINTS))));
                    // The pick state is passed on as the stored text, "true" or "false", without
                    // conversion.
                    demo.setIsSelectedByUser(c.getString(c.getColumnIndex(PLAYER_SELECTEDBYUSER)));
                    demo.setPlayerSelectionPercentage(String.valueOf(c.getFloat(c.getColumnIndex(PERCENTAGESELECTION))));
                    demo.setFlag(c.getString(c.getColumnIndex(FLAG)));
                    demo.setPlayerInStarting11(c.getString(c.getColumnIndex(PLAYER_PLAYING11)));

                    //add each player to the list
                    list.add(demo);

                } while (c.moveToNext());
            }
            c.close();
        } finally {
            db.close();
        }
        return list;
    }


    /*****************
     * Add player to team
     *******************/

    public void addToTeamSlectedPlayer(String PlayerID) {
        // Marks every row with this feed id as picked, so it starts counting in the selection
        // queries and the credit sum. An unknown id updates nothing and raises no error.
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(PLAYER_SELECTEDBYUSER, "true");
        String where = PLAYER_FEEDID + " = ? ";
        String[] whereArg = {PlayerID};
        int p = database.update("user_team", values, where, whereArg);
    }


    /*****************
     * Remove player from team
     *******************/

    public void removePlayerSelection(String PlayerID) {
        // Unpicks the player but leaves its captain and vice-captain marks in place.
        // getCaptionAvailableInTeam also counts marks on unpicked rows, so those marks have to be
        // cleared separately.
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(PLAYER_SELECTEDBYUSER, "false");
        String where = PLAYER_FEEDID + " = ? ";
        String[] whereArg = {PlayerID};
        int p = database.update("user_team", values, where, whereArg);

    }

}
