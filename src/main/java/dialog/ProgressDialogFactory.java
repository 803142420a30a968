package dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Makes the app's waiting dialogs: a spinner that a tap outside does not close.
 */
public class ProgressDialogFactory {

    public static ProgressDialog create(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
