/*
 * addWorkout opens home with a saved profile, taps the floating button and keeps home paused in
 * the home field; save then drives Event_Activity's spinner, date dialog and two time pickers, and
 * submits. Results are read back from the events table through AppRun.rows and event, and from
 * home's list after AppRun.returnTo resumes it. The remaining tests check refused input, the
 * merging of repeated names, the swipe menu, and the share and rate intents.
 */
package workouts.smart.healthifyme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static workouts.smart.healthifyme.AppRun.click;
import static workouts.smart.healthifyme.AppRun.text;
import static workouts.smart.healthifyme.AppRun.type;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Adding workouts, the home list, its swipe menu, and share and rate. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    /**
     * Kept so a test can resume home with AppRun.returnTo once the workout screen is done;
     * AppRun.next paused it.
     */
    private MainActivity home;

    private Event_Activity addWorkout() {
        home = AppRun.home();
        click(home.getWindow().getDecorView(), R.id.fab);
        // The floating button starts Event_Activity, which next builds and returns.
        return AppRun.next(home);
    }

    private static View form(Event_Activity event) {
        return event.getWindow().getDecorView();
    }

    private static void pickDate(Event_Activity event, int year, int month, int day) {
        click(form(event), R.id.input_date);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so 11 shows as 12 in the form's date text.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling delivers the positive button's date callback before the form is read.
        AppRun.idle();
    }

    private static void pickTime(Event_Activity event, int field, int hour, int minute) {
        click(form(event), field);
        // The time picker is a library dialog fragment found by its tag; setting the time on its
        // RadialPickerLayout and pressing OK hands the hour and minute to the form.
        TimePickerDialog picker = (TimePickerDialog) event.getFragmentManager().findFragmentByTag("Timepickerdialog");
        View dialog = picker.getDialog().getWindow().getDecorView();
        ((RadialPickerLayout) dialog.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker))
                .setTime(new Timepoint(hour, minute, 0));
        click(dialog, com.wdullaer.materialdatetimepicker.R.id.mdtp_ok);
    }

    /** Picks the event at this position of the list that shows, the date, start and end, and submits. */
    private static void save(Event_Activity event, int position, int startHour, int startMinute, int endHour, int endMinute) {
        Spinner list = form(event).findViewById(R.id.workout_spinner);
        // With the sport radio checked the workout spinner is gone, so the same position picks
        // from the sport list instead.
        if (list.getVisibility() != View.VISIBLE) {
            list = form(event).findViewById(R.id.sport_spinner);
        }
        list.setSelection(position);
        AppRun.idle();
        // Every save uses the same date, so a date must be picked each time because a successful
        // save clears the field.
        pickDate(event, 2026, 11, 18);
        pickTime(event, R.id.input_start_time, startHour, startMinute);
        pickTime(event, R.id.input_end_time, endHour, endMinute);
        click(form(event), R.id.btn_submit);
    }

    private static Map<String, String> event(String name) {
        for (Map<String, String> row : AppRun.rows("events")) {
            // Returns the first row with this name, or null if there is none, so a missing row
            // fails at the caller with a NullPointerException.
            if (row.get("name").equals(name)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void addedWorkoutsShowOnHome() {
        Event_Activity event = addWorkout();
        Spinner workouts = form(event).findViewById(R.id.workout_spinner);
        assertEquals(7, workouts.getAdapter().getCount());
        // Seven choices; the last, at index 6, is the entry that needs a name typed in.
        assertEquals("Other workout", workouts.getAdapter().getItem(6));

        workouts.setSelection(0);
        // Selection callbacks are posted, so idling lets Event_Activity react to the choice before
        // the date is picked.
        AppRun.idle();
        pickDate(event, 2026, 11, 18);
        assertEquals("18-12-2026", text(form(event), R.id.input_date));
        pickTime(event, R.id.input_start_time, 10, 0);
        pickTime(event, R.id.input_end_time, 11, 30);
        assertEquals("10:00:00", text(form(event), R.id.input_start_time));
        // 10:00 to 11:30 is 1.5 hours, and 840 kcal means 560 kcal an hour for Running.
        assertEquals("840kcal", text(form(event), R.id.input_calories));
        click(form(event), R.id.btn_submit);
        Map<String, String> running = event("Running");
        assertEquals(840.0f, Float.parseFloat(running.get("calories")), 0.01f);
        assertEquals(1.5f, Float.parseFloat(running.get("work_hours")), 0.01f);
        // 1.5 h × 3,600,000 ms = 5,400,000 ms.
        assertEquals("5400000", running.get("work_time"));
        // Running at workout position 0 gets 101 here; the named entry at 6 gets 107 and Golf at
        // sport position 1 gets 202 below.
        assertEquals("101", running.get("cateogry"));
        assertEquals("", text(form(event), R.id.input_date));

        click(form(event), R.id.radiosport);
        assertEquals(View.GONE, workouts.getVisibility());
        // Golf from 7:00 to 7:30 is half an hour, which shows as 168 kcal on home.
        save(event, 1, 7, 0, 7, 30);
        assertEquals("202", event("Golf").get("cateogry"));

        // Resumes the paused home, whose list then holds both saved rows.
        AppRun.returnTo(home);
        ListView list = home.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Running", text(row, R.id.tv_eventname));
        assertEquals(ContextCompat.getColor(home, R.color.color_run), ((TextView) row.findViewById(R.id.tv_eventname)).getCurrentTextColor());
        assertEquals(R.drawable.ic_running, shadowOf(row.findViewById(R.id.im_event).getBackground()).getCreatedFromResId());
        // 5,400,000 ms shows as 01 hours and 30 minutes.
        assertEquals("Event Time            : 01 hours , 30 minutes ", text(row, R.id.tv_eventhours));
        assertEquals("Calories Burnt  : 840 Kcal", text(row, R.id.tv_calories));
        assertEquals("Event date            : 18-12-2026", text(row, R.id.tv_eventdate));
        row = list.getAdapter().getView(1, null, list);
        assertEquals("Calories Burnt  : 168 Kcal", text(row, R.id.tv_calories));
        assertEquals(R.drawable.ic_golf, shadowOf(row.findViewById(R.id.im_event).getBackground()).getCreatedFromResId());
    }

    @Test
    public void sameNameAddsToTheSavedWorkout() {
        Event_Activity event = addWorkout();
        save(event, 0, 10, 0, 11, 30);
        save(event, 0, 18, 0, 18, 30);
        List<Map<String, String>> rows = AppRun.rows("events");
        // A second Running save merges into the same row: 840 + 280 = 1120 kcal, 1.5 + 0.5 = 2.0
        // h, 7,200,000 ms.
        assertEquals(1, rows.size());
        assertEquals(1120.0f, Float.parseFloat(rows.get(0).get("calories")), 0.01f);
        assertEquals(2.0f, Float.parseFloat(rows.get(0).get("work_hours")), 0.01f);
        assertEquals("7200000", rows.get(0).get("work_time"));
    }

    @Test
    public void ownNameIsAskedForAndEachSaveLands() {
        Event_Activity event = addWorkout();
        save(event, 6, 10, 0, 11, 0);
        // Position 6 with no name typed is refused and nothing is stored.
        assertEquals("Enter the valid Events", AppRun.snackbar(event));
        assertTrue(AppRun.rows("events").isEmpty());

        Spinner workouts = form(event).findViewById(R.id.workout_spinner);
        // Moving to 0 and back to 6 makes the spinner report a changed selection, which shows
        // event_name; reselecting 6 alone would not, since it is already selected.
        workouts.setSelection(0);
        AppRun.idle();
        workouts.setSelection(6);
        AppRun.idle();
        assertEquals(View.VISIBLE, form(event).findViewById(R.id.event_name).getVisibility());
        type(form(event), R.id.event_name, "Yoga");
        save(event, 6, 10, 0, 11, 0);
        assertEquals("107", event("Yoga").get("cateogry"));
        // One hour at 385 kcal.
        assertEquals(385.0f, Float.parseFloat(event("Yoga").get("calories")), 0.01f);

        save(event, 0, 12, 0, 13, 0);
        // Running for one hour gives 560 kcal, matching 840 kcal for 1.5 h.
        assertEquals(560.0f, Float.parseFloat(event("Running").get("calories")), 0.01f);
    }

    @Test
    public void timesAreChecked() {
        Event_Activity event = addWorkout();
        // Submitting with nothing picked gives the details snackbar.
        click(form(event), R.id.btn_submit);
        assertEquals("Enter the valid details", AppRun.snackbar(event));

        // An end minute earlier in the same hour is refused.
        save(event, 0, 10, 30, 10, 15);
        assertEquals("Enter the valid start and end time", AppRun.snackbar(event));
        assertTrue(AppRun.rows("events").isEmpty());

        // An end hour before the start hour is the next day.
        save(event, 0, 23, 0, 1, 0);
        // 23:00 to 01:00 is 2 h, 7,200,000 ms, and 2 × 560 = 1120 kcal.
        assertEquals("7200000", event("Running").get("work_time"));
        assertEquals(1120.0f, Float.parseFloat(event("Running").get("calories")), 0.01f);
    }

    @Test
    public void rowSwipedLeftShowsItsMenu() {
        Event_Activity event = addWorkout();
        save(event, 0, 10, 0, 11, 0);
        AppRun.returnTo(home);
        ListView list = home.findViewById(R.id.listview);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // A test gives the list no size, so it is measured and laid out at 480 × 800 to make it
        // create rows that getChildAt can return.
        list.layout(0, 0, 480, 800);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        // Child 1 of each row is its menu, hidden until the row is swiped.
        ViewGroup menu = (ViewGroup) row.getChildAt(1);
        assertEquals(View.GONE, menu.getVisibility());

        long now = SystemClock.uptimeMillis();
        int y = row.getHeight() / 2;
        // A leftward drag from x 400 to 100 across the row's middle, sent through the list's own
        // touch dispatch, which handles the swipe.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 250, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, y, 0));
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(2, menu.getChildCount());
        // Two menu items, the second of which is Delete.
        assertEquals("Delete", ((TextView) menu.getChildAt(1)).getText().toString());
    }

    @Test
    public void shareAndRate() {
        home = AppRun.home();
        String link = "play.google.com/store/apps/details?id=workouts.smart.healthifyme";
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.Share, 0);
        // The drawer item and the toolbar action each start one chooser, so the loop reads two.
        shadowOf(home).clickMenuItem(R.id.action_share);
        for (int i = 0; i < 2; i++) {
            Intent chooser = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals("https://" + link, send.getStringExtra(Intent.EXTRA_TEXT));
        }
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.rate, 0);
        // The drawer item and the toolbar action each start one view intent; the store link uses
        // http here, where share used https.
        shadowOf(home).clickMenuItem(R.id.action_rate);
        for (int i = 0; i < 2; i++) {
            Intent rate = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals("http://" + link, rate.getDataString());
        }
        // No intent beyond these four was started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
