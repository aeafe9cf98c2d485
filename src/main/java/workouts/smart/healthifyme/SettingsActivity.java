package workouts.smart.healthifyme;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

/**
 * Hosts the settings fragments in content_frame under a toolbar whose title they set. Opens on
 * the settings list, or on the profile when started from the drawer header (status=header).
 */
public class SettingsActivity extends AppCompatActivity {

    public static TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        titleText = (TextView) toolbar.findViewById(R.id.text);
        setSupportActionBar(toolbar);
        setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (savedInstanceState == null) {
            Fragment fragment = "header".equals(getIntent().getStringExtra("status"))
                    ? new ProfileFragment() : new SettingsFragment();
            getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        }
    }
}
