/*
 * Turns millisecond values into display strings: a short date-time for timestamps, and duration
 * texts that split the milliseconds into days, hours and minutes and lead with the largest nonzero
 * unit. Prefixes come from string resources through the given context. formatHms and formatMinutes
 * drop whole days.
 */
package com.sollaren.mobskin.utils;

import android.content.Context;

import com.sollaren.skinbeast.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {
    private static DateFormat timeFormat = SimpleDateFormat.getTimeInstance();
    /**
     * Shared static instances, built with the default locale and time zone when the class loads.
     */
    private static DateFormat dateTimeFormat = SimpleDateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
    private static String datePattern = "dd.MM.yyyy";

    public static String formatDateTime(long timestamp) {
        Date date = new Date(timestamp);
        return dateTimeFormat.format(date);
    }

    public static String formatCountdown(Context context, long duration) {
        long second = (duration / 1000) % 60;
        long minute = (duration / (1000 * 60)) % 60;
        long hour = (duration / (1000 * 60 * 60)) % 24;
        // Example: 90,061,000 ms is 1d 1h 1m 1s and gives the giveaway_ends_in text followed by
        // "1d 1h 1m"; seconds are not shown.
        long day = (duration / (1000 * 60 * 60 * 24));

        if (day > 0) {
            return String.format(context.getString(R.string.giveaway_ends_in) + " " + day + "d " + hour + "h " + minute + "m");
        } else if (hour > 0) {
            return String.format(context.getString(R.string.giveaway_ends_in) + " " + hour + "h " + minute + "m");
        } else if (minute < 1) {
            return context.getString(R.string.giveaway_ends_in_a_moment);
        }
        // Under an hour shows minutes only.
        return String.format(context.getString(R.string.giveaway_ends_in) + " " +  minute + "m");
    }

    public static String formatHms(long duration) {
        long second = (duration / 1000) % 60;
        long minute = (duration / (1000 * 60)) % 60;
        long hour = (duration / (1000 * 60 * 60)) % 24;

        // Hours wrap at 24, so 3,723,000 ms gives "01:02:03" and 25 hours gives "01:00:00".
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    public static String formatAvailableIn(Context context, long duration) {
        long second = (duration / 1000) % 60;
        long minute = (duration / (1000 * 60)) % 60;
        long hour = (duration / (1000 * 60 * 60)) % 24;
        long day = (duration / (1000 * 60 * 60 * 24));

        // Same thresholds as formatCountdown with the item_available_in prefix; from one minute up
        // to an hour only the minutes come back, e.g. 300,000 ms gives "5m".
        if (day > 0) {
            return String.format(context.getString(R.string.item_available_in) + " " + day + "d " + hour + "h " + minute + "m");
        } else if (hour > 0) {
            return String.format(context.getString(R.string.item_available_in) + " " + hour + "h " + minute + "m");
        } else if (minute < 1) {
            return "Available in a moment";
        }
        return String.format("" + minute + "m");
    }

    public static String formatMinutes(long duration) {
        long minute = (duration / (1000 * 60)) % 60;
        long hour = (duration / (1000 * 60 * 60)) % 24;

        // Minutes within the day: 5,400,000 ms gives "90", while 25 hours gives "60" because the
        // whole day is dropped.
        return String.valueOf(minute + (hour * 60));
    }

    public static String formatRemaining(long duration) {
        long second = (duration / 1000) % 60;
        long minute = (duration / (1000 * 60)) % 60;
        long hour = (duration / (1000 * 60 * 60)) % 24;
        long day = (duration / (1000 * 60 * 60 * 24));

        if (day > 0) {
            return String.format("" + day + "d " + hour + "h " + minute + "m");
        } else if (hour > 0) {
            return String.format("" + hour + "h " + minute + "m");
        } else if (minute < 0) {
            return "ADDING";
        }
        return String.format("" + minute + "m");
    }
}
