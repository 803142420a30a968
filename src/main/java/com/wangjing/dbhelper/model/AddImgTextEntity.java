package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A stored text-and-image block of a forum post being written.
 */
public class AddImgTextEntity implements Serializable {
}
