package dialog;

import android.content.Context;
import android.widget.Button;

/**
 * A message with an OK and a cancel button; showInfo fills and shows it.
 */
public class ConfirmDialog extends ConfirmDialog2 {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public void showInfo(String content, String ok, String cancel) {
        showInfo(null, content, ok, cancel);
    }

    public Button getOkButton() {
        return getConfirmButton();
    }
}
