/*
 * Robolectric tests cover the Contact Us screen, which is reached from Settings. The tests see
 * what the server received by capturing System.out. openContacts swaps in a PrintStream over the
 * byte buffer only once the screen is open, so registration and login output stay out of it, and
 * restoreOut puts the original stream back after each test. A send that goes through must print
 * the feedback line and return to Settings on OK. A blank message must show an error, stay on
 * Contacts and print nothing.
 */
package com.syterix.fitmama.screens;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.MainActivity;
import com.syterix.fitmama.screens.contacts.ContactsView;
import com.syterix.fitmama.screens.settings.SettingsView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static com.syterix.fitmama.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private static final int TITLE = R.id.login_warning_popup_title_textview;

    /**
     * The real stream is kept so that restoreOut can put it back even when a test fails.
     */
    private final PrintStream out = System.out;
    /** The stand-in server's log (it runs in this JVM), where it prints the feedback it takes. */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();

    @After
    public void restoreOut() {
        System.setOut(out);
    }

    private MainActivity openContacts(String email) {
        serve();
        register("Dora", email, "secret1");
        MainActivity activity = startLoggedIn(email, "secret1");
        menu(activity, R.string.complete_screen_menu_settings_text);
        click(screen(activity).findViewById(R.id.bhm_settings_contactus_button));
        // Autoflush true makes each println reach the buffer at once, so log.toString sees it
        // without an explicit flush.
        System.setOut(new PrintStream(log, true));
        return activity;
    }

    @Test
    public void feedbackReachesTheServerAndSuccessClosesTheScreen() {
        MainActivity activity = openContacts("contact@example.com");
        View view = screen(activity);
        ((Spinner) view.findViewById(R.id.bhm_contacts_screen_subject_spinner)).setSelection(1);
        type(view, R.id.bhm_contacts_screen_message_edittext, "The timer stops early.");
        click(view.findViewById(R.id.bhm_contacts_screen_send_button));
        AlertDialog success = waitForDialog(TITLE, "Thank You");
        assertTrue(log.toString().contains("Feedback from contact@example.com [Technical problem]: The timer stops early."));
        answer(success, AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen(activity) instanceof SettingsView);
    }

    @Test
    public void blankMessageIsRefused() {
        MainActivity activity = openContacts("blank@example.com");
        View view = screen(activity);
        // A message of only spaces counts as blank.
        type(view, R.id.bhm_contacts_screen_message_edittext, "   ");
        click(view.findViewById(R.id.bhm_contacts_screen_send_button));
        AlertDialog error = waitForDialog(TITLE, "Error");
        assertEquals("Please enter a message.", text(error, R.id.login_warning_popup_content_textview));
        answer(error, AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen(activity) instanceof ContactsView);
        // The absence of any feedback line shows that nothing was sent.
        assertFalse(log.toString().contains("Feedback from"));
    }
}
