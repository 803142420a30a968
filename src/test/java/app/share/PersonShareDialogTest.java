/*
 * Opens PersonShareDialog on a Robolectric activity, taps its nickname button through a listener
 * the test installs, checks the button's label, then taps cancel and expects the dialog to close.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonShareDialogTest {

    @Test
    public void showsTheNicknameButtonAndCancelCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PersonShareDialog dialog = new PersonShareDialog(activity);
        // A one-element array, because the lambda can only write to an effectively final variable.
        boolean[] asked = new boolean[1];
        dialog.getNickNameButton().setOnClickListener(v -> asked[0] = true);
        dialog.show();
        dialog.getNickNameButton().performClick();
        assertTrue(asked[0]);
        assertEquals("设置昵称", dialog.getNickNameButton().getText().toString());

        // Reads cancelButton as a field directly, which works because the test shares the dialog's
        // package.
        dialog.cancelButton.performClick();
        assertFalse(dialog.isShowing());
    }
}
