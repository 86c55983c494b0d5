/*
 * Formats a count with a metric suffix.
 */
package fight.fan.com.fanfight.utills;

public class MoneyHelper
{

    public static String withSuffix(long count) {
        if (count < 1000) return "" + count;
        // exp is the whole power of 1000 below count; 1500 gives exp 1 and "1.5 k", and 2500000
        // gives exp 2 and "2.5 M".
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format("%.1f %c",
                count / Math.pow(1000, exp),
                "kMGTPE".charAt(exp-1));
    }


}
