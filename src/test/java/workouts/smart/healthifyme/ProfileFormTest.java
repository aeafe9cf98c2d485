/*
 * Drives the first-run form through AppRun. A submit in centimetres or in feet and inches shows
 * the BMI with its band and writes general_info, and a second press moves on to home. An empty
 * weight or height is refused with a snackbar.
 */
package workouts.smart.healthifyme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static workouts.smart.healthifyme.AppRun.click;
import static workouts.smart.healthifyme.AppRun.text;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProfileFormTest {

    @Test
    public void submitInCmSavesTheProfileAndOpensHome() {
        SplashActivity splash = AppRun.submitProfile("Sam", "30", "70", "175");
        View form = splash.getWindow().getDecorView();
        TextView result = form.findViewById(R.id.Result);
        // 70 / (1.75 × 1.75) = 70 / 3.0625 ≈ 22.86, shown as 22.9, which is in the Normal band and
        // coloured with normal_weight.
        assertTrue(result.getText().toString().startsWith("Your BMI is 22.9 \nYou are in Normal weight"));
        assertEquals(ContextCompat.getColor(splash, R.color.normal_weight), result.getCurrentTextColor());
        Map<String, String> info = AppRun.generalInfo();
        assertEquals("Sam", info.get("name"));
        assertEquals("30", info.get("age"));
        assertEquals("70", info.get("weight"));
        assertEquals("175", info.get("height_cm"));
        assertEquals("Normal", info.get("status"));
        assertEquals("22.9", info.get("bmi"));
        assertEquals("2", info.get("cateogry"));

        // The first press only computed and saved; pressing the same button again starts
        // MainActivity, which AppRun.next builds from splash's last started intent.
        click(form, R.id.btn_submit);
        MainActivity main = AppRun.next(splash);
        assertEquals("Sam", text(main.findViewById(R.id.navigation_view), R.id.name));
        assertEquals("Normal ( BMI = 22.9)", text(main.findViewById(R.id.navigation_view), R.id.email));
        ImageView band = main.findViewById(R.id.circleView);
        assertEquals(R.drawable.ic_normal, shadowOf(band.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void submitInFeetAndInches() {
        View form = AppRun.submitProfileInFeet().getWindow().getDecorView();
        // 5 ft 10 in is 70 in, 1.778 m; 90 / 3.1613 ≈ 28.47, shown as 28.5 in the Over-weight
        // band, category 3.
        assertTrue(text(form, R.id.Result).startsWith("Your BMI is 28.5 \nYou are in Over-weight"));
        Map<String, String> info = AppRun.generalInfo();
        assertEquals("5", info.get("height_ft"));
        assertEquals("10", info.get("height_inch"));
        assertEquals("Over weight", info.get("status"));
        assertEquals("3", info.get("cateogry"));
    }

    @Test
    public void emptyFieldsAreRefusedAndNothingIsSaved() {
        SplashActivity splash = AppRun.submitProfile("Sam", "30", "", "175");
        assertEquals("Enter the valid details", AppRun.snackbar(splash));

        // submitProfile relaunches each time, so this is a fresh form; the button still reading
        // Submit shows that no result was accepted.
        splash = AppRun.submitProfile("Sam", "30", "70", "");
        assertEquals("Enter the valid height details", AppRun.snackbar(splash));
        assertEquals("Submit", text(splash.getWindow().getDecorView(), R.id.btn_submit));
        assertTrue(AppRun.generalInfo().isEmpty());
    }
}
