package com.qianfanyun.base.entity.event.my;

import java.io.Serializable;

/**
 * Posted after a follow changed, so follow lists reload.
 */
public class UpdateMyFollowEvent implements Serializable {
}
