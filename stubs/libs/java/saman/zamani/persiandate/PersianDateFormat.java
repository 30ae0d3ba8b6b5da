// Plain stand-in for the Persian calendar library saman.zamani.persiandate (PersianDateFormat), called members only;
// a small working replacement (the library is not served). Pattern letters as the callers use them:
// Y year, m month (2 digits), d day (2 digits), j day, F month name, l day name; any other character is copied.
// Digits are ASCII.
package saman.zamani.persiandate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PersianDateFormat {
    private final String pattern;

    public PersianDateFormat(String pattern) {
        this.pattern = pattern;
    }

    public String format(PersianDate date) {
        return format(date, pattern);
    }

    public static String format(PersianDate date, String pattern) {
        StringBuilder out = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            switch (c) {
                case 'Y': out.append(date.getShYear()); break;
                case 'm': out.append(twoDigits(date.getShMonth())); break;
                case 'd': out.append(twoDigits(date.getShDay())); break;
                case 'j': out.append(date.getShDay()); break;
                case 'F': out.append(date.monthName(PersianDate.Dialect.IRANIAN)); break;
                case 'l': out.append(date.dayName(date)); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /** A Gregorian date written as the SimpleDateFormat pattern says (e.g. "yyyy-MM-dd"), midnight. */
    public static PersianDate parseGrg(String date, String pattern) throws ParseException {
        return new PersianDate(new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date));
    }

    private static String twoDigits(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }
}
