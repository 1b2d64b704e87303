/*
 * Tests the profile fragment on the dashboard. The profile is seeded on the backend with
 * updateProfile before the dashboard opens; it is then shown, edited, given a camera photo and
 * saved, and the saved values are read back through getProfile. Other tests cover the validation
 * messages for an empty name, an empty email and a malformed email, failure toasts for a non-JSON
 * reply and an unreachable backend, and teardown before the profile reply lands. openProfile sets
 * token and profile, which the text, click and set helpers rely on, so it must run before them.
 */
package com.norrotec.hotelrangoli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norrotec.hotelrangoli.activity.DashboardActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import javax.imageio.ImageIO;

/** The profile shown from getProfile, edited and saved (multipart updateProfile). */
public class ProfileTest extends AppTest {

    /**
     * The auth token from signIn, used for direct backend calls beside the screen.
     */
    private String token;
    /**
     * The ProfileFragment's root view; every helper looks views up within it.
     */
    private View profile;

    private void openProfile() throws Exception {
        token = signIn("9876500006");
        // Seeds known names and a URL-encoded email on the server, so the values shown on screen
        // can be asserted.
        post("updateProfile", "auth_token=" + token + "&fname=Asha&lname=Rao&email=" + enc("asha@example.com"));
        DashboardActivity d = launch(DashboardActivity.class, null);
        ((BottomNavigationView) d.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_profile);
        profile = d.getSupportFragmentManager().findFragmentByTag("ProfileFragment").getView();
        // The first name showing "Asha" marks the profile as loaded; editBtn then enables the
        // fields, which the first test checks.
        await(() -> text(R.id.firstNameEt).equals("Asha"));
        click(R.id.editBtn);
    }

    private String text(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        profile.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void set(int id, String text) {
        ((EditText) profile.findViewById(id)).setText(text);
    }

    @Test
    public void profileIsShownEditedAndSavedWithAPhoto() throws Exception {
        openProfile();
        assertEquals("Rao", text(R.id.lastNameEt));
        assertEquals("asha@example.com", text(R.id.emailEt));
        assertEquals("9876500006", text(R.id.mobileEt));
        assertTrue(profile.findViewById(R.id.firstNameEt).isEnabled());
        set(R.id.firstNameEt, "Meera");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(R.id.cameraBtn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Activity d = (Activity) profile.getContext();
        Intent camera = shadowOf(d).getNextStartedActivityForResult().intent;
        // The camera answers with a 7x5 bitmap; the image saved at profile_image must decode to
        // width 7, so it is the photo that was sent.
        shadowOf(d).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888)));

        click(R.id.updateBtn);
        await(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject saved = post("getProfile", "auth_token=" + token).getJSONObject("result");
        assertEquals("Meera", saved.getString("fname"));
        assertEquals(7, ImageIO.read(new URL(saved.getString("profile_image"))).getWidth());
        // A successful save also starts the dashboard again.
        assertEquals(DashboardActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyNameOrEmailAndABadEmailAreRefused() throws Exception {
        openProfile();
        // Each case gives a first name, an email and the message it must produce; none of them may
        // be saved.
        String[][] cases = {{"", "a@b.co", "Enter Your First Name"}, {"Asha", "", "Enter Your Email Id"},
                {"Asha", "asha@", "Incorrect Email Id"}};
        for (String[] c : cases) {
            set(R.id.firstNameEt, c[0]);
            set(R.id.emailEt, c[1]);
            // Each case starts once the previous snackbar has timed out, so its own message is the
            // one that shows.
            letSnackbarTimeOut();
            click(R.id.updateBtn);
            await(() -> screen((Activity) profile.getContext()).contains(c[2]));
        }
        // The server still holds "Asha", so no refused case reached updateProfile.
        assertEquals("Asha", post("getProfile", "auth_token=" + token).getJSONObject("result").getString("fname"));
    }

    @Test
    public void aFailedUpdateIsShownAndReleasesTheScreen() throws Exception {
        openProfile();
        // A 200 reply that is not JSON must close the progress dialog and toast "Unknown error".
        answerAll(200, "Service Unavailable");
        click(R.id.updateBtn);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Unknown error", ShadowToast.getTextOfLatestToast());

        // An unreachable backend gives a separate toast, "Failed to connect server".
        System.setProperty("backend.url", "http://127.0.0.1:9");
        click(R.id.updateBtn);
        await(() -> "Failed to connect server".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void leavingBeforeTheProfileArrivesIsSafe() throws Exception {
        signIn("9876500006");
        ActivityController<DashboardActivity> c = Robolectric.buildActivity(DashboardActivity.class).setup();
        // The profile request is sent as the screen is shown; the dashboard closes before it lands.
        ((BottomNavigationView) c.get().findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_profile);
        // The dashboard is destroyed while the profile request is in flight; the test passes only
        // if the late reply is handled without an exception.
        c.pause().stop().destroy();
        long until = System.currentTimeMillis() + 2000; // the answers land well within 2 s
        await(() -> System.currentTimeMillis() > until);
    }
}
