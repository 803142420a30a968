/*
 * Exercises four small widgets: the one-button and two-button modes of BindPhoneDialog, reading
 * text back from InputDialog, ListDialog posting the picked row on the application bus, and the
 * custom toast view of ToastHelper. For the list test, this object registers on MyApplication's
 * bus so that onEvent collects each ListSelectEvent into picked. Registration comes before the
 * click, and the object unregisters before the assertions so it is not left on the bus.
 */
package com.pelmevex.app173583.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import event.ListSelectEvent;

@RunWith(RobolectricTestRunner.class)
public class SimpleDialogsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<ListSelectEvent> picked = new ArrayList<>();

    @Test
    public void bindPhoneDialogShowsTextAndBothButtonsOrOne() {
        BindPhoneDialog dialog = new BindPhoneDialog(activity);
        // One flag per button, so the final check proves that both listeners ran.
        boolean[] clicked = new boolean[2];
        dialog.getConfirmButton().setOnClickListener(v -> clicked[0] = true);
        dialog.getCancelButton().setOnClickListener(v -> clicked[1] = true);
        dialog.showWithButtons("already registered", "log in", "cancel");
        assertTrue(dialog.isShowing());
        assertEquals("already registered", dialog.contentView.getText().toString());
        dialog.getConfirmButton().performClick();
        dialog.getCancelButton().performClick();
        assertTrue(clicked[0] && clicked[1]);

        // Calling the one-button form on the same dialog must hide the cancel button that the
        // previous call showed.
        dialog.showWithOneButton("only one", "ok");
        assertEquals(View.GONE, dialog.getCancelButton().getVisibility());
    }

    @Test
    public void inputDialogReportsWhatWasEntered() {
        InputDialog dialog = new InputDialog(activity);
        dialog.showWithButtons("ok", "cancel");
        dialog.inputView.setText("hello");
        assertEquals("hello", dialog.getInputText());
        assertEquals("ok", dialog.getConfirmButton().getText().toString());
    }

    /**
     * Receives the events posted on the application bus while this object is registered; the list
     * test reads only the first one.
     */
    public void onEvent(ListSelectEvent event) {
        picked.add(event);
    }

    @Test
    public void listDialogPostsThePickedItemWithItsRequestAndCloses() {
        MyApplication.getBus().register(this);
        ListDialog dialog = new ListDialog(activity, new String[]{"男", "女", "保密"});
        dialog.showForRequest(7);
        ListView list = dialog.getListView();
        // Clicks row 1 with id 1. The event is expected to carry the row's text, position 2 (one
        // more than the clicked index) and the request code 7 given to showForRequest, and the
        // dialog is expected to close.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        MyApplication.getBus().unregister(this);
        // The event is read through Gson's JSON tree, so these assertions depend on its field
        // names content, position and requestCode.
        JsonObject event = new Gson().toJsonTree(picked.get(0)).getAsJsonObject();
        assertEquals("女", event.get("content").getAsString());
        assertEquals(2, event.get("position").getAsInt());
        assertEquals(7, event.get("requestCode").getAsInt());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void toastHelperShowsItsText() {
        ToastHelper.getInstance().showToast(activity, "saved");
        Toast toast = ShadowToast.getLatestToast();
        // The toast's text is looked up in its custom view by id, not through Robolectric's
        // latest-toast text.
        TextView text = toast.getView().findViewById(R.id.mytoastTv);
        assertEquals("saved", text.getText().toString());
        ToastHelper.getInstance().cancel();
        // After cancel, only checks that at least one toast was counted as shown.
        assertFalse(ShadowToast.shownToastCount() == 0);
    }
}
