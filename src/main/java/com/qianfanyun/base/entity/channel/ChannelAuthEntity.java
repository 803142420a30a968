package com.qianfanyun.base.entity.channel;

import java.io.Serializable;

/**
 * Access settings of a channel tab.
 */
public class ChannelAuthEntity implements Serializable {
    public String tag;

    public String getTag() {
        return tag;
    }
}
