package com.qianfanyun.base.pay;

import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.util.EventBusHelper;

import billing.Billing;

/**
 * Pays an order of the app's server through the payment service and tells the app how it went
 * (PayResultEvent; code 9000: paid).
 */
public class PayHelper {

    public static int pay(String orderId) {
        int code = Billing.pay(orderId);
        EventBusHelper.instance.post(new PayResultEvent(code));
        return code;
    }
}
