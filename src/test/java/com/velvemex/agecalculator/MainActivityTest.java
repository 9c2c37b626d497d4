/*
 * Robolectric tests that drive MainActivity as a user would. Before each test, the manifest's
 * launcher intent starts the activity. Helpers type dates key by key and click buttons, menu items
 * and date-picker dialogs; the tests then read back the text and visibility of the result views.
 * The stub ad classes write to the "Ads" log, which the tests read through ShadowLog to tell
 * whether the banner and app-open ads were requested. Dialogs and posted work appear only after
 * the main looper is idled, so every action that opens or confirms a dialog idles it before
 * looking.
 */
package com.velvemex.agecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Parallel to UPCOMING_DAYS: index i holds the date view of the i-th upcoming birthday, whose
     * weekday view is UPCOMING_DAYS[i].
     */
    private static final int[] UPCOMING_DATES = {R.id.tvUB_DateOne, R.id.tvUB_DateTwo, R.id.tvUB_DateThree,
            R.id.tvUB_DateFour, R.id.tvUB_DateFive, R.id.tvUB_DateSix, R.id.tvUB_DateSeven, R.id.tvUB_DateEight,
            R.id.tvUB_DateNine, R.id.tvUB_DateTen};
    private static final int[] UPCOMING_DAYS = {R.id.tvUB_DayOne, R.id.tvUB_DayTwo, R.id.tvUB_DayThree,
            R.id.tvUB_DayFour, R.id.tvUB_DayFive, R.id.tvUB_DaySix, R.id.tvUB_DaySeven, R.id.tvUB_DayEight,
            R.id.tvUB_DayNine, R.id.tvUB_DayTen};

    /**
     * Rebuilt for each test by launch and torn down by finish; every helper reads its views
     * through activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** Starts the manifest's launcher activity, as a phone's launcher would. */
    @Before
    public void launch() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity is declared as launcher, so such
        // a manifest fails here with a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // views and the first app-open request exist before any test body runs.
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
    }

    @After
    public void finish() {
        controller.pause().stop().destroy();
        // ProcessLifecycleOwner reports ON_STOP only after a short delay following the last
        // activity stop, so the looper is run a second ahead to deliver it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return view(id).getText().toString();
    }

    /** Types into a field key by key, after emptying it. */
    private void type(int id, String keys) {
        EditText field = activity.findViewById(id);
        // Focus is put here first, so a later hasFocus check on the next field shows that the
        // activity moved it.
        field.requestFocus();
        // Emptying first makes the typed keys the whole content; an empty keys string leaves the
        // field blank, which the invalid-date test relies on.
        field.setText("");
        for (char key : keys.toCharArray()) {
            // Appending one character at a time hands each keystroke to the field's listeners as a
            // separate change, as a keyboard would.
            field.append(String.valueOf(key));
        }
    }

    /**
     * Day, month and year of the current date, then the same for the birth date; an empty string
     * leaves that field blank.
     */
    private void enterDates(String cd, String cm, String cy, String bd, String bm, String by) {
        type(R.id.et_current_day, cd);
        type(R.id.et_current_month, cm);
        type(R.id.et_current_year, cy);
        type(R.id.et_birth_date, bd);
        type(R.id.et_birth_month, bm);
        type(R.id.et_birth_year, by);
    }

    /**
     * The reset state: "00" in the age and next-birthday fields, "0" in every total, and the
     * upcoming-birthday heading and list hidden.
     */
    private void assertResultsEmpty() {
        for (int id : new int[]{R.id.tv_age_years, R.id.tv_age_month, R.id.tv_age_days,
                R.id.tv_remaining_months, R.id.tv_remaining_days}) {
            assertEquals("00", text(id));
        }
        for (int id : new int[]{R.id.tv_total_years, R.id.tv_total_months, R.id.tv_total_weeks, R.id.tv_total_days,
                R.id.tv_total_hours, R.id.tv_total_minutes, R.id.tv_total_seconds}) {
            assertEquals("0", text(id));
        }
        assertEquals(View.GONE, view(R.id.tvUpcoming).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linearUpcomming).getVisibility());
    }

    private static String weekday(LocalDate date) {
        // Full English names such as "Sunday", so the comparison does not depend on the device
        // locale.
        return date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
    }

    private DatePickerDialog openPicker(int iconId) {
        // The icon's click opens the dialog; idling lets it be shown before getLatestDialog is
        // read, and the cast fails if the newest dialog is not a date picker.
        activity.findViewById(iconId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    private static void assertPickerOn(DatePickerDialog dialog, int year, int month, int day) {
        DatePicker picker = dialog.getDatePicker();
        assertEquals(year, picker.getYear());
        // DatePicker months count from 0, so June, given as 6, is read back as 5.
        assertEquals(month - 1, picker.getMonth());
        assertEquals(day, picker.getDayOfMonth());
    }

    private static void pick(DatePickerDialog dialog, int year, int month, int day) {
        // updateDate also takes a 0-based month. Clicking the positive button makes the dialog
        // call its date-set listener, and idling runs whatever that posts.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTodayEmptyResultsAndRequestsTheBanner() {
        LocalDate today = LocalDate.now();
        assertNotNull(activity.getSupportActionBar());
        // The current date starts as today, with the day and month zero-padded to two digits and
        // the year unpadded.
        assertEquals(String.format("%02d", today.getDayOfMonth()), text(R.id.et_current_day));
        assertEquals(String.format("%02d", today.getMonthValue()), text(R.id.et_current_month));
        assertEquals(String.valueOf(today.getYear()), text(R.id.et_current_year));
        assertEquals(weekday(today), text(R.id.tv_today_day));
        assertResultsEmpty();
        // One line from the MobileAds stub's initialize and one from the AdView stub's loadAd: the
        // banner was set up exactly once.
        assertEquals(2, ShadowLog.getLogsForTag("Ads").stream()
                .filter(log -> log.msg.startsWith("MobileAds initialized") || log.msg.startsWith("AdView loadAd")).count());
    }

    @Test
    public void typingPadsClampsMovesFocusShowsWeekdayAndResetsResults() {
        // A single digit is padded to two, and focus jumps to the next field; after the year is
        // typed, the weekday of 5 March 2000, a Sunday, is shown.
        type(R.id.et_birth_date, "5");
        assertEquals("05", text(R.id.et_birth_date));
        assertTrue(activity.findViewById(R.id.et_birth_month).hasFocus());
        type(R.id.et_birth_month, "3");
        assertEquals("03", text(R.id.et_birth_month));
        assertTrue(activity.findViewById(R.id.et_birth_year).hasFocus());
        type(R.id.et_birth_year, "2000");
        assertEquals("Sunday", text(R.id.tv_birth_day));

        // Calculating first gives results to lose, so the closing check shows that editing a field
        // resets them, not merely that none were shown.
        activity.findViewById(R.id.btn_calculate).performClick();
        // Out-of-range values are cut to the largest allowed: day 35 becomes 31 and month 19
        // becomes 12.
        type(R.id.et_current_day, "35");
        assertEquals("31", text(R.id.et_current_day));
        type(R.id.et_current_month, "19");
        assertEquals("12", text(R.id.et_current_month));
        assertResultsEmpty();
    }

    @Test
    public void calculateShowsAgeNextBirthdayTotalsAndWeekdays() {
        // 15 June 2024 against 10 March 1990: 15 - 10 = 5 days and 6 - 3 = 3 months with no
        // borrowing. The next birthday, 10 March 2025, is 8 months to 15 February, then 28 - 15 +
        // 10 = 23 days.
        enterDates("15", "06", "2024", "10", "03", "1990");
        activity.findViewById(R.id.btn_calculate).performClick();

        assertEquals("34", text(R.id.tv_age_years));
        assertEquals("3", text(R.id.tv_age_month));
        // Computed values are shown unpadded, unlike the "00" placeholders.
        assertEquals("5", text(R.id.tv_age_days));
        assertEquals("8", text(R.id.tv_remaining_months));
        assertEquals("23", text(R.id.tv_remaining_days));
        assertEquals("34", text(R.id.tv_total_years));
        assertEquals("411", text(R.id.tv_total_months));
        assertEquals("1788", text(R.id.tv_total_weeks));
        // 34 whole years holding nine 29 Februaries give 34 × 365 + 9 = 12419 days, plus 97 from
        // 10 March to 15 June 2024, making 12516. Weeks, hours, minutes and seconds follow from
        // it: 12516 / 7 = 1788, 12516 × 24 = 300384.
        assertEquals("12516", text(R.id.tv_total_days));
        assertEquals("300384", text(R.id.tv_total_hours));
        assertEquals("18023040", text(R.id.tv_total_minutes));
        assertEquals("1081382400", text(R.id.tv_total_seconds));
        assertEquals("Saturday", text(R.id.tv_today_day));
        assertEquals("Saturday", text(R.id.tv_birth_day));
        // A current date other than today lists no upcoming birthdays.
        assertEquals(View.GONE, view(R.id.tvUpcoming).getVisibility());
    }

    @Test
    public void calculateOnTodayListsTenUpcomingBirthdays() {
        LocalDate today = LocalDate.now();
        // Only the birth fields are typed; the current fields still hold today from launch, which
        // is when upcoming birthdays are listed.
        type(R.id.et_birth_date, "01");
        type(R.id.et_birth_month, "01");
        type(R.id.et_birth_year, "1990");
        activity.findViewById(R.id.btn_calculate).performClick();

        assertEquals(View.VISIBLE, view(R.id.tvUpcoming).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearUpcomming).getVisibility());
        // When today is 1 January, the birthday falls today and opens the list; on any other day
        // the list starts with next year's.
        int first = today.getDayOfYear() == 1 ? today.getYear() : today.getYear() + 1;
        for (int i = 0; i < 10; i++) {
            // Each entry is "day short-month year" with an unpadded day, one per consecutive year,
            // ten in all.
            assertEquals("1 Jan " + (first + i), text(UPCOMING_DATES[i]));
            assertEquals(weekday(LocalDate.of(first + i, 1, 1)), text(UPCOMING_DAYS[i]));
        }
    }

    @Test
    public void calculateWithBlankOrImpossibleDateShowsInvalidAndResets() {
        int red = activity.getResources().getColor(android.R.color.holo_red_dark);
        // April has 30 days, so 31 April 2000 is rejected even though every field is filled.
        enterDates("15", "06", "2024", "31", "04", "2000");
        activity.findViewById(R.id.btn_calculate).performClick();
        assertEquals("Invalid Date", text(R.id.tv_birth_day));
        assertEquals(red, view(R.id.tv_birth_day).getCurrentTextColor());
        assertResultsEmpty();

        type(R.id.et_birth_date, "30");
        activity.findViewById(R.id.btn_calculate).performClick();
        // 30 April 2000 to 15 June 2024 is 24 whole years, so a corrected date calculates again.
        assertEquals("24", text(R.id.tv_total_years));
        // A blank current day marks the current date, not the birth date, as invalid.
        type(R.id.et_current_day, "");
        activity.findViewById(R.id.btn_calculate).performClick();
        assertEquals("Invalid Date", text(R.id.tv_today_day));
        assertEquals(red, view(R.id.tv_today_day).getCurrentTextColor());
        assertResultsEmpty();
    }

    @Test
    public void clearEmptiesBirthAndRestoresToday() {
        LocalDate today = LocalDate.now();
        enterDates("15", "06", "2024", "10", "03", "1990");
        activity.findViewById(R.id.btn_calculate).performClick();
        // Clear is pressed after a calculation, so the check covers both the emptied fields and
        // the reset results.
        activity.findViewById(R.id.btn_clear).performClick();

        assertEquals("", text(R.id.et_birth_date));
        assertEquals("", text(R.id.et_birth_month));
        assertEquals("", text(R.id.et_birth_year));
        // The day is compared as a number, so "5" and "05" both pass; the month must be
        // zero-padded.
        assertEquals(today.getDayOfMonth(), Integer.parseInt(text(R.id.et_current_day)));
        assertEquals(String.format("%02d", today.getMonthValue()), text(R.id.et_current_month));
        assertEquals(String.valueOf(today.getYear()), text(R.id.et_current_year));
        assertResultsEmpty();
    }

    @Test
    public void currentCalendarOpensOnTheFieldsDateAndFillsThePickedDate() {
        enterDates("15", "06", "2024", "", "", "");
        DatePickerDialog dialog = openPicker(R.id.iv_current_calendar);
        // The dialog opens on the date typed in the fields, not on today.
        assertPickerOn(dialog, 2024, 6, 15);
        // A leap day is picked: the fields get 29, 02 and 2020, and 29 February 2020 was a
        // Saturday.
        pick(dialog, 2020, 2, 29);

        assertEquals("29", text(R.id.et_current_day));
        assertEquals("02", text(R.id.et_current_month));
        assertEquals("2020", text(R.id.et_current_year));
        assertEquals("Saturday", text(R.id.tv_today_day));
    }

    @Test
    public void birthCalendarOpensOnTheLastKnownDateWhenBlankAndFillsThePickedDate() {
        LocalDate today = LocalDate.now();
        // With no birth date typed, the picker opens on today's date.
        DatePickerDialog dialog = openPicker(R.id.iv_birth_calendar);
        assertPickerOn(dialog, today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        pick(dialog, 2000, 3, 5);

        assertEquals("05", text(R.id.et_birth_date));
        assertEquals("03", text(R.id.et_birth_month));
        assertEquals("2000", text(R.id.et_birth_year));
        assertEquals("Sunday", text(R.id.tv_birth_day));
    }

    @Test
    public void shareOffersTheAppLinkInAChooser() {
        // clickMenuItem runs the activity's handling of that menu id without opening the menu.
        shadowOf(activity).clickMenuItem(R.id.share_menu);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared intent travels inside the chooser as EXTRA_INTENT; its text is the app_link
        // string with the package name appended.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.app_link) + "com.velvemex.agecalculator",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Clicks a menu item on a device where only a browser handles webUrl, and no store app is there. */
    private Uri openedWithoutStoreApp(int menuId, String webUrl) {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        // A made-up browser that answers only the web URL, so the store URI has no handler.
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)), browser);
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves, which drives the menu handler from the store URI to its web fallback.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(menuId);
        return shadowOf(activity).getNextStartedActivity().getData();
    }

    @Test
    public void rateOpensTheStoreListingOrItsWebPage() {
        // By default Robolectric records any started intent, resolvable or not, so the store URI
        // itself is seen.
        shadowOf(activity).clickMenuItem(R.id.rate_menu);
        assertEquals(Uri.parse("market://details?id=com.velvemex.agecalculator"),
                shadowOf(activity).getNextStartedActivity().getData());
        String web = "https://play.google.com/store/apps/details?id=com.velvemex.agecalculator";
        assertEquals(Uri.parse(web), openedWithoutStoreApp(R.id.rate_menu, web));
    }

    @Test
    public void moreAppsOpensThePublisherSearchOrItsWebPage() {
        shadowOf(activity).clickMenuItem(R.id.more_app_menu);
        assertEquals(Uri.parse("market://search?q=pub:Example Publisher"),
                shadowOf(activity).getNextStartedActivity().getData());
        String web = "https://play.google.com/store/apps/developer?id=Example Publisher";
        assertEquals(Uri.parse(web), openedWithoutStoreApp(R.id.more_app_menu, web));
    }

    @Test
    public void aboutDialogOpensThePolicyAndStartsAFeedbackMail() {
        shadowOf(activity).clickMenuItem(R.id.about_menu);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        // android.R.id.content holds the dialog's layout as its first child; the test relies on
        // that layout keeping the policy link at child 0 and the mail link at child 1.
        ViewGroup layout = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);

        layout.getChildAt(0).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // Only the scheme is checked, so the policy address itself is not pinned.
        assertEquals("https", policy.getData().getScheme());

        layout.getChildAt(1).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals(activity.getString(R.string.developer_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The subject is the app name with the version appended directly, with no space between.
        assertEquals("Age Calculator1.3", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Device : "));
    }

    private static boolean appOpenAdRequested() {
        // The AppOpenAd stub logs every load request and never serves an ad, so this log line is
        // the only sign that AppOpenManager asked for one.
        return ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.startsWith("AppOpenAd load"));
    }

    @Test
    public void eachForegroundStartAsksForAnAppOpenAd() {
        // TestAgeCalculatorApp, which Robolectric runs, extends AgeCalculatorApp, so this check
        // passes for it too.
        assertTrue(activity.getApplication() instanceof AgeCalculatorApp);
        // The launch in setup was a foreground start, and with no ad stored, onStart asked for
        // one.
        assertTrue(appOpenAdRequested());

        // Clearing the log makes the next checks see only requests made from here on.
        ShadowLog.reset();
        controller.pause().stop();
        // The delayed ON_STOP must arrive first; without this wait, ProcessLifecycleOwner would
        // treat the restart as the same foreground session and send no ON_START.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(appOpenAdRequested());
        controller.start().resume();
        // The stub never stores an ad, so every foreground start takes the load branch again.
        assertTrue(appOpenAdRequested());
    }
}
