package fight.fan.com.fanfight.fanfight_web_services;

import android.support.v7.app.AppCompatActivity;

public class ServerURL extends AppCompatActivity {

    /**
     * The URLs below are concatenated once, when the class loads. Reassigning BASe later leaves
     * them pointing at the old base, for example URL_User stays the old BASe + "users/".
     * The system property server.url, when set, gives the base (a backend on this machine).
     */
    public static String BASe = System.getProperty("server.url", "https://api.contest-app.example/");
    public static String URL_Game_View = BASe + "lobby/";
    public static String URL_User = BASe +"users/";
    public static String URL_Kyc = BASe +"kyc/";
    public static String URL_join = BASe +"join/";
    public static String URL_Teams = BASe +"teams/";
    public static String URL_Payments = BASe +"transaction/";
}
