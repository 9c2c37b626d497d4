/*
 * Finds the weekday name for a day, a 1-based month and a year by building a GregorianCalendar and
 * mapping its DAY_OF_WEEK to an English name stored in day.
 */
package com.velvemex.agecalculator.models;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class FinalDayModel {

    private String day;

    public FinalDayModel (int dd, int mm, int yyyy) {
        // GregorianCalendar takes a 0-based month, hence mm - 1. Being lenient by default, it
        // rolls out-of-range days into the neighbouring month instead of failing, so day 32 of
        // January lands on 1 February.
        Calendar c = new GregorianCalendar(yyyy,mm-1,dd);
        int day = c.get(Calendar.DAY_OF_WEEK);

        switch (day) {
            case Calendar.SUNDAY:
                setDay("Sunday");
                break;
            case Calendar.MONDAY:
                setDay("Monday");
                break;
            case Calendar.TUESDAY:
                setDay("Tuesday");
                break;
            case Calendar.WEDNESDAY:
                setDay("Wednesday");
                break;
            case Calendar.THURSDAY:
                setDay("Thursday");
                break;
            case Calendar.FRIDAY:
                setDay("Friday");
                break;
            case Calendar.SATURDAY:
                setDay("Saturday");
                break;
        }
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
