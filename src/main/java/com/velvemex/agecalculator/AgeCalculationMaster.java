/*
 * Computes the span between a birth date and a current date, given as year, month and day
 * integers, and stores the results in static fields that the static getters read. The constructor
 * orders the two dates with CompareMaxDateModel, then works out years, months and days by
 * borrowing from the month and the year. It also computes the months and days to the next
 * birthday, the total day count with weeks, hours, minutes and seconds derived from it, and the
 * days until the next birthday through findNextBDTotalDays. Every month length comes from
 * returnDay, which applies the Gregorian leap rule. The getters are meaningful only after a
 * constructor has run, and each new construction overwrites the values for every reader.
 */
package com.velvemex.agecalculator;

import com.velvemex.agecalculator.models.CompareMaxDateModel;

public class AgeCalculationMaster {

    /**
     * These fields hold the results of the latest constructor call. Because they are static, every
     * instance shares them and the getters return whatever the last construction computed.
     */
    private static int AgeDays;
    private static int AgeMonths;
    private static int AgeYears;
    private static int NextDays;
    private static int NextMonths;
    private static long ExtraDays;
    private static long ExtraHours;
    private static long ExtraMinutes;
    private static long ExtraMonths;
    private static long ExtraSeconds;
    private static long ExtraWeeks;
    private static long ExtraYears;
    private static int NextBDTotalDays;
    /**
     * Reset to false on each construction and set true only when the birth date is later than the
     * current date.
     */
    private static Boolean isFutureDate;

    public AgeCalculationMaster(int currentYYYY, int currentMM, int currentDD, int birthYYYY, int birthMM, int birthDD) {

        isFutureDate = false;

        int max_dd;
        int max_mm;
        int max_yyyy;
        int min_dd;
        int min_mm;
        int min_yyyy;

        // True only when the birth date is strictly later; equal dates take the else branch.
        // Ordering keeps the subtraction below larger minus smaller.
        boolean isSecondDateMax = new CompareMaxDateModel(currentDD, currentMM, currentYYYY, birthDD, birthMM, birthYYYY).isSecondDateMax();

        if (isSecondDateMax) {
            max_dd = birthDD;
            max_mm = birthMM;
            max_yyyy = birthYYYY;

            min_dd = currentDD;
            min_mm = currentMM;
            min_yyyy = currentYYYY;
            isFutureDate = true;

        } else {
            max_dd = currentDD;
            max_mm = currentMM;
            max_yyyy = currentYYYY;

            min_dd = birthDD;
            min_mm = birthMM;
            min_yyyy = birthYYYY;
        }

        int bufferMM, bufferDD, bufferYY;

        // Borrows the previous month's length. Example: max 5 Mar, min 20 Jan in a non-leap year
        // gives 28 + 5 - 20 = 13 days, with bufferMM 2. When max_mm is 1 this passes 0, which
        // returnDay counts as December, 31 days.
        if (max_dd < min_dd) {
            bufferMM = max_mm - 1;
            bufferDD = returnDay(bufferMM, max_yyyy);

            bufferDD = bufferDD + max_dd;

            bufferDD = bufferDD - min_dd;
        } else {
            bufferDD = max_dd - min_dd;
            bufferMM = max_mm;
        }

        // Borrows a year when the month difference would go negative. Example: bufferMM 2 and
        // min_mm 11 give 2 + 12 - 11 = 3 months, with one year less.
        if (bufferMM < min_mm) {
            bufferYY = max_yyyy - 1;
            bufferMM = bufferMM + 12;
            bufferMM = bufferMM - min_mm;
        } else {
            bufferMM = bufferMM - min_mm;
            bufferYY = max_yyyy;
        }

        bufferYY = bufferYY - min_yyyy;

        AgeYears = bufferYY;
        AgeMonths = bufferMM;
        AgeDays = bufferDD;

        // DyAllyr accumulates the whole-day span between the ordered dates. MnAllyr first counts
        // the days in the partial years and is later reused for total months.
        long DyAllyr = 0;
        long MnAllyr = 0;

        // Works on the raw current and birth values, not on max/min. The decremented birthMM feeds
        // the month step below.
        // The borrowed month lies in the year of the next birthday: this year while the
        // birthday month is still ahead, else the year after.
        if (birthDD < currentDD) {
            birthMM--;
            birthDD = birthDD + returnDay(birthMM, birthMM < currentMM ? currentYYYY + 1 : currentYYYY);
            birthDD = birthDD - currentDD;
        } else {
            birthDD = birthDD - currentDD;
        }

        // Wraps the month difference past year end. Example: birthMM 2, currentMM 11 gives
        // 14 - 11 = 3.
        if (birthMM < currentMM) {
            birthMM = birthMM + 12;
        }

        birthMM = birthMM - currentMM;

        NextDays = birthDD;
        NextMonths = birthMM;

        // Counts the days from the later date to the next occurrence of the earlier date's month
        // and day.
        NextBDTotalDays = findNextBDTotalDays(max_yyyy, max_mm, max_dd, min_mm, min_dd);

        if (max_yyyy != min_yyyy) {

            // Adds the full years strictly between the two dates. Example: min 20 Nov 2019 and max
            // 10 Mar 2021 add only 2020, which is 366 days.
            for (int x = min_yyyy + 1; x <= max_yyyy - 1; x++) {
                // A Gregorian leap year counts 366 days, the same test returnDay applies to
                // February.
                if (!((x % 4 == 0 && x % 100 != 0) || (x % 400 == 0))) {
                    DyAllyr += 365;
                } else {
                    DyAllyr += 366;
                }
            }

            // Adds the partial years at both ends. In the same example, Jan 31 + Feb 28 + 10 gives
            // 69 days into 2021, December adds 31 and November's 30 - 20 adds 10, so MnAllyr is
            // 110 and the total is 476.
            for (int y = 1; y < max_mm; y++) {
                MnAllyr += returnDay(y, max_yyyy);
            }

            MnAllyr += max_dd;

            for (int a = min_mm + 1; a <= 12; a++) {
                MnAllyr += returnDay(a, min_yyyy);
            }

            MnAllyr += returnDay(min_mm, min_yyyy);
            MnAllyr -= min_dd;
            DyAllyr += MnAllyr;

        } else if (max_mm != min_mm) {
            // Same year, different months: whole months from min_mm up to max_mm, then the day
            // offsets. Example: 20 Jan to 5 Mar 2021 gives 31 + 28 + 5 - 20 = 44.
            for (int k = min_mm; k < max_mm; k++) {
                DyAllyr += returnDay(k, max_yyyy);
            }
            DyAllyr += max_dd;
            DyAllyr -= min_dd;
        } else if (max_dd != min_dd) {
            // Same month and year; identical dates leave DyAllyr at 0.
            DyAllyr = max_dd - min_dd;
        }

        // Total months from the year and month differences, so 2 years and 3 months give 27.
        MnAllyr = bufferMM + (bufferYY * 12);
        // Whole weeks only; integer division drops the remainder, so 10 days give 1.
        long WkAllyr = DyAllyr / 7;
        // Hours, minutes and seconds all scale the whole-day count.
        long HrAllyr = DyAllyr * 24;
        long MiAllyr = HrAllyr * 60;
        long SeAllyr = MiAllyr * 60;

        ExtraYears = bufferYY;
        ExtraMonths = MnAllyr;
        ExtraWeeks = WkAllyr;
        ExtraDays = DyAllyr;
        ExtraHours = HrAllyr;
        ExtraMinutes = MiAllyr;
        ExtraSeconds = SeAllyr;

    }

    /**
     * Month 0 is December of the year before, 31 days. Any other month outside the listed cases,
     * such as 13, gets 30 days.
     */
    private static int returnDay(int a, int y) {

        switch (a) {
            case 0:
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                if ((y % 4 == 0 && y % 100 != 0) || (y % 400 == 0))
                    return 29;
                else
                    return 28;
            default:
                return 30;
        }
    }

    public static int getAgeDays() {
        return AgeDays;
    }

    public static int getAgeMonths() {
        return AgeMonths;
    }

    public static int getAgeYears() {
        return AgeYears;
    }

    public static int getNextDays() {
        return NextDays;
    }

    public static int getNextMonths() {
        return NextMonths;
    }

    public static long getExtraDays() {
        return ExtraDays;
    }

    public static long getExtraHours() {
        return ExtraHours;
    }

    public static long getExtraMinutes() {
        return ExtraMinutes;
    }

    public static long getExtraMonths() {
        return ExtraMonths;
    }

    public static long getExtraSeconds() {
        return ExtraSeconds;
    }

    public static long getExtraWeeks() {
        return ExtraWeeks;
    }

    public static long getExtraYears() {
        return ExtraYears;
    }

    public static int getNextBDTotalDays() {
        return NextBDTotalDays;
    }

    /**
     * Counts the days from the later date forward to the next occurrence of the earlier date's
     * month and day, wrapping into the following year once that day has passed; an equal month and
     * day give 0.
     */
    private static int findNextBDTotalDays(int max_yyyy, int max_mm, int max_dd, int min_mm, int min_dd) {
        int totalDays = 0;
        if (max_mm == min_mm) {
            if (max_dd == min_dd) {
                totalDays += 0;
            } else if (max_dd < min_dd) {
                totalDays += min_dd - max_dd;
            } else if (max_dd > min_dd) {
                // the birthday has already passed this month, so count into next year
                totalDays += returnDay(max_mm, max_yyyy) - max_dd;
                totalDays += min_dd;
                for (int a = max_mm + 1; a <= 12; a++) {
                    totalDays += returnDay(a, max_yyyy);
                }

                for (int a = 1; a < min_mm; a++) {
                    totalDays += returnDay(a, max_yyyy + 1);
                }
            }
        } else if (max_mm < min_mm) {
            // Target month later this year: the rest of this month, plus the target day, plus the
            // months in between. Example: 10 Mar to 5 May gives 31 - 10 + 5 + 30 = 56.
            totalDays += returnDay(max_mm, max_yyyy) - max_dd;
            totalDays += min_dd;
            int temp_mm = min_mm - max_mm;
            if (temp_mm > 1) {
                for (int a = max_mm + 1; a < min_mm; a++) {
                    totalDays += returnDay(a, max_yyyy);
                }
            }
        } else if (max_mm > min_mm) {
            // Target month already passed: the rest of this year, then next year's months before
            // the target. Example: 10 Nov 2021 to 5 Feb gives 20 + 5 + 31 + 31 = 87.
            totalDays += returnDay(max_mm, max_yyyy) - max_dd;
            totalDays += min_dd;
            for (int a = max_mm + 1; a <= 12; a++) {
                totalDays += returnDay(a, max_yyyy);
            }

            for (int a = 1; a < min_mm; a++) {
                totalDays += returnDay(a, max_yyyy + 1);
            }
        }
        return totalDays;
    }
}
