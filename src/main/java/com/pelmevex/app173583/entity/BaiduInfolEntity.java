/*
 * Serializable holder of two public strings, title and direct, set directly.
 */
package com.pelmevex.app173583.entity;

import java.io.Serializable;

public class BaiduInfolEntity implements Serializable {
    public String title;
    public String direct;
}
