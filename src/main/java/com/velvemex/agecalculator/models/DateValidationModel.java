/*
 * Parses day, month and year strings and records whether the day fits within the month's length,
 * with February following the leap-year rule. The result lives in a static field, so getValid
 * returns the outcome of the most recent construction, shared across all instances.
 */
package com.velvemex.agecalculator.models;

public class DateValidationModel {

    private static Boolean isValid;

    public DateValidationModel(String dd, String mm, String yyyy) {
        // Integer.parseInt throws NumberFormatException for non-numeric text, so the constructor
        // fails before any validity is recorded.
        int intDD = Integer.parseInt(dd);
        int intMM = Integer.parseInt(mm);
        int intYYYY = Integer.parseInt(yyyy);

        // A month outside 1 to 12, or a day beyond the month's length, falls through to the final
        // else and is marked invalid; for example, month 4 with day 31 fails the 30-day check.
        if (intMM == 1 && intDD <= 31) {
            setValid(true);
        } else if (intMM == 2) {
            // A Gregorian leap year (divisible by 4 and not by 100, or by 400) allows 29 February.
            if ((intYYYY % 4 == 0 && intYYYY % 100 != 0) || (intYYYY % 400 == 0)) {
                if (intDD <= 29) {
                    setValid(true);
                } else {
                    setValid(false);
                }
            } else {
                if (intDD <= 28) {
                    setValid(true);
                } else {
                    setValid(false);
                }
            }

        } else if (intMM == 3 && intDD <= 31) {
            setValid(true);
        } else if (intMM == 4 && intDD <= 30) {
            setValid(true);
        } else if (intMM == 5 && intDD <= 31) {
            setValid(true);
        } else if (intMM == 6 && intDD <= 30) {
            setValid(true);
        } else if (intMM == 7 && intDD <= 31) {
            setValid(true);
        } else if (intMM == 8 && intDD <= 31) {
            setValid(true);
        } else if (intMM == 9 && intDD <= 30) {
            setValid(true);
        } else if (intMM == 10 && intDD <= 31) {
            setValid(true);
        } else if (intMM == 11 && intDD <= 30) {
            setValid(true);
        } else if (intMM == 12 && intDD <= 31) {
            setValid(true);
        } else setValid(false);
    }

    private void setValid(Boolean valid) {
        isValid = valid;
    }

    public Boolean getValid() {
        return isValid;
    }

}
