/*
 * Holds an integer order_id and an is_pay integer; both read 0 until set, and neither is checked.
 */
package com.pelmevex.app173583.entity.gift;

public class GiftSendApiEntity {

	public int order_id;
	public int is_pay;

	public int getIs_pay() {
		return is_pay;
	}

	public int getOrder_id() {
		return order_id;
	}

	public void setIs_pay(int is_pay) {
		this.is_pay = is_pay;
	}

	public void setOrder_id(int order_id) {
		this.order_id = order_id;
	}
}
