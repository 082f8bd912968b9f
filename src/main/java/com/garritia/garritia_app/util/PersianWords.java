/*
 * Holds one shared formatter that turns an epoch time into a Persian phrase such as minutes or
 * days ago, plus Persian number-word tables indexed by digit value. The formatter's constructor is
 * private, so outside code reaches it only through the formatter field.
 */
package com.garritia.garritia_app.util;

public final class PersianWords {
    public static final RelativeTimeFormatter formatter = new RelativeTimeFormatter();

    private static final String[] hundredWords = {
            "", "صد", "دویست", "سیصد", "چهارصد", "پانصد", "ششصد",
            "هفتصد", "هشتصد", "نهصد"};

    private static final String[] tensWords = {
            "", "", "بیست", "سی", "چهل", "پنجاه", "شصت", "هفتاد",
            "هشتاد", "نود"};

    /**
     * Words for 0 to 19; tensWords leaves indexes 0 and 1 empty because values under twenty are
     * named here.
     */
    private static final String[] digitWords = {
            "صفر", "یک", "دو", "سه", "چهار", "پنچ",
            "شش", "هفت", "هشت", "نه", "ده", "یازده",
            "دوازده", "سیزده", "چهارده", "پانزده", "شانزده",
            "هفده", "هجده", "نوزده"
    };

    public final static class RelativeTimeFormatter {

        private RelativeTimeFormatter() {
        }

        /**
         * Returns how long ago the given time was, or null for a time in the future or not positive.
         */
        public final String format(long refrenceTime) {
            // Values below 10^12 are taken as seconds: 1,700,000,000 becomes 1,700,000,000,000 ms,
            // while a millisecond value is already at or above that bound.
            if (refrenceTime < 1000000000000L) {
                // if timestamp given in seconds, convert to millis
                refrenceTime *= 1000L;
            }

            // Epoch times name the same moment in every zone, so the clock is not shifted.
            long now = System.currentTimeMillis();
            // A negative input stays negative after scaling, so it lands here too.
            if (refrenceTime > now || refrenceTime <= 0L) {
                return null;
            }

            // The subtraction and division are long arithmetic, so secondsAgo is whole seconds:
            // 1,999 ms gives 1.0.
            double secondsAgo = Math.abs(now - refrenceTime) / 1000L;
            double minutesAgo = secondsAgo / 60.0;
            double hoursAgo = minutesAgo / 60.0;
            double daysAgo = hoursAgo / 24.0;
            double weeksAgo = daysAgo / 7.0;
            double yearsAgo = daysAgo / 365.0;

            // Branches are tried in order, each only after every earlier bound fails: 200 minutes
            // gives hoursAgo 3.33, past the 90-minute bound and under 24, so the hours phrase with
            // 3; 200 days gives round(6.67) = 7 months; from 365 days up to 1.5 years (547.5 days)
            // the final else gives the last-year phrase.
            if (secondsAgo < 45.0) {
                return "لحظاتی پیش";
            } else if (secondsAgo < 90.0) {
                return "دقایقی پیش";
            } else if (minutesAgo < 45.0) {
                return String.valueOf(Math.round(minutesAgo)) + " دقیقه پیش";
            } else if (minutesAgo < 90.0) {
                return "یک ساعت پیش";
            } else if (hoursAgo < 24.0) {
                return String.valueOf(Math.round(hoursAgo)) + " ساعت پیش";
            } else if (hoursAgo < 42.0) {
                return "دیروز";
            } else if (daysAgo < 7.0) {
                return String.valueOf(Math.round(daysAgo)) + " روز پیش";
            } else if (daysAgo < 14.0) {
                return "هفته گذشته";
            } else if (weeksAgo < 3.0) {
                return String.valueOf(Math.round(weeksAgo)) + " هفته پیش";
            } else if (daysAgo < 45.0) {
                return "ماه گذشته";
            } else if (daysAgo < 365.0) {
                return String.valueOf(Math.round(daysAgo / 30.0)) + " ماه پیش";
            } else if (!(yearsAgo < 1.5)) {
                return String.valueOf(Math.round(yearsAgo)) + " سال پیش";
            } else {
                return "سال گذشته";
            }
        }
    }
}
