/*
 * Opens the info guide activity with no extras and checks that tapping its close button finishes
 * it.
 */
package com.pelmevex.app173583.activity.My;

import static org.junit.Assert.assertTrue;

import com.pelmevex.app173583.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Uses the plain Robolectric runner rather than the shared base class, so no server or login is
 * set up.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoGuideActivityTest {

    @Test
    public void closeLeavesTheGuide() {
        PersonInfoGuideActivity activity = Robolectric.buildActivity(PersonInfoGuideActivity.class).setup().get();
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
