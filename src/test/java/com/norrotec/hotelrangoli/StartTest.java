/*
 * Robolectric tests of app start: open whichever activity the manifest registers as launcher.
 * Signed out, it must show "Send OTP". After signIn, it must start DashboardActivity and finish
 * itself.
 */
package com.norrotec.hotelrangoli;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norrotec.hotelrangoli.Utility.SavedData;
import com.norrotec.hotelrangoli.activity.DashboardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start, as the README gives it: the manifest's launcher, as the device would open it. */
public class StartTest extends AppTest {

    /**
     * Resolves the launcher activity for this package from the manifest and launches it with the
     * same intent, so no class is named here. If nothing resolves, resolveActivity gives null and
     * this throws.
     */
    private Activity openLauncher() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0).activityInfo.name;
        return launch(Class.forName(name).asSubclass(Activity.class), main);
    }

    @Test
    public void launcherShowsSignIn() throws Exception {
        Activity launcher = openLauncher();
        String shown = screen(launcher);
        System.out.println("Backend stand-in at " + backend.url() + "\nFirst screen: " + shown);
        assertTrue(shown, shown.contains("Send OTP"));
    }

    @Test
    public void signedInLauncherGoesToDashboard() throws Exception {
        signIn("9876500001");
        Activity launcher = openLauncher();
        // The intent the launcher started, if any; null fails the next line.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertTrue(String.valueOf(next), next.getComponent().getClassName().equals(DashboardActivity.class.getName()));
        assertTrue(launcher.isFinishing());
    }
}
