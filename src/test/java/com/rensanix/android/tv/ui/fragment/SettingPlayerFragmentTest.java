/*
 * Drives the player settings' user-agent dialog under Robolectric and checks what it keeps. Each
 * test starts from a bare activity holding the settings fragment, with its player row already
 * clicked. The test types into the dialog's text field, confirms, and then checks the saved
 * preference, the summary on the page and the text the next dialog starts with. The helpers must
 * run in order: openUa shows a dialog, and confirm presses the positive button of the latest
 * dialog shown.
 */
package com.rensanix.android.tv.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.github.catvod.utils.Prefers;
import com.rensanix.android.tv.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The user agent, set on the player settings page, which the settings page's player row opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingPlayerFragmentTest {

    private AppCompatActivity activity;

    @Before
    public void openPlayerSettings() {
        // The activity is taken all the way to visible so that its views exist and clicks on them
        // take effect.
        activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().visible().get();
        // commitNow adds the fragment at once, so R.id.player can be found on the very next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, SettingFragment.newInstance()).commitNow();
        activity.findViewById(R.id.player).performClick();
        // Idling the main looper runs the work the player row's click posted, so R.id.ua exists
        // before a test clicks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText openUa() {
        activity.findViewById(R.id.ua).performClick();
        // ShadowDialog gives the most recently shown dialog, so this lookup has to follow the
        // click that opens it.
        return ShadowDialog.getLatestDialog().findViewById(R.id.text);
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles again so the saved value and the updated summary are in place before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shownUa() {
        return ((TextView) activity.findViewById(R.id.uaText)).getText().toString();
    }

    @Test
    public void aTypedAgentIsSavedAndTheNextDialogStartsWithIt() {
        // The spaces around the agent show that both the stored and the shown value are trimmed.
        openUa().setText("  MyPlayer/2.0 ");
        confirm();
        assertEquals("MyPlayer/2.0", Prefers.getString("ua"));
        assertEquals("MyPlayer/2.0", shownUa());
        // A second openUa shows a fresh dialog, which begins with the value just saved.
        assertEquals("MyPlayer/2.0", openUa().getText().toString());
    }

    @Test
    public void aLoneLetterFillsItsPresetUntilLongerTextIsTypedAndABlankEntrySavesNothing() {
        EditText text = openUa();
        // A lone "o" is replaced at once by the okhttp preset, and a lone "C" by the full browser
        // string.
        text.setText("o");
        assertEquals("okhttp/4.12.0", text.getText().toString());
        text.setText("");
        text.setText("C");
        assertEquals("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/119.0.0.0 Safari/537.36", text.getText().toString());
        confirm();

        EditText again = openUa();
        // After longer text such as "ab", a lone letter stays as typed and no preset is filled.
        again.setText("ab");
        again.setText("c");
        assertEquals("c", again.getText().toString());
        // Once the field is emptied, a lone letter fills its preset again.
        again.setText("");
        again.setText("o");
        assertEquals("okhttp/4.12.0", again.getText().toString());
        // Text of spaces alone trims to empty, so confirming stores an empty agent and blanks the
        // summary.
        again.setText("   ");
        confirm();
        assertEquals("", Prefers.getString("ua"));
        assertEquals("", shownUa());
    }
}
