/*
 * Shows the settings menu as a NavigationView and, when an entry is picked, swaps the screen in
 * R.id.content_frame for the profile, BMI or about fragment. Each swap goes on the back stack, so
 * Back returns here. The same three targets can also be reached by list position through
 * onItemClick, whose extra fourth position closes the host activity.
 */
package workouts.smart.healthifyme;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public class SettingsFragment extends Fragment implements AdapterView.OnItemClickListener {

    View rootView;
    private NavigationView navigationView;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.settings_list, container, false);

        navigationView = (NavigationView) rootView.findViewById(R.id.navigation_view);

        // Sets the heading held in a static field of SettingsActivity to this screen's title.
        SettingsActivity.titleText.setText("Settings");

        // A null tint list keeps the menu icons in their own colours instead of the default tint.
        navigationView.setItemIconTintList(null);

        /**
         * <p>Register item click event listener function and check which item is selected</p>
         */
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Ids not listed fall through and nothing happens, but the item is still reported
                // as handled below.
                switch (menuItem.getItemId()) {
                    case R.id.profile_set:
                        FragmentTransaction profile = getFragmentManager().beginTransaction();
                        // The tag lets the profile screen be found later with
                        // findFragmentByTag("myfragment").
                        profile.replace(R.id.content_frame, new ProfileFragment(), "myfragment");
                        profile.addToBackStack("");
                        profile.commit();
                        break;
                    case R.id.chat_set:
                        FragmentTransaction bmi = getFragmentManager().beginTransaction();
                        bmi.replace(R.id.content_frame, new BmiFragment());
                        bmi.addToBackStack("");
                        bmi.commit();
                        break;
                    case R.id.about_set:
                        FragmentTransaction about = getFragmentManager().beginTransaction();
                        about.replace(R.id.content_frame, new AboutFragment());
                        about.addToBackStack("");
                        about.commit();
                        break;
                }

                // Returning true tells the NavigationView the selection was handled, so the item
                // is shown as selected.
                return true;
            }
        });

        return rootView;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Positions 0 to 2 match the menu order above: profile, BMI, about.
        switch (position)
        {
            case 0:
                FragmentTransaction profile = getFragmentManager().beginTransaction();
                profile.replace(R.id.content_frame, new ProfileFragment(), "myfragment");
                profile.addToBackStack("");
                profile.commit();
                break;
            case 1:
                FragmentTransaction bmi = getFragmentManager().beginTransaction();
                bmi.replace(R.id.content_frame, new BmiFragment());
                bmi.addToBackStack("");
                bmi.commit();

                break;
            case 2:
                FragmentTransaction about = getFragmentManager().beginTransaction();
                about.replace(R.id.content_frame, new AboutFragment());
                about.addToBackStack("");
                about.commit();

                break;
            // Position 3 ends the host activity rather than opening a screen, and any other
            // position does nothing.
            case 3: getActivity().finish();
                break;


        }

    }
}
