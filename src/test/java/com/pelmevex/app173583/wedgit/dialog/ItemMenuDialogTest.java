/*
 * Checks which rows ItemMenuDialog shows for the owner of an item and for a manager who is not the
 * owner, and that the cancel row closes the dialog.
 */
package com.pelmevex.app173583.wedgit.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemMenuDialogTest {

    /**
     * Each call builds its own activity and dialog, passes null as the third argument of
     * setOptions, and shows the dialog before its rows are read.
     */
    private static ItemMenuDialog shown(boolean owner, boolean manager) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemMenuDialog dialog = new ItemMenuDialog(activity);
        dialog.setOptions(owner, manager, null);
        dialog.show();
        return dialog;
    }

    @Test
    public void ownerSeesDeleteAndOthersSeeBlacklistAndReport() {
        // Owner without manager rights: only delete is visible, and blacklist, report and manager
        // are GONE.
        ItemMenuDialog mine = shown(true, false);
        assertEquals(View.VISIBLE, mine.delete.getVisibility());
        assertEquals(View.GONE, mine.blacklist.getVisibility());
        assertEquals(View.GONE, mine.report.getVisibility());
        assertEquals(View.GONE, mine.manager.getVisibility());

        // Not the owner but a manager: delete is hidden, and blacklist, report and the manager row
        // are visible.
        ItemMenuDialog theirs = shown(false, true);
        assertEquals(View.GONE, theirs.delete.getVisibility());
        assertEquals(View.VISIBLE, theirs.blacklist.getVisibility());
        assertEquals(View.VISIBLE, theirs.report.getVisibility());
        assertEquals(View.VISIBLE, theirs.manager.getVisibility());
        // The cancel row must dismiss the dialog.
        theirs.cancel.performClick();
        assertEquals(false, theirs.isShowing());
    }
}
