/*
 * Drives the sign-in screen through Robolectric against the test backend that AppTest starts. One
 * helper types the mobile number and waits for the OTP field to appear, and another types an OTP
 * and taps verify. The tests then check which screen opens next and what is saved in SavedData and
 * the local user table. They also check whether the token still works at the backend, by posting
 * getProfile directly.
 */
package com.norrotec.hotelrangoli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.norrotec.hotelrangoli.Utility.SavedData;
import com.norrotec.hotelrangoli.activity.DashboardActivity;
import com.norrotec.hotelrangoli.activity.LoginActivity;
import com.norrotec.hotelrangoli.database.datahelper.UserDataHelper;
import com.norrotec.hotelrangoli.database.datamodel.UserModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign in through the sign-in screen with the OTP, and sign out. */
public class AccountTest extends AppTest {

    private static final String MOBILE = "9876500002";

    /**
     * The helper waits for otpLayout to become visible, which shows that the send step has
     * finished before any test asks the backend for the OTP.
     */
    private LoginActivity sendOtp(String mobile) {
        LoginActivity login = launch(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.mobileEt)).setText(mobile);
        login.findViewById(R.id.sendOtpBtn).performClick();
        await(() -> login.findViewById(R.id.otpLayout).getVisibility() == View.VISIBLE);
        return login;
    }

    private void verify(LoginActivity login, String otp) {
        // The reset makes sure the toast read after verifying comes from this tap, not from the
        // send step.
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.otpEt)).setText(otp);
        login.findViewById(R.id.verifyOtpBtn).performClick();
    }

    @Test
    public void signInWithOtpOpensDashboard() throws Exception {
        LoginActivity login = sendOtp(MOBILE);
        // The real code is read from the backend's record rather than hard-coded in the test.
        verify(login, backend.lastOtp(MOBILE));
        await(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // Status 200 proves that the token the app saved is one the backend accepts.
        assertEquals("200", post("getProfile", "auth_token=" + SavedData.getToken()).getString("status"));
        assertEquals(MOBILE, SavedData.getUserContact());
        assertEquals(MOBILE, new UserDataHelper(login).getList().get(0).getUserPhone());
    }

    @Test
    public void emptyFieldsAndWrongOtpAreRefused() throws Exception {
        LoginActivity empty = launch(LoginActivity.class, null);
        empty.findViewById(R.id.sendOtpBtn).performClick();
        assertEquals("Enter mobile number", ShadowToast.getTextOfLatestToast());

        LoginActivity login = sendOtp(MOBILE);
        verify(login, "");
        assertEquals("Enter OTP", ShadowToast.getTextOfLatestToast());

        String otp = backend.lastOtp(MOBILE);
        // Picks a code certain to differ from the real one: if the backend sent 1000, the test
        // enters 1001, and otherwise it enters 1000.
        verify(login, otp.equals("1000") ? "1001" : "1000");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // An empty string shows that no token was saved after the refusal.
        assertEquals("", SavedData.getToken());
    }

    @Test
    public void signOutClearsSavedDataAndOpensSignIn() throws Exception {
        String token = signIn(MOBILE);
        // Sets up the state the sign-in screen leaves behind (token, contact and a user row)
        // directly, so this test does not depend on the sign-in screen.
        SavedData.saveUserContact(MOBILE);
        UserModel user = new UserModel();
        user.setUserPhone(MOBILE);
        new UserDataHelper(RuntimeEnvironment.getApplication()).insertData(user);
        DashboardActivity dashboard = launch(DashboardActivity.class, null);
        dashboard.findViewById(R.id.logoutItemNav).performClick();
        await(() -> shadowOf(dashboard).peekNextStartedActivity() != null);

        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", SavedData.getToken());
        assertEquals("", SavedData.getUserContact());
        assertTrue(new UserDataHelper(dashboard).getList().isEmpty());
        // 401 shows that sign-out also ended the session at the backend, not only on the device.
        assertEquals("401", post("getProfile", "auth_token=" + token).getString("status"));
    }
}
