/*
 * Bundles a user name and avatar with a gift name, a gift cover and an integer gift count. No
 * field is checked, so the count may be zero or negative and any string may be null.
 */
package com.pelmevex.app173583.entity.gift;

public class GiftDisplayEntity {

	public String userName;
	public String avatar;
	public String giftName;
	public String giftCover;
	public int giftCount;

	public String getAvatar() {
		return avatar;
	}

	public int getGiftCount() {
		return giftCount;
	}

	public String getGiftCover() {
		return giftCover;
	}

	public String getGiftName() {
		return giftName;
	}

	public String getUserName() {
		return userName;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setGiftCount(int giftCount) {
		this.giftCount = giftCount;
	}

	public void setGiftCover(String giftCover) {
		this.giftCover = giftCover;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
