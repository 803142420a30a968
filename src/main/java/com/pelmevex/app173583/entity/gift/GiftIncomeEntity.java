/*
 * Wraps a response made of a ret code, a text and a data payload. The payload's gold and cash
 * fields are separate GiftIncomeDetailEntity objects, so one detail shape serves both fields.
 */
package com.pelmevex.app173583.entity.gift;

public class GiftIncomeEntity {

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
		 * Either field may be null if it was never set, so check it before reading its contents.
		 */
		public GiftIncomeDetailEntity gold;
		public GiftIncomeDetailEntity cash;

		public GiftIncomeDetailEntity getGold() {
			return gold;
		}

		public GiftIncomeDetailEntity getCash() {
			return cash;
		}

		public void setGold(GiftIncomeDetailEntity gold) {
			this.gold = gold;
		}

		public void setCash(GiftIncomeDetailEntity cash) {
			this.cash = cash;
		}
	}
}
