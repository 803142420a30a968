/*
 * Stand-in for the app's backend (see StandInServer): the gift panel (api/GiftService).
 */
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * Tables: gift_items (the gifts to choose: gid, name, cover, type 0 free / 1 gold / 2 cash, gold,
 * cash in yuan, vip_only, hot), gifts (what was given: from_uid, to_uid, source_type, target_id,
 * gid, name, cover, num, gold, at). A free gift is given at once, a gold gift for the sender's gold,
 * a cash gift once its order is paid (see WalletArea.paid). A gift from a dating page (source type
 * 7) is also one of the receiver's dating gifts (MeetArea's meet_gifts).
 */
public class GiftArea implements Areas.Area {
    static final int DATING = 7;

    @Override
    public void register(Router router) {
        router.http("gift/gift-list", this::giftList);
        router.http("gift/send", this::send);
    }

    Object giftList(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject reply = new JsonObject();
        reply.addProperty("gold", String.valueOf(WalletArea.num(user, "gold")));
        reply.add("gifts", call.store().table("gift_items"));
        return reply;
    }

    Object send(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        Store store = call.store();
        JsonObject to = store.find("users", "user_id", call.required("to_uid"));
        if (to == null) {
            throw new ApiError(ApiError.FAILED, "用户不存在");
        }
        if (WalletArea.id(to) == WalletArea.id(user)) {
            throw new ApiError(ApiError.FAILED, "不能给自己送礼哦~");
        }
        JsonObject gift = store.find("gift_items", "gid", call.required("gid"));
        if (gift == null) {
            throw new ApiError(ApiError.FAILED, "礼物不存在");
        }
        if (WalletArea.num(gift, "vip_only") == 1 && !MeetArea.vip(user)) {
            throw new ApiError(ApiError.FAILED, "该礼物仅限会员赠送");
        }
        int count = Math.max(1, call.integer("num", 1));
        JsonObject given = new JsonObject();
        given.addProperty("from_uid", WalletArea.id(user));
        given.addProperty("to_uid", WalletArea.id(to));
        given.addProperty("source_type", call.integer("type", 0));
        given.addProperty("target_id", call.integer("target_id", 0));
        given.addProperty("gid", WalletArea.num(gift, "gid"));
        given.addProperty("num", count);
        JsonObject reply = new JsonObject();
        reply.addProperty("order_id", 0);
        reply.addProperty("is_pay", 0);
        switch (WalletArea.num(gift, "type")) {
            case 0:
                deliver(store, given);
                break;
            case 1:
                int gold = WalletArea.num(gift, "gold") * count;
                WalletArea.change(store, user, 2, "赠送" + Store.text(gift, "name"), new BigDecimal(-gold));
                deliver(store, given);
                break;
            default:
                BigDecimal cash = new BigDecimal(WalletArea.num(gift, "cash") * count).setScale(2);
                JsonObject order = WalletArea.order(store, user, "gift", cash);
                for (String field : given.keySet()) {
                    order.add(field, given.get(field));
                }
                reply.addProperty("order_id", Integer.parseInt(Store.text(order, "order_id")));
                reply.addProperty("is_pay", 1);
        }
        return reply;
    }

    /** The receiver gets the gift (from_uid, to_uid, source_type, target_id, gid, num). */
    static void deliver(Store store, JsonObject given) {
        JsonObject gift = store.find("gift_items", "gid", Store.text(given, "gid"));
        JsonObject row = new JsonObject();
        for (String field : new String[]{"from_uid", "to_uid", "source_type", "target_id", "gid", "num"}) {
            row.add(field, given.get(field));
        }
        row.addProperty("name", Store.text(gift, "name"));
        row.addProperty("cover", Store.text(gift, "cover"));
        row.addProperty("gold", WalletArea.num(gift, "gold"));
        row.addProperty("at", System.currentTimeMillis());
        store.insert("gifts", row);
        if (WalletArea.num(row, "source_type") == DATING) {
            JsonObject dating = new JsonObject();
            for (String field : new String[]{"from_uid", "to_uid", "name", "num", "gold", "at"}) {
                dating.add(field, row.get(field));
            }
            store.insert("meet_gifts", dating);
        }
    }
}
