package com.pelmevex.app173583.fragment.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelmevex.app173583.DatingTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.ChannelActivity;
import com.pelmevex.app173583.activity.Forum.ForumPlateActivity;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.activity.My.PersonHomeActivity;
import com.pelmevex.app173583.activity.infoflowmodule.InfoFlowViewpagerAdMainAdapter;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.fragment.BaiduNewsInfoFlowFragment;
import com.pelmevex.app173583.wedgit.autoviewpager.AutoViewPager;
import com.pelmevex.app173583.wedgit.QfPullRefreshRecycleView;

import org.junit.Test;

import account.UserManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

/** A channel opened by its link: its modules and feed from the server, paged. */
public class ChannelFragmentTest extends DatingTestBase {
    /**
     * Also used as fid, tab_id, user id and news id prefix, so one counter keeps all of a test's
     * rows apart from other tests' rows.
     */
    private static int nextCid = 81000;

    /**
     * Public and static because other test classes seed rows with it too. The unquoted keys and
     * single quotes in the callers' strings rely on Gson's lenient parsing.
     */
    public static JsonObject insert(String table, String json) {
        synchronized (server.store()) {
            return server.store().insert(table, JsonParser.parseString(json).getAsJsonObject());
        }
    }

    private static ChannelActivity open(String cid) {
        ChannelActivity activity = launch(ChannelActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app173583://channel?cid=" + cid)));
        QfPullRefreshRecycleView list = activity.findViewById(R.id.prv_channel);
        // Returns only once the adapter holds more than one row, meaning the channel's content has
        // arrived.
        idleUntil(() -> list.getRecycleView().getAdapter().getItemCount() > 1);
        return activity;
    }

    @Test
    public void loadingMoreAppendsTheNextPagesUntilNoMore() {
        String cid = String.valueOf(++nextCid);
        insert("channels", "{cid:" + cid + ", title:'资讯', modules:[]}");
        insert("forums", "{fid:" + cid + ", name:'闲聊', channel:'" + cid + "'}");
        for (int i = 1; i <= 15; i++) {
            // tid is the cid string followed by i, so cid 81001 with i = 3 gives 810013. The
            // rising created_at makes 帖子15 the newest thread.
            insert("threads", "{tid:" + (cid + i) + ", fid:" + cid + ", user_id:0, title:'帖子" + i + "', created_at:" + (1700000000 + i) + "}");
        }
        ChannelActivity activity = open(cid);
        QfPullRefreshRecycleView list = activity.findViewById(R.id.prv_channel);
        RecyclerView rv = list.getRecycleView();
        // The first page is expected to give 11 rows: 10 threads plus one more row. One scroll
        // loads the last 5 threads (16 rows).
        assertEquals(11, rv.getAdapter().getItemCount());
        assertNotNull(withText(activity.getWindow().getDecorView(), "帖子15"));
        rv.scrollBy(0, 100000);
        idleUntil(() -> rv.getAdapter().getItemCount() == 16);
        rv.scrollBy(0, 100000);
        // A further scroll is expected to bring footer state 1105 and add no rows; another then
        // shows the 没有更多了 text. 帖子1, the oldest, has been reached.
        idleUntil(() -> list.getFooterState() == 1105);
        assertEquals(16, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 100000);
        idleUntil(() -> withText(activity.getWindow().getDecorView(), "没有更多了") != null);
        assertNotNull(withText(activity.getWindow().getDecorView(), "帖子1"));
    }

    @Test
    public void aForumColumnShowsItsBoardWhoseEntranceOpensTheBoard() {
        String cid = String.valueOf(++nextCid);
        insert("forums", "{fid:" + cid + ", name:'跑步', desc:'一起跑'}");
        insert("threads", "{tid:" + cid + "1, fid:" + cid + ", title:'晨跑打卡', created_at:1700000000}");
        // The forum tab points at the board by fid. The activity is launched directly because the
        // threads come from the tab, not from the channel's modules.
        insert("channels", "{cid:" + cid + ", title:'社区', modules:[], tabs:[{tab_id:" + cid + ", tab_name:'跑步圈', type:'forum', fid:" + cid + "}]}");
        ChannelActivity activity = launch(ChannelActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app173583://channel?cid=" + cid)));
        idleUntil(() -> withText(activity.getWindow().getDecorView(), "晨跑打卡") != null);
        View entrance = activity.findViewById(R.id.rl_top_forum);
        assertNotNull(withText(entrance, "跑步"));
        assertNotNull(withText(entrance, "一起跑"));
        entrance.performClick();
        Intent board = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), board.getComponent().getClassName());
        assertEquals(cid, board.getStringExtra("fid"));
    }

    @Test
    public void aBannerAdOpensItsLinkBehindTheLoginAndClosingDropsItThenTheModule() {
        String cid = String.valueOf(++nextCid);
        // Ad 1 requires login and links back to this channel; ad 2 has no link. The place value
        // ties both ads to this channel, which has a banner (101) and a countdown (2104) ending an
        // hour from now.
        insert("ads", "{id:1, title:'春季大促', image:'', direct:'app173583://channel?cid=" + cid + "', need_login:1, advert_show:1, place:'channel:" + cid + "'}");
        insert("ads", "{id:2, title:'新店开业', image:'', direct:'', advert_show:1, place:'channel:" + cid + "'}");
        insert("channels", "{cid:" + cid + ", title:'首页', modules:[{type:101, line:1}, {type:2104, title:'倒计时', end_time:"
                + (System.currentTimeMillis() / 1000 + 3600) + "}]}");
        ChannelActivity activity = open(cid);
        ChannelFragment channel = (ChannelFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        InfoFlowViewpagerAdMainAdapter banner = channel.adapter.findModules(InfoFlowViewpagerAdMainAdapter.class).get(0);
        AutoViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals("春季大促", ((TextView) activity.findViewById(R.id.tv_ad_title)).getText().toString());
        ((ViewGroup) pager.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((ViewGroup) pager.getChildAt(0)).getChildAt(1).performClick();
        // Idling runs the work that click posted before the ads are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, banner.getModuleData().size());
        assertEquals("新店开业", banner.getModuleData().get(0).getTitle());
        ((ViewGroup) pager.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(channel.adapter.findModules(InfoFlowViewpagerAdMainAdapter.class).isEmpty());
        assertEquals(2, channel.listView.getRecycleView().getAdapter().getItemCount());
    }

    @Test
    public void theNewsColumnShowsTheFeedAsModuleRowsAndReportsEachImpressionOnce() {
        String cid = String.valueOf(++nextCid);
        // Three items: one with no image, one with one image, and one video. The feed is expected
        // to map them to module types 111, 112 and 114, in that order.
        insert("news", "{id:'n" + cid + "a', title:'无图新闻', source:'晚报', cat:'社会', read_counts:25, update_time:'2024-01-02 10:00:00', content_type:7}");
        insert("news", "{id:'n" + cid + "b', title:'一图新闻', source:'日报', cat:'科技', images:['http://pic/1.png'], update_time:'2024-01-02 11:00:00', content_type:7}");
        insert("news", "{id:'n" + cid + "c', title:'视频新闻', source:'电视台', cat:'体育', big_pic:'//pic/v.png', video:{duration:'90', play_counts:'40'}, content_type:7}");
        insert("channels", "{cid:" + cid + ", title:'新闻', modules:[], tabs:[{tab_id:" + cid + ", tab_name:'头条', type:'news', source_type:7}]}");
        ChannelActivity activity = launch(ChannelActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app173583://channel?cid=" + cid)));
        View root = activity.getWindow().getDecorView();
        // Waits for both the first title and three show reports, one per item.
        idleUntil(() -> withText(root, "无图新闻") != null && reports(cid) == 3);
        BaiduNewsInfoFlowFragment news = (BaiduNewsInfoFlowFragment) channel(activity).getChildFragmentManager().getFragments().get(0);
        List<Integer> types = new ArrayList<>();
        for (QfModuleAdapter module : ((com.pelmevex.app173583.base.module.BaseQfDelegateAdapter) news.pullRefreshRecycleView.moduleAdapter).getModules()) {
            types.add(module.getItemViewType(0));
        }
        assertEquals(List.of(111, 112, 114), types);
        assertNotNull(withText(root, "社会"));
        assertNotNull(withText(root, "25阅读"));
        // Idling a further second and recounting confirms that no item is reported a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, reports(cid));
    }

    private static ChannelFragment channel(ChannelActivity activity) {
        return (ChannelFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /**
     * Counts "show" rows in feed_reports whose id starts with "n" plus cid, matching the ids given
     * at insert, such as n81004a.
     */
    private static int reports(String cid) {
        int count = 0;
        synchronized (server.store()) {
            for (JsonElement e : server.store().table("feed_reports")) {
                JsonObject report = e.getAsJsonObject();
                if (report.get("id").getAsString().startsWith("n" + cid) && report.get("type").getAsString().equals("show")) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void aUsersChannelShowsTheSignedInUserElseOffersTheLogin() {
        String cid = String.valueOf(++nextCid);
        // Module 132 is the user header and 208 a function grid, holding one entry.
        insert("channels", "{cid:" + cid + ", modules:[{type:132}, {type:208, title:'常用功能', show_title:1, items:[{title:'我的收藏', image:'', direct:''}]}]}");
        // Logged out, the header offers the click_for_login text, and tapping it should open
        // LoginActivity. After logIn, reopening shows the user's name.
        UserManager.getInstance().logout();
        ChannelActivity activity = open(cid);
        View root = activity.getWindow().getDecorView();
        assertNotNull(withText(root, "我的收藏"));
        assertNotNull(withText(root, activity.getString(R.string.click_for_login)));
        activity.findViewById(R.id.cl_root).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        JsonObject me = newUser("me");
        logIn(me);
        View shown = open(cid).getWindow().getDecorView();
        assertNotNull(withText(shown, name(me)));
    }

    @Test
    public void theUsersHeaderShowsTheirSignatureElseATipThatReadsAsNoResourceName() {
        String cid = String.valueOf(++nextCid);
        insert("channels", "{cid:" + cid + ", modules:[{type:132}, {type:208, title:'常用功能', show_title:1, items:[]}]}");
        JsonObject me = newUser("signer");
        set(me, "sign", "今天也要开心");
        logIn(me);
        assertNotNull(withText(open(cid).getWindow().getDecorView(), "今天也要开心"));
        set(me, "sign", "");
        ChannelActivity activity = open(cid);
        View shown = activity.getWindow().getDecorView();
        assertNotNull(withText(shown, activity.getString(R.string.empty_signature_tip)));
        // No visible text may equal any string resource name, either raw or with underscores read
        // as spaces, so a key shown in place of its text fails here.
        for (java.lang.reflect.Field key : R.string.class.getFields()) {
            assertNull(key.getName(), withText(shown, key.getName()));
            assertNull(key.getName(), withText(shown, key.getName().replace('_', ' ')));
        }
    }

    @Test
    public void aNearbyPersonModuleShowsThemAndOpensTheirHomePage() {
        String cid = String.valueOf(++nextCid);
        // An empty signature makes the row show its default text. A tap opens PersonHomeActivity
        // with the module's user_id, here the cid, as uid.
        insert("channels", "{cid:" + cid + ", modules:[{type:117, line:1, user_id:" + cid + ", username:'邻居小王', signature:'',"
                + " near_distance:'1.2km', near_last_time:'刚刚'}]}");
        ChannelActivity activity = open(cid);
        View row = activity.findViewById(R.id.nearby_List_item_container);
        assertNotNull(withText(row, "邻居小王"));
        assertNotNull(withText(row, "这人很懒，什么都没有留下..."));
        assertNotNull(withText(row, "1.2km"));
        row.performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(cid, home.getStringExtra("uid"));
    }

    @Test
    public void everyModuleTypeOfAChannelBindsItsFields() {
        String cid = String.valueOf(++nextCid);
        String user = name(newUser("U"));
        for (int i = 0; i < 3; i++) {
            // The forum ids are the cid with 0, 1 and 2 appended, named F0 to F2.
            insert("forums", "{fid:" + cid + i + ", name:'F" + i + "', desc:'D214'}");
        }
        insert("ads", "{id:" + cid + ", title:'I101', image:'', direct:'', place:'channel:" + cid + "'}");
        // %1$s is filled with the module type, so type 204 yields a first item I204 with desc
        // D204, plus two filler items.
        String three = "[{title:'I%1$s', desc:'D%1$s', image:''}, {title:'x', image:''}, {title:'y', image:''}]";
        StringBuilder modules = new StringBuilder("{type:101},{type:211, title:'T211', show_title:1},{type:218, title:'T218', show_title:1},"
                + "{type:122, title:'T122'},{type:214, title:'T214'},{type:111, title:'L111', desc:'S111', title_tag_text:'G111', publishState:'P111'},"
                + "{type:112, title:'L112', attaches:[{url:''}]},{type:109, title:'L109'},{type:113, title:'L113', attaches:[{url:''},{url:''},{url:''}]},"
                + "{type:114, title:'L114', play_button:1, video_time:'V114'},{type:115, title:'T115', items:[{type:111, data:{title:'L115'}}]},"
                + "{type:207, city:'C207', tips:'W207'},{type:2104, title:'T2104', end_time:" + (System.currentTimeMillis() / 1000 + 999) + "},"
                + "{type:2102, image:'', items:[{title:'I2102'}]},{type:215, title:'T215', items:[{title:'I215', price:'P215'}]},"
                + "{type:141, title:'T141', items:[{avatar:''}]},{type:219, title:'T219', show_title:1, items:[{content:'I219', like_num:3}]},"
                + "{type:2105, items:[{title:'I2105', time_text:'D2105'}]},{type:2201, style:1, items:[{title:'I2201'}]},"
                + "{type:2201, style:2, items:[{title:'J2201', desc:'E2201'}]},{type:2202, title:'T2202'},{type:510, position_type:1, title:'T510'},"
                + "{type:210, title:'T210', items:[{title:'I210'}]}");
        for (int type : new int[]{201, 202, 203, 204, 205, 206, 212, 213, 214, 216, 217, 2041, 2042, 2101, 2103, 2106}) {
            modules.append(",{type:").append(type).append(", title:'T").append(type).append("', items:").append(String.format(three, type)).append("}");
        }
        insert("channels", "{cid:" + cid + ", title:'本地', modules:[" + modules + "]}");
        // The modules are built as one string and stored as a single channel row, so one open
        // loads them all.
        ChannelActivity activity = open(cid);
        assertNotNull(withText(activity.getWindow().getDecorView(), "本地"));
        ChannelFragment channel = channel(activity);
        RecyclerView rv = channel.listView.getRecycleView();
        Set<String> texts = new HashSet<>();
        // Binds every row directly, so rows outside the visible area count too.
        bindAll(rv, rv.getAdapter(), texts);
        List<String> missing = new ArrayList<>();
        for (String text : new String[]{"T211", user, "T218", "T122", "T214", "F0", "D214", "L111", "S111", "G111", "P111", "L112", "L109",
                "L113", "L114", "V114", "T115", "L115", "C207", "W207", "T2104", "I2102", "I215", "P215", "T141", "T219", "I219", "I2105", "D2105",
                "I2201", "J2201", "E2201", "T2202", "T510", "I210", "I201", "I202", "I203", "I204", "D204", "I205", "D205", "I206", "I212", "D212",
                "I213", "I216", "D216", "I217", "I2041", "I2042", "D2042", "I2101", "I2103", "I2106"}) {
            if (!texts.contains(text)) {
                missing.add(text);
            }
        }
        // Comparing against an empty list makes a failure report every missing text at once.
        assertEquals(List.of(), missing);
    }

    /** Binds every row of the adapter (and of the lists inside them) and collects their texts. */
    private static void bindAll(RecyclerView parent, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, Set<String> texts) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // One holder is created and bound per position, bypassing layout; lists nested inside
            // a row are handled by collect.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            collect(holder.itemView, texts);
        }
    }

    /**
     * The raw getAdapter() result is passed to the typed parameter, hence the unchecked warning.
     */
    @SuppressWarnings("unchecked")
    private static void collect(View view, Set<String> texts) {
        // RecyclerView is tested before ViewGroup: as a ViewGroup its children are only the rows
        // laid out so far, so binding its adapter reaches every row. A RecyclerView with no
        // adapter falls through to the plain child walk.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            bindAll((RecyclerView) view, ((RecyclerView) view).getAdapter(), texts);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
