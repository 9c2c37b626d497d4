/*
 * Runs a one-screen age calculator: the user types or picks a current date and a birth date, and
 * the activity checks both, shows each date's weekday, and fills age, time to the next birthday
 * and lifetime totals from AgeCalculationMaster. Text watchers on the six date fields pad and
 * clamp input, move focus forward, clear stale results and refresh the weekday labels as the user
 * types. The calendar icons pass a starting date and a target flag to SelectDateFragment through
 * static fields, and the fragment writes the picked date back into the same static EditTexts,
 * which fires those watchers again. When the current date equals today, the next ten birthdays are
 * listed with their weekdays. The options menu and public view handlers open share, store, about,
 * privacy and feedback screens.
 */
package com.velvemex.agecalculator;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.fragment.app.DialogFragment;

import com.velvemex.agecalculator.models.CurrentDateModel;
import com.velvemex.agecalculator.models.DateValidationModel;
import com.velvemex.agecalculator.models.FinalDayModel;
import com.velvemex.agecalculator.models.FindMModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * Views that the nested fragment must reach are static, and the rest are instance fields. A banner
 * ad is also loaded when the activity is created.
 */
public class MainActivity extends AppCompatActivity {

    ///////////////////////////////////////////////////////////////
    ///////////////////Global Initializations/////////////////////
    /////////////////////////////////////////////////////////////
    private static TextView tvAgeYears;
    private static TextView tvAgeMonths;
    private static TextView tvAgeDays;
    /**
     * tvBirthDay and tvTodayDay show the weekday of each date. They show "Invalid Date" in red
     * after a failed Calculate, or are blank while input is incomplete.
     */
    private static TextView tvBirthDay;
    private static TextView tvTodayDay;
    /**
     * The six date EditTexts are public static because SelectDateFragment.onDateSet writes the
     * picked date into them directly. Each is reassigned on every onCreate, so they refer to the
     * views of the latest activity instance.
     */
    public static EditText etCurrentDate;
    public static EditText etCurrentMonth;
    public static EditText etCurrentYear;
    public static EditText etBirthDate;
    public static EditText etBirthMonth;
    public static EditText etBirthYear;
    private TextView tvRemainingMonths;
    private TextView tvRemainingDays;
    private TextView tvTotalYears;
    private TextView tvTotalMonths;
    private TextView tvTotalWeeks;
    private TextView tvTotalDays;
    private TextView tvTotalHours;
    private TextView tvTotalMinutes;
    private TextView tvTotalSeconds;
    /**
     * Ten date rows and ten matching weekday rows (tvUBDay*) make up the upcoming-birthday list.
     * setUpComingBirthDay fills them by index 0 to 9.
     */
    private TextView tvUBDateOne;
    private TextView tvUBDateTwo;
    private TextView tvUBDateThree;
    private TextView tvUBDateFour;
    private TextView tvUBDateFive;
    private TextView tvUBDateSix;
    private TextView tvUBDateSeven;
    private TextView tvUBDateEight;
    private TextView tvUBDateNine;
    private TextView tvUBDateTen;
    private TextView tvUBDayOne;
    private TextView tvUBDayTwo;
    private TextView tvUBDayThree;
    private TextView tvUBDayFour;
    private TextView tvUBDayFive;
    private TextView tvUBDaySix;
    private TextView tvUBDaySeven;
    private TextView tvUBDayEight;
    private TextView tvUBDayNine;
    private TextView tvUBDayTen;
    private TextView tvUpComing;
    /**
     * Container for that list. It stays GONE except when setUpComingBirthDay runs with today's
     * date as the current date.
     */
    private LinearLayout linearLayoutUpComing;

    private Button btnClear;
    private static Button btnCalculate; //Button to Calculate Both Age and Day
    private ImageView imgCurrent;  //Image showing calender icon to select current date
    private ImageView imgBirth;   //Image showing calender icon to select birth date

    //Advertisement variables
    private AdView adView;

    //Current Date Model
    public CurrentDateModel cdm;

    private Calendar currentCalender;
    private Calendar endDate;
    DatePickerDialog datePickerDialog;

    //Global flag to change data of fragment
    public static int SDFflag = 0; //If flag is 1, fragment will set current date
    //If flag is 2, fragment will set birth date

    //Global variables to change data of fragment
    public static int SDFdd = 0;
    /**
     * SDFdd, SDFmm and SDFyyyy carry the date the picker opens on, with the month 1-based. The
     * icon handlers set all three plus SDFflag before showing the fragment, and onCreateDialog
     * reads them, so that order must be kept.
     */
    public static int SDFmm = 0;
    public static int SDFyyyy = 0;

    //Global variables to show current date in Calculate Age Section
    public static int dpFdd = 0;
    /**
     * dpF* hold the last known current ("from") date and are the picker's fallback when the
     * current fields are blank or rejected. They start as today and are updated by Calculate, by
     * Clear and by the picker.
     */
    public static int dpFmm = 0;
    public static int dpFyyyy = 0;

    //Global variables to show selected birth date in Calculate Age Section
    public static int dpTdd = 0;
    /**
     * dpT* do the same for the birth ("to") date. They also start as today, so the birth picker
     * first opens on today's date.
     */
    public static int dpTmm = 0;
    public static int dpTyyyy = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate and setContentView so the views inflated below
        // are styled by it.
        setTheme(R.style.Theme_AgeCalculator);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // All views are bound before any listener is attached, since the listeners and helpers
        // below use these fields directly.
        tvTodayDay = findViewById(R.id.tv_today_day);
        etCurrentDate = findViewById(R.id.et_current_day);
        etCurrentMonth = findViewById(R.id.et_current_month);
        etCurrentYear = findViewById(R.id.et_current_year);
        imgBirth = findViewById(R.id.iv_birth_calendar);
        imgCurrent = findViewById(R.id.iv_current_calendar);
        etBirthDate = findViewById(R.id.et_birth_date);
        etBirthMonth = findViewById(R.id.et_birth_month);
        etBirthYear = findViewById(R.id.et_birth_year);
        btnCalculate = findViewById(R.id.btn_calculate);
        btnClear = findViewById(R.id.btn_clear);
        tvAgeYears = findViewById(R.id.tv_age_years);
        tvAgeMonths = findViewById(R.id.tv_age_month);
        tvAgeDays = findViewById(R.id.tv_age_days);
        linearLayoutUpComing = findViewById(R.id.linearUpcomming);
        tvBirthDay = findViewById(R.id.tv_birth_day);
        tvRemainingMonths = findViewById(R.id.tv_remaining_months);
        tvRemainingDays = findViewById(R.id.tv_remaining_days);
        tvTotalYears = findViewById(R.id.tv_total_years);
        tvTotalMonths = findViewById(R.id.tv_total_months);
        tvTotalWeeks = findViewById(R.id.tv_total_weeks);
        tvTotalDays = findViewById(R.id.tv_total_days);
        tvTotalHours = findViewById(R.id.tv_total_hours);
        tvTotalMinutes = findViewById(R.id.tv_total_minutes);
        tvTotalSeconds = findViewById(R.id.tv_total_seconds);

        tvUBDateOne = findViewById(R.id.tvUB_DateOne);
        tvUBDateTwo = findViewById(R.id.tvUB_DateTwo);
        tvUBDateThree = findViewById(R.id.tvUB_DateThree);
        tvUBDateFour = findViewById(R.id.tvUB_DateFour);
        tvUBDateFive = findViewById(R.id.tvUB_DateFive);
        tvUBDateSix = findViewById(R.id.tvUB_DateSix);
        tvUBDateSeven = findViewById(R.id.tvUB_DateSeven);
        tvUBDateEight = findViewById(R.id.tvUB_DateEight);
        tvUBDateNine = findViewById(R.id.tvUB_DateNine);
        tvUBDateTen = findViewById(R.id.tvUB_DateTen);

        tvUBDayOne = findViewById(R.id.tvUB_DayOne);
        tvUBDayTwo = findViewById(R.id.tvUB_DayTwo);
        tvUBDayThree = findViewById(R.id.tvUB_DayThree);
        tvUBDayFour = findViewById(R.id.tvUB_DayFour);
        tvUBDayFive = findViewById(R.id.tvUB_DayFive);
        tvUBDaySix = findViewById(R.id.tvUB_DaySix);
        tvUBDaySeven = findViewById(R.id.tvUB_DaySeven);
        tvUBDayEight = findViewById(R.id.tvUB_DayEight);
        tvUBDayNine = findViewById(R.id.tvUB_DayNine);
        tvUBDayTen = findViewById(R.id.tvUB_DayTen);
        tvUpComing = findViewById(R.id.tvUpcoming);

        ///////////////////////////////////////////////////////////
        ////////////////////BANNER LISTENER & AD VIEW INITILIZATION
        ///////////////////////////////////////////////////////////
        //Ad view, Banner and Full Screen Ad
        adView = findViewById(R.id.ad_view);

        //Start Initilaizing Adview
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad request is built and loaded right after initialize is called, without waiting for
        // the completion callback, whose body is empty.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Initializing and setting to today date
        currentCalender = Calendar.getInstance();
        endDate = Calendar.getInstance();

        // CurrentDateModel supplies today's day, month and year through getCdd, getCmm and
        // getCyyyy. Both the from and the to fallbacks are seeded from it.
        cdm = new CurrentDateModel();

        //////////////////////////////////Find Current Date First Time
        dpFdd = cdm.getCdd();
        dpFmm = cdm.getCmm();
        dpFyyyy = cdm.getCyyyy();

        /////////////////Setting Today Date as Current Date
        dpTdd = cdm.getCdd();
        dpTmm = cdm.getCmm();
        dpTyyyy = cdm.getCyyyy();


        ///////////////////Decimal Format
        DecimalFormat deciformat = new DecimalFormat("00");
        ////////////////////////////////////////

        linearLayoutUpComing.setVisibility(View.GONE);
        // The list and its heading start hidden, and only setUpComingBirthDay makes them visible.
        tvUpComing.setVisibility(View.GONE);
        //////////////////////////////////////////Display Today Date
        etCurrentDate.setText("" + deciformat.format(cdm.getCdd())); //"" for text formatting
        // DecimalFormat("00") pads single digits, so day 5 and month 3 show as "05" and "03". The
        // year is written unformatted.
        etCurrentMonth.setText("" + deciformat.format(cdm.getCmm())); //"" for text formatting
        etCurrentYear.setText("" + cdm.getCyyyy());
        // Called by hand because the watchers are attached only on the next step. Attaching them
        // after this first fill also keeps setup from clearing results or moving focus; a
        // four-digit year would otherwise jump focus to the birth day field.
        setDayOfWeekFrom();
        //////////////////////////////////////////Today Date Displayed

        ///////////////Current and Birth EditTexts Change Listeners
        editTextChangedListener();

        ///////////////////Calender Icon Current Date Watcher
        imgCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Set DatePicker Dialog default date to current and select date

                //////////////////Check Current Date Blank or Invalid
                int cdbd = 0, cdbm = 0, cdby = 0;

                // The "0" prefix lets an empty field parse as 0 instead of throwing
                // NumberFormatException, and "12" still parses as 12 from "012". The year must
                // exceed 999, that is have four digits, before DateValidationModel is consulted.
                if (Integer.parseInt("0" + etCurrentDate.getText().toString()) > 0 && Integer.parseInt("0" + etCurrentMonth.getText().toString()) > 0 && Integer.parseInt("0" + etCurrentYear.getText().toString()) > 999) {
                    DateValidationModel dvm = new DateValidationModel(etCurrentDate.getText().toString(), etCurrentMonth.getText().toString(), etCurrentYear.getText().toString());
                    if (dvm.getValid()) {
                        cdbd = Integer.parseInt("" + etCurrentDate.getText().toString());
                        cdbm = Integer.parseInt("" + etCurrentMonth.getText().toString());
                        cdby = Integer.parseInt("" + etCurrentYear.getText().toString());
                    } else {
                        // A date that DateValidationModel rejects falls back to dpF*, which is
                        // today until Calculate, Clear or the picker changes it.
                        cdbd = dpFdd;
                        cdbm = dpFmm;
                        cdby = dpFyyyy;
                    }
                } else {
                    cdbd = dpFdd;
                    cdbm = dpFmm;
                    cdby = dpFyyyy;
                }

                // Flag 1 tells SelectDateFragment.onDateSet to write into the current date fields.
                // It must be set before show, because onDateSet reads it when the user confirms.
                SDFflag = 1; //True for Current Date

                SDFdd = cdbd;
                SDFmm = cdbm;
                SDFyyyy = cdby;

                // A new fragment is created on each click, and its onCreateDialog reads SDFdd,
                // SDFmm and SDFyyyy to preset the picker.
                DialogFragment selectDateFragment = new SelectDateFragment();
                selectDateFragment.show(getSupportFragmentManager(), "DatePicker");
            }
        }); //Clock click listener completed

        imgBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ////////Checking blanks or invalid date before setting birth dating calendar
                int btbd, btbm, btby = 0;
                // The birth fields get the same plausibility check and DateValidationModel test,
                // with dpT* as the fallback.
                if (Integer.parseInt("0" + etBirthDate.getText().toString()) > 0 && Integer.parseInt("0" + etBirthMonth.getText().toString()) > 0 && Integer.parseInt("0" + etBirthYear.getText().toString()) > 999) {
                    DateValidationModel dvmb = new DateValidationModel(etBirthDate.getText().toString(), etBirthMonth.getText().toString(), etBirthYear.getText().toString());
                    if (dvmb.getValid()) {
                        btbd = Integer.parseInt("0" + etBirthDate.getText().toString());
                        btbm = Integer.parseInt("0" + etBirthMonth.getText().toString());
                        btby = Integer.parseInt("0" + etBirthYear.getText().toString());
                    } else {
                        btbd = dpTdd;
                        btbm = dpTmm;
                        btby = dpTyyyy;
                    }
                } else {//If blank

                    btbd = dpTdd;
                    btbm = dpTmm;
                    btby = dpTyyyy;
                }

                //2 for birth date
                SDFflag = 2;
                SDFdd = btbd;
                SDFmm = btbm;
                SDFyyyy = btby;

                DialogFragment selectDateFragment = new SelectDateFragment();
                selectDateFragment.show(getSupportFragmentManager(), "DatePicker");
                // Moves focus off the birth fields to the Calculate button while the picker is
                // open.
                btnCalculate.requestFocus();
            }
        }); //Complete Birth date selection listener

        ////////////////Clear All Button Listener
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Clear all values from birth text views and show current date in 1st Box

                etBirthDate.setText("");
                etBirthMonth.setText("");
                etBirthYear.setText("");

                // Only the birth fields are emptied, and focus goes to the birth day so a new date
                // can be typed.
                etBirthDate.requestFocus();

                // A new CurrentDateModel is built here. Its values go into dpF* and the current
                // date fields, overwriting whatever the user had entered there.
                cdm = new CurrentDateModel();
                dpFdd = cdm.getCdd();
                dpFmm = cdm.getCmm();
                dpFyyyy = cdm.getCyyyy();

                //Display in format
                DecimalFormat df = new DecimalFormat("00");

                // Each setText below fires that field's watcher, which clears results and
                // refreshes the weekday. The day is written unpadded, so a day of 5 is set as "5"
                // and the day watcher then pads it to "05", while 1 to 3 stay single digits.
                etCurrentDate.setText(""+dpFdd);
                etCurrentMonth.setText(""+df.format(dpFmm));
                etCurrentYear.setText(""+dpFyyyy);

                // Resets every result view and hides the upcoming list. The input fields are left
                // as just set.
                clearAllData();
            }
        }); //Complete Clear All Button Listener

        //////////////////Calculate Button Listener
        btnCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Validation for date editTexts is not null
                //Checking Nulls and Invalid
                //Set global int dpFdd(f) = 1 to 31
                //dpFmm(f) = 1 to 12
                //dpFyyyy(f) = n>=1000

                String dayOfWeek;

                // The current date is checked first, then the birth date. Each failure marks the
                // matching weekday label "Invalid Date" in red, focuses its day field, zeroes
                // every result and hides the list before returning, so nothing below runs on bad
                // input.
                if (Integer.parseInt("0" + etCurrentDate.getText().toString()) >= 1 && Integer.parseInt("0" + etCurrentMonth.getText().toString()) >= 1 && Integer.parseInt("0" + etCurrentYear.getText().toString()) >= 1000) {
                    DateValidationModel dvm = new DateValidationModel(etCurrentDate.getText().toString(), etCurrentMonth.getText().toString(), etCurrentYear.getText().toString());

                    // The empty branch means the date is valid, and control falls through to the
                    // birth date check.
                    if (dvm.getValid()) {
                        //Current date is valid, continue with birth date
                    } else {
                        //Show invalid date and reset all results
                        tvTodayDay.setText("Invalid Date");
                        tvTodayDay.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                        etCurrentDate.requestFocus();
                        tvAgeYears.setText("00");
                        tvAgeMonths.setText("00");
                        tvAgeDays.setText("00");

                        tvRemainingDays.setText("00");
                        tvRemainingMonths.setText("00");

                        tvTotalYears.setText("0");
                        tvTotalMonths.setText("0");
                        tvTotalWeeks.setText("0");
                        tvTotalDays.setText("0");
                        tvTotalHours.setText("0");
                        tvTotalMinutes.setText("0");
                        tvTotalSeconds.setText("0");

                        linearLayoutUpComing.setVisibility(View.GONE);
                        tvUpComing.setVisibility(View.GONE);
                        // Returning here leaves dpF* and dpT* at their previous values.
                        return; //Return condition
                    }
                } else {
                    //Abandon calculation
                    //Show blank date views not entered error
                    tvTodayDay.setText("Invalid Date");
                    tvTodayDay.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                    etCurrentDate.requestFocus();

                    tvAgeYears.setText("00");
                    tvAgeMonths.setText("00");
                    tvAgeDays.setText("00");

                    tvRemainingDays.setText("00");
                    tvRemainingMonths.setText("00");

                    tvTotalYears.setText("0");
                    tvTotalMonths.setText("0");
                    tvTotalWeeks.setText("0");
                    tvTotalDays.setText("0");
                    tvTotalHours.setText("0");
                    tvTotalMinutes.setText("0");
                    tvTotalSeconds.setText("0");

                    linearLayoutUpComing.setVisibility(View.GONE);
                    tvUpComing.setVisibility(View.GONE);
                    return;//return False
                }

                //Check Date of Birth Date values
                if (Integer.parseInt("0" + etBirthDate.getText().toString()) >= 1 && Integer.parseInt("0" + etBirthMonth.getText().toString()) >= 1 && Integer.parseInt("0" + etBirthYear.getText().toString()) >= 1000) {
                    DateValidationModel dvmb = new DateValidationModel(etBirthDate.getText().toString(), etBirthMonth.getText().toString(), etBirthYear.getText().toString());

                    // Birth date failures mark tvBirthDay, not tvTodayDay.
                    if (dvmb.getValid()) {
                        //All is good, continue with calculation
                    } else {
                        //Invalid
                        //Reset all results
                        //Return from here
                        tvBirthDay.setText("Invalid Date");
                        tvBirthDay.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                        etBirthDate.requestFocus();

                        tvAgeYears.setText("00");
                        tvAgeMonths.setText("00");
                        tvAgeDays.setText("00");

                        tvRemainingDays.setText("00");
                        tvRemainingMonths.setText("00");

                        tvTotalYears.setText("0");
                        tvTotalMonths.setText("0");
                        tvTotalWeeks.setText("0");
                        tvTotalDays.setText("0");
                        tvTotalHours.setText("0");
                        tvTotalMinutes.setText("0");
                        tvTotalSeconds.setText("0");

                        linearLayoutUpComing.setVisibility(View.GONE);
                        tvUpComing.setVisibility(View.GONE);
                        return;//return from here
                    }
                } else {
                    //Close function and return from here
                    //Show error message

                    tvBirthDay.setText("Invalid Date");
                    tvBirthDay.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                    etBirthDate.requestFocus();

                    tvAgeYears.setText("00");
                    tvAgeMonths.setText("00");
                    tvAgeDays.setText("00");

                    tvRemainingDays.setText("00");
                    tvRemainingMonths.setText("00");

                    tvTotalYears.setText("0");
                    tvTotalMonths.setText("0");
                    tvTotalWeeks.setText("0");
                    tvTotalDays.setText("0");
                    tvTotalHours.setText("0");
                    tvTotalMinutes.setText("0");
                    tvTotalSeconds.setText("0");

                    linearLayoutUpComing.setVisibility(View.GONE);
                    tvUpComing.setVisibility(View.GONE);
                    return;//return from here
                }
                //if all values are validated, go here
                //Initialize all variables with selected date

                dpFdd = Integer.parseInt("0" + etCurrentDate.getText().toString());
                // This is reached only when both dates passed validation. dpF* and dpT* now hold
                // checked values, and the pickers will later open on them.
                dpFmm = Integer.parseInt("0" + etCurrentMonth.getText().toString());
                dpFyyyy = Integer.parseInt("0" + etCurrentYear.getText().toString());
                dpTdd = Integer.parseInt("0" + etBirthDate.getText().toString());
                dpTmm = Integer.parseInt("0" + etBirthMonth.getText().toString());
                dpTyyyy = Integer.parseInt("0" + etBirthYear.getText().toString());

                //////////////////////Show Today Day
                FinalDayModel fdm1 = new FinalDayModel(dpFdd, dpFmm, dpFyyyy);
                // FinalDayModel takes day, month and year in that order and returns the weekday
                // text through getDay.
                dayOfWeek = fdm1.getDay();
                tvTodayDay.setText(dayOfWeek);
                // The label colour changes from the red used for blanks and errors to the normal
                // colour.
                tvTodayDay.setTextColor(getResources().getColor(R.color.royal_blue_status));

                /////////////////////Show Birth Day
                FinalDayModel fdm2 = new FinalDayModel(dpTdd, dpTmm, dpTyyyy);
                dayOfWeek = fdm2.getDay();

                tvBirthDay.setText(dayOfWeek);
                tvBirthDay.setTextColor(getResources().getColor(R.color.royal_blue_status));

                ///////////Calculate Age
                new AgeCalculationMaster(dpFyyyy, dpFmm, dpFdd, dpTyyyy, dpTmm, dpTdd); //Calculate Age using AgeCalculationMaster by passing
                // “from” date variables and “to” date variables

                //Display age in year, months and days
                tvAgeDays.setText("" + AgeCalculationMaster.getAgeDays());
                // These getters are static, so the results come from class-level state filled by
                // the constructor call above, which must run before they are read.
                tvAgeMonths.setText("" + AgeCalculationMaster.getAgeMonths());
                tvAgeYears.setText("" + AgeCalculationMaster.getAgeYears());

                //display next birthay in days and months
                tvRemainingDays.setText("" + AgeCalculationMaster.getNextDays());
                tvRemainingMonths.setText("" + AgeCalculationMaster.getNextMonths());

                //Display total complete days years months weeks hour min sec
                tvTotalYears.setText("" + AgeCalculationMaster.getExtraYears());
                // Values are written as "" + value, so totals show without padding, unlike the
                // "00" and "0" placeholders used on reset.
                tvTotalMonths.setText("" + AgeCalculationMaster.getExtraMonths());
                tvTotalWeeks.setText("" + AgeCalculationMaster.getExtraWeeks());
                tvTotalDays.setText("" + AgeCalculationMaster.getExtraDays());
                tvTotalHours.setText("" + AgeCalculationMaster.getExtraHours());
                tvTotalMinutes.setText("" + AgeCalculationMaster.getExtraMinutes());
                tvTotalSeconds.setText("" + AgeCalculationMaster.getExtraSeconds());


                //Coming up dates
                setUpComingBirthDay();
            }
        }); //Complete Calculate Listener
    }//OnCreate completed

    /**
     * Attaches one TextWatcher to each of the six date fields. Each one clears results before any
     * edit, moves focus on when its field is full, normalises day and month text after the edit,
     * and refreshes the weekday label for its date.
     */
    private void editTextChangedListener() {

        //Current Date Days TextWatcher and Listeners
        etCurrentDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // beforeTextChanged fires before every change, including a programmatic setText,
                // so results are cleared whenever any date text changes and old figures never sit
                // beside new input.
                tvTodayDay.setText("");
                tvTodayDay.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                clearAllData();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Two digits fill the day field, so focus moves to the month. A padded "05" also
                // reaches this point and moves focus the same way.
                if (etCurrentDate.getText().toString().length() == 2) {
                    etCurrentMonth.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                ///Day textWatcher
                if (etCurrentDate.getText().toString().length() == 1) {
                    // A single digit above 3 cannot start a valid two-digit day, so it is padded.
                    // Typing 5 sets "05", which re-enters this watcher with length 2 and value 5 ≤
                    // 31, so nothing more changes. Digits 0 to 3 wait for a second digit.
                    if (Integer.parseInt(etCurrentDate.getText().toString()) > 3) {
                        etCurrentDate.setText("0" + etCurrentDate.getText().toString());
                    }
                } else {
                    // Two-digit values above 31 are clamped, so "45" becomes "31". Limits for each
                    // month, such as for April, are left to DateValidationModel.
                    if (Integer.parseInt("0" + etCurrentDate.getText().toString()) > 31) {
                        etCurrentDate.setText("31");
                    }
                }
                // Runs after any padding or clamping, so the weekday reflects the final text.
                setDayOfWeekFrom();
            }
        });
        //Month watcher
        etCurrentMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvTodayDay.setText("");
                tvTodayDay.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                clearAllData();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Two month digits move focus on to the year field.
                if (etCurrentMonth.getText().toString().length() == 2) {
                    etCurrentYear.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //month Watcher
                if (etCurrentMonth.getText().toString().length() == 1) {
                    // Only 0 and 1 can start a two-digit month, so 2 to 9 are padded and 7 becomes
                    // "07". A 1 is left alone so 10 to 12 can still be typed.
                    if (Integer.parseInt(etCurrentMonth.getText().toString()) > 1) {
                        etCurrentMonth.setText("0" + etCurrentMonth.getText().toString());
                    }
                } else {
                    // Two-digit months above 12 are clamped, so "15" becomes "12".
                    if (Integer.parseInt("0" + etCurrentMonth.getText().toString()) > 12) {
                        etCurrentMonth.setText("12");
                    }
                }
                setDayOfWeekFrom();
            }
        });

        //Year Watcher
        etCurrentYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvTodayDay.setText("");
                tvTodayDay.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                clearAllData();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A full four-digit year moves focus on to the birth day field.
                if (etCurrentYear.getText().toString().length() == 4) {
                    etBirthDate.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The year text is never padded or clamped, and setDayOfWeekFrom ignores years
                // below 1000.
                setDayOfWeekFrom();
            }
        });
        ///////////////////////Current date Editing Completed


        ///////////////////////Birth Date editing and Listening
        etBirthDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The birth watchers mirror the current date watchers above, but they update
                // tvBirthDay and call setDayOfWeekTo.
                tvBirthDay.setText("");
                tvBirthDay.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                clearAllData();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (etBirthDate.getText().toString().length() == 2) {
                    etBirthMonth.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                ///Day textWatcher
                if (etBirthDate.getText().toString().length() == 1) {
                    if (Integer.parseInt(etBirthDate.getText().toString()) > 3) {
                        etBirthDate.setText("0" + etBirthDate.getText().toString());
                    }
                } else {
                    if (Integer.parseInt("0" + etBirthDate.getText().toString()) > 31) {
                        etBirthDate.setText("31");
                    }
                }
                setDayOfWeekTo();
            }
        });

        //Month watcher
        etBirthMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvBirthDay.setText("");
                tvBirthDay.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                clearAllData();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (etBirthMonth.getText().toString().length() == 2) {
                    etBirthYear.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //month Watcher
                if (etBirthMonth.getText().toString().length() == 1) {
                    // Same padding as for the current month, so a birth month of 4 becomes "04".
                    if (Integer.parseInt(etBirthMonth.getText().toString()) > 1) {
                        etBirthMonth.setText("0" + etBirthMonth.getText().toString());
                    }
                } else {
                    if (Integer.parseInt("0" + etBirthMonth.getText().toString()) > 12) {
                        etBirthMonth.setText("12");
                    }
                }
                setDayOfWeekTo();
            }
        });

        //Year Watcher
        etBirthYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvBirthDay.setText("");
                tvBirthDay.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                clearAllData();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A four-digit birth year moves focus to Calculate, the last step of entry.
                if (etBirthYear.getText().toString().length() == 4) {
                    btnCalculate.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                setDayOfWeekTo();
            }
        });

    }//Edit Text Change Listener Completed

    /**
     * Shows the weekday of the current date fields in tvTodayDay. If the fields are incomplete or
     * DateValidationModel rejects them, the label is blanked in red. Example: day 31, month 04,
     * year 2023 passes the > 0 and > 999 checks, but if DateValidationModel rejects it, the label
     * is cleared instead.
     */
    public void setDayOfWeekFrom() {

        if (Integer.parseInt("0" + etCurrentDate.getText().toString()) > 0
                && Integer.parseInt("0" + etCurrentMonth.getText().toString()) > 0
                && Integer.parseInt("0" + etCurrentYear.getText().toString()) > 999) {
            DateValidationModel dvm = new DateValidationModel(etCurrentDate.getText().toString(), etCurrentMonth.getText().toString(), etCurrentYear.getText().toString());
            if (dvm.getValid()) {
                // trim() removes surrounding spaces before parsing, and the "0" prefix still
                // covers an empty field.
                FinalDayModel fdm2 = new FinalDayModel(Integer.parseInt("0" + etCurrentDate.getText().toString().trim()), Integer.parseInt("0" + etCurrentMonth.getText().toString().trim()), Integer.parseInt("0" + etCurrentYear.getText().toString().trim()));
                String dayOfWeek = fdm2.getDay();
                tvTodayDay.setText(dayOfWeek);
                tvTodayDay.setTextColor(getResources().getColor(R.color.royal_blue_status));

                cdm = new CurrentDateModel();
                if (Integer.parseInt(etCurrentDate.getText().toString().trim()) == cdm.getCdd() && Integer.parseInt(etCurrentMonth.getText().toString().trim()) == cdm.getCmm() && Integer.parseInt(etCurrentYear.getText().toString().trim()) == cdm.getCyyyy()) {
                }

            } else {
                tvTodayDay.setText("");
                tvTodayDay.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            }
        } else {
            tvTodayDay.setText("");
            tvTodayDay.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
        }
    }//To Set Day Of Week to textfields of “from”

    /**
     * The counterpart for the birth fields, using the same checks and writing the weekday to
     * tvBirthDay.
     */
    public void setDayOfWeekTo() {
        if (Integer.parseInt("0" + etBirthDate.getText().toString()) > 0 && Integer.parseInt("0" + etBirthMonth.getText().toString()) > 0 && Integer.parseInt("0" + etBirthYear.getText().toString()) > 999) {
            DateValidationModel dvm = new DateValidationModel(etBirthDate.getText().toString(), etBirthMonth.getText().toString(), etBirthYear.getText().toString());
            if (dvm.getValid()) {
                FinalDayModel fdm2 = new FinalDayModel(Integer.parseInt("0" + etBirthDate.getText().toString().trim()), Integer.parseInt("0" + etBirthMonth.getText().toString().trim()), Integer.parseInt("0" + etBirthYear.getText().toString().trim()));
                String dayOfWeek = fdm2.getDay();
                tvBirthDay.setText(dayOfWeek);
                tvBirthDay.setTextColor(getResources().getColor(R.color.royal_blue_status));

            } else {
                tvBirthDay.setText("");
                tvBirthDay.setTextColor(getResources().getColor(R.color.royal_blue_status));
            }
        } else {
            tvBirthDay.setText("");
            tvBirthDay.setTextColor(getResources().getColor(R.color.royal_blue_status));
        }
    }//To Set Day Of Week to textfields of “to”

    /**
     * Resets every result view to its placeholder and hides the upcoming list. It leaves the input
     * fields and weekday labels alone, so the watchers can call it without firing themselves
     * again.
     */
    public void clearAllData() {
        tvAgeYears.setText("00");
        tvAgeMonths.setText("00");
        tvAgeDays.setText("00");

        tvRemainingDays.setText("00");
        tvRemainingMonths.setText("00");

        tvTotalYears.setText("0");
        tvTotalMonths.setText("0");
        tvTotalWeeks.setText("0");
        tvTotalDays.setText("0");
        tvTotalHours.setText("0");
        tvTotalMinutes.setText("0");
        tvTotalSeconds.setText("0");

        linearLayoutUpComing.setVisibility(View.GONE);
        tvUpComing.setVisibility(View.GONE);
    } //Clear all data when input dates changed

    /**
     * Fills the ten-row upcoming-birthday list, but only when the current date fields hold exactly
     * the date CurrentDateModel reports for today. For any other current date, the list stays as
     * clearAllData left it, hidden.
     */
    public void setUpComingBirthDay() {
        //Find dates for upcoming birthday. These will be future dates with same person's each birthday.
        int from_UBDate = Integer.parseInt("0" + etCurrentDate.getText().toString());
        int from_UBMonth = Integer.parseInt("0" + etCurrentMonth.getText().toString());
        int from_UBYear = Integer.parseInt("0" + etCurrentYear.getText().toString());

        int to_UBDate = Integer.parseInt("0" + etBirthDate.getText().toString());
        int to_UBMonth = Integer.parseInt("0" + etBirthMonth.getText().toString());

        int int_year = 0;
        int int_day = 0;
        String str_month = "";

        cdm = new CurrentDateModel();

        if (from_UBDate == cdm.getCdd() && from_UBMonth == cdm.getCmm() && from_UBYear == cdm.getCyyyy()) {


            linearLayoutUpComing.setVisibility(View.VISIBLE);
            tvUpComing.setVisibility(View.VISIBLE);


            String[] arrDate = new String[10];
            String[] arrDay = new String[10];


            // The birth day is used unchanged, so a birth day of 5 shows as "5" in the list.
            int_day = to_UBDate;

            //Birthday already passed this year: start from next year
            if (from_UBMonth >= to_UBMonth) {
                // Start-year rule, with today as 15 March 2024. Birthdays on 10 June (later
                // month), 20 March (same month, later day) and 15 March (today) start at 2024.
                // Birthdays on 10 January or 10 March have already passed, so they start at 2025.
                if (from_UBMonth == to_UBMonth && from_UBDate < to_UBDate) {
                    int_year = from_UBYear;
                } else if (from_UBMonth == to_UBMonth && from_UBDate == to_UBDate) {
                    int_year = from_UBYear;
                } else {
                    int_year = from_UBYear + 1;
                }
            } else {
                int_year = from_UBYear;
            }

            // The month label comes from FindMModel, given the birth month text, while
            // FinalDayModel receives the numeric month.
            FindMModel fmm = new FindMModel(etBirthMonth.getText().toString());
            str_month = fmm.getMMM();

            // Row i holds the day, the month label and year int_year + i, with FinalDayModel's
            // weekday for that same date. Rows 0 to 9 feed the One to Ten views below.
            for (int i = 0; i < 10; i++) {
                arrDate[i] = int_day + " " + str_month + " " + (int_year + i);
                FinalDayModel fdm = new FinalDayModel(int_day, to_UBMonth, (int_year + i));
                arrDay[i] = fdm.getDay();
            }

            tvUBDateOne.setText(arrDate[0]);
            tvUBDateTwo.setText(arrDate[1]);
            tvUBDateThree.setText(arrDate[2]);
            tvUBDateFour.setText(arrDate[3]);
            tvUBDateFive.setText(arrDate[4]);
            tvUBDateSix.setText(arrDate[5]);
            tvUBDateSeven.setText(arrDate[6]);
            tvUBDateEight.setText(arrDate[7]);
            tvUBDateNine.setText(arrDate[8]);
            tvUBDateTen.setText(arrDate[9]);

            tvUBDayOne.setText(arrDay[0]);
            tvUBDayTwo.setText(arrDay[1]);
            tvUBDayThree.setText(arrDay[2]);
            tvUBDayFour.setText(arrDay[3]);
            tvUBDayFive.setText(arrDay[4]);
            tvUBDaySix.setText(arrDay[5]);
            tvUBDaySeven.setText(arrDay[6]);
            tvUBDayEight.setText(arrDay[7]);
            tvUBDayNine.setText(arrDay[8]);
            tvUBDayTen.setText(arrDay[9]);

        }
    }//Upcoming dates of birthday

    @Override
    protected void onResume() {
        super.onResume();
    }

    ///////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////
    ///////////////////Create Option Menu////////////////////
    /////////////////////////////////////////////////////////
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar menu, and returning true lets it be shown.
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }


    //Options Menu on Click for rate, share, more & about
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.share_menu:
                // Menu ids map to share, rate, more apps and about, and any other id is passed to
                // the superclass.
                shareAppLink(item.getActionView());
                return true;

            case R.id.rate_menu:
                rateApp();
                return true;

            case R.id.more_app_menu:
                moreApps();
                return true;

            case R.id.about_menu:
                // The about layout is inflated with a null parent because the Dialog supplies the
                // window. The transparent window background lets the layout's own background shape
                // the dialog, and touches outside it do not dismiss it.
                LayoutInflater li = LayoutInflater.from(MainActivity.this);
                View dl = li.inflate(R.layout.about_layout, null);

                Dialog aboutDialog = new Dialog(this);
                aboutDialog.setContentView(dl);
                aboutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                aboutDialog.setCanceledOnTouchOutside(false);
                aboutDialog.show();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    } //Top Side Option Menus

    ///////Share App Link
    public void shareAppLink(View view) {
        // Opens a system chooser with plain text made of the app_link string followed by this
        // package name.
        ShareCompat.IntentBuilder.from(MainActivity.this).setType("text/plain").setChooserTitle("Share Via").setText(getResources().getString(R.string.app_link) + getPackageName()).startChooser();
    }

    //Rate Button Clicked
    private void rateApp() {
        try {
            // Tries the store app's market scheme first. If no activity can handle it,
            // ActivityNotFoundException is caught and the web address for the same package is
            // opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                    + getPackageName())));
        }
    }

    //More Button Clicked
    private void moreApps() {
        try {
            // Same store-app-then-web fallback, this time searching by publisher rather than by
            // package.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + "Example Publisher")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + "Example Publisher")));
        }
    }

    public void privacyPolicy(View view) {
        String privacyLink = "https://policy.example/p/age-calculator.html";
        // Opens the fixed privacy policy page in whatever app handles ACTION_VIEW for web
        // addresses.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyLink)));
    } //For Privacy

    /////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////
    ///////////////Get feedback button//////////////////////
    ///////////////////////////////////////////////////////////
    public void getFeedback(View view) {

        // The screen size in pixels is read from the default display so it can be reported in the
        // feedback body.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int height = metrics.heightPixels;
        int width = metrics.widthPixels;


        PackageManager manager = this.getApplicationContext().getPackageManager();
        PackageInfo info = null;
        try {
            // Package info supplies the version name that is added to the subject line.
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = info.versionName;

        Intent sendFeedback = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the send targets to apps that handle email messages.
        sendFeedback.setType("message/rfc822");
        sendFeedback.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.developer_email)});
        // The subject is the app name followed directly by the version name, with no separator
        // between them.
        sendFeedback.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + "" + version);
        // The body lists the device name, SDK level and display size, then a prompt asking the
        // user to describe the problem.
        sendFeedback.putExtra(Intent.EXTRA_TEXT, "\nDevice : " + getDeviceName() + "\nSystem Version : " + Build.VERSION.SDK_INT + "\nDisplay Height : " + height + "px" + "\nDisplay Width : " + width + "px" +
                "\n\n" + "Have a Problem? Please share it with us and we will do our best to solve it!" + "\n"
        );

        startActivity(sendFeedback);

    }

    /**
     * Avoids repeating the maker. With manufacturer "maker", model "maker M1" yields "Maker M1",
     * and model "M1" also yields "Maker M1". startsWith is case-sensitive, so manufacturer "Maker"
     * with model "maker M1" gives "Maker maker M1".
     */
    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    } //Get the device name in string form

    /**
     * Returns "" for null or empty input, and the string unchanged if it already starts upper
     * case. Otherwise only the first character is upper-cased, so "maker" becomes "Maker".
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    } //Used for capitalize the words in device name


    /**
     * A static nested class, so the system can recreate the fragment without an outer activity
     * instance. That is why it exchanges data only through MainActivity's static fields: it reads
     * SDF* to open and writes dp* and the date fields on confirm.
     */
    public static class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        /**
         * The picker opens on SDFdd, SDFmm and SDFyyyy as last set by an icon click, with this
         * fragment as its date-set listener.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Global Variables from the set in the widget text variables
            int year = SDFyyyy;
            int month = SDFmm - 1; //DatePickerDialog months are zero based
            int day = SDFdd;


            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Do something with the date chosen by the user
            DecimalFormat deciformat = new DecimalFormat("00");
            // SDFflag picks the target: 1 writes the current date, 2 the birth date, and any other
            // value ignores the pick. month + 1 converts back to 1-based, so a picked March (2) is
            // stored as 3 and shown as "03".
            if (MainActivity.SDFflag == 1) {
                MainActivity.dpFdd = day;
                MainActivity.dpFmm = month + 1;
                MainActivity.dpFyyyy = year;
                // Each setText fires that field's watcher, which clears results and refreshes the
                // weekday. Day and month are already padded, so the watchers' padding and clamping
                // change nothing, and writing the four-digit year moves focus onward.
                MainActivity.etCurrentDate.setText("" + deciformat.format(day));
                MainActivity.etCurrentMonth.setText("" + deciformat.format(month + 1));
                MainActivity.etCurrentYear.setText("" + year);
            } else if (MainActivity.SDFflag == 2) {
                MainActivity.dpTdd = day;
                MainActivity.dpTmm = month + 1;
                MainActivity.dpTyyyy = year;
                MainActivity.etBirthDate.setText("" + deciformat.format(day));
                MainActivity.etBirthMonth.setText("" + deciformat.format(month + 1)); //Using DecimalFormat to show month 01 instead of 1
                MainActivity.etBirthYear.setText("" + year);
            }
        }
    } //Datepicker fragment for both from and to OnDateSet methods

}
