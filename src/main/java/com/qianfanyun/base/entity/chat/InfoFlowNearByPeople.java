package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

/**
 * One user of the nearby list.
 */
public class InfoFlowNearByPeople implements Serializable {
}
