/*
 * Shows the logged workouts in a swipeable list, with a navigation drawer, toolbar, banner ad and
 * a button that opens Event_Activity. onCreate builds the views, hands the items list to
 * EventListAdapter and only then sets dataReady; loadWorkouts, run from onResume, reads every
 * event row from DatabaseHelper, maps its category code to an icon and color, and refills items.
 * The drawer header reads the user's name, BMI status and BMI band from static fields of
 * welcomeactivity, which SplashActivity fills.
 */
package workouts.smart.healthifyme;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import workouts.smart.healthifyme.database.DatabaseHelper;

public class MainActivity extends AppCompatActivity {

	SwipeMenuListView listView;
	FrameLayout contentFrame;
	EventListAdapter adapter;
	DrawerLayout drawerLayout;
	ActionBarDrawerToggle drawerToggle;
	private AdView adView;
	// Set once the adapter is attached; loadWorkouts does nothing before that
	private boolean dataReady=false;

	private Toolbar toolbar;

	private NavigationView navigationView;
	/**
	 * All three start null; onCreate creates database and items before the first loadWorkouts
	 * call, which needs both.
	 */
	DatabaseHelper database = null;
	Cursor cursor = null;
	ArrayList<EventItem> items = null;



	/**
	 * Splits a duration in milliseconds into whole hours and minutes, dropping seconds, with hours
	 * taken modulo 24. For example 5,400,000 ms gives toHours 1 and toMinutes 90 % 60 = 30, so "01
	 * hours , 30 minutes ".
	 */
	public static String formatDuration(Long time) {

		final long hr = TimeUnit.MILLISECONDS.toHours(time) % 24;
		final long min = TimeUnit.MILLISECONDS.toMinutes(time) % 60;


		return String.format("%02d hours , %02d minutes ", hr,

				min);
	}


    /**
     * Converts density-independent pixels to pixels for this display and truncates the fraction;
     * at a density of 2.0, 8 dp becomes 16 px and 90 dp becomes 180 px.
     */
    private int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	/**
	 * Rebuilds the workout list from the database: it opens the database, empties items, turns
	 * each event row into an EventItem, closes the cursor and database, and tells the adapter to
	 * redraw. Because onResume calls it, the list is read again each time the screen comes back to
	 * the front.
	 */
	private void loadWorkouts() {

		try {
			if(dataReady) {
                // The database is opened on every load because the end of each load closes it
                // again.
                database.initDatabase();
                database.openDatabase();


                // Clearing first makes each load replace the rows instead of appending a second
                // copy of them.
                items.clear();
                cursor = database.getEvents();
                // On an empty result moveToFirst leaves the cursor after the last row, so the loop
                // body never runs and the list ends up empty.
                cursor.moveToFirst();
                int imageId = 0;
                int colorID = 0;
				while (!cursor.isAfterLast()) {
					String workTime = formatDuration(cursor.getLong(cursor.getColumnIndex("work_time")));
					// Calories are read as a float and rounded to the nearest whole number, so
					// 152.6 shows as 153.
					int cal = Math.round(cursor.getFloat(cursor.getColumnIndex("calories")));
					String workoutName = cursor.getString(cursor
							.getColumnIndex("name"));
					String eventdate = cursor.getString(cursor
							.getColumnIndex("eventdate"));

					// The "cateogry" column holds a numeric activity code that picks the row's
					// icon and accent color; codes 101 and 103 both map to the running icon and
					// color.
					switch (cursor.getInt(cursor.getColumnIndex("cateogry"))) {
						case 101:
							imageId = R.drawable.ic_running;
							colorID = getResources().getColor(R.color.color_run);

							break;

						case 102:
							imageId = R.drawable.ic_walking;
							colorID = getResources().getColor(R.color.color_common);

							break;

						case 103:
							imageId = R.drawable.ic_running;
							colorID = getResources().getColor(R.color.color_run);

							break;

						case 104:
							imageId = R.drawable.ic_cycling_1;
							colorID = getResources().getColor(R.color.color_cycling);

							break;

						case 203:
							imageId = R.drawable.ic_tennis;
							colorID = getResources().getColor(R.color.color_common);

							break;

						case 106:
							imageId = R.drawable.ic_swimming;
							colorID = getResources().getColor(R.color.color_swimming);

							break;

						case 201:
							imageId = R.drawable.ic_baseball;
							colorID = getResources().getColor(R.color.color_common);

							break;

						case 202:
							imageId = R.drawable.ic_golf;
							colorID = getResources().getColor(R.color.color_golf);

							break;
						case 208:
							imageId = R.drawable.ic_sport;
							colorID = getResources().getColor(R.color.color_sport);

							break;
						case 205:
							imageId = R.drawable.ic_football;
							colorID = getResources().getColor(R.color.color_common);

							break;

						case 206:
							imageId = R.drawable.ic_climbing;
							colorID = getResources().getColor(R.color.color_climbing);

							break;

						case 204:
							imageId = R.drawable.ic_volley;
							colorID = getResources().getColor(R.color.color_volley);

							break;

						case 207:
							imageId = R.drawable.ic_ciricket;
							colorID = getResources().getColor(R.color.color_ciricket);

							break;

						case 107:
							imageId = R.drawable.ic_workouts;
							colorID = getResources().getColor(R.color.color_workout);

							break;

						case 105:
							imageId = R.drawable.ic_dancing;
							colorID = getResources().getColor(R.color.color_dance);

							break;

						// An unknown code gets 0 for both image and color; every branch assigns
						// both, so no value carries over from the previous row.
						default:
							imageId = 0;
							colorID = 0;

							break;

					}

					items.add(new EventItem(workoutName, workTime, cal + "", eventdate,colorID,imageId));


					cursor.moveToNext();

				}
				cursor.close();
				database.close();
				// items is refilled in place rather than replaced, and these calls make the
				// adapter built from it in onCreate redraw its rows.
				adapter.notifyDataSetChanged();
				adapter.notifyDataSetInvalidated();



			}

		} catch (Exception e) {
			// Any exception ends the load and is only printed to standard output, so the list
			// keeps whatever rows were added before the failure.
			System.out.print(e);
		}

	}

	/**
	 * Opens the system chooser with a plain-text message holding a subject line and the app's
	 * store address, so the user picks which app shares it.
	 */
	public void shareApp() {
		Intent sendIntent = new Intent();

		sendIntent.setAction(Intent.ACTION_SEND);

		sendIntent.setType("text/plain");

		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Try it out..Daily Excercise");

		sendIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=workouts.smart.healthifyme");



		startActivity(Intent.createChooser(sendIntent, "Share via"));

	}



	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_1);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setNavigationIcon(R.mipmap.ic_drawer);
		items = new ArrayList<EventItem>();

		setSupportActionBar(toolbar);

		database = new DatabaseHelper(this);

		// While dataReady is still false, this call returns without loading.
		// onResume loads the list after the adapter is attached.
		loadWorkouts();
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		adView.loadAd(adRequest);
		navigationView = (NavigationView) findViewById(R.id.navigation_view);
		// The header shows name, BMI status and BMI band from static fields in welcomeactivity;
		// SplashActivity fills them, and on a list that starts empty the first entry it adds is
		// the name, which is what get(0) reads here.
		View headerView = navigationView.getHeaderView(0);
		TextView name=(TextView)headerView.findViewById(R.id.name);
		TextView status=(TextView)headerView.findViewById(R.id.email);
		CircularImageView bandImage=(CircularImageView)headerView.findViewById(R.id.circleView);
		name.setText(welcomeactivity.entries.get(0).getValue());
		name.setTextColor(Color.WHITE);
		status.setText(welcomeactivity.status+" ( BMI = "+welcomeactivity.bmi+")");
		status.setTextColor(Color.WHITE);

		// welcomeactivity.category holds the band 1 to 4 set in SplashActivity.showBmiResult; any
		// other value leaves the header image as the layout set it.
		switch (welcomeactivity.category)
		{
			case 1:
				bandImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_under));
				break;

			case 2:
				bandImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_normal));
				break;

			case 3:
				bandImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_over));
				break;

			case 4:
				bandImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_obese));
				break;
		}

		headerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent i=new Intent(MainActivity.this,SettingsActivity.class);
				// Only this path adds the "status" extra with value "header"; the settings menu
				// item below starts SettingsActivity without it.
				i.putExtra("status","header");
				startActivity(i);
			}
		});


		navigationView.setItemIconTintList(null);
		// Replaced right away by the listener set below
		navigationView.setNavigationItemSelectedListener(
				new NavigationView.OnNavigationItemSelectedListener() {

					@Override
					public boolean onNavigationItemSelected(MenuItem item) {
						item.setChecked(true);
						drawerLayout.closeDrawers();
						return true;
					}
				});
		navigationView.setNavigationItemSelectedListener(
				new NavigationView.OnNavigationItemSelectedListener() {

					@Override
					public boolean onNavigationItemSelected(MenuItem item) {
						// Flips the tapped item's checked state, closes the drawer, then acts by
						// item id; unmatched ids do nothing more, and true is always returned so
						// the item is shown as selected.
						if (item.isChecked())
							item.setChecked(false);
						else
							item.setChecked(true);


						drawerLayout.closeDrawers();
						switch (item.getItemId()) {
							case R.id.Share:

                                MainActivity.this.shareApp();
								break;

							case R.id.rate:
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=workouts.smart.healthifyme")));
								break;

							case R.id.setting:
                                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                                startActivity(intent);

								break;

							case R.id.coun:
                                Intent intent1 = new Intent(MainActivity.this, Diet_info_fragment.class);
                                startActivity(intent1);

								break;

						}
						return true;
					}
				});


		// dataReady flips only after the list view holds the adapter; were it true sooner,
		// loadWorkouts would reach adapter while it is still null.
		adapter = new EventListAdapter(this, items);
		listView = (SwipeMenuListView) findViewById(R.id.listview);

		listView.setAdapter(adapter);
		dataReady=true;



		// Each row's swipe menu gets a transparent 8 dp spacer followed by a 90 dp delete item
		// with an icon and a black "Delete" title.
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem gapItem = new SwipeMenuItem(
						getApplicationContext());
				gapItem.setBackground(android.R.color.transparent);
				gapItem.setWidth(dpToPx(8));
				menu.addMenuItem(gapItem);
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getApplicationContext());
				deleteItem.setIcon(R.drawable.ic_delete);
				deleteItem.setWidth(dpToPx(90));



				deleteItem.setIcon(R.drawable.ic_delete);
				deleteItem.setTitle("Delete");
				deleteItem.setTitleColor(getResources().getColor(android.R.color.black));
				menu.addMenuItem(deleteItem);



			}
		};
		listView.setMenuCreator(creator);

		listView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);

		contentFrame = (FrameLayout) findViewById(R.id.content_frame);
		drawerLayout = (DrawerLayout) findViewById(R.id.DrawerLayout);
		contentFrame.setVisibility(View.GONE);

		// The toggle ties the drawer to the toolbar's navigation button; both overrides only call
		// super.
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
				toolbar, R.string.openDrawer, R.string.closeDrawer) {
			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
			}
		};

		drawerLayout.setDrawerListener(drawerToggle);

		// syncState runs here and again in onPostCreate, after saved state is restored, so the
		// toggle icon matches whether the drawer is open.
		drawerToggle.syncState();
		FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Event_Activity.class);
                startActivity(intent);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Share and rate are handled here, but every item still goes on to
		// super.onOptionsItemSelected, whose result is returned.
		switch (item.getItemId()) {

			case R.id.action_share:

				shareApp();
				break;
			case R.id.action_rate:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=workouts.smart.healthifyme")));
				break;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		drawerToggle.syncState();
	}

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity comes to the front, including right after onCreate, when
        // dataReady is already true, so the first real load happens here.
        loadWorkouts();
    }
}
