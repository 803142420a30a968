/*
 * Pairs the menu entries of the coupon list with one page of coupons; both lists are plain public
 * fields with getters and stay null if never filled.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Coupon list page: the menu entries and one page of coupons.
 */
public class CouponEntity implements Serializable {
    public List<Order> order;
    public List<CouponBean> list;

    public List<Order> getOrder() {
        return order;
    }

    public List<CouponBean> getList() {
        return list;
    }

    /**
     * A menu entry, an int type code and its name; it is Serializable as well because serializing
     * a CouponEntity also writes its entries.
     */
    public static class Order implements Serializable {
        public int type;
        public String name;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
