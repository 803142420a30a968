/*
 * Follows a privacyuser link through PrivacyUserRoute and checks that the anonymous home page
 * shows the name, avatar URL and gender the query carried. The privacy notice must be shown and
 * the share control hidden. The avatar URL is Uri-encoded into the query so its own colon and
 * slashes survive parsing and come back equal to the original string.
 */
package com.pelmevex.app173583.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app173583.PersonTestBase;
import com.pelmevex.app173583.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.link.PrivacyUserRoute;

/**
 * The test seeds no server rows, so every value it asserts is one that was placed in the link.
 */
public class AnonymousPersonHomeActivityTest extends PersonTestBase {

    @Test
    public void itsLinkShowsTheNameAvatarAndGenderItWasGiven() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String avatar = server.url() + "avatar/lily.png";
        String link = "app173583://privacyuser?username=Lily&gender=2&avatar=" + Uri.encode(avatar);
        // The intent the route starts is read from the source activity's shadow and then used to
        // build the page under test.
        new PrivacyUserRoute().createIntent(from, link, null);
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(AnonymousPersonHomeActivity.class.getName(), opened.getComponent().getClassName());

        AnonymousPersonHomeActivity activity = Robolectric.buildActivity(AnonymousPersonHomeActivity.class, opened).setup().get();
        idleUntil(() -> activity.findViewById(R.id.tv_head_name) != null);
        assertEquals("Lily", ((TextView) activity.findViewById(R.id.tv_head_name)).getText().toString());
        assertEquals(avatar, activity.headerAdapter.avatar);
        // The gender query value 2 must arrive as the int 2 in the activity's gender field.
        assertEquals(2, activity.gender);
        assertNotNull(withText(activity.ll_blacklist, "对方设置了隐私保护，\n您无法查看他的信息"));
        assertEquals(View.GONE, activity.rl_share.getVisibility());
    }
}
