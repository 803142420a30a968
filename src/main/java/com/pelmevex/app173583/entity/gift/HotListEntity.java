/*
 * Wraps a response made of a ret code, a text and a data payload. The payload has a hot_king
 * string, a ranking list of GiftHotListEntity entries and a separate user_send entry. It matches
 * GiftListEntity's payload except that hot_king takes the place of the items list.
 */
package com.pelmevex.app173583.entity.gift;

import java.util.List;

/**
 * 能量王数据收集
 */
public class HotListEntity {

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

		/**
		 * Held as a string; nothing here parses or checks it.
		 */
		public String hot_king;
		public List<GiftHotListEntity> rank;
		public GiftHotListEntity user_send;

		public String getHot_king() {
			return hot_king;
		}

		public List<GiftHotListEntity> getRank() {
			return rank;
		}

		public GiftHotListEntity getUser_send() {
			return user_send;
		}

		public void setHot_king(String hot_king) {
			this.hot_king = hot_king;
		}

		public void setRank(List<GiftHotListEntity> rank) {
			this.rank = rank;
		}

		public void setUser_send(GiftHotListEntity user_send) {
			this.user_send = user_send;
		}
	}
}
