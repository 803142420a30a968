/*
 * Gives a new user a stored location on the test server, logs in and shows RemoveLBSDialog, then
 * checks the sure button's label. It then makes that button send the delete-location request and
 * checks that the user's server record no longer has a longitude.
 */
package com.pelmevex.app173583.wedgit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.pelmevex.app173583.ImTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.api.ChatGroupApi;
import network.ApiClient;

/** Confirming the removal of one's location, which the server then forgets. */
public class RemoveLBSDialogTest extends ImTestBase {

    @Test
    public void theSureButtonRemovesTheLocation() {
        JsonObject amy = newUser("amy");
        // The user object lives in the server store, so it is changed under the store's lock, as
        // the later read is.
        synchronized (server.store()) {
            amy.addProperty("longitude", "118.3");
            amy.addProperty("latitude", "32.3");
        }
        logIn(amy);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RemoveLBSDialog dialog = new RemoveLBSDialog(activity);
        dialog.show();
        Button sure = dialog.getBtnSure();
        assertEquals("清除位置", sure.getText().toString());
        final int[] ret = {-1};
        // Replaces the dialog's own click listener with one that sends the request and stores its
        // ret. -1 means the request never ran, and 0 is the success value checked below.
        sure.setOnClickListener(v -> ret[0] = send(ApiClient.getInstance().create(ChatGroupApi.class).deleteLbsInfo()).ret);
        sure.performClick();
        assertEquals(0, ret[0]);
        synchronized (server.store()) {
            assertFalse(amy.has("longitude"));
        }
    }
}
