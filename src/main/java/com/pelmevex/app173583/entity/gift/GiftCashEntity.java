package com.pelmevex.app173583.entity.gift;

/**
 * Wraps a response made of a ret code, a text and a data payload, where the payload holds only a
 * title and a message string. The nested DataEntity is a static class, so it can be built without
 * an outer instance.
 */
public class GiftCashEntity {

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
		public String title;
		public String msg;

		public String getTitle() {
			return title;
		}

		public String getMsg() {
			return msg;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}
	}
}
