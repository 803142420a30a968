/*
 * Robolectric test of TestActivity's expression panel. TestActivity.start is called from a bare
 * Activity, and the intent it records is used to build the screen. The test places the cursor
 * inside "hi!" and clicks the first emoji cell that firstCell finds.
 */
package com.pelmevex.app173583.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.pelmevex.app173583.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The expression panel test screen: a tapped emoji goes into the edit text at the cursor. */
public class TestActivityTest extends AppTestBase {

    /**
     * Depth-first, parent before children: returns the first view with a content description,
     * which may be the root itself, or null when there is none.
     */
    private static View firstCell(View view) {
        if (view.getContentDescription() != null) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View cell = firstCell(((ViewGroup) view).getChildAt(i));
                if (cell != null) {
                    return cell;
                }
            }
        }
        return null;
    }

    @Test
    public void aTappedEmojiIsTypedAtTheCursor() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TestActivity.start(caller);
        TestActivity screen = Robolectric.buildActivity(TestActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        screen.editText.setText("hi!");
        // Cursor at 2 sits between "hi" and "!", so the expected text is "hi" + description + "!".
        screen.editText.setSelection(2);
        View emoji = firstCell(screen.expressionView);
        emoji.performClick();
        assertEquals("hi" + emoji.getContentDescription() + "!", screen.editText.getText().toString());
    }
}
