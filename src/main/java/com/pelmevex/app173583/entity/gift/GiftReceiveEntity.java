/*
 * Wraps a response made of a ret code, a text and a data payload. The payload reports a gift count
 * and gold and cash amounts as strings, two integer convert values, a pay_enable integer and a log
 * of GiftRecordEntity entries.
 */
package com.pelmevex.app173583.entity.gift;

import java.util.List;

public class GiftReceiveEntity {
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
		 * These three are strings while the convert fields are ints. Code that combines them must
		 * parse the strings first, and parsing throws NumberFormatException on text that is not a
		 * number.
		 */
		public String gifts_num;
		public String gold;
		public String cash;
		public int gold_convert;
		public int cash_convert;
		/**
		 * Null until set; getLog hands back this same list rather than a copy.
		 */
		public List<GiftRecordEntity> log;
		public int pay_enable;

		public String getGifts_num() {
			return gifts_num;
		}

		public String getGold() {
			return gold;
		}

		public String getCash() {
			return cash;
		}

		public int getGold_convert() {
			return gold_convert;
		}

		public int getCash_convert() {
			return cash_convert;
		}

		public List<GiftRecordEntity> getLog() {
			return log;
		}

		public void setGifts_num(String gifts_num) {
			this.gifts_num = gifts_num;
		}

		public void setGold(String gold) {
			this.gold = gold;
		}

		public void setCash(String cash) {
			this.cash = cash;
		}

		public void setGold_convert(int gold_convert) {
			this.gold_convert = gold_convert;
		}

		public void setCash_convert(int cash_convert) {
			this.cash_convert = cash_convert;
		}

		public void setLog(List<GiftRecordEntity> log) {
			this.log = log;
		}

		/**
		 * These accessors sit after the log accessors but behave like the rest: no checks, and any
		 * int is accepted.
		 */
		public void setPay_enable(int pay_enable) {
			this.pay_enable = pay_enable;
		}

		public int getPay_enable() {
			return pay_enable;
		}

	}
}
