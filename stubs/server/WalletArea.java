/*
 * Stand-in for the app's backend (see StandInServer): the wallet (api/WalletService), tipping with
 * gold (app/api/RewardApi), the affiliate links (app/api/TbkLinkApi) and the orders that the payment
 * service is paid for.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A user row holds its money: balance and encourage (reward money), yuan as text such as "12.50";
 * gold; pay_password; phone. Tables: wallet_records (id, user_id, kind 0 balance / 1 reward money /
 * 2 gold, title, amount, balance: what was left, at), rewards (from_uid, to_uid, gold, desc,
 * targettype, targetid, targetlink, at), orders (order_id, user_id, kind, amount, paid, and what the
 * kind needs), tbk_profits (user_id, amount, at), tbk_auths (user_id, platform). Objects:
 * "settings" (gold_name); "wallet" (buy_gold, cash, charge: 0 turns that action off; gold_price,
 * yuan a gold; gold_url, store_url, gold_store_name, show_store_entry, record, encourage_desc,
 * encourage_transfer_url, open_tbk, tbk_name, tbk_url); "tbk" (platform number → link). An order
 * takes effect only when the payment service reports it paid (paid), which no request can do.
 */
public class WalletArea implements Areas.Area {
    static final int PAGE = 10;
    private static final String[] WALLET_TEXTS = {"gold_url", "store_url", "gold_store_name", "record",
            "encourage_desc", "encourage_transfer_url", "tbk_name", "tbk_url"};

    @Override
    public void register(Router router) {
        router.http("wallet/detail", this::detail);
        router.http("wallet/asset-list", this::assetList);
        router.http("wallet/asset-detail", this::assetDetail);
        router.http("wallet/reward-list", this::rewardRecords);
        router.http("wallet/withdraw", this::withdraw);
        router.http("wallet/set-pay-password", this::setPayPassword);
        router.http("wallet/recharge", this::recharge);
        router.http("wallet/buy-gold", this::buyGold);
        router.http("reward/reward", this::reward);
        router.http("reward/reward-list", this::targetRewards);
        router.http("reward/user-info", this::rewardInfo);
        router.http("tbk/check-auth", this::tbkAuth);
        router.http("tbk/tbk-link", this::tbkLink);
    }

    // ---- money on a user row ----

    static BigDecimal money(JsonObject row, String field) {
        String value = Store.text(row, field);
        return (value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value)).setScale(2, RoundingMode.HALF_UP);
    }

    static int num(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsInt();
    }

    static int id(JsonObject user) {
        return user.get("user_id").getAsInt();
    }

    /** The amount the request gives, in yuan with two decimals, above 0. */
    static BigDecimal amount(Call call, String param) throws ApiError {
        try {
            BigDecimal amount = new BigDecimal(call.required(param));
            if (amount.signum() > 0 && amount.scale() <= 2) {
                return amount.setScale(2, RoundingMode.UNNECESSARY);
            }
        } catch (NumberFormatException ignored) {
        }
        throw new ApiError(ApiError.FAILED, "请输入正确的金额");
    }

    private static int flag(JsonObject row, String field, int def) {
        return row.has(field) ? num(row, field) : def;
    }

    static String goldName(Store store) {
        String name = Store.text(store.object("settings"), "gold_name");
        return name == null ? "金币" : name;
    }

    static String date(long at) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(at));
    }

    /** Adds the change to the user's balance (kind 0), reward money (1) or gold (2) and records it. */
    static void change(Store store, JsonObject user, int kind, String title, BigDecimal change) throws ApiError {
        String field = kind == 0 ? "balance" : kind == 1 ? "encourage" : "gold";
        BigDecimal left = (kind == 2 ? new BigDecimal(num(user, field)) : money(user, field)).add(change);
        if (left.signum() < 0) {
            throw new ApiError(ApiError.FAILED, kind == 2 ? goldName(store) + "不足" : "余额不足");
        }
        if (kind == 2) {
            user.addProperty(field, left.intValueExact());
        } else {
            user.addProperty(field, left.toPlainString());
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", store.nextId("wallet_records", "id"));
        record.addProperty("user_id", id(user));
        record.addProperty("kind", kind);
        record.addProperty("title", title);
        record.addProperty("amount", (change.signum() >= 0 ? "+" : "") + change.toPlainString());
        record.addProperty("balance", left.toPlainString());
        record.addProperty("at", System.currentTimeMillis());
        store.insert("wallet_records", record);
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE));
    }

    /** The table's rows whose field is the value, newest (last added) first. */
    static List<JsonObject> rowsOf(Store store, String table, String field, int value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table(table)) {
            if (num(e.getAsJsonObject(), field) == value) {
                rows.add(0, e.getAsJsonObject());
            }
        }
        return rows;
    }

    // ---- orders: what the payment service is paid for ----

    /** A new unpaid order of the user; fill in what its kind needs. */
    static JsonObject order(Store store, JsonObject user, String kind, BigDecimal amount) {
        JsonObject order = new JsonObject();
        order.addProperty("order_id", String.valueOf(store.nextId("orders", "order_id")));
        order.addProperty("user_id", id(user));
        order.addProperty("kind", kind);
        order.addProperty("amount", amount.toPlainString());
        order.addProperty("paid", false);
        return store.insert("orders", order);
    }

    /**
     * What the payment service reports when an order has been paid: the order takes effect once.
     * The stand-in payment service never pays, so only tests call this.
     */
    public static void paid(Store store, String orderId) throws ApiError {
        JsonObject order = store.find("orders", "order_id", orderId);
        if (order == null || order.get("paid").getAsBoolean()) {
            return;
        }
        order.addProperty("paid", true);
        JsonObject user = store.find("users", "user_id", Store.text(order, "user_id"));
        switch (Store.text(order, "kind")) {
            case "recharge":
                change(store, user, 0, "充值", money(order, "amount"));
                break;
            case "gold":
                change(store, user, 2, "购买" + goldName(store), new BigDecimal(num(order, "gold")));
                break;
            case "red_packet":
                RedPacketArea.activate(store, order);
                break;
            case "gift":
                GiftArea.deliver(store, order);
                break;
            default:
                break;
        }
    }

    // ---- wallet ----

    Object detail(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        Store store = call.store();
        JsonObject wallet = store.object("wallet");
        JsonObject data = new JsonObject();
        data.addProperty("balance", money(user, "balance").toPlainString());
        data.addProperty("gold", String.valueOf(num(user, "gold")));
        data.addProperty("encourage_coin", money(user, "encourage").toPlainString());
        data.addProperty("gold_name", goldName(store));
        for (String field : new String[]{"buy_gold", "cash", "charge"}) {
            data.addProperty(field, flag(wallet, field, 1));
        }
        data.addProperty("show_store_entry", flag(wallet, "show_store_entry", 0));
        data.addProperty("open_tbk", flag(wallet, "open_tbk", 0));
        for (String field : WALLET_TEXTS) {
            data.addProperty(field, Store.text(wallet, field));
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        BigDecimal profit = BigDecimal.ZERO.setScale(2);
        for (JsonObject row : rowsOf(store, "tbk_profits", "user_id", id(user))) {
            if (row.get("at").getAsLong() >= today.getTimeInMillis()) {
                profit = profit.add(money(row, "amount"));
            }
        }
        data.addProperty("tbk_today_profit", profit.toPlainString());
        if (Store.text(user, "phone") == null) {
            data.addProperty("tips", "为了您的账户安全，请先绑定手机号");
            data.addProperty("tips_type", 1);
        } else if (Store.text(user, "pay_password") == null) {
            data.addProperty("tips", "您还未设置支付密码，去设置");
            data.addProperty("tips_type", 2);
        }
        return data;
    }

    /** Type 0: the balance's records, 1: the reward money's, 2: the gold's. */
    Object assetList(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        int kind = call.integer("type", 0);
        JsonArray list = new JsonArray();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject row : rowsOf(call.store(), "wallet_records", "user_id", id(user))) {
            if (num(row, "kind") == kind) {
                mine.add(row);
            }
        }
        for (JsonObject row : page(mine, call.integer("page", 1))) {
            list.add(assetItem(row));
        }
        return list;
    }

    private static JsonObject assetItem(JsonObject row) {
        JsonObject item = new JsonObject();
        item.addProperty("id", num(row, "id"));
        item.addProperty("title", Store.text(row, "title"));
        item.addProperty("amount", Store.text(row, "amount"));
        item.addProperty("date", date(row.get("at").getAsLong()));
        item.addProperty("balance", "余额 " + Store.text(row, "balance"));
        return item;
    }

    Object assetDetail(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject row = call.store().find("wallet_records", "id", call.required("id"));
        if (row == null || num(row, "user_id") != id(user)) {
            throw new ApiError(ApiError.FAILED, "记录不存在");
        }
        return assetItem(row);
    }

    /** The rewards the user got, each with its sender and what it rewarded. */
    Object rewardRecords(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        Store store = call.store();
        JsonArray list = new JsonArray();
        for (JsonObject row : page(rowsOf(store, "rewards", "to_uid", id(user)), call.integer("page", 1))) {
            JsonObject from = store.find("users", "user_id", Store.text(row, "from_uid"));
            JsonObject sender = new JsonObject();
            sender.addProperty("username", Store.text(from, "username"));
            sender.addProperty("avatar", Store.text(from, "avatar"));
            sender.addProperty("is_vip", num(from, "is_vip"));
            JsonObject item = new JsonObject();
            item.add("user", sender);
            item.addProperty("date", date(row.get("at").getAsLong()));
            item.addProperty("desc", Store.text(row, "desc"));
            item.addProperty("amount", "+" + num(row, "gold") + goldName(store));
            item.addProperty("sourcetype", num(row, "targettype"));
            item.addProperty("sourceid", num(row, "targetid"));
            item.addProperty("sourcelink", Store.text(row, "targetlink"));
            list.add(item);
        }
        return list;
    }

    Object withdraw(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        if (flag(call.store().object("wallet"), "cash", 1) == 0) {
            throw new ApiError(ApiError.FAILED, "提现功能已关闭");
        }
        String password = Store.text(user, "pay_password");
        if (password == null) {
            throw new ApiError(ApiError.FAILED, "请先设置支付密码");
        }
        if (!password.equals(call.str("pay_password"))) {
            throw new ApiError(ApiError.FAILED, "支付密码错误");
        }
        change(call.store(), user, 0, "提现", amount(call, "amount").negate());
        return null;
    }

    Object setPayPassword(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        if (Store.text(user, "phone") == null) {
            throw new ApiError(ApiError.FAILED, "请先绑定手机号");
        }
        String password = call.required("password");
        if (!password.matches("\\d{6}")) {
            throw new ApiError(ApiError.FAILED, "支付密码为6位数字");
        }
        user.addProperty("pay_password", password);
        return null;
    }

    private static JsonObject orderReply(JsonObject order) {
        JsonObject reply = new JsonObject();
        reply.addProperty("order_id", Store.text(order, "order_id"));
        reply.addProperty("amount", Store.text(order, "amount"));
        return reply;
    }

    Object recharge(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        if (flag(call.store().object("wallet"), "charge", 1) == 0) {
            throw new ApiError(ApiError.FAILED, "充值功能已关闭");
        }
        return orderReply(order(call.store(), user, "recharge", amount(call, "amount")));
    }

    Object buyGold(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        Store store = call.store();
        JsonObject wallet = store.object("wallet");
        if (flag(wallet, "buy_gold", 1) == 0) {
            throw new ApiError(ApiError.FAILED, "购买" + goldName(store) + "功能已关闭");
        }
        int gold = call.integer("gold", 0);
        if (gold <= 0) {
            throw new ApiError(ApiError.FAILED, "请输入购买数量");
        }
        BigDecimal price = Store.text(wallet, "gold_price") == null ? new BigDecimal("0.10") : money(wallet, "gold_price");
        JsonObject order = order(store, user, "gold", price.multiply(new BigDecimal(gold)).setScale(2, RoundingMode.HALF_UP));
        order.addProperty("gold", gold);
        return orderReply(order);
    }

    // ---- tipping with gold ----

    Object reward(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        Store store = call.store();
        JsonObject to = store.find("users", "user_id", call.required("touid"));
        if (to == null) {
            throw new ApiError(ApiError.FAILED, "用户不存在");
        }
        if (id(to) == id(user)) {
            throw new ApiError(ApiError.FAILED, "不能打赏自己");
        }
        BigDecimal gold;
        try {
            gold = new BigDecimal(call.required("gold"));
        } catch (NumberFormatException e) {
            gold = BigDecimal.ZERO;
        }
        if (gold.signum() <= 0 || gold.stripTrailingZeros().scale() > 0) {
            throw new ApiError(ApiError.FAILED, "请选择打赏的" + goldName(store) + "数");
        }
        change(store, user, 2, "打赏", gold.negate().setScale(0));
        change(store, to, 2, "收到打赏", gold.setScale(0));
        JsonObject row = new JsonObject();
        row.addProperty("from_uid", id(user));
        row.addProperty("to_uid", id(to));
        row.addProperty("gold", gold.intValue());
        for (String field : new String[]{"desc", "targettype", "targetid", "targetlink", "rewardtype", "targetsource"}) {
            row.addProperty(field, call.str(field));
        }
        row.addProperty("at", System.currentTimeMillis());
        store.insert("rewards", row);
        JsonObject reply = new JsonObject();
        reply.addProperty("gold", num(user, "gold"));
        return reply;
    }

    /** The senders of rewards to one target, the most gold first. */
    Object targetRewards(Call call) throws ApiError {
        Store store = call.store();
        String type = call.required("type");
        String target = call.required("id");
        List<JsonObject> senders = new ArrayList<>();
        for (JsonElement e : store.table("rewards")) {
            JsonObject row = e.getAsJsonObject();
            if (!type.equals(Store.text(row, "targettype")) || !target.equals(Store.text(row, "targetid"))) {
                continue;
            }
            JsonObject sender = null;
            for (JsonObject s : senders) {
                if (num(s, "user_id") == num(row, "from_uid")) {
                    sender = s;
                }
            }
            if (sender == null) {
                JsonObject from = store.find("users", "user_id", Store.text(row, "from_uid"));
                sender = new JsonObject();
                sender.addProperty("user_id", id(from));
                sender.addProperty("username", Store.text(from, "username"));
                sender.addProperty("avatar", Store.text(from, "avatar"));
                sender.addProperty("gold", 0);
                senders.add(sender);
            }
            sender.addProperty("gold", num(sender, "gold") + num(row, "gold"));
        }
        senders.sort((a, b) -> num(b, "gold") - num(a, "gold"));
        JsonObject reply = new JsonObject();
        JsonArray list = new JsonArray();
        page(senders, call.integer("page", 1)).forEach(list::add);
        reply.add("list", list);
        reply.addProperty("total", senders.size());
        return reply;
    }

    /** What the user has to reward with, and what they got. */
    Object rewardInfo(Call call) throws ApiError {
        Store store = call.store();
        JsonObject user = store.find("users", "user_id", call.required("uid"));
        if (user == null) {
            throw new ApiError(ApiError.FAILED, "用户不存在");
        }
        int got = 0;
        for (JsonObject row : rowsOf(store, "rewards", "to_uid", id(user))) {
            got += num(row, "gold");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("gold", num(user, "gold"));
        reply.addProperty("gold_name", goldName(store));
        reply.addProperty("received", got);
        return reply;
    }

    // ---- affiliate links ----

    private static boolean authorized(Store store, JsonObject user, int platform) {
        for (JsonObject row : rowsOf(store, "tbk_auths", "user_id", id(user))) {
            if (num(row, "platform") == platform) {
                return true;
            }
        }
        return false;
    }

    private static String link(Call call) throws ApiError {
        String link = Store.text(call.store().object("tbk"), call.required("platform"));
        if (link == null) {
            throw new ApiError(ApiError.FAILED, "暂不支持该平台");
        }
        return link;
    }

    Object tbkAuth(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        link(call);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", authorized(call.store(), user, call.integer("platform", 0)) ? 1 : 0);
        return reply;
    }

    /** The platform's link, carrying the user so that what they buy there counts for them. */
    Object tbkLink(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        String link = link(call);
        if (!authorized(call.store(), user, call.integer("platform", 0))) {
            throw new ApiError(ApiError.FAILED, "请先完成授权");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("url", link + (link.contains("?") ? "&" : "?") + "uid=" + id(user));
        return reply;
    }
}
