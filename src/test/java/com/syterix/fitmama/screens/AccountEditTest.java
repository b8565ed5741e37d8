/*
 * Robolectric tests cover the Settings screens that edit the account name and email and change the
 * password. Each test registers a fresh account, signs in, opens the Settings row under test
 * through open, types into the fields and presses Save, then reads the result dialog. Outcomes are
 * also checked on the server: profileOnServer signs in over a separate Retrofit RestService and
 * fetches the profile, so a success must show up there as the new name, email or password. The
 * refusal tests walk tables of inputs and expected messages and check which fields are marked in
 * error.
 */
package com.syterix.fitmama.screens;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.MainActivity;
import com.syterix.fitmama.data.api.RestService;
import com.syterix.fitmama.data.api.response.ResponseProfile;
import com.veltania.validator.ValidateEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import retrofit.RestAdapter;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountEditTest {

    private static final int TITLE = R.id.login_warning_popup_title_textview;
    private static final int MESSAGE = R.id.login_warning_popup_content_textview;

    /**
     * serve() is called while the test instance is built, before any test body runs, and its base
     * URL points this client at the server the app talks to.
     */
    private final RestService rest = new RestAdapter.Builder().setEndpoint(serve().baseUrl()).build()
            .create(RestService.class);

    /** Signs in a new account and opens the Settings row with the id. */
    private View open(String email, int row) {
        // Every account here uses secret1, which callers pass back to profileOnServer unless the
        // test changed the password.
        register("Cleo", email, "secret1");
        MainActivity activity = startLoggedIn(email, "secret1");
        menu(activity, R.string.complete_screen_menu_settings_text);
        click(screen(activity).findViewById(row));
        // This returns the screen after the click, which is the form the row opened, not the
        // Settings list.
        return screen(activity);
    }

    private ResponseProfile profileOnServer(String email, String password) {
        // Blocking on the first emission of the auth observable yields a token synchronously; the
        // profile call takes it as a "Token <value>" string.
        String token = rest.requestAuth(email, password).toBlocking().first().getToken();
        return rest.requestProfileInfo("Token " + token);
    }

    @Test
    public void editAccountSavesNameAndEmailOnServer() {
        View view = open("edit@example.com", R.id.bhm_settings_editaccout_textview);
        final EditText name = view.findViewById(R.id.bhm_account_name_edittext);
        EditText email = view.findViewById(R.id.bhm_account_email_edittext);
        // The form fills asynchronously, so the test waits until the registered name appears
        // before it reads or types.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.getText().toString().equals("Cleo");
            }
        });
        assertEquals("edit@example.com", email.getText().toString());
        type(view, R.id.bhm_account_name_edittext, "Cleo Smith");
        type(view, R.id.bhm_account_email_edittext, "cleo.smith@example.com");
        click(view.findViewById(R.id.bhm_account_save_button));
        assertEquals("Your profile has been updated.", text(waitForDialog(TITLE, "Update Profile"), MESSAGE));
        // Signing in with the new email proves the email change was saved as well as the name.
        assertEquals("Cleo Smith", profileOnServer("cleo.smith@example.com", "secret1").getName());
    }

    @Test
    public void changePasswordSavesTheNewPassword() {
        View view = open("password@example.com", R.id.bhm_settings_change_password_textview);
        type(view, R.id.bhm_account_password_new_edittext, "newsecret");
        type(view, R.id.bhm_account_password_confirm_edittext, "newsecret");
        click(view.findViewById(R.id.bhm_account_save_button));
        assertEquals("Your password has been changed!", text(waitForDialog(TITLE, "Success"), MESSAGE));
        // Sign-in with newsecret succeeds only if the password changed; the email check confirms
        // the right profile came back.
        assertEquals("password@example.com", profileOnServer("password@example.com", "newsecret").getEmail());
    }

    @Test
    public void editAccountRefusesBlankOrLongFieldsAndShowsTheServersRefusal() {
        register("Finn", "finn@example.com", "secret1");
        View view = open("refused@example.com", R.id.bhm_settings_editaccout_textview);
        final EditText name = view.findViewById(R.id.bhm_account_name_edittext);
        EditText email = view.findViewById(R.id.bhm_account_email_edittext);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.length() > 0;
            }
        });
        // Each row is name, email and expected message; null means the save should go through. The
        // rows run in order on the same form, so the 20-character name saved by the fourth row is
        // what the final server check reads, and no later refused row may overwrite it.
        String[][] cases = {
                {" ", "refused@example.com", "Please enter your name."},
                {"Cleo", "", "Please enter your email."},
                {"", " ", "Please fill in all fields."},
                {"Cleopatra Philopator", "refused@example.com", null}, // 20 characters: sent
                {"Cleopatra Philopator.", "refused@example.com", "The name must be at most 20 characters long."},
                {"Cleo", "finn@example.com", "A user with that email already exists."}};
        // A field shows it is marked in error by having this hint text colour.
        int error = view.getResources().getColor(R.color.style_edittext_hint_error_text_color);
        for (String[] c : cases) {
            type(view, R.id.bhm_account_name_edittext, c[0]);
            type(view, R.id.bhm_account_email_edittext, c[1]);
            click(view.findViewById(R.id.bhm_account_save_button));
            // A save that goes through answers the Update Profile dialog instead of waiting for an
            // error message.
            if (c[2] == null) {
                answer(waitForDialog(TITLE, "Update Profile"), AlertDialog.BUTTON_POSITIVE);
            } else {
                answer(waitForDialog(MESSAGE, c[2]), AlertDialog.BUTTON_POSITIVE);
                // The name must be marked exactly when it trims to empty or is longer than 20
                // characters: " " trims to empty, and "Cleopatra Philopator." has 21 characters,
                // so both are marked. In the duplicate-email row neither field is marked.
                assertEquals(c[2], c[0].trim().isEmpty() || c[0].length() > 20, name.getCurrentHintTextColor() == error);
                // The email is marked only when it trims to empty, so a taken email leaves it
                // unmarked.
                assertEquals(c[2], c[1].trim().isEmpty(), email.getCurrentHintTextColor() == error);
            }
        }
        assertEquals("Cleopatra Philopator", profileOnServer("refused@example.com", "secret1").getName());
    }

    @Test
    public void changePasswordRefusesBlankOrMismatchedFields() {
        View view = open("mismatch@example.com", R.id.bhm_settings_change_password_textview);
        // These password fields are ValidateEditText, whose error state inError reads from the
        // background rather than from the hint colour.
        ValidateEditText password = view.findViewById(R.id.bhm_account_password_new_edittext);
        ValidateEditText confirm = view.findViewById(R.id.bhm_account_password_confirm_edittext);
        // Each row is new password, confirmation and expected message; the check is
        // case-sensitive, so newsecret and newsecreT do not match.
        String[][] cases = {
                {"newsecret", "newsecreT", "The passwords do not match."},
                {" ", "newsecret", "Please enter a new password."},
                {"newsecret", "", "Please confirm the new password."},
                {"", "", "Please fill in all fields."}};
        for (String[] c : cases) {
            type(view, R.id.bhm_account_password_new_edittext, c[0]);
            type(view, R.id.bhm_account_password_confirm_edittext, c[1]);
            // Retyping must clear any marking left by the previous row before the next Save.
            assertFalse(inError(password) || inError(confirm));
            click(view.findViewById(R.id.bhm_account_save_button));
            answer(waitForDialog(MESSAGE, c[2]), AlertDialog.BUTTON_POSITIVE);
            // When both fields are filled, the table's only refusal is a mismatch, and both fields
            // are marked. Otherwise each field is marked only if it trims to empty: in the " " row
            // the password is marked and the confirmation is not.
            boolean mismatch = !c[0].trim().isEmpty() && !c[1].trim().isEmpty();
            assertEquals(c[2], mismatch || c[0].trim().isEmpty(), inError(password));
            assertEquals(c[2], mismatch || c[1].trim().isEmpty(), inError(confirm));
        }
        // Sign-in still works with the original secret1, so no refused row changed the password.
        assertEquals("mismatch@example.com", profileOnServer("mismatch@example.com", "secret1").getEmail());
    }

    /** ValidateEditText's error state shows as its error background. */
    private static boolean inError(ValidateEditText field) {
        // The check compares the resource id the background drawable was created from with the
        // validator library's error drawable; any other background counts as not in error.
        return shadowOf(field.getBackground()).getCreatedFromResId()
                == com.veltania.validator.R.drawable.apptheme_textfield_error_holo_light;
    }
}
