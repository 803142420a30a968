/*
 * Wraps a response made of a ret code, a text and a data payload. The payload carries a total as a
 * string and a list of entries, each holding a num and a time string. All three levels are plain
 * holders filled through setters.
 */
package com.pelmevex.app173583.entity.gift;

import java.util.List;

public class GiftCashDetailEntity {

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
		 * Kept as a string, so callers must parse it before doing any arithmetic with it.
		 */
		public String total;
		/**
		 * Null until set; getList returns this same list rather than a copy, so changes made
		 * through it show here.
		 */
		public List<CashDetailData> list;

		public String getTotal() {
			return total;
		}

		public List<CashDetailData> getList() {
			return list;
		}

		public void setTotal(String total) {
			this.total = total;
		}

		public void setList(List<CashDetailData> list) {
			this.list = list;
		}

		public static class CashDetailData {

			public String num;
			public String time;

			public String getNum() {
				return num;
			}

			public String getTime() {
				return time;
			}

			public void setNum(String num) {
				this.num = num;
			}

			public void setTime(String time) {
				this.time = time;
			}
		}

	}
}
