/*
 * Records one gift sent from user_id to target_id, with the gift type code, its text label, the
 * energy cost, extra gift info, and the sender's avatar, name and VIP flag. type_name is stored
 * separately from type, and nothing here keeps the two in step.
 */
package com.pelmevex.app173583.entity.gift;

public class GiftRecordEntity {

	public int user_id; // 送礼人的id
	public String type_name; // type的解释
	/**
	 * If never set, type and is_vip both read 0, which by these codes means a free gift from a
	 * non-VIP sender.
	 */
	public int type; // 礼物类型, 0 = 免费礼物, 1 = 金币礼物, 2 = 金牌礼物
	public String cost; // 收礼人得到的能量
	public String gift_info; // 礼物各种信息
	public int target_id; // 收礼人的id
	public String avatar; // 送礼人的Avatar
	public String user_name; // 送礼人的名字
	public int is_vip; // 送礼人是否是vip, 0=否, 1=是

	public String getAvatar() {
		return avatar;
	}

	public String getCost() {
		return cost;
	}

	public String getGift_info() {
		return gift_info;
	}

	public int getIs_vip() {
		return is_vip;
	}

	public int getTarget_id() {
		return target_id;
	}

	public int getType() {
		return type;
	}

	public String getType_name() {
		return type_name;
	}

	public int getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public void setGift_info(String gift_info) {
		this.gift_info = gift_info;
	}

	public void setIs_vip(int is_vip) {
		this.is_vip = is_vip;
	}

	public void setTarget_id(int target_id) {
		this.target_id = target_id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

}
