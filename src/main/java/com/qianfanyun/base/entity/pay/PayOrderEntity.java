package com.qianfanyun.base.entity.pay;

import java.io.Serializable;

/**
 * An order of the app's server, to be paid through the payment service.
 */
public class PayOrderEntity implements Serializable {
    public String order_id;
    public String amount;

    public String getOrder_id() {
        return order_id;
    }
}
