/*
 * Builds its whole layout in code: a vertical white panel with a centred title, a message and a
 * row with the cancel button left of the confirm button. Every button gets a default click
 * listener that checks autoDismiss when clicked. showInfo sets the texts and visibility and then
 * shows the dialog, and getters give callers the views to restyle or to replace the listeners.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title, a message and two buttons; showInfo fills and shows it. Until a caller sets their own
 * listeners the buttons close the dialog, unless setAutoDismiss(false) was called.
 */
public class ConfirmDialog2 extends Dialog {
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView contentView;
    private final Button positiveButton;
    private final Button negativeButton;
    /**
     * Read at click time, so setAutoDismiss works whenever it is called before the click.
     */
    private boolean autoDismiss = true;

    public ConfirmDialog2(Context context) {
        this(context, 0);
    }

    /**
     * A themeResId of 0 makes Dialog use its default dialog theme.
     */
    public ConfirmDialog2(Context context, int themeResId) {
        super(context, themeResId);
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.WHITE);
        // Padding values here are raw pixels, so they look smaller on denser screens. Text size 17
        // is in sp.
        rootLayout.setPadding(40, 40, 40, 20);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        contentView = new TextView(context);
        contentView.setTextColor(Color.parseColor("#333333"));
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, 20, 0, 30);
        LinearLayout buttons = new LinearLayout(context);
        negativeButton = button(context, Color.parseColor("#666666"));
        positiveButton = button(context, Color.parseColor("#0072FF"));
        // Both buttons have zero width and weight 1, so they split the row evenly. With cancel
        // hidden (GONE), confirm takes the full width.
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        rootLayout.addView(titleView);
        rootLayout.addView(contentView);
        rootLayout.addView(buttons);
        setContentView(rootLayout);
    }

    /**
     * The default listener lasts only until a caller sets its own with setOnClickListener, which
     * replaces it; after that, autoDismiss no longer applies to that button.
     */
    private Button button(Context context, int color) {
        Button button = new Button(context);
        button.setTextColor(color);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoDismiss) {
                    dismiss();
                }
            }
        });
        return button;
    }

    /**
     * A null or empty title hides the title line, a null cancel text hides the cancel button.
     */
    public void showInfo(String title, CharSequence content, String confirm, String cancel) {
        titleView.setText(title);
        // Both null and "" hide the title.
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        contentView.setText(content);
        positiveButton.setText(confirm);
        negativeButton.setText(cancel);
        // Only null hides cancel; an empty string leaves a blank, clickable button.
        negativeButton.setVisibility(cancel == null ? View.GONE : View.VISIBLE);
        show();
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public View getRootLayout() {
        return rootLayout;
    }

    public TextView getContentTextView() {
        return contentView;
    }

    public Button getPositiveButton() {
        return positiveButton;
    }

    public Button getNegativeButton() {
        return negativeButton;
    }

    /**
     * getPositiveButton, getConfirmButton and getConfirmView return the same button, and the three
     * cancel getters likewise.
     */
    public Button getConfirmButton() {
        return positiveButton;
    }

    public Button getCancelButton() {
        return negativeButton;
    }

    public Button getConfirmView() {
        return positiveButton;
    }

    public Button getCancelView() {
        return negativeButton;
    }
}
