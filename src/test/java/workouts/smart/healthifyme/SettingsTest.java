/*
 * Every test starts from AppRun.home, which saves Sam, 30, 70 kg and 175 cm, then relaunches into
 * MainActivity. drawerItem fires a drawer action and builds the activity it started; pick fires an
 * item on the settings screen's own navigation_view and idles so the fragment transaction has run.
 * shown and content then read whatever fragment sits in content_frame. Assertions check screen
 * text, started intents and general_info rows, which survive AppRun.launch within a test because
 * launch resets only static fields.
 */
package workouts.smart.healthifyme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static workouts.smart.healthifyme.AppRun.click;
import static workouts.smart.healthifyme.AppRun.text;
import static workouts.smart.healthifyme.AppRun.type;

import android.app.Fragment;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.Map;

/** The drawer's diet info and settings, and the settings' profile, BMI calculator and about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Picks a drawer item on home and returns the screen it opens. */
    private static <T extends android.app.Activity> T drawerItem(int id) {
        // Every BMI expectation below starts from this saved profile of 70 kg and 175 cm.
        MainActivity main = AppRun.home();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(id, 0);
        // The menu action only records a started intent; next builds that activity and pauses
        // main. The cast to T is unchecked, so a wrong type at the call site fails with a
        // ClassCastException where the result is assigned.
        return AppRun.next(main);
    }

    /** Opens settings from the drawer and picks one of its items. */
    private static SettingsActivity settingsItem(int id) {
        // Entering through the drawer's settings item shows the settings list first, as
        // settingsOpenEachFragmentWithItsTitle checks, and the item is then picked from that list.
        return pick(drawerItem(R.id.setting), id);
    }

    /**
     * The fragment replace started by the item runs through the main looper, so the idle call is
     * needed before shown can see the new fragment.
     */
    private static SettingsActivity pick(SettingsActivity settings, int id) {
        ((NavigationView) settings.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(id, 0);
        AppRun.idle();
        return settings;
    }

    private static Fragment shown(SettingsActivity settings) {
        // After a replace and a back-stack pop this is the fragment on top, the one the user sees.
        return settings.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static View content(SettingsActivity settings) {
        // Callers only reach this after idling, so the fragment has already made its view.
        return shown(settings).getView();
    }

    @Test
    public void dietInfoShowsTheAdviceForTheBand() {
        // drawerItem's T extends Activity, so Diet_info_fragment here is the activity that the
        // drawer item starts.
        Diet_info_fragment diet = drawerItem(R.id.coun);
        ListAdapter rows = ((ListView) diet.findViewById(R.id.listView1)).getAdapter();
        assertEquals(" Diet Info :  Normal", rows.getItem(0));
        assertTrue(((String) rows.getItem(1)).startsWith("A BMI from 18.5 to 24.9"));
        assertEquals("Do's", rows.getItem(2));
        assertEquals("Keep regular meal times", rows.getItem(3));
        // Index 8 is the second heading, so rows 3 to 7 are the five do's and rows 9 to 12 the
        // four don'ts, 13 rows in all.
        assertEquals("Don't", rows.getItem(8));
        assertEquals("Limit fried and processed food", rows.getItem(10));
        assertEquals(13, rows.getCount());
    }

    @Test
    public void settingsOpenEachFragmentWithItsTitle() {
        SettingsActivity settings = drawerItem(R.id.setting);
        assertTrue(shown(settings) instanceof SettingsFragment);
        // titleText is static and set in onCreate, and each fragment writes its own title into it,
        // so reading it after a pick shows which fragment ran.
        assertEquals("Settings", SettingsActivity.titleText.getText().toString());
        int[] items = {R.id.profile_set, R.id.chat_set, R.id.about_set};
        Class<?>[] fragments = {ProfileFragment.class, BmiFragment.class, AboutFragment.class};
        String[] titles = {"User Profile", "BMI Calculator", "About Us"};
        // Each pass picks an item, checks the fragment type and title, then pops back so the next
        // pick starts again from the settings list.
        for (int i = 0; i < items.length; i++) {
            pick(settings, items[i]);
            assertEquals(fragments[i], shown(settings).getClass());
            assertEquals(titles[i], SettingsActivity.titleText.getText().toString());
            // Back, as a device does it (Robolectric's own onBackPressed only finishes).
            settings.getFragmentManager().popBackStackImmediate();
            assertTrue(shown(settings) instanceof SettingsFragment);
        }
    }

    /** Taps home's drawer header and returns the profile that it opens. */
    private static View profileFromHeader(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getHeaderView(0).performClick();
        // SettingsActivity opens straight on ProfileFragment only when its intent's status extra
        // is "header", which is the route the header tap takes, so content returns the profile's
        // view.
        return content(AppRun.<SettingsActivity>next(main));
    }

    @Test
    public void drawerHeaderOpensTheProfile() {
        View profile = profileFromHeader(AppRun.home());
        // The ids are used as the layout has them: the weight shows in NameInfoTxt and the user's
        // name in phone_no.
        assertEquals("70 kg", text(profile, R.id.NameInfoTxt));
        assertEquals("175 cm", text(profile, R.id.heightInfoTxt));
        assertEquals("30 Years", text(profile, R.id.ageInfoTxt));
        assertEquals("Sam", text(profile, R.id.phone_no));
        assertEquals("Normal", text(profile, R.id.statusInfoTxt));
        ImageView band = profile.findViewById(R.id.image);
        // The profile uses the large icon, ic_normal_big, while home's drawer header uses
        // ic_normal for the same band.
        assertEquals(R.drawable.ic_normal_big, shadowOf(band.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void profileEditsRecomputeAndSave() {
        // This reaches the profile through the settings list rather than the header, so both
        // routes in are covered.
        View profile = content(settingsItem(R.id.profile_set));
        click(profile, R.id.NameInfoEditBtn);
        type(profile, R.id.NameInfoEdt, "90");
        click(profile, R.id.NameInfoEditDoneBtn);
        // 90 kg with the saved 175 cm gives 90 / 3.0625 ≈ 29.39, which moves the band from Normal
        // to Over weight, category 3.
        assertEquals("Over weight", text(profile, R.id.statusInfoTxt));
        Map<String, String> info = AppRun.generalInfo();
        assertEquals("90", info.get("weight"));
        assertEquals("Over weight", info.get("status"));
        assertEquals("3", info.get("cateogry"));
        // 90 / 3.06 ≈ 29.41; the stored bmi text, parsed as a float, must lie within 0.01 of that.
        assertEquals(90f / 3.06f, Float.parseFloat(info.get("bmi")), 0.01f);

        click(profile, R.id.ageInfoEditBtn);
        type(profile, R.id.ageInfoEdt, "31");
        click(profile, R.id.ageInfoEditDoneBtn);
        // Age is shown with a " Years" suffix but saved as the bare number.
        assertEquals("31 Years", text(profile, R.id.ageInfoTxt));
        assertEquals("31", AppRun.generalInfo().get("age"));
    }

    @Test
    public void profileHeightDialogInCmAndInFeet() {
        View profile = content(settingsItem(R.id.profile_set));
        click(profile, R.id.heightInfoEditBtn);
        // The height edit opens a Dialog, not a fragment, so its form comes from the latest
        // dialog's decor view.
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(form, R.id.input_height, "150");
        click(form, R.id.btn_submit);
        assertEquals("150 cm", text(profile, R.id.heightInfoTxt));
        // 70 / (1.5 × 1.5) = 70 / 2.25 ≈ 31.1, which falls in Obesity, category 4.
        assertEquals("Obesity", text(profile, R.id.statusInfoTxt));
        Map<String, String> info = AppRun.generalInfo();
        assertEquals("150", info.get("height_cm"));
        assertEquals("4", info.get("cateogry"));

        click(profile, R.id.heightInfoEditBtn);
        form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(form, R.id.radioft);
        type(form, R.id.input_height_ft, "6");
        type(form, R.id.input_height_inch, "0");
        click(form, R.id.btn_submit);
        // 6 ft 0 in is 72 in, about 1.829 m; 70 / 3.345 ≈ 20.9 puts the status back to Normal.
        assertEquals("6 ft 0 inch", text(profile, R.id.heightInfoTxt));
        info = AppRun.generalInfo();
        assertEquals("6", info.get("height_ft"));
        assertEquals("0", info.get("height_inch"));
        assertEquals("Normal", info.get("status"));
    }

    /** Opens the profile's height dialog and returns its form. */
    private static View heightDialog(View profile) {
        click(profile, R.id.heightInfoEditBtn);
        // The click has just shown a new dialog, so the latest dialog is this one and its form
        // starts empty.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void profileKeepsTheHeightUnitThatWasSaved() {
        // The saved profile is Ann, 90 kg, 5 ft 10 in; the second submit press goes on to home.
        SplashActivity splash = AppRun.submitProfileInFeet();
        click(splash.getWindow().getDecorView(), R.id.btn_submit);
        MainActivity main = AppRun.next(splash);
        View profile = profileFromHeader(main);
        assertEquals("5 ft 10 inch", text(profile, R.id.heightInfoTxt));

        // A cancelled height dialog leaves the saved feet and inches in use.
        click(heightDialog(profile), R.id.btn_cancel);
        // Dropping to 70 kg with 5 ft 10 in gives 70 / 3.1613 ≈ 22.1, Normal, which shows that the
        // cancelled dialog left feet and inches in use.
        click(profile, R.id.NameInfoEditBtn);
        type(profile, R.id.NameInfoEdt, "70");
        click(profile, R.id.NameInfoEditDoneBtn);
        assertEquals("Normal", text(profile, R.id.statusInfoTxt));

        // Feet without inches are refused.
        View form = heightDialog(profile);
        click(form, R.id.radioft);
        type(form, R.id.input_height_ft, "6");
        click(form, R.id.btn_submit);
        assertEquals("Enter Valid height", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the status saved by the 70 kg edit.
        assertEquals("Normal", AppRun.generalInfo().get("status"));

        // Back to centimetres: the feet and inches no longer count, now or after a restart.
        form = heightDialog(profile);
        type(form, R.id.input_height, "175");
        click(form, R.id.btn_submit);
        // The header is tapped again on the paused home, so a new profile screen reads the height
        // back from what was saved.
        assertEquals("175 cm", text(profileFromHeader(main), R.id.heightInfoTxt));
        // launch resets the static profile, so this 175 cm can only come from general_info as the
        // last submit left it.
        profile = profileFromHeader((MainActivity) AppRun.launch());
        assertEquals("175 cm", text(profile, R.id.heightInfoTxt));

        // And feet again after that.
        form = heightDialog(profile);
        click(form, R.id.radioft);
        type(form, R.id.input_height_ft, "5");
        type(form, R.id.input_height_inch, "10");
        click(form, R.id.btn_submit);
        // After feet are chosen again, a fresh launch shows feet and inches once more.
        assertEquals("5 ft 10 inch", text(profileFromHeader((MainActivity) AppRun.launch()), R.id.heightInfoTxt));
    }

    @Test
    public void bmiIsComputedWhereTheLocaleWritesADecimalComma() {
        Locale locale = Locale.getDefault();
        // In the German locale decimals print with a comma, and the BMI must still compute, show
        // and save; the finally block restores the old default so later tests in the same JVM do
        // not run under it.
        Locale.setDefault(Locale.GERMANY);
        try {
            SettingsActivity settings = settingsItem(R.id.chat_set);
            View bmi = content(settings);
            type(bmi, R.id.input_weight, "70");
            type(bmi, R.id.input_height, "175");
            click(bmi, R.id.btn_submit);
            assertTrue(text(bmi, R.id.Result).startsWith("Your BMI is 22.9 "));
            click(bmi, R.id.radioft);
            type(bmi, R.id.input_height_ft, "5");
            type(bmi, R.id.input_height_inch, "10");
            click(bmi, R.id.btn_submit);
            assertTrue(text(bmi, R.id.Result).startsWith("Your BMI is 22.2 "));

            // Pops back to the list so that the profile can be picked and an edit saved under the
            // same locale.
            settings.getFragmentManager().popBackStackImmediate();
            View profile = content(pick(settings, R.id.profile_set));
            click(profile, R.id.NameInfoEditBtn);
            type(profile, R.id.NameInfoEdt, "90");
            click(profile, R.id.NameInfoEditDoneBtn);
            assertEquals("Over weight", AppRun.generalInfo().get("status"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void profileEmptyEntriesShowToastsAndSaveNothing() {
        View profile = content(settingsItem(R.id.profile_set));
        click(profile, R.id.NameInfoEditBtn);
        // Pressing done with an empty field shows a toast and saves nothing; the table check below
        // confirms that the AppRun.home values remain.
        click(profile, R.id.NameInfoEditDoneBtn);
        assertEquals("Enter Valid Weight", ShadowToast.getTextOfLatestToast());
        click(profile, R.id.ageInfoEditBtn);
        click(profile, R.id.ageInfoEditDoneBtn);
        assertEquals("Enter Valid Age", ShadowToast.getTextOfLatestToast());
        click(profile, R.id.heightInfoEditBtn);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_submit);
        assertEquals("Enter Valid height", ShadowToast.getTextOfLatestToast());
        Map<String, String> info = AppRun.generalInfo();
        assertEquals("70", info.get("weight"));
        assertEquals("30", info.get("age"));
        assertEquals("175", info.get("height_cm"));
        assertEquals("22.9", info.get("bmi"));
    }

    @Test
    public void bmiCalculatorGivesTheBandAndShares() {
        SettingsActivity settings = settingsItem(R.id.chat_set);
        View bmi = content(settings);
        click(bmi, R.id.btn_submit);
        // The fragment shows its snackbar in the activity's window, so it is looked up on
        // settings.
        assertEquals("Enter the valid details", AppRun.snackbar(settings));

        type(bmi, R.id.input_weight, "90");
        click(bmi, R.id.radioft);
        type(bmi, R.id.input_height_ft, "5");
        type(bmi, R.id.input_height_inch, "10");
        click(bmi, R.id.btn_submit);
        assertTrue(text(bmi, R.id.Result).startsWith("Your BMI is 28.5 \nYou are in Over-weight"));

        // The calculator switches back to centimetres and the weight is typed again before the
        // second result.
        click(bmi, R.id.radiocm);
        type(bmi, R.id.input_height, "175");
        type(bmi, R.id.input_weight, "70");
        click(bmi, R.id.btn_submit);
        assertTrue(text(bmi, R.id.Result).startsWith("Your BMI is 22.9 \nYou are in Normal weight"));
        // Once a result is shown the same button reads Share, and pressing it starts a chooser
        // whose EXTRA_INTENT is the ACTION_SEND being checked.
        assertEquals("Share", text(bmi, R.id.btn_submit));
        click(bmi, R.id.btn_submit);
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Your BMI is 22.9"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheSitePages() {
        SettingsActivity settings = settingsItem(R.id.about_set);
        View about = content(settings);
        // Two spaces sit between Version and the number, as the screen writes it.
        assertEquals("Version  1.0.0", text(about, R.id.version));
        int[] links = {R.id.about, R.id.faq, R.id.terms};
        String[] pages = {"/home", "/faq", "/policy"};
        // Each click starts one ACTION_VIEW, and getNextStartedActivity consumes one intent per
        // call, so each link's intent is read right after its own click.
        for (int i = 0; i < links.length; i++) {
            click(about, links[i]);
            Intent view = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://appsite.example" + pages[i], view.getDataString());
        }
    }
}
