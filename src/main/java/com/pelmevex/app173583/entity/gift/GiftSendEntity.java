/*
 * Wraps a response made of a ret code, a text and a data payload. The payload pairs a list of
 * GiftDataEntity items with a log of GiftRecordEntity records; GiftReceiveEntity uses the same
 * record type for its log.
 */
package com.pelmevex.app173583.entity.gift;

import java.util.List;

public class GiftSendEntity {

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
		 * Null until set, and returned by reference.
		 */
		public List<GiftDataEntity> items; // 收到的礼物列表
		public List<GiftRecordEntity> log; // 礼物给用户的记录

		public List<GiftDataEntity> getItems() {
			return items;
		}

		public List<GiftRecordEntity> getLog() {
			return log;
		}

		public void setItems(List<GiftDataEntity> items) {
			this.items = items;
		}

		public void setLog(List<GiftRecordEntity> log) {
			this.log = log;
		}
	}
}
