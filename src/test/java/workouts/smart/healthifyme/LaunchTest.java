package workouts.smart.healthifyme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void newInstallOpensTheProfileForm() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("workouts.smart.healthifyme");
        Activity welcome = Robolectric.buildActivity(welcomeactivity.class, launch).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        System.out.println("Launch reached " + screen.getClass().getSimpleName());
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.input_name).getVisibility());
        assertNotNull(screen.findViewById(R.id.btn_submit));
    }
}
