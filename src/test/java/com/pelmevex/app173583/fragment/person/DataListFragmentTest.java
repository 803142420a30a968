/*
 * Tests the profile's data tab. It opens the fragment for a user kept in the test server's store
 * and checks the mask on its hidden info. The mask depends on whether the viewer is logged in, has
 * a "meet" profile and is still under review, and on the host's privacy_status and the admin VIP
 * rule. The confirm button of each mask opens the screen that supplies what is missing. It also
 * checks that an open profile shows its tags, photo count and auth groups, and that liker rows are
 * filled.
 */
package com.pelmevex.app173583.fragment.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelmevex.app173583.PersonTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.activity.My.EditPersonInfoActivity;
import com.pelmevex.app173583.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app173583.activity.My.PersonHomeActivity;
import com.pelmevex.app173583.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app173583.fragment.adapter.LikerAdapter;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import account.UserManager;

public class DataListFragmentTest extends PersonTestBase {

    /**
     * Sets admin_need_vip back to 0 after each test, because the VIP test turns it on in the store
     * that all tests share.
     */
    @After
    public void noVipRule() {
        // Holds the store's lock around the write, as every other write to the store in these
        // tests does.
        synchronized (server.store()) {
            server.store().object("meet").addProperty("admin_need_vip", 0);
        }
    }

    /**
     * Only a user with a "meet" object counts as having a dating profile; newUser alone gives the
     * outsider that lacks one.
     */
    private static JsonObject member(String name) {
        JsonObject user = newUser(name);
        user.add("meet", new JsonObject());
        return user;
    }

    /**
     * Hosts the fragment in a bare FragmentActivity and returns it only after its loading view has
     * hidden, so the mask or the profile is already in place.
     */
    private static DataListFragment show(JsonObject user) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DataListFragment fragment = DataListFragment.newInstance(id(user));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idleUntil(() -> !fragment.mLoadingView.isShowing());
        return fragment;
    }

    /** Taps "more" and answers the prompt with its button; returns the screen this opened, or null. */
    private static String promptAfterMore(DataListFragment fragment, String prompt) {
        fragment.tv_more.performClick();
        idleUntil(() -> true);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the dialog's view tree holds the expected prompt text.
        assertNotNull(withText(dialog.getWindow().getDecorView(), prompt));
        // Only a two-button dialog is answered; any other dialog is left open and null is
        // returned.
        if (dialog instanceof Custom2btnDialog) {
            ((Custom2btnDialog) dialog).getConfirmButton().performClick();
            Intent next = shadowOf((Activity) fragment.getActivity()).getNextStartedActivity();
            // Null when the confirm button opened no screen.
            return next == null ? null : next.getComponent().getClassName();
        }
        return null;
    }

    @Test
    public void vipOnlyInfoShowsTheVipMaskWhoseButtonOpensThePayScreen() {
        synchronized (server.store()) {
            // Turns on the rule that hidden info needs a paid membership; the @After method turns
            // it off again.
            server.store().object("meet").addProperty("admin_need_vip", 1);
        }
        JsonObject me = member("viewer");
        logIn(me);
        JsonObject user = member("host");
        // Opens the host's home page with enter_type "enter_jiayou", which must land on the
        // user-info tab checked below.
        Intent intent = new Intent().putExtra("uid", String.valueOf(id(user))).putExtra("enter_type", "enter_jiayou");
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class, intent).setup().get();
        idleUntil(() -> page.pagerAdapter != null);
        assertEquals(page.userInfoTabIndex, ((ViewPager) page.findViewById(R.id.viewpager)).getCurrentItem());
        DataListFragment fragment = (DataListFragment) page.pagerAdapter.getItem(page.userInfoTabIndex);
        // The fragment's views are created after the pager first shows it, so mLoadingView may
        // still be null at first.
        idleUntil(() -> fragment.mLoadingView != null && !fragment.mLoadingView.isShowing());

        fragment.tv_more.performClick();
        idleUntil(() -> true);
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertEquals("查看隐藏信息，需要开通特权会员服务哦！", dialog.getContentView().getText().toString());
        assertEquals("去开通", dialog.getConfirmButton().getText().toString());
        dialog.getConfirmButton().performClick();
        // The "去开通" button leads to the pay screen.
        assertEquals(PayMakeFriendsActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachMaskAsksForWhatItLacks() {
        JsonObject user = member("host");
        // With nobody logged in, the mask asks for a login and its button opens the login screen.
        assertEquals(LoginActivity.class.getName(), promptAfterMore(show(user), "想看隐藏信息，也先登录下嘛~"));

        JsonObject outsider = newUser("outsider");
        logIn(outsider);
        // A logged-in viewer without a "meet" profile is sent to edit their own info.
        assertEquals(EditPersonInfoActivity.class.getName(), promptAfterMore(show(user), "查看隐藏信息，需要先完善自己的资料哦！"));

        JsonObject me = member("viewer");
        logIn(me);
        // From here the viewer has a profile, so the host's privacy_status chooses the prompt: 1
        // asks for mutual follows and 2 is plain privacy.
        user.getAsJsonObject("meet").addProperty("privacy_status", 1);
        promptAfterMore(show(user), "对不起，该用户设置了仅好友查看，需要相互关注哦");
        user.getAsJsonObject("meet").addProperty("privacy_status", 2);
        promptAfterMore(show(user), "对不起，该用户设置了隐私");

        // The host still has privacy_status 2, but the viewer's own review_status 0 gives the
        // review prompt, so the viewer's review is checked ahead of the host's privacy.
        me.getAsJsonObject("meet").addProperty("review_status", 0);
        promptAfterMore(show(user), "资料审核中，请耐心等待");
    }

    @Test
    public void anOpenProfileShowsItsTagsAndPhotos() {
        JsonObject me = member("viewer");
        logIn(me);
        JsonObject user = member("host");
        JsonObject meet = user.getAsJsonObject("meet");
        JsonArray tags = new JsonArray();
        tags.add("爱旅行");
        tags.add("爱美食");
        meet.add("tags", tags);
        JsonArray photos = new JsonArray();
        JsonObject photo = new JsonObject();
        photo.addProperty("url", server.url() + "photo/1.jpg");
        photos.add(photo);
        meet.add("photos", photos);
        JsonArray groups = new JsonArray();
        JsonObject group = new JsonObject();
        group.addProperty("text", "实名认证");
        group.addProperty("bgcolor", "#ff961b");
        groups.add(group);
        user.add("groups", groups);

        DataListFragment fragment = show(user);
        assertEquals(View.VISIBLE, fragment.ll_tags.getVisibility());
        // Two tags give two children in the label layout.
        assertEquals(2, fragment.lbl_label.getChildCount());
        // One photo in "photos" gives the count text "共1张".
        assertEquals("共1张", fragment.tv_photo_num.getText().toString());
        RecyclerView levels = fragment.vs_auth_jiaoyou.findViewById(R.id.rv_auth);
        assertEquals(1, levels.getAdapter().getItemCount());
        // The RecyclerView creates its row on layout, so the test waits for it before reading the
        // text.
        idleUntil(() -> levels.getChildCount() == 1);
        assertEquals("实名认证", ((TextView) levels.getChildAt(0).findViewById(R.id.tv_level_person)).getText().toString());

        // With nothing masked, "more" opens the photo viewer instead of a prompt.
        fragment.tv_more.performClick();
        assertEquals(PhotoSeeAndSaveActivity.class.getName(),
                shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void likersFillTheirRows() {
        MakeFriendsData.Liker liker = new MakeFriendsData.Liker();
        liker.avatar = server.url() + "avatar/9.png";
        liker.user_name = "小明";
        liker.liked_times = "12";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LikerAdapter adapter = new LikerAdapter(activity, List.of(liker));
        // Builds the row with no view to reuse and no parent.
        View row = adapter.getView(0, null, null);
        assertEquals("小明", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("12", ((TextView) row.findViewById(R.id.tv_popularity_num)).getText().toString());
        assertEquals(1, adapter.getCount());
    }
}
