/*
 * Checks AgeCalculationMaster's age, time to next birthday and totals against hand-worked dates.
 * Each helper constructs an instance and then reads static getters, so every check sees whatever
 * the latest construction left.
 */
package com.velvemex.agecalculator;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** The rules of AgeCalculationMaster, built as MainActivity builds it: current date first, year, month, day. */
public class AgeCalculationMasterTest {

    private static void assertAge(int[] current, int[] birth, int years, int months, int days) {
        // Dates are dd, mm, yyyy arrays, so indexes 2, 1, 0 give the year, month, day order the
        // constructor takes.
        new AgeCalculationMaster(current[2], current[1], current[0], birth[2], birth[1], birth[0]);
        assertArrayEquals(new int[]{years, months, days}, new int[]{AgeCalculationMaster.getAgeYears(),
                AgeCalculationMaster.getAgeMonths(), AgeCalculationMaster.getAgeDays()});
    }

    private static void assertNextBirthday(int[] current, int[] birth, int months, int days) {
        new AgeCalculationMaster(current[2], current[1], current[0], birth[2], birth[1], birth[0]);
        assertArrayEquals(new int[]{months, days},
                new int[]{AgeCalculationMaster.getNextMonths(), AgeCalculationMaster.getNextDays()});
    }

    private static void assertTotals(int[] current, int[] birth, long... totals) {
        new AgeCalculationMaster(current[2], current[1], current[0], birth[2], birth[1], birth[0]);
        assertArrayEquals(totals, new long[]{AgeCalculationMaster.getExtraYears(), AgeCalculationMaster.getExtraMonths(),
                AgeCalculationMaster.getExtraWeeks(), AgeCalculationMaster.getExtraDays(), AgeCalculationMaster.getExtraHours(),
                AgeCalculationMaster.getExtraMinutes(), AgeCalculationMaster.getExtraSeconds()});
    }

    private static int[] date(int dd, int mm, int yyyy) {
        return new int[]{dd, mm, yyyy};
    }

    @Test
    public void ageBorrowsTheMonthBeforeAndAYear() {
        // 5 is less than 20, so days borrow February 2023: 5 + 28 - 20 = 13, then months 3 - 1 - 1
        // = 1; in 2024 February has 29, giving 14.
        assertAge(date(5, 3, 2023), date(20, 1, 2000), 23, 1, 13);
        assertAge(date(5, 3, 2024), date(20, 1, 2000), 24, 1, 14);
        // Days and months both borrow: 10 + 29 - 15 = 24 days, 3 - 1 = 2 months, then 2 + 12 - 7 =
        // 7 months and 2024 - 1 - 2023 = 0 years.
        assertAge(date(10, 3, 2024), date(15, 7, 2023), 0, 7, 24);
        // The month before January is December, 31 days.
        assertAge(date(5, 1, 2025), date(20, 12, 2000), 24, 0, 16);
    }

    @Test
    public void nextBirthdayBorrowsTheMonthInTheYearOfTheNextBirthday() {
        assertNextBirthday(date(15, 6, 2024), date(20, 3, 1990), 9, 5);
        assertNextBirthday(date(20, 3, 2026), date(5, 1, 2000), 9, 16);
        // From 20 April 2026 it is 10 months to 20 February 2027, then 28 - 20 + 5 = 13 days; the
        // next line gets 14 from the 29 days of February 2028.
        assertNextBirthday(date(20, 4, 2026), date(5, 3, 2000), 10, 13);
        assertNextBirthday(date(20, 1, 2026), date(5, 3, 2000), 1, 13);
        assertNextBirthday(date(20, 4, 2027), date(5, 3, 2001), 10, 14);
    }

    @Test
    public void totalsCountEveryDayAcrossYearsAndWithinAYear() {
        // 1900 is not a leap year.
        assertTotals(date(1, 1, 1901), date(1, 1, 1899), 2, 24, 104, 730, 17520, 1051200, 63072000);
        // 21 days left in January, 29 in February and 5 in March make 55; only one whole month, 10
        // January to 10 February, fits.
        assertTotals(date(5, 3, 2024), date(10, 1, 2024), 0, 1, 7, 55, 1320, 79200, 4752000);
        assertTotals(date(25, 6, 2024), date(10, 6, 2024), 0, 0, 2, 15, 360, 21600, 1296000);
    }
}
