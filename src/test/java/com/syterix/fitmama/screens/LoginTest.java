/*
 * Robolectric tests cover sign-in by email and password and by the social login button. A sign-in
 * that goes through must land on Select Body Area and store a Profile whose token the server
 * resolves to the same email. A refusal must show a popup that reads as error title, colon and
 * message. Field checks run without starting a server. One test makes the server answer with
 * bodies that carry no readable message and expects the app's generic server error text.
 */
package com.syterix.fitmama.screens;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.MainActivity;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * This runs after each test, so every test starts with the server up.
     */
    @After
    public void serverUp() {
        serverDown(false);
    }

    private static void submit(MainActivity activity, String email, String password) {
        View login = screen(activity);
        type(login, R.id.bhm_login_view_email_edittext, email);
        type(login, R.id.bhm_login_view_password_edittext, password);
        click(login.findViewById(R.id.bhm_login_view_entry_button));
    }

    @Test
    public void logInStoresProfileAndTokenAndWrongPasswordShowsServerMessage() {
        serve();
        register("Lena", "lena@example.com", "secret1");
        MainActivity activity = openLogin();
        logInPage(activity);
        submit(activity, "lena@example.com", "wrong1");
        // The wrong-password text is the server's own message, shown in the popup.
        assertEquals("Log In Error: Unable to log in with provided credentials.", popup());

        // The same form is reused after the error popup.
        submit(activity, "lena@example.com", "secret1");
        awaitScreen(activity, SelectBodyAreaView.class);
        Profile stored = storedProfile();
        assertEquals("lena@example.com", stored.email);
        assertEquals("lena@example.com", account(stored.serverToken).getEmail());
    }

    @Test
    public void facebookUserSignsInAndOpensSelectBodyArea() {
        serve();
        MainActivity activity = openLogin();
        click(screen(activity).findViewById(R.id.bhm_facebook_view_entry_button));
        awaitScreen(activity, SelectBodyAreaView.class);
        Profile stored = storedProfile();
        // Social sign-in stores a social id and a social token, and that token must resolve to the
        // same account on the server.
        assertEquals("100000000000001", stored.socialId);
        assertEquals("fb.user@example.com", stored.email);
        assertEquals("fb.user@example.com", account(stored.socialToken).getEmail());
    }

    @Test
    public void fieldChecksShowTheirMessages() {
        // No serve() call here: every case is expected to be refused by the app's own checks.
        MainActivity activity = openLogin();
        logInPage(activity);
        // Each row is email, password and expected popup; with both fields empty the combined
        // message shows. The last password is p followed by 20 digits, 21 characters in all, one
        // over the limit.
        String[][] cases = {
                {"", "", "Log In Error: Please fill in all fields."},
                {"", "secret1", "Log In Error: Please enter your email."},
                {"a@example.com", "", "Log In Error: Please enter your password."},
                {"a@example.com", "p23456789012345678901",
                        "Log In Error: The password must be at most 20 characters long."},
        };
        for (String[] c : cases) {
            submit(activity, c[0], c[1]);
            assertEquals(c[2], popup());
        }
        // The too long password's field is marked, the email's is not.
        int error = activity.getResources().getColor(R.color.style_edittext_hint_error_text_color);
        // Only the marking left by the last row, a too-long password, is checked.
        View login = screen(activity);
        assertEquals(error, ((EditText) login.findViewById(R.id.bhm_login_view_password_edittext)).getCurrentHintTextColor());
        assertNotEquals(error, ((EditText) login.findViewById(R.id.bhm_login_view_email_edittext)).getCurrentHintTextColor());
    }

    @Test
    public void answersWithoutAReadableMessageShowTheServerError() {
        serve();
        // A 502 with an HTML body has no readable message, so the popup falls back to the
        // server_error_message string.
        serverAnswers("/api/fblogin", 502, "<html><body>Bad Gateway</body></html>");
        MainActivity activity = openLogin();
        click(screen(activity).findViewById(R.id.bhm_facebook_view_entry_button));
        String serverError = activity.getString(R.string.server_error_message);
        assertEquals("Log In Error: " + serverError, popup());

        // An empty 400 body from the auth endpoint must give the same fallback text.
        serverAnswers("/api/auth", 400, "");
        logInPage(activity);
        submit(activity, "lena@example.com", "secret1");
        assertEquals("Log In Error: " + serverError, popup());
    }
}
