/*
 * Wraps a response made of a ret code, a text and a data payload. The payload holds a list of
 * GiftDataEntity items, a ranking list of GiftHotListEntity entries and one more GiftHotListEntity
 * in user_send.
 */
package com.pelmevex.app173583.entity.gift;

import java.util.List;

public class GiftListEntity {

	public DataEntity data;
	public int ret;
	public String text;

	public DataEntity getData() {
		return data;
	}

	public int getRet() {
		return ret;
	}

	public String getText() {
		return text;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public void setText(String text) {
		this.text = text;
	}

	public static class DataEntity {

		public List<GiftDataEntity> items;
		public List<GiftHotListEntity> rank;
		/**
		 * Same type as the rank entries but held apart from the list, so it is not part of the
		 * list's size or order.
		 */
		public GiftHotListEntity user_send;

		public List<GiftDataEntity> getItems() {
			return items;
		}

		public List<GiftHotListEntity> getRank() {
			return rank;
		}

		public GiftHotListEntity getUser_send() {
			return user_send;
		}

		public void setItems(List<GiftDataEntity> items) {
			this.items = items;
		}

		public void setRank(List<GiftHotListEntity> rank) {
			this.rank = rank;
		}

		public void setUser_send(GiftHotListEntity user_send) {
			this.user_send = user_send;
		}

	}

}
