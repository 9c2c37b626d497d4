/*
 * Decides whether the second of two dates, each given as day, month and year, is strictly later
 * than the first, comparing the year, then the month, then the day; equal dates give false. The
 * constructor sets the result once, and isSecondDateMax reads it.
 */
package com.velvemex.agecalculator.models;

public class CompareMaxDateModel {

    private boolean isSecondDateMax;

    public CompareMaxDateModel(int first_dd, int first_mm, int first_yyyy, int second_dd, int second_mm, int second_yyyy) {

        if (first_yyyy < second_yyyy)
            setSecondDateMax(true);
        else if (first_yyyy == second_yyyy)
            if (first_mm < second_mm)
                setSecondDateMax(true);
            else if (first_mm == second_mm)
                if (first_dd < second_dd)
                    setSecondDateMax(true);
                else
                    setSecondDateMax(false);
            else
                setSecondDateMax(false);
        else
            setSecondDateMax(false);
    }

    public boolean isSecondDateMax() {
        return isSecondDateMax;
    }

    public void setSecondDateMax(boolean secondDateMax) {
        isSecondDateMax = secondDateMax;
    }
}
