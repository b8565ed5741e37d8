/*
 * Robolectric tests cover password recovery: from Login to the Forgot screen, a PIN request by
 * email, then a new password on the step-two screen. The happy path reads the PIN from what the
 * server prints to System.out and submits it with a new password. It then expects the app to sign
 * in and store a profile whose token the server maps back to the same email. The other test walks
 * the checks on both screens and compares each popup text with the expected title and message.
 */
package com.syterix.fitmama.screens;

import android.app.AlertDialog;
import android.view.View;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.MainActivity;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.screens.forgot.ForgotView;
import com.syterix.fitmama.screens.forgotStep2.ForgotStep2View;
import com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    /** New install -> Login -> Forgot. */
    private static MainActivity openForgot() {
        // openLogin and logInPage bring the app to the login form, whose forgotten-password link
        // opens Forgot.
        MainActivity activity = openLogin();
        logInPage(activity);
        click(screen(activity).findViewById(R.id.bhm_login_view_forgotten_password_textview));
        assertTrue(screen(activity) instanceof ForgotView);
        return activity;
    }

    private static void requestPin(MainActivity activity, String email) {
        View forgot = screen(activity);
        type(forgot, R.id.bhm_forgot_view_email_edittext, email);
        click(forgot.findViewById(R.id.bhm_forgot_view_reset_button));
    }

    private static void submit(MainActivity activity, String pin, String password, String confirm) {
        View step2 = screen(activity);
        type(step2, R.id.bhm_forgot_step2_view_pin_edittext, pin);
        type(step2, R.id.bhm_forgot_step2_view_password_edittext, password);
        type(step2, R.id.bhm_forgot_step2_view_confirm_password_edittext, confirm);
        click(step2.findViewById(R.id.bhm_forgot_step2_view_reset_button));
    }

    @Test
    public void pinFromServerLogResetsPasswordAndSignsIn() {
        serve();
        register("Rita", "rita@example.com", "oldpass1");
        // System.out is redirected only while the PIN request runs; the finally block restores it
        // even if the step-two screen never appears.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush makes the printed PIN line readable from the buffer straight away.
        System.setOut(new PrintStream(log, true));
        MainActivity activity = openForgot();
        try {
            requestPin(activity, "rita@example.com");
            awaitScreen(activity, ForgotStep2View.class);
        } finally {
            System.setOut(out);
        }
        // The pattern captures the digits after this email's PIN line; if no such line was
        // printed, find returns false and the test fails here.
        Matcher pin = Pattern.compile("PIN for rita@example.com: (\\d+)").matcher(log.toString());
        assertTrue(pin.find());

        submit(activity, pin.group(1), "newpass1", "newpass1");
        awaitScreen(activity, SelectBodyAreaView.class);
        Profile stored = storedProfile();
        assertEquals("rita@example.com", stored.email);
        // Looking the stored token up through account must give back the same email, which shows
        // the token belongs to this user.
        assertEquals("rita@example.com", account(stored.serverToken).getEmail());
    }

    @Test
    public void checksShowTheirMessages() {
        serve();
        register("Nora", "nora@example.com", "oldpass1");
        MainActivity activity = openForgot();
        // Each popup text reads as title, colon and message; an empty email gives the Alert one.
        requestPin(activity, "");
        assertEquals("Alert: Please enter your email address", popup());
        requestPin(activity, "nobody@example.com");
        assertEquals("Incorrect Email: There is no account with this email address.", popup());

        // Only an existing account moves on to step two, where the table below is run.
        requestPin(activity, "nora@example.com");
        awaitScreen(activity, ForgotStep2View.class);
        // Each row is PIN, password, confirmation and expected popup, run in order on the same
        // step-two form. With all fields empty the combined message shows; otherwise the first
        // empty field, in PIN, password, confirmation order, decides the message. Rows using
        // 123456 fail an earlier check, so only 12345 reaches the Invalid PIN result.
        String[][] cases = {
                {"", "", "", "Password Recovery Error: Please fill in all fields."},
                {"", "newpass1", "newpass1", "Password Recovery Error: Please enter the PIN from the email we sent you."},
                {"123456", "", "newpass1", "Password Recovery Error: Please enter your password."},
                {"123456", "newpass1", "", "Password Recovery Error: Please confirm your password."},
                {"123456", "newpass1", "newpass2", "Password Recovery Error: The passwords do not match."},
                {"12345", "newpass1", "newpass1", "Password Recovery Error: Invalid PIN."},
        };
        for (String[] c : cases) {
            submit(activity, c[0], c[1], c[2]);
            assertEquals(c[3], popup());
        }
    }
}
