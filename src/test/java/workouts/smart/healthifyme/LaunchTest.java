/*
 * Checks both ways a launch can end: with an empty database it stops on the first-run form, and
 * after a saved profile it reaches home with that profile loaded.
 */
package workouts.smart.healthifyme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void newInstallOpensTheProfileForm() {
        Activity screen = AppRun.launch();
        System.out.println("Launch reached " + screen.getClass().getSimpleName());
        assertTrue(screen instanceof SplashActivity);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.input_name).getVisibility());
    }

    @Test
    public void savedProfileIsLoadedAndOpensHome() {
        AppRun.submitProfile("Sam", "30", "70", "175");
        // launch clears welcomeactivity's static fields first, so the values below can only come
        // from what submitProfile stored.
        Activity screen = AppRun.launch();
        assertTrue(screen instanceof MainActivity);
        assertEquals("Sam", welcomeactivity.userName);
        assertEquals(30, welcomeactivity.age);
        assertEquals(70, welcomeactivity.weight);
        assertEquals(175, welcomeactivity.height);
        assertEquals("Normal", welcomeactivity.status);
        assertEquals("22.9", welcomeactivity.bmi);
        assertEquals(2, welcomeactivity.category);
    }
}
