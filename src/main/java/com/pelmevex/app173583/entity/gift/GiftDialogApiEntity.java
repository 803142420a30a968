/*
 * Groups a gold value, stored as a string, with a list of GiftDialogEntity gifts. The list is
 * returned by reference and is null until set.
 */
package com.pelmevex.app173583.entity.gift;

import java.util.List;

public class GiftDialogApiEntity {

	public String gold;
	public List<GiftDialogEntity> gifts;

	public String getGold() {
		return gold;
	}

	public List<GiftDialogEntity> getGifts() {
		return gifts;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	public void setGifts(List<GiftDialogEntity> gifts) {
		this.gifts = gifts;
	}

}
