package workouts.smart.healthifyme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import workouts.smart.healthifyme.database.DatabaseHelper;

/** Runs the app as a user does: from the launcher, through the screens that each one starts. */
final class AppRun {

    private AppRun() {
    }

    /** A new process: welcomeactivity's static profile is empty again. */
    static void newProcess() {
        controllers.clear();
        welcomeactivity.entries.clear();
        welcomeactivity.weight = welcomeactivity.category = welcomeactivity.age = 0;
        welcomeactivity.height = welcomeactivity.heightInches = 0;
        welcomeactivity.status = welcomeactivity.userName = welcomeactivity.bmi = null;
    }

    /** Starts the manifest's launcher and returns the screen that it opens. */
    static Activity launch() {
        newProcess();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("workouts.smart.healthifyme");
        return next(Robolectric.buildActivity(welcomeactivity.class, launch).setup().get());
    }

    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** Starts the activity that the given one started last; the given one is paused meanwhile. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (controllers.containsKey(from)) {
            controllers.get(from).pause();
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Goes back to a paused activity. */
    static void returnTo(Activity activity) {
        controllers.get(activity).resume();
        idle();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the snackbar that the activity shows, or null. */
    static String snackbar(Activity activity) {
        idle();
        TextView view = activity.findViewById(android.support.design.R.id.snackbar_text);
        return view == null ? null : view.getText().toString();
    }

    /** Fills the first-run form (height in cm) and submits it. */
    static SplashActivity submitProfile(String name, String age, String weight, String cm) {
        SplashActivity splash = (SplashActivity) launch();
        View form = splash.getWindow().getDecorView();
        type(form, R.id.input_name, name);
        type(form, R.id.input_age, age);
        type(form, R.id.input_weight, weight);
        type(form, R.id.input_height, cm);
        click(form, R.id.btn_submit);
        return splash;
    }

    /** Fills the first-run form (Ann, 40, 90 kg, 5 ft 10 in) and submits it. */
    static SplashActivity submitProfileInFeet() {
        SplashActivity splash = (SplashActivity) launch();
        View form = splash.getWindow().getDecorView();
        type(form, R.id.input_name, "Ann");
        type(form, R.id.input_age, "40");
        type(form, R.id.input_weight, "90");
        click(form, R.id.radioft);
        type(form, R.id.input_height_ft, "5");
        type(form, R.id.input_height_inch, "10");
        click(form, R.id.btn_submit);
        return splash;
    }

    /** Saves a profile (Sam, 30, 70 kg, 175 cm) and launches the app again, which opens home. */
    static MainActivity home() {
        submitProfile("Sam", "30", "70", "175");
        MainActivity main = (MainActivity) launch();
        assertEquals("Sam", welcomeactivity.userName);
        return main;
    }

    /** What general_info holds now. */
    static Map<String, String> generalInfo() {
        Map<String, String> info = new HashMap<>();
        for (Map<String, String> row : rows("general_info")) {
            info.put(row.get("key"), row.get("value"));
        }
        return info;
    }

    /** The rows of a table, each as its columns' values. */
    static List<Map<String, String>> rows(String table) {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        List<Map<String, String>> rows = new ArrayList<>();
        Cursor cursor = db.getReadableDatabase().rawQuery("SELECT * FROM " + table, null);
        while (cursor.moveToNext()) {
            Map<String, String> row = new HashMap<>();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                row.put(cursor.getColumnName(i), cursor.getString(i));
            }
            rows.add(row);
        }
        cursor.close();
        db.close();
        return rows;
    }
}
