/*
 * Goods item with an Integer id and title, price and cover strings.
 */
package com.pelmevex.app173583.entity.live;

import java.io.Serializable;

public class LiveGoodsEntity implements Serializable {

    public Integer id;
    public String title;
    public String price;
    public String cover;
}
