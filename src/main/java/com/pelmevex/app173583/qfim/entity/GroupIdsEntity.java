/*
 * Empty serializable type with no fields of its own.
 */
package com.pelmevex.app173583.qfim.entity;

import java.io.Serializable;

public class GroupIdsEntity implements Serializable {
}
