package fight.fan.com.fanfight.utills;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtills {

    /**
     * Parses a string such as "Tue Mar 05 2019 14:30:00" as Indian time and returns epoch
     * milliseconds. It returns 0 when parsing fails, and day and month names are read in
     * English.
     */
    public static long getDateTimeInlong(String time_gmt_str) {

        long gmt_time_in_millis=0;
        DateFormat dateFormatGmt = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
        dateFormatGmt.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            Date gmt = dateFormatGmt.parse(time_gmt_str);
            gmt_time_in_millis=gmt.getTime();
        } catch (ParseException e) {
            e.printStackTrace();

        }

        return gmt_time_in_millis;

    }
}
