/*
 * Lets the user log one sport or workout session and saves it to the local event database, either
 * adding to an existing record of the same name or creating a new one. onCreate loads every event
 * name with its category from the database and splits them into a sport list and a workout list,
 * each shown in its own spinner; the radio group decides which spinner is visible. Choosing an
 * entry reads its MET value and category into static fields, which onTimeSet uses to fill in a
 * calorie estimate once both times are set. The submit button checks the inputs, works out hours
 * and milliseconds from the two times, then updates or inserts the record and clears the form.
 */
package workouts.smart.healthifyme;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import fr.ganfra.materialspinner.MaterialSpinner;

import workouts.smart.healthifyme.database.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Acts as the listener for its own date picker, time picker and view clicks, so the source of each
 * callback is told apart by view id or by the editingStartTime flag.
 */
public class Event_Activity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, View.OnClickListener, TimePickerDialog.OnTimeSetListener

{

    private TextInputLayout timeLayout, endTimeLayout, dateLayout;
    private EditText startTimeInput, endTimeInput, dateInput, caloriesInput, eventNameInput;
    private RadioGroup radioGroup;
    private Button submitButton;
    Toolbar toolbar;
    /**
     * Name saved with the session; set by either spinner and replaced by the typed name when the
     * custom-name field is shown.
     */
    private String selectedEvent = "";
    private Calendar calendar;

    private TimePickerDialog timePicker;

    /**
     * Set by onClick just before a time picker opens, so onTimeSet knows which field the picked
     * time belongs in.
     */
    private static boolean editingStartTime = false;
    /**
     * MET value and category of the last chosen event; if a lookup finds no row, they keep their
     * earlier values.
     */
    private static float met;
    private static int category;
    /**
     * Written by isEndAfterStart as a side effect whenever the end time is later than the start.
     */
    private long durationMillis;

    /**
     * Calories are weight times MET times hours; for example 70 × 8 × 1.5 = 840.
     */
    private float calculateCalories(float time, int weight, float met) {
        return weight * met * time;
    }

    private AdView adView;
    DatabaseHelper eventDb = null;


    /**
     * Both times are parsed against the same fixed day in UTC, and the result is true only when
     * the end is strictly later. A parse failure or an equal or earlier end returns false.
     */
    private boolean isEndAfterStart(String startTime, String endTime) {
        boolean result = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // SimpleDateFormat is lenient by default, so an end time such as "25:30:00" written by
            // onTimeSet rolls into the next day and still compares as later.
            Date start = sdf.parse("1970-01-01 " + startTime);
            Date end = sdf.parse("1970-01-01 " + endTime);
            if (end.getTime() > start.getTime()) {
                result = true;
                durationMillis = end.getTime() - start.getTime();
            }
        } catch (Exception e) {
        }
        return result;
    }

    MaterialSpinner workoutSpinner, sportSpinner;

    Cursor cursor = null;

    /**
     * Turns the gap between two HH:mm:ss strings into fractional hours by splitting it into hour,
     * minute and second parts and adding them back together; a parse failure returns 0.
     */
    private float calculateHours(String startTime, String endTime) {

        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        float hours = 0;
        try {
            Date d1 = df.parse(startTime);
            Date d2 = df.parse(endTime);

            long diff = d2.getTime() - d1.getTime();

            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;

            // Worked example: 01:30:00 to 03:15:30 is 6,330,000 ms, which gives 1 h, 45 min and 30
            // s, so 1 + 0.75 + 0.0083 ≈ 1.758 hours.
            hours = diffHours + diffMinutes / 60f + diffSeconds / 3600f;
            System.out.print(diffHours + " hours, ");
            System.out.print(diffMinutes + " minutes, ");
            System.out.print(diffSeconds + " seconds.");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return hours;
    }

    /**
     * Same parse as calculateHours, but it returns the raw difference in milliseconds and 0 on
     * failure; submit adds this to the stored work_time.
     */
    private long calculateDurationMillis(String startTime, String endTime) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        try {
            Date d1 = dateFormat.parse(startTime);
            Date d2 = dateFormat.parse(endTime);

            return d2.getTime() - d1.getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Filled once in onCreate and used as the backing data of the two spinner adapters; the last
     * entry of each list opens the custom-name field.
     */
    private ArrayList<String> sportEvents = new ArrayList<>(), workoutEvents = new ArrayList<>();


    ArrayAdapter<String> sportAdapter = null, workoutAdapter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters: the database must be opened and the lists filled before the
        // adapters are built from them, and every view must be found before the listeners that use
        // it are attached.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);

        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);

        TextView titleText = (TextView) toolbar.findViewById(R.id.text);
        titleText.setText("Event Info");
        setTitle("");
        setSupportActionBar(toolbar);

        adView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

// Start loading the ad in the background.
        adView.loadAd(adRequest);



        workoutSpinner = (MaterialSpinner) findViewById(R.id.workout_spinner);
        sportSpinner = (MaterialSpinner) findViewById(R.id.sport_spinner);


        workoutSpinner.setPaddingSafe(0, 0, 0, 0);
        workoutSpinner.setPaddingSafe(0, 0, 0, 0);
        // The back arrow goes through onBackPressed, so the database is closed by the same path as
        // the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     onBackPressed();
                                                 }
                                             }
        );

        eventNameInput = (EditText) findViewById(R.id.event_name);


        // initDatabase must run before openDatabase, and both must run before any query, including
        // the lookups the spinner listeners make later through eventDb.
        try {
            eventDb = new DatabaseHelper(this);
            eventDb.initDatabase();
            eventDb.openDatabase();


            cursor = eventDb.getMetValues();


            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Rows whose category value is above 200 go to the sport list and all other rows
                // go to the workout list, keeping the cursor's row order.
                if (cursor.getInt(cursor.getColumnIndex("cateogry")) > 200)
                    sportEvents.add(cursor.getString(cursor.getColumnIndex("Event")));
                else
                    workoutEvents.add(cursor.getString(cursor.getColumnIndex("Event")));
                cursor.moveToNext();
            }

        } catch (Exception e) {
            System.out.print(e);
        }
        finally {
            cursor.close();
        }

        // Each adapter holds a reference to its list, so the spinners show whatever onCreate has
        // added to those lists.
        workoutAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, workoutEvents);
        sportAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, sportEvents);


        workoutSpinner.setAdapter(workoutAdapter);
        sportSpinner.setAdapter(sportAdapter);


        startTimeInput = (EditText) findViewById(R.id.input_start_time);
        endTimeInput = (EditText) findViewById(R.id.input_end_time);
        dateLayout = (TextInputLayout) findViewById(R.id.input_layout_date);
        timeLayout = (TextInputLayout) findViewById(R.id.input_layout_time);
        endTimeLayout = (TextInputLayout) findViewById(R.id.input_layout_end_time);
        dateInput = (EditText) findViewById(R.id.input_date);
        caloriesInput = (EditText) findViewById(R.id.input_calories);
        radioGroup = (RadioGroup) findViewById(R.id.radioGrp);
        submitButton = (Button) findViewById(R.id.btn_submit);
        calendar = Calendar.getInstance();


        // Shows one spinner and hides the other, so only one event source is visible at a time.
        radioGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == R.id.radiosport) {
                            sportSpinner.setVisibility(View.VISIBLE);
                            workoutSpinner.setVisibility(View.GONE);
                        } else if (checkedId == R.id.radioworkout) {

                            workoutSpinner.setVisibility(View.VISIBLE);
                            sportSpinner.setVisibility(View.GONE);
                        }
                    }
                });

        sportSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // Selecting an entry hides the custom-name field, stores the name, and reads MET
                // and category from the first matching row.
                if (position >= 0) {
                    eventNameInput.setVisibility(View.GONE);
                    String selectedEventSource = sportAdapter.getItem(position);
                    System.out.println(selectedEventSource);
                    selectedEvent = selectedEventSource;
                    cursor = eventDb.queryMetValueByEvent(selectedEventSource);
                    cursor.moveToFirst();
                    if (!cursor.isAfterLast()) {
                        met = cursor.getFloat(cursor.getColumnIndex("Met"));
                        category = cursor.getInt(cursor.getColumnIndex("cateogry"));
                    }
                    cursor.close();
                }
                // The last sport entry brings the custom-name field back after the line above hid
                // it, so the user can type their own event name.
                if (position == sportEvents.size() - 1) {
                    eventNameInput.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same steps as the sport listener, but it reads from the workout adapter and list.
        workoutSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position >= 0) {
                    eventNameInput.setVisibility(View.GONE);
                    String selectedEventSource = workoutAdapter.getItem(position);
                    System.out.println(selectedEventSource);
                    selectedEvent = selectedEventSource;
                    cursor = eventDb.queryMetValueByEvent(selectedEventSource);
                    cursor.moveToFirst();
                    if (!cursor.isAfterLast()) {
                        met = cursor.getFloat(cursor.getColumnIndex("Met"));
                        category = cursor.getInt(cursor.getColumnIndex("cateogry"));
                    }
                    cursor.close();
                }
                // The last workout entry also opens the custom-name field.
                if (position == workoutEvents.size() - 1) {
                    eventNameInput.setVisibility(View.VISIBLE);

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // A single onClick handles all four views and picks its action by view id.
        submitButton.setOnClickListener(this);
        startTimeInput.setOnClickListener(this);
        endTimeInput.setOnClickListener(this);
        dateInput.setOnClickListener(this);
    }

    /**
     * Pads each part to two digits to build HH:mm:ss and writes it to the field chosen by
     * editingStartTime.
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        String hourString = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
        String minuteString = minute < 10 ? "0" + minute : "" + minute;
        String secondString = second < 10 ? "0" + second : "" + second;
        String time = hourString + ":" + minuteString + ":" + secondString;
        if (editingStartTime)
            startTimeInput.setText(time);
        else {
            // An end time earlier than the start time is taken as the next day
            if (!TextUtils.isEmpty(startTimeInput.getText().toString())
                    && Integer.parseInt(startTimeInput.getText().toString().split(":")[0]) > Integer.parseInt(hourString)) {

                time = (Integer.parseInt(hourString) + 24) + ":" + minuteString + ":" + secondString;
                endTimeInput.setText(time);

            } else

                endTimeInput.setText(time);

        }

        // Once both times are set, the calorie estimate is recomputed from the current MET and
        // welcomeactivity.weight.
        if (!TextUtils.isEmpty(startTimeInput.getText().toString()) && !TextUtils.isEmpty(endTimeInput.getText().toString())) {
            float result = calculateCalories(calculateHours(startTimeInput.getText().toString(), endTimeInput.getText().toString()), welcomeactivity.weight, met);
            // The estimate is rounded and shown with a "kcal" suffix, which submit strips off
            // again before parsing.
            caloriesInput.setText(Math.round(result) + "kcal");

        }

    }

    @Override
    public void onBackPressed() {
        // The database is closed after the superclass handles the back press, and only if it was
        // created.
        super.onBackPressed();
        if(eventDb!= null)
            eventDb.close();
    }

    @Override
    public void onClick(View v) {
        // The date field opens a date picker on today's date. Each time field opens a fresh time
        // picker on the current time, after setting editingStartTime.
        switch (v.getId()) {
            case R.id.input_date:
                DatePickerDialog datePickerDialog = new DatePickerDialog(Event_Activity.this,
                        Event_Activity.this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();
                break;
            case R.id.input_start_time:
                // Must be set before show, because onTimeSet reads it when the dialog returns.
                editingStartTime = true;

                timePicker = TimePickerDialog.newInstance(
                        Event_Activity.this,
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        false);
                timePicker.setThemeDark(true);
                timePicker.dismissOnPause(true);


                timePicker.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
                timePicker.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        Log.d("TimePicker", "Dialog was cancelled");
                    }
                });
                timePicker.show(getFragmentManager(), "Timepickerdialog");

                break;

            case R.id.input_end_time:
                // Marks the pick as an end time, which turns on the next-day handling in
                // onTimeSet.
                editingStartTime = false;
                timePicker = TimePickerDialog.newInstance(
                        Event_Activity.this,
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        false);
                timePicker.setThemeDark(true);
                timePicker.dismissOnPause(true);


                timePicker.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
                timePicker.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        Log.d("TimePicker", "Dialog was cancelled");
                    }
                });
                timePicker.show(getFragmentManager(), "Timepickerdialog");
                break;


            case R.id.btn_submit:

                // Date, start and end must all be non-empty; otherwise a snackbar is shown and
                // nothing is saved.
                if (!TextUtils.isEmpty(startTimeInput.getText().toString()) && !TextUtils.isEmpty(endTimeInput.getText().toString()) && !TextUtils.isEmpty(dateInput.getText().toString())) {
                    // A failed time check stops the submit before any database work.
                    if (!isEndAfterStart(startTimeInput.getText().toString(), endTimeInput.getText().toString())) {
                        Snackbar snackbar = Snackbar
                                .make(v, "Enter the valid start and end time", Snackbar.LENGTH_LONG)
                                .setAction("Action", null);

                        View sbView = snackbar.getView();
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(Color.WHITE);
                        snackbar.show();
                        return;
                    } else if (eventNameInput.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(eventNameInput.getText().toString())) {
                            Snackbar snackbar = Snackbar
                                    .make(v, "Enter the valid Events", Snackbar.LENGTH_LONG)
                                    .setAction("Action", null);

                            View sbView = snackbar.getView();
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(Color.WHITE);
                            snackbar.show();
                            return;
                        } else {
                            float time = calculateHours(startTimeInput.getText().toString(), endTimeInput.getText().toString());
                            long time_millis = calculateDurationMillis(startTimeInput.getText().toString(), endTimeInput.getText().toString());
                            // A calorie value the user typed or kept takes priority; the formula
                            // is used only when the field is empty.
                            float calories = TextUtils.isEmpty(caloriesInput.getText().toString()) ? calculateCalories(time, welcomeactivity.weight, met) : Float.parseFloat(caloriesInput.getText().toString().replace(
                                    "kcal", "").trim());

                            selectedEvent = eventNameInput.getText().toString();


                            // Records are keyed by name: if one exists, its calories, hours and
                            // milliseconds are increased by this session's values; if not, a new
                            // row is inserted.
                            Cursor cursor = eventDb.queryEventsByName(selectedEvent);
                            cursor.moveToFirst();
                            if (!cursor.isAfterLast()) {
                                float currentCalories = cursor.getFloat(cursor.getColumnIndex("calories"));
                                float currentHours = cursor.getFloat(cursor.getColumnIndex("work_hours"));
                                long currentTime = cursor.getLong(cursor.getColumnIndex("work_time"));
                                float newTotalHours = currentHours + time;
                                currentCalories += calories;
                                currentTime += time_millis;
                                eventDb.updateEventByName(selectedEvent, currentCalories, newTotalHours, currentTime);
                            } else {

                                // A new row also stores the date, the start and end strings and
                                // the category of the last spinner pick.
                                eventDb.insertEvent(selectedEvent, dateInput.getText().toString(), startTimeInput.getText().toString(), endTimeInput.getText().toString(), calories, time, category, time_millis);

                            }
                            cursor.close();

                        }
                    } else {


                        // Spinner path: it does the same work as the custom path, but it keeps the
                        // spinner's selection as the name.
                        float time = calculateHours(startTimeInput.getText().toString(), endTimeInput.getText().toString());
                        long time_millis = calculateDurationMillis(startTimeInput.getText().toString(), endTimeInput.getText().toString());
                        float calories = TextUtils.isEmpty(caloriesInput.getText().toString()) ? calculateCalories(time, welcomeactivity.weight, met) : Float.parseFloat(caloriesInput.getText().toString().replace(
                                "kcal", "").trim());

                        // Falls back to the typed name only when no spinner entry has set
                        // selectedEvent.
                        if (TextUtils.isEmpty(selectedEvent))
                            selectedEvent = eventNameInput.getText().toString();

                        // Accumulates onto an existing record of the same name, or inserts a new
                        // one when the query returns no rows.
                        Cursor cursor = eventDb.queryEventsByName(selectedEvent);
                        cursor.moveToFirst();
                        if (!cursor.isAfterLast()) {
                            float currentCalories = cursor.getFloat(cursor.getColumnIndex("calories"));

                            float currentHours = cursor.getFloat(cursor.getColumnIndex("work_hours"));
                            long currentTime = cursor.getLong(cursor.getColumnIndex("work_time"));
                            float newTotalHours = currentHours + time;
                            currentCalories += calories;
                            currentTime += time_millis;


                            // The stored date and start/end strings are left unchanged; only the
                            // running totals are updated.
                            eventDb.updateEventByName(selectedEvent, currentCalories, newTotalHours, currentTime);

                        } else {

                            eventDb.insertEvent(selectedEvent, dateInput.getText().toString(), startTimeInput.getText().toString(), endTimeInput.getText().toString(), calories, time, category, time_millis);

                        }
                        cursor.close();

                    }
                } else {
                    Snackbar snackbar = Snackbar
                            .make(v, "Enter the valid details", Snackbar.LENGTH_LONG)
                            .setAction("Action", null);

                    View sbView = snackbar.getView();
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    snackbar.show();
                    return;
                }

                // Reached only after a successful save, since every failed check returns early.
                // The form is cleared, but the spinner selection and selectedEvent are kept.
                dateInput.setText("");
                startTimeInput.setText("");
                endTimeInput.setText("");
                caloriesInput.setText("");
                eventNameInput.setVisibility(View.GONE);
                break;

        }
    }


    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months start at zero, so one is added; day 5 of month 2 gives "5-3-" followed
        // by the year, with no zero padding.
        String date = dayOfMonth + "-" + (month + 1) + "-" + year;
        dateInput.setText(date);
    }
}
