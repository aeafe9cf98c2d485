/*
 * Builds a diet information screen with a back-navigating toolbar and a banner ad, filled from one
 * database row. The row is the first match for welcomeactivity.category. Its "define" text goes
 * under a heading naming welcomeactivity.status, followed by "Do's" and "Don't" sections. The
 * cursor and database are closed in finally, and the adapter is attached only after that.
 */
package workouts.smart.healthifyme;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import workouts.smart.healthifyme.database.DatabaseHelper;

public class Diet_info_fragment extends AppCompatActivity {

    private AdView adView;
    private DatabaseHelper database = null;
    Toolbar toolbar = null;
    private SnippetAdapter infoAdapter;

    @Override
    public void onBackPressed() {
        // The toolbar's navigation click also comes through here, so both back paths end the
        // activity.
        super.onBackPressed();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_top_rated);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(toolbar);
        ((TextView) toolbar.findViewById(R.id.text)).setText("Diet Info");
        setTitle("");
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Diet_info_fragment.this.onBackPressed();

            }
        });
        // The adapter is filled completely before it is attached to the list at the end of
        // onCreate.
        infoAdapter = new SnippetAdapter(this);
        ListView infoListView = (ListView) findViewById(R.id.listView1);
        Cursor cursor=null;
        try{
            database = new DatabaseHelper(this);
            database.initDatabase();
            database.openDatabase();
            cursor = database.queryFoodByCategory(welcomeactivity.category);
            // With no matching row the cursor is already after the last row, so no sections are
            // added and the list shows empty.
            cursor.moveToFirst();
            String define=null,doing=null,dont=null;
            if (!cursor.isAfterLast()) {
                define = cursor.getString(cursor
                        .getColumnIndex("define"));
                doing = cursor.getString(cursor
                        .getColumnIndex("doing"));
                dont = cursor.getString(cursor
                        .getColumnIndex("dont"));

                infoAdapter.addSeparator(" Diet Info :  "
                        + welcomeactivity.status);
                infoAdapter.addItem(define);
                infoAdapter.addSeparator("Do's");
                // Do's and don'ts are stored as '#'-separated lists
                String[] items = doing.split("#");
                // String.split drops trailing empty strings, so "a#b#" gives two items, but "a##b"
                // gives an empty middle item.
                for (int i = 0; i < items.length; i++) {
                    infoAdapter.addItem(items[i]);
                }
                infoAdapter.addSeparator("Don't");
                items = dont.split("#");
                for (int i = 0; i < items.length; i++) {
                    infoAdapter.addItem(items[i]);
                }

            }


        }
        catch (Exception e){
            // Items added before the failure stay in the adapter and are still shown.
            System.out.print(e);
        }
        finally {
            // Both resources are closed whether or not the read succeeded.
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        infoListView.setAdapter(infoAdapter);

    }
}
