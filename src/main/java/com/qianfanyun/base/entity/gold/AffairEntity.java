package com.qianfanyun.base.entity.gold;

import java.io.Serializable;

/**
 * Pending gold affair of the user.
 */
public class AffairEntity implements Serializable {
}
