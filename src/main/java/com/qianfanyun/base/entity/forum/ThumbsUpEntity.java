package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * Result of a thumbs-up.
 */
public class ThumbsUpEntity implements Serializable {
}
