/*
 * Checks which day, month and year strings DateValidationModel accepts, by month length and the
 * leap-year rule.
 */
package com.velvemex.agecalculator.models;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateValidationModelTest {

    private static boolean valid(String dd, String mm, String yyyy) {
        return new DateValidationModel(dd, mm, yyyy).getValid();
    }

    @Test
    public void eachMonthHasItsOwnLength() {
        assertEquals(true, valid("31", "01", "2023"));
        assertEquals(true, valid("30", "04", "2023"));
        // April and November have 30 days, so the 31st is rejected.
        assertEquals(false, valid("31", "04", "2023"));
        assertEquals(false, valid("31", "11", "2023"));
        assertEquals(true, valid("31", "12", "2023"));
        assertEquals(false, valid("01", "13", "2023"));
    }

    @Test
    public void february29IsValidOnlyInGregorianLeapYears() {
        assertEquals(true, valid("29", "02", "2024"));
        assertEquals(false, valid("29", "02", "2023"));
        assertEquals(true, valid("28", "02", "2023"));
        // 1900 is divisible by 100 but not by 400, so it is not a leap year; 2000 is divisible by
        // 400, so it is.
        assertEquals(false, valid("29", "02", "1900"));
        assertEquals(true, valid("29", "02", "2000"));
    }
}
