/*
 * Turns a numeric month string into its short month name by parsing it with the MM pattern and
 * formatting the resulting Date with MMM in the default locale.
 */
package com.velvemex.agecalculator.models;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FindMModel {

    private String MMM;

    public FindMModel(String mm) {

        String pattern = "MM";
        SimpleDateFormat mmFormatter = new SimpleDateFormat(pattern);

        Date date = null;
        try {
            // Only the month is parsed, so the other date fields keep SimpleDateFormat's defaults,
            // and only the month affects the MMM output.
            date = mmFormatter.parse(mm);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat df = new SimpleDateFormat("MMM"); //Short month name such as Jan, Feb etc
        String month = df.format(date);

        setMMM(month);
    }

    public String getMMM() {
        return MMM;
    }

    public void setMMM(String MMM) {
        this.MMM = MMM;
    }
}
