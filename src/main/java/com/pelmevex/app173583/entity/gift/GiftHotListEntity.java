/*
 * Describes one sender's entry in a gift ranking: id, nickname, costs, VIP flag, energy value,
 * avatar and rank. GiftListEntity and HotListEntity reuse this type both for each item of their
 * rank list and for their single user_send entry.
 */
package com.pelmevex.app173583.entity.gift;

public class GiftHotListEntity {

	public int sender_id; // 发礼物的人的id
	public String sender_name; // 发礼物的人的昵称
	/**
	 * Both costs, the energy value and the rank are strings, so sorting or comparing them as
	 * numbers needs parsing first; compared as text, "9" sorts after "10".
	 */
	public String cash_cost; // 金牌花费数
	public String gold_cost; // 金币花费数
	public int is_vip; // 是否为VIP, 1=是, 0=否
	public String hot; // 能量值
	public String avatar; // 发送者的头像
	public String rank; // 发送者的排名

	public String getAvatar() {
		return avatar;
	}

	public String getCash_cost() {
		return cash_cost;
	}

	public String getGold_cost() {
		return gold_cost;
	}

	public String getHot() {
		return hot;
	}

	public int getIs_vip() {
		return is_vip;
	}

	public String getRank() {
		return rank;
	}

	public int getSender_id() {
		return sender_id;
	}

	public String getSender_name() {
		return sender_name;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCash_cost(String cash_cost) {
		this.cash_cost = cash_cost;
	}

	public void setGold_cost(String gold_cost) {
		this.gold_cost = gold_cost;
	}

	public void setHot(String hot) {
		this.hot = hot;
	}

	public void setIs_vip(int is_vip) {
		this.is_vip = is_vip;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public void setSender_id(int sender_id) {
		this.sender_id = sender_id;
	}

	public void setSender_name(String sender_name) {
		this.sender_name = sender_name;
	}

}
