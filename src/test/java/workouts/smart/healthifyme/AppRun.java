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

import java.util.HashMap;
import java.util.Map;

import workouts.smart.healthifyme.database.DatabaseHelper;

/** Runs the app as a user does: from the launcher, through the screens that each one starts. */
final class AppRun {

    private AppRun() {
    }

    /** A new process: welcomeactivity's static profile is empty again. */
    static void newProcess() {
        welcomeactivity.entries.clear();
        welcomeactivity.weight = welcomeactivity.category = welcomeactivity.age = 0;
        welcomeactivity.heightCm = welcomeactivity.heightInches = 0;
        welcomeactivity.status = welcomeactivity.userName = welcomeactivity.bmi = null;
    }

    /** Starts the manifest's launcher and returns the screen that it opens. */
    static Activity launch() {
        newProcess();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("workouts.smart.healthifyme");
        return next(Robolectric.buildActivity(welcomeactivity.class, launch).setup().get());
    }

    /** Starts the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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

    /** Saves a profile (Sam, 30, 70 kg, 175 cm) and launches the app again, which opens home. */
    static MainActivity home() {
        submitProfile("Sam", "30", "70", "175");
        MainActivity main = (MainActivity) launch();
        assertEquals("Sam", welcomeactivity.userName);
        return main;
    }

    /** What general_info holds now. */
    static Map<String, String> generalInfo() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.openDatabase();
        Map<String, String> info = new HashMap<>();
        Cursor cursor = db.getGeneralInfo();
        while (cursor.moveToNext()) {
            info.put(cursor.getString(0), cursor.getString(1));
        }
        cursor.close();
        db.close();
        return info;
    }
}
