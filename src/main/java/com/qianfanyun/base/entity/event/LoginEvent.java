package com.qianfanyun.base.entity.event;

import java.io.Serializable;

/**
 * Posted after the user has logged in.
 */
public class LoginEvent implements Serializable {
}
