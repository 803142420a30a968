/*
 * End-to-end tests of the share sheet's collect and delete actions against the in-process test
 * server. Before each test a new user is created and logged in. The pai test also turns on
 * author_delete_enable in the server settings, and the @After method removes it so later tests
 * start without it. An action is found by its title in the sheet's manager view and triggered by
 * clicking the icon in the same item. Delete also needs a click on the confirm button of the
 * latest Custom2btnDialog, and results are checked in the server store.
 */
package com.pelmevex.app173583.wedgit.share.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pelmevex.app173583.DatingTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Pai.PaiDetailActivity;
import com.pelmevex.app173583.activity.coupon.CouponHistoryActivity;
import com.pelmevex.app173583.fragment.pai.PaiDetailImageFragment;
import com.pelmevex.app173583.wedgit.dialog.ShareDialog;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.share.SimpleShareListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import api.PaiApi;
import config.UserConfig;
import network.ApiClient;

/** The share sheet's content actions (J172): collect and delete reach the server. */
public class ShareManagerAdapterTest extends DatingTestBase {
    private JsonObject me;

    @Before
    public void logInAsANewUser() {
        me = newUser("sharer");
        logIn(me);
    }

    @After
    public void noAuthorDelete() {
        synchronized (server.store()) {
            server.store().object("settings").remove("author_delete_enable");
        }
    }

    /** The action of the sheet whose title is this. */
    private static void tap(ShareDialog sheet, String title) {
        // Waits until an item with that title is in the manager view, since it may not be there
        // when the call is made. Then clicks the icon view inside that item.
        idleUntil(() -> withText(sheet.managerView, title) != null);
        ((View) withText(sheet.managerView, title).getParent()).findViewById(R.id.icon_share_cus).performClick();
    }

    private static void confirm() {
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
    }

    @Test
    public void aPaisShareSheetCollectsItAndItsAuthorDeletesItOnTheServer() {
        synchronized (server.store()) {
            server.store().object("settings").addProperty("author_delete_enable", 1);
        }
        // Reloads the base settings so the client sees author_delete_enable, and waits until
        // loading has finished before publishing.
        UserConfig.getInstance().requestBaseSetting(loaded -> { });
        idleUntil(UserConfig.getInstance()::isBaseSettingLoaded);
        // Publishes a pai through the API, then takes the last row of the pais table as the one
        // just created.
        assertEquals(0, send(ApiClient.getInstance().create(PaiApi.class).publish("晚霞", null)).ret);
        JsonArray pais = server.store().table("pais");
        JsonObject pai = pais.get(pais.size() - 1).getAsJsonObject();
        PaiDetailActivity page = launch(PaiDetailActivity.class, new Intent().putExtra("id", pai.get("id").getAsString()));
        idleUntil(() -> page.getSupportFragmentManager().findFragmentById(R.id.fl_pai_detail) instanceof PaiDetailImageFragment);
        PaiDetailImageFragment detail = (PaiDetailImageFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_pai_detail);
        // Waits for the fragment's detail to load before the share button is tapped.
        idleUntil(() -> detail.paiDetail != null);

        detail.getView().findViewById(R.id.pai_share).performClick();
        idleUntil(() -> detail.shareDialog != null && detail.shareDialog.isShowing());
        tap(detail.shareDialog, "收藏");
        // Collecting is checked twice: the fragment's detail turns collected, and the server row's
        // collect_uids holds this user's id.
        idleUntil(() -> detail.paiDetail.getIs_collected() == 1);
        assertTrue(pai.getAsJsonArray("collect_uids").contains(new JsonPrimitive(id(me))));

        // Opens the sheet again from the share button for the delete action.
        tap(detail.getView().findViewById(R.id.pai_share));
        tap(detail.shareDialog, "删除");
        confirm();
        // Deleting one's own pai finishes the page, and the pai's row is then gone from the
        // server.
        idleUntil(page::isFinishing);
        assertNull(server.store().find("pais", "id", pai.get("id").getAsString()));
    }

    @Test
    public void aThreadsShareSheetCollectsItAndItsAuthorDeletesItOnTheServer() {
        JsonObject thread = new JsonObject();
        synchronized (server.store()) {
            // The tid is the table's next id plus 9000, and the row's user_id is the logged-in
            // user, so the thread belongs to the person using the sheet.
            thread.addProperty("tid", 9000 + server.store().nextId("threads", "tid"));
            thread.addProperty("fid", 1);
            thread.addProperty("user_id", id(me));
            server.store().insert("threads", thread);
        }
        String tid = thread.get("tid").getAsString();
        List<String> heard = new ArrayList<>();
        CouponHistoryActivity host = launch(CouponHistoryActivity.class, new Intent());
        // This is the ShareDialog from the dialog package, not the wedgit.dialog one imported
        // above. Collect and delete must be switched on in its builder.
        dialog.ShareDialog sheet = new dialog.ShareDialog.Builder(host, 0).setShowCollect(true).setShowDelete(true).build();
        sheet.setShareListener(new SimpleShareListener() {
            @Override
            public void onCollect(int isCollect) {
                heard.add("collect " + isCollect);
            }

            @Override
            public void onDelete() {
                heard.add("delete");
            }
        });
        // The sixth number of LocalShareEntity is 0 here and 1 in the second call. With 1, the
        // sheet is expected to offer "取消收藏" instead of "收藏"; the other arguments stay the same.
        sheet.showShare(new ShareEntity(tid, "帖子", "", "", "", 0, 0, 0, 1, ""), new LocalShareEntity(tid, "", 0, 0, 0, 0, null), null);
        tap(sheet, "收藏");
        idleUntil(() -> heard.contains("collect 1"));
        assertTrue(thread.getAsJsonArray("collect_uids").contains(new JsonPrimitive(id(me))));

        sheet.showShare(new ShareEntity(tid, "帖子", "", "", "", 0, 0, 0, 1, ""), new LocalShareEntity(tid, "", 0, 0, 0, 1, null), null);
        tap(sheet, "取消收藏");
        idleUntil(() -> heard.contains("collect 0"));
        // Uncollecting reports 0 and leaves collect_uids empty, since this user was the only
        // collector.
        assertEquals(0, thread.getAsJsonArray("collect_uids").size());

        sheet.showShare(new ShareEntity(tid, "帖子", "", "", "", 0, 0, 0, 1, ""), new LocalShareEntity(tid, "", 0, 0, 0, 0, null), null);
        tap(sheet, "删除");
        confirm();
        // Delete reaches the listener only after the confirm click, and the thread's row is then
        // removed from the store.
        idleUntil(() -> heard.contains("delete"));
        assertNull(server.store().find("threads", "tid", tid));
    }
}
