// Plain stand-in for the Persian calendar library saman.zamani.persiandate (PersianDate), called members only;
// a small working replacement (the library is not served): a date and time of day that converts Gregorian <->
// Solar Hijri (Jalali) with the arithmetic 33-year-cycle method (break years of the cycles, as in Borkowski's
// algorithm), valid for Solar Hijri years -61 to 3177. Month and day names are Persian; weeks start on Saturday.
package saman.zamani.persiandate;

import java.util.Calendar;
import java.util.Date;

public class PersianDate {
    public enum Dialect { IRANIAN }

    private static final String[] IRANIAN_MONTH_NAMES = {
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    /** Saturday first, as dayOfWeek counts. */
    private static final String[] DAY_NAMES = {
            "شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنج‌شنبه", "جمعه"};

    private int shYear, shMonth, shDay;
    private int grgYear, grgMonth, grgDay;
    private int hour, minute, second, millisecond;

    /** Now. */
    public PersianDate() {
        this(new Date());
    }

    public PersianDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        second = c.get(Calendar.SECOND);
        millisecond = c.get(Calendar.MILLISECOND);
        setDay(gregorianToDayNumber(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
    }

    public int getShYear() { return shYear; }

    public int getShMonth() { return shMonth; }

    public int getShDay() { return shDay; }

    /** The setters keep the other fields; a day past the end of the month becomes the month's last day. */
    public PersianDate setShYear(int year) { return setSolar(year, shMonth, shDay); }

    public PersianDate setShMonth(int month) { return setSolar(shYear, month, shDay); }

    public PersianDate setShDay(int day) { return setSolar(shYear, shMonth, day); }

    public PersianDate setGrgYear(int year) { return setGregorian(year, grgMonth, grgDay); }

    public PersianDate setGrgMonth(int month) { return setGregorian(grgYear, month, grgDay); }

    public PersianDate setGrgDay(int day) { return setGregorian(grgYear, grgMonth, day); }

    /** A new date, days later (earlier when negative), at the same time of day. */
    public PersianDate addDay(long days) {
        PersianDate d = new PersianDate(toDate());
        d.setDay(gregorianToDayNumber(grgYear, grgMonth, grgDay) + (int) days);
        return d;
    }

    public Date toDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(grgYear, grgMonth - 1, grgDay, hour, minute, second);
        c.set(Calendar.MILLISECOND, millisecond);
        return c.getTime();
    }

    public long getTime() {
        return toDate().getTime();
    }

    /** Negative, zero or positive as this date and time is before, the same as or after the other. */
    public int compareTo(PersianDate other) {
        return Long.compare(getTime(), other.getTime());
    }

    /** Number of days in this date's month. */
    public int getMonthDays() {
        return solarMonthLength(shYear, shMonth);
    }

    /** Number of days in the month of the given date. */
    public static int getMonthLength(PersianDate date) {
        return date.getMonthDays();
    }

    public String monthName(Dialect dialect) {
        return IRANIAN_MONTH_NAMES[shMonth - 1];
    }

    public String dayName(PersianDate date) {
        return DAY_NAMES[dayOfWeek(date.toDate())];
    }

    /** 0 for Saturday, 1 for Sunday ... 6 for Friday. */
    public static int dayOfWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_WEEK) % 7;
    }

    /** {year, month, day} in the Solar Hijri calendar of a Gregorian date. */
    public int[] toJalali(int year, int month, int day) {
        return dayNumberToSolar(gregorianToDayNumber(year, month, day));
    }

    /** {year, month, day} in the Gregorian calendar of a Solar Hijri date. */
    public int[] toGregorian(int year, int month, int day) {
        return dayNumberToGregorian(solarToDayNumber(year, month, day));
    }

    // ---- conversion

    private PersianDate setSolar(int year, int month, int day) {
        return setDay(solarToDayNumber(year, month, Math.min(day, solarMonthLength(year, month))));
    }

    private PersianDate setGregorian(int year, int month, int day) {
        return setDay(gregorianToDayNumber(year, month, Math.min(day, gregorianMonthLength(year, month))));
    }

    private PersianDate setDay(int dayNumber) {
        int[] s = dayNumberToSolar(dayNumber);
        int[] g = dayNumberToGregorian(dayNumber);
        shYear = s[0]; shMonth = s[1]; shDay = s[2];
        grgYear = g[0]; grgMonth = g[1]; grgDay = g[2];
        return this;
    }

    private static int solarMonthLength(int year, int month) {
        if (month <= 6) return 31;
        if (month <= 11) return 30;
        return cycle(year)[0] == 0 ? 30 : 29;
    }

    private static int gregorianMonthLength(int year, int month) {
        if (month == 2) return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28;
        return month == 4 || month == 6 || month == 9 || month == 11 ? 30 : 31;
    }

    /** Solar Hijri years where the 33-year leap pattern restarts. */
    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
            1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};

    /**
     * For a Solar Hijri year: {years since the last leap year (0: this year is leap), the Gregorian year in
     * which it begins, the day of March on which it begins}.
     */
    private static int[] cycle(int jy) {
        int gy = jy + 621;
        int leapJ = -14;
        int jp = BREAKS[0];
        if (jy < jp || jy >= BREAKS[BREAKS.length - 1]) {
            throw new IllegalArgumentException("Solar Hijri year out of range: " + jy);
        }
        int jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (jy < jm) break;
            leapJ += jump / 33 * 8 + jump % 33 / 4;
            jp = jm;
        }
        int n = jy - jp;
        leapJ += n / 33 * 8 + (n % 33 + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4) leapJ += 1;
        int leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150;
        int march = 20 + leapJ - leapG;
        if (jump - n < 6) n = n - jump + (jump + 4) / 33 * 33;
        int leap = ((n + 1) % 33 - 1) % 4;
        if (leap == -1) leap = 4;
        return new int[]{leap, gy, march};
    }

    private static int solarToDayNumber(int jy, int jm, int jd) {
        int[] r = cycle(jy);
        return gregorianToDayNumber(r[1], 3, r[2]) + (jm - 1) * 31 - jm / 7 * (jm - 7) + jd - 1;
    }

    private static int[] dayNumberToSolar(int dayNumber) {
        int gy = dayNumberToGregorian(dayNumber)[0];
        int jy = gy - 621;
        int[] r = cycle(jy);
        int k = dayNumber - gregorianToDayNumber(gy, 3, r[2]);
        if (k >= 0) {
            if (k <= 185) return new int[]{jy, 1 + k / 31, k % 31 + 1};
            k -= 186;
        } else {
            jy -= 1;
            k += 179;
            if (r[0] == 1) k += 1;
        }
        return new int[]{jy, 7 + k / 30, k % 30 + 1};
    }

    /** Julian day number of a (proleptic) Gregorian date. */
    private static int gregorianToDayNumber(int gy, int gm, int gd) {
        int d = (gy + (gm - 8) / 6 + 100100) * 1461 / 4 + (153 * ((gm + 9) % 12) + 2) / 5 + gd - 34840408;
        return d - (gy + 100100 + (gm - 8) / 6) / 100 * 3 / 4 + 752;
    }

    private static int[] dayNumberToGregorian(int dayNumber) {
        int j = 4 * dayNumber + 139361631;
        j = j + (4 * dayNumber + 183187720) / 146097 * 3 / 4 * 4 - 3908;
        int i = j % 1461 / 4 * 5 + 308;
        int gd = i % 153 / 5 + 1;
        int gm = i / 153 % 12 + 1;
        int gy = j / 1461 - 100100 + (8 - gm) / 6;
        return new int[]{gy, gm, gd};
    }
}
