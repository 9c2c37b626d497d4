/*
 * Captures today's date from the default Calendar, in the device's time zone, at construction and
 * exposes it as a day, a 1-based month and a year.
 */
package com.velvemex.agecalculator.models;

import java.util.Calendar;

public class CurrentDateModel {

    private int cdd, cmm, cyyyy;

    public CurrentDateModel() {
        Calendar calendar = Calendar.getInstance();

        setCdd(calendar.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH counts from 0 for January, so 1 is added to match the 1 to 12 months used
        // elsewhere.
        setCmm(calendar.get(Calendar.MONTH) + 1);
        setCyyyy(calendar.get(Calendar.YEAR));
    }

    public int getCdd() {
        return cdd;
    }

    public void setCdd(int cdd) {
        this.cdd = cdd;
    }

    public int getCmm() {
        return cmm;
    }

    public void setCmm(int cmm) {
        this.cmm = cmm;
    }

    public int getCyyyy() {
        return cyyyy;
    }

    public void setCyyyy(int cyyyy) {
        this.cyyyy = cyyyy;
    }
}
