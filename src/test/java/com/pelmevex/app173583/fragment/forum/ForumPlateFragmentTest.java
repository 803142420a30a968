/*
 * Seeds forums and threads through ChannelFragmentTest.insert and checks the board screen. It
 * covers the board's threads in the current sort, the sort and theme-type popups reloading the
 * list, the publish button's routes to login or to the editor and preview, and the share dialog's
 * copied link. Each test takes a new fid from a static counter, so rows seeded by other tests
 * never share its board id. tab() finds the resumed tab fragment, titles() reads the title views
 * of laid-out rows, and shownThreads() waits until three titles are shown.
 */
package com.pelmevex.app173583.fragment.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.DatingTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Forum.ForumPlateActivity;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.newforum.activity.ForumPreviewActivity;
import com.pelmevex.app173583.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app173583.wedgit.dialog.ShareDialog;
import com.qianfanyun.base.base.fragment.ForumPlateTabFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;

import static com.pelmevex.app173583.fragment.channel.ChannelFragmentTest.insert;

/** A forum board: its threads by tab, the sort filter, publishing and sharing. */
public class ForumPlateFragmentTest extends DatingTestBase {
    /**
     * Static, so it keeps rising across tests in one class loader. The fid field is set per test
     * from it.
     */
    private static int nextFid = 82000;
    private int fid;

    @Before
    public void seed() {
        // Pre-increment, so the first seeded board is 82001.
        fid = ++nextFid;
        insert("forums", "{fid:" + fid + ", name:'摄影', desc:'拍照交流', sorts:[{sortid:1, name:'最新发布', order:'created_at'},"
                + "{sortid:2, name:'最多回复', order:'replies'}]}");
        // A thread id is the fid with one digit appended: fid 82001 gives tids 820011 to 820014.
        // created_at values 1, 5 and 3 list newest first as 新帖子, 中间帖, 老帖子, while replies 9, 1 and
        // 4 give the reverse order.
        insert("threads", "{tid:" + fid + "1, fid:" + fid + ", title:'老帖子', created_at:1700000001, replies:9}");
        insert("threads", "{tid:" + fid + "2, fid:" + fid + ", title:'新帖子', created_at:1700000005, replies:1}");
        insert("threads", "{tid:" + fid + "3, fid:" + fid + ", title:'中间帖', created_at:1700000003, replies:4}");
        // This thread belongs to board fid+1000, so the board must show only the other three.
        insert("threads", "{tid:" + fid + "4, fid:" + (fid + 1000) + ", title:'别的版块', created_at:1700000009}");
    }

    private ForumPlateActivity open() {
        return launch(ForumPlateActivity.class, new Intent().putExtra("fid", String.valueOf(fid)));
    }

    private static ForumPlateTabFragment tab(ForumPlateActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only a resumed tab counts; other tab fragments may sit in the same manager without
            // being on show.
            if (f instanceof ForumPlateTabFragment && f.isResumed()) {
                return (ForumPlateTabFragment) f;
            }
        }
        return null;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads only the rows currently laid out, and skips any child without a title_item_article
        // view.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title_item_article);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private static List<String> shownThreads(ForumPlateActivity activity) {
        // Waits until exactly three titles are shown; callers then read the list in its displayed
        // order.
        idleUntil(() -> tab(activity) != null && titles(tab(activity).recyclerView).size() == 3);
        return titles(tab(activity).recyclerView);
    }

    @Test
    public void theBoardListsItsThreadsAndTheSortFilterReloadsInThatOrder() {
        ForumPlateActivity activity = open();
        assertEquals(List.of("新帖子", "中间帖", "老帖子"), shownThreads(activity));
        ForumPlateFragment board = (ForumPlateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertEquals("摄影", board.tv_forum_name.getText().toString());
        // The filter icon opens filterPopup. Picking "最多回复" reloads the list ordered by replies:
        // 9, 4, 1.
        board.imv_filter.performClick();
        assertTrue(board.filterPopup.isShowing());
        TextView mostReplied = withText(board.filterPopup.getContentView(), "最多回复");
        mostReplied.performClick();
        idleUntil(() -> titles(tab(activity).recyclerView).get(0).equals("老帖子"));
        assertEquals(List.of("老帖子", "中间帖", "新帖子"), titles(tab(activity).recyclerView));
    }

    @Test
    public void pickingAThemeTypeNamesTheBoardByItAndListsItsThreads() {
        int typed = ++nextFid;
        // A second board with two theme types and no sorts; each thread carries one typeid.
        insert("forums", "{fid:" + typed + ", name:'二手', types:[{typeid:1, typename:'出售'}, {typeid:2, typename:'求购'}]}");
        insert("threads", "{tid:" + typed + "1, fid:" + typed + ", typeid:1, title:'出自行车', created_at:1700000001}");
        insert("threads", "{tid:" + typed + "2, fid:" + typed + ", typeid:2, title:'收旧书', created_at:1700000002}");
        ForumPlateActivity activity = launch(ForumPlateActivity.class, new Intent().putExtra("fid", String.valueOf(typed)));
        idleUntil(() -> tab(activity) != null && titles(tab(activity).recyclerView).size() == 2);
        ForumPlateFragment board = (ForumPlateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Tapping the board name opens sortPopup with the types. Picking "求购" (typeid 2) leaves
        // only 收旧书, and the name label becomes "求购". endsWith allows text in front of the title.
        board.tv_forum_name.performClick();
        withText(board.sortPopup.getContentView(), "求购").performClick();
        idleUntil(() -> titles(tab(activity).recyclerView).size() == 1);
        assertTrue(titles(tab(activity).recyclerView).get(0).endsWith("收旧书"));
        assertEquals("求购", board.tv_forum_name.getText().toString());
    }

    @Test
    public void publishingLoggedOutOpensTheLogin() {
        // With no user logged in, the publish button starts LoginActivity instead of the editor.
        UserManager.getInstance().logout();
        ForumPlateActivity activity = open();
        shownThreads(activity);
        activity.findViewById(R.id.iv_publish).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Publishes a thread from the board's publish button; the board then lists it. */
    private static void publishFromTheBoard(int board, String name, String title) {
        ForumPlateActivity activity = launch(ForumPlateActivity.class, new Intent().putExtra("fid", String.valueOf(board)));
        // Waits only for some rows to appear, because the boards passed in hold different numbers
        // of threads.
        idleUntil(() -> tab(activity) != null && tab(activity).recyclerView.getChildCount() > 0);
        activity.findViewById(R.id.iv_publish).performClick();
        NewForumPublishActivity editor = launch(NewForumPublishActivity.class, shadowOf(activity).getNextStartedActivity());
        idleUntil(() -> editor.findViewById(R.id.et_content) != null);
        // The editor shows the name of the board it was opened from.
        assertEquals(name, ((TextView) editor.findViewById(R.id.publish_forum_title)).getText().toString());
        ((EditText) editor.findViewById(R.id.et_title)).setText(title);
        EditText content = editor.findViewById(R.id.et_content);
        content.requestFocus();
        content.setText("正文");
        editor.findViewById(R.id.tv_forum_preview).performClick();
        ForumPreviewActivity preview = launch(ForumPreviewActivity.class, shadowOf(editor).getNextStartedActivity());
        // Tapping "发布" in the preview publishes the thread. The board is then opened fresh and
        // polled until the new title appears.
        withText(preview.getWindow().getDecorView(), "发布").performClick();
        idleUntil(preview::isFinishing);
        ForumPlateActivity again = launch(ForumPlateActivity.class, new Intent().putExtra("fid", String.valueOf(board)));
        idleUntil(() -> tab(again) != null && titles(tab(again).recyclerView).contains(title));
    }

    @Test
    public void eachPublishBranchOpensTheEditorForTheBoardAndTheBoardListsTheNewThread() {
        logIn(newUser("poster"));
        int sorted = ++nextFid;
        // An is_sort board covers the second publish route, and publish_mode 1 covers the third.
        insert("forums", "{fid:" + sorted + ", name:'分类', is_sort:1}");
        insert("threads", "{tid:" + sorted + "1, fid:" + sorted + ", title:'旧帖', created_at:1700000001}");
        publishFromTheBoard(fid, "摄影", "默认发帖");
        publishFromTheBoard(sorted, "分类", "分类发帖");
        try {
            setting("publish_mode", 1);
            publishFromTheBoard(fid, "摄影", "新版发帖");
        } finally {
            setting("publish_mode", null);
        }
    }

    @Test
    public void sharingOffersTheBoardsLink() {
        ForumPlateActivity activity = open();
        shownThreads(activity);
        activity.findViewById(R.id.icon_share).performClick();
        // The share dialog's title is the board name. "复制链接" puts a link ending in "forum/" plus
        // the fid on the clipboard.
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        assertEquals("摄影", dialog.titleView.getText().toString());
        withText(dialog.root, "复制链接").performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("forum/" + fid));
    }
}
