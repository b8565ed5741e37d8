/*
 * Drives the register page of the Login screen under Robolectric against a local test server. It
 * checks a successful sign-up, the message for each failed check or server refusal, and the
 * generic error shown when the server's answer cannot be used. Each test calls serve() before
 * opening the Login screen. The private submit helper types all four fields and presses the entry
 * button, so every case takes the same UI path. The cases in one test reuse a single activity, so
 * each submission must overwrite every field.
 */
package com.syterix.fitmama.screens;

import android.app.AlertDialog;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.MainActivity;
import com.syterix.fitmama.data.api.response.ResponseProfile;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.screens.register.RegisterView;
import com.syterix.fitmama.screens.selectbodyarea.SelectBodyAreaView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Runs after each test so the next test does not start with the server switched down.
     */
    @After
    public void serverUp() {
        serverDown(false);
    }

    /** Fills the REGISTER page of the Login screen and presses Register. */
    private static void submit(MainActivity activity, String name, String email, String password, String confirm) {
        RegisterView view = find(screen(activity), RegisterView.class);
        // All four fields are typed every time, even when empty, so text left from an earlier
        // submission in the same activity never carries into the next case.
        type(view, R.id.bhm_register_view_name_edittext, name);
        type(view, R.id.bhm_register_view_email_edittext, email);
        type(view, R.id.bhm_register_view_password_edittext, password);
        type(view, R.id.bhm_register_view_password_confirm_edittext, confirm);
        click(view.findViewById(R.id.bhm_register_view_entry_button));
    }

    @Test
    public void registerCreatesAccountStoresProfileAndOpensSelectBodyArea() {
        serve();
        MainActivity activity = openLogin();
        submit(activity, "Anna", "anna@example.com", "secret1", "secret1");
        // Success is judged first by the move to Select Body Area, then by the locally stored
        // profile and the server's own account record.
        awaitScreen(activity, SelectBodyAreaView.class);
        Profile stored = storedProfile();
        assertEquals("anna@example.com", stored.email);
        // The locally stored serverToken is used to fetch the account back, so name and email are
        // checked on the server and not only on the device.
        ResponseProfile account = account(stored.serverToken);
        assertEquals("Anna", account.getName());
        assertEquals("anna@example.com", account.getEmail());
    }

    @Test
    public void checksShowTheirMessages() {
        serve();
        register("Taken", "taken@example.com", "secret1");
        MainActivity activity = openLogin();
        // Each row holds name, email, password, confirm and the expected popup text. The rows
        // cover all fields empty, each field missing alone, a mismatch, a 21-character password
        // and name (a letter plus 20 digits) against the 20 limit, the 5-character "short" against
        // the 6 minimum, and the taken email.
        String[][] cases = {
                {"", "", "", "", "Registration Error: Please fill in all fields."},
                {"", "a@example.com", "secret1", "secret1", "Registration Error: Please enter your name."},
                {"Ann", "", "secret1", "secret1", "Registration Error: Please enter your email."},
                {"Ann", "a@example.com", "", "secret1", "Registration Error: Please enter your password."},
                {"Ann", "a@example.com", "secret1", "", "Registration Error: Please confirm your password."},
                {"Ann", "a@example.com", "secret1", "secret2", "Registration Error: The passwords do not match."},
                {"Ann", "a@example.com", "p23456789012345678901", "p23456789012345678901",
                        "Registration Error: The password must be at most 20 characters long."},
                {"n23456789012345678901", "a@example.com", "secret1", "secret1",
                        "Registration Error: The name must be at most 20 characters long."},
                {"Ann", "a@example.com", "short", "short",
                        "Registration Error: The password must be at least 6 characters long."},
                {"Ann", "taken@example.com", "secret1", "secret1",
                        "Registration Failed: A user with that email already exists."},
        };
        for (String[] c : cases) {
            submit(activity, c[0], c[1], c[2], c[3]);
            // The message is compared straight after each submit, before the next row is typed.
            assertEquals(c[4], popup());
        }
    }

    @Test
    public void aProxyErrorPageOrAnAnswerWithoutAMessageForTheUserShowsTheServerError() {
        serve();
        MainActivity activity = openLogin();
        // Built from the app's own string resource, so the expected text follows whatever
        // server_error_message holds.
        String serverError = "Registration Error: " + activity.getString(R.string.server_error_message);
        // First a 502 with an HTML body, then a 400 whose JSON holds only a per-field list and no
        // message for the user; both must end in the same generic text.
        serverAnswers("/api/register", 502, "<html><body>Bad Gateway</body></html>");
        submit(activity, "Ann", "ann@example.com", "secret1", "secret1");
        assertEquals(serverError, popup());
        serverAnswers("/api/register", 400, "{\"name\": [\"This field is required.\"]}");
        submit(activity, "Ann", "ann@example.com", "secret1", "secret1");
        assertEquals(serverError, popup());
    }
}
