package dateutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The resume's dates: time stamps shown as year-month ("2020-09") or in a pattern, and the
 * year-month text of a picker read back.
 */
public class DateFormatUtil {

    public static String formatDate(long stamp) {
        return formatTime(stamp, "yyyy-MM");
    }

    public static String formatTime(long stamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(stamp));
    }

    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
    }

    /**
     * "2020-09" gives the first of that month; text that is no year-month gives today.
     */
    public static Calendar parse(String yearMonth) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM", Locale.CHINA).parse(yearMonth));
        } catch (ParseException e) {
            return calendar;
        }
        return calendar;
    }
}
