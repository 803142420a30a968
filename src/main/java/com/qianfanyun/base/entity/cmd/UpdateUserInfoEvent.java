package com.qianfanyun.base.entity.cmd;

import java.io.Serializable;

/**
 * Posted when the user info should be reloaded.
 */
public class UpdateUserInfoEvent implements Serializable {
}
