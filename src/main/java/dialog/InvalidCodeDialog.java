package dialog;

import android.content.Context;

/**
 * A notice with a single button (a verification code that is no longer valid); showInfo fills and
 * shows it.
 */
public class InvalidCodeDialog extends ConfirmDialog2 {

    public InvalidCodeDialog(Context context) {
        super(context);
    }

    public void showInfo(String title, String content, String confirm) {
        showInfo(title, content, confirm, null);
    }

    public void showMessage(String title, String content, String confirm) {
        showInfo(title, content, confirm, null);
    }
}
