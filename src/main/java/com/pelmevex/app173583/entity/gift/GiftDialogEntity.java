/*
 * Describes one gift with its id, name, cover, cash and gold amounts, VIP flag, type and heat. The
 * FREE, GOLD and CASH constants name the 0, 1 and 2 codes stored in type.
 */
package com.pelmevex.app173583.entity.gift;

public class GiftDialogEntity {

	public static final int FREE = 0;
	public static final int GOLD = 1;
	public static final int CASH = 2;

	public int gid; // 礼物Id
	public String name; // 礼物名字
	public String cover; // 礼物封面
	public int cash; // 需要的金牌
	public int vip_only; // 是不是vip 0，1
	/**
	 * Not checked against the constants: setType accepts any int, and an entity whose type was
	 * never set reads 0, the same as FREE.
	 */
	public int type; // 0--免费礼物, 1--金币礼物, 2--金牌礼物
	public int hot; // 礼物热度
	public int gold;

	public int getCash() {
		return cash;
	}

	public String getCover() {
		return cover;
	}

	public int getGid() {
		return gid;
	}

	public int getGold() {
		return gold;
	}

	public int getHot() {
		return hot;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public int getVip_only() {
		return vip_only;
	}

	public void setCash(int cash) {
		this.cash = cash;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setGid(int gid) {
		this.gid = gid;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public void setHot(int hot) {
		this.hot = hot;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setVip_only(int vip_only) {
		this.vip_only = vip_only;
	}

}
