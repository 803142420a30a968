/*
 * Serializable type with no fields, so instances carry no data here.
 */
package com.pelmevex.app173583.entity;

import java.io.Serializable;

public class WaiMaiLinkEntity implements Serializable {
}
