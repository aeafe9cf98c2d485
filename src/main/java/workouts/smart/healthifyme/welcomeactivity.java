/*
 * Works as the launch screen: it makes sure the bundled database exists, reads every general_info
 * row and copies the known keys into public static fields for other screens. It then shows the
 * logo and routes to MainActivity if any row was loaded, otherwise to SplashActivity. Either way
 * it finishes itself.
 */
package workouts.smart.healthifyme;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import java.util.ArrayList;

import workouts.smart.healthifyme.database.DatabaseHelper;

public class welcomeactivity extends AppCompatActivity {

    /**
     * These statics outlive this activity, so other screens read the saved profile from here. Only
     * entries is cleared on each start; the rest keep earlier values until a matching row
     * overwrites them.
     */
    public static int weight = 0;
    public static int category = 0;
    public static int heightInches = 0;
    // Centimetres, or whole feet when the height was given in feet and inches
    public static int height = 0;
    public static int age = 0;
    public static String status = null;
    public static String userName = null;
    public static String bmi = null;
    public static ArrayList<KeyValuePair> entries = new ArrayList<KeyValuePair>();
    KeyValuePair entry;

    DatabaseHelper dbHelper = null;
    Cursor cursor = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The static list survives between launches in one process, so without clearing it rows
        // would be added twice.
        entries.clear();
        try{
            dbHelper = new DatabaseHelper(this);
            // On first run this copies the database from the app assets; openDatabase then opens
            // it read-write.
            dbHelper.initDatabase();
            dbHelper.openDatabase();

        cursor = dbHelper.getGeneralInfo();
        cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String key = cursor.getString(cursor.getColumnIndex("key"));
                String value = cursor.getString(cursor.getColumnIndex("value"));
                entry = new KeyValuePair(key, value);

                // Keys match case-insensitively. A value that is not a number makes parseInt
                // throw, which ends the loop; rows read before it stay in entries.
                if(key.equalsIgnoreCase("weight")){
                   weight = Integer.parseInt(value);
                }
                if(key.equalsIgnoreCase("cateogry")){
                    category = Integer.parseInt(value);
                }
                if(key.equalsIgnoreCase("status")){
                    status = value;
                }
                if(key.equalsIgnoreCase("name")){
                    userName = value;
                }
                if(key.equalsIgnoreCase("bmi")){
                    bmi = value;
                }
                if(key.equalsIgnoreCase("height_cm")){
                    height = Integer.parseInt(value);
                }
                // Both height keys write the same field, so the row read last wins. For example,
                // height_ft=5 and height_inch=8 give height 5 and heightInches 8, while
                // height_cm=170 gives height 170.
                if(key.equalsIgnoreCase("height_ft")){
                    height = Integer.parseInt(value);
                }
                if(key.equalsIgnoreCase("height_inch")){
                    heightInches = Integer.parseInt(value);
                }
                if(key.equalsIgnoreCase("age")){
                    age = Integer.parseInt(value);
                }

                // Each row is added only after its parsing succeeds, so the failing row is left
                // out.
                entries.add(entry);
                cursor.moveToNext();
            }

        }catch(Exception ex){
            System.out.print(ex);
        }
        finally{
            // cursor is still null if the failure came before the query, hence the check.
            if(cursor != null){
                cursor.close();
            }
            if(dbHelper != null){
                dbHelper.close();
            }
        }

        ImageView appImageView = new ImageView(getApplicationContext());
        appImageView.setImageResource(R.drawable.ic_logo);

        // FIT_XY stretches the logo to fill the whole view, ignoring its aspect ratio.
        appImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        setContentView(appImageView);

        // Check if any general info was loaded
        if(entries.size() > 0) {
            // Start Activity for Main Menu
            startActivity(new Intent(welcomeactivity.this, MainActivity.class));
            // End Activity
            // Using finish() method
            finish();
        } else {
            // An empty general_info table, or a failure before any row was added, sends the user
            // to SplashActivity.
            startActivity(new Intent(welcomeactivity.this, SplashActivity.class));
            finish();
        }
    }
}
