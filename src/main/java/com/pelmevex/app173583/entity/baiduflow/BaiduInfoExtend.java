/*
 * Wraps a feed item's video details, so non-video items can omit it.
 */
package com.pelmevex.app173583.entity.baiduflow;

public class BaiduInfoExtend {
    public BaiduInfoVideo video;
}
