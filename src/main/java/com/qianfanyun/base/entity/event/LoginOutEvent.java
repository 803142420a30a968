package com.qianfanyun.base.entity.event;

import java.io.Serializable;

/**
 * Posted after the user has logged out.
 */
public class LoginOutEvent implements Serializable {
}
