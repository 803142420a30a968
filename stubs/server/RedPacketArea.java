/*
 * Stand-in for the app's backend (see StandInServer): red packets (api/RedPacketApi) and the user's
 * coupons (api/CouponService).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Tables: red_packets (id, user_id, target_type 1 chat / 2 group / 3 pai / 4 thread, target_id,
 * amount, num, msg, status 0 unpaid / 1 sent, at), red_packet_claims (packet_id, user_id, amount,
 * at), coupons (id, user_id, type 1 goods / 2 cash / 3 welfare / 4 mall, name, cash, remark,
 * store_icon, expire_at in ms (0: never), used). A red packet is paid through an order (see
 * WalletArea.paid); share red packets go on the sender's own pai or thread.
 */
public class RedPacketArea implements Areas.Area {
    static final String[] COUPON_TYPES = {"全部", "实物核销券", "现金核销券", "福利券", "商城券"};

    @Override
    public void register(Router router) {
        router.http("red-packet/send", this::send);
        router.http("red-packet/share-list", this::shareList);
        router.http("coupon/list", this::coupons);
        router.http("coupon/delete", this::deleteCoupons);
        router.http("coupon/detail", this::coupon);
    }

    private static int num(JsonObject row, String field) {
        return WalletArea.num(row, field);
    }

    // ---- red packets ----

    Object send(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        Store store = call.store();
        int type = call.integer("target_type", 0);
        String target = call.required("target_id");
        BigDecimal amount = WalletArea.amount(call, "amount");
        int count = call.integer("num", 0);
        if (count < 1 || count > 100 || (type == 1 && count != 1)) {
            throw new ApiError(ApiError.FAILED, "红包个数不正确");
        }
        if (amount.compareTo(new BigDecimal("0.01").multiply(new BigDecimal(count))) < 0) {
            throw new ApiError(ApiError.FAILED, "单个红包金额不可低于0.01元");
        }
        JsonObject owner = null;
        switch (type) {
            case 1:
                if (store.find("users", "user_id", target) == null) {
                    throw new ApiError(ApiError.FAILED, "用户不存在");
                }
                break;
            case 2:
                break;
            case 3:
                owner = store.find("pais", "id", target);
                break;
            case 4:
                owner = store.find("threads", "tid", target);
                break;
            default:
                throw new ApiError(ApiError.FAILED, "红包类型不正确");
        }
        if (type > 2 && (owner == null || num(owner, "user_id") != WalletArea.id(user))) {
            throw new ApiError(ApiError.FAILED, "只能在自己发布的内容中添加分享红包");
        }
        JsonObject packet = new JsonObject();
        packet.addProperty("id", store.nextId("red_packets", "id"));
        packet.addProperty("user_id", WalletArea.id(user));
        packet.addProperty("target_type", type);
        packet.addProperty("target_id", target);
        packet.addProperty("amount", amount.toPlainString());
        packet.addProperty("num", count);
        packet.addProperty("msg", call.str("msg") == null ? "恭喜发财，大吉大利" : call.str("msg"));
        packet.addProperty("status", 0);
        packet.addProperty("at", System.currentTimeMillis());
        store.insert("red_packets", packet);
        JsonObject order = WalletArea.order(store, user, "red_packet", amount);
        order.addProperty("packet_id", num(packet, "id"));
        JsonObject reply = new JsonObject();
        reply.addProperty("order_id", Store.text(order, "order_id"));
        reply.addProperty("amount", amount.toPlainString());
        return reply;
    }

    /** A paid order sends its red packet. */
    static void activate(Store store, JsonObject order) {
        JsonObject packet = store.find("red_packets", "id", Store.text(order, "packet_id"));
        if (packet != null) {
            packet.addProperty("status", 1);
        }
    }

    /** Mode 1: the red packets the user got; 2: the sent ones; with their sum. */
    Object shareList(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        Store store = call.store();
        boolean sent = call.integer("mode", 1) == 2;
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (JsonObject row : WalletArea.rowsOf(store, sent ? "red_packets" : "red_packet_claims", "user_id", WalletArea.id(user))) {
            if (!sent || num(row, "status") == 1) {
                rows.add(row);
                total = total.add(WalletArea.money(row, "amount"));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : WalletArea.page(rows, call.integer("page", 1))) {
            JsonObject item = new JsonObject();
            JsonObject packet = sent ? row : store.find("red_packets", "id", Store.text(row, "packet_id"));
            item.addProperty("id", num(packet, "id"));
            if (sent) {
                int claimed = WalletArea.rowsOf(store, "red_packet_claims", "packet_id", num(row, "id")).size();
                item.addProperty("title", Store.text(row, "msg"));
                item.addProperty("desc", "已领取" + claimed + "/" + num(row, "num") + "个");
            } else {
                JsonObject from = store.find("users", "user_id", Store.text(packet, "user_id"));
                item.addProperty("title", "来自" + Store.text(from, "username") + "的红包");
                item.addProperty("desc", Store.text(packet, "msg"));
            }
            item.addProperty("amount", WalletArea.money(row, "amount").toPlainString());
            item.addProperty("time", WalletArea.date(row.get("at").getAsLong()));
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        reply.addProperty("total", total.toPlainString());
        reply.addProperty("count", rows.size());
        return reply;
    }

    // ---- coupons ----

    private static boolean expired(JsonObject coupon) {
        long at = coupon.has("expire_at") ? coupon.get("expire_at").getAsLong() : 0;
        return at != 0 && at < System.currentTimeMillis();
    }

    private static JsonObject couponItem(JsonObject coupon) {
        JsonObject item = new JsonObject();
        item.addProperty("user_coupon_id", num(coupon, "id"));
        for (String field : new String[]{"type", "name", "cash", "remark", "store_icon"}) {
            item.add(field, coupon.get(field));
        }
        long at = coupon.has("expire_at") ? coupon.get("expire_at").getAsLong() : 0;
        String expire = at == 0 ? "长期有效" : "有效期至" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(at));
        item.addProperty("expire_text", coupon.has("used") && coupon.get("used").getAsBoolean() ? "已使用"
                : expired(coupon) ? "已过期" : expire);
        return item;
    }

    /** Type 0: the coupons still to use; 1: the used and expired ones. Menu 0 all, else one coupon type. */
    Object coupons(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        boolean history = call.integer("type", 0) == 1;
        int menu = call.integer("menu", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject coupon : WalletArea.rowsOf(call.store(), "coupons", "user_id", WalletArea.id(user))) {
            boolean done = coupon.has("used") && coupon.get("used").getAsBoolean() || expired(coupon);
            if (done == history && (menu == 0 || num(coupon, "type") == menu)) {
                rows.add(coupon);
            }
        }
        JsonArray order = new JsonArray();
        for (int i = 0; i < COUPON_TYPES.length; i++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("type", i);
            entry.addProperty("name", COUPON_TYPES[i]);
            order.add(entry);
        }
        JsonArray list = new JsonArray();
        for (JsonObject coupon : WalletArea.page(rows, call.integer("page", 1))) {
            list.add(couponItem(coupon));
        }
        JsonObject reply = new JsonObject();
        reply.add("order", order);
        reply.add("list", list);
        return reply;
    }

    /** ids: the user's coupons to drop, comma separated. */
    Object deleteCoupons(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        List<String> ids = Arrays.asList(call.required("ids").split(","));
        JsonArray table = call.store().table("coupons");
        int removed = 0;
        for (int i = table.size() - 1; i >= 0; i--) {
            JsonObject coupon = table.get(i).getAsJsonObject();
            if (num(coupon, "user_id") == WalletArea.id(user) && ids.contains(Store.text(coupon, "id"))) {
                table.remove(i);
                removed++;
            }
        }
        if (removed == 0) {
            throw new ApiError(ApiError.FAILED, "请选择要删除的优惠券");
        }
        return String.valueOf(removed);
    }

    Object coupon(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject coupon = call.store().find("coupons", "id", call.required("id"));
        if (coupon == null || num(coupon, "user_id") != WalletArea.id(user)) {
            throw new ApiError(ApiError.FAILED, "优惠券不存在");
        }
        return couponItem(coupon);
    }
}
