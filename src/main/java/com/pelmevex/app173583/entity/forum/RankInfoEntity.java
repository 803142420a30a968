/*
 * Serializable type with no fields, so instances carry no data here.
 */
package com.pelmevex.app173583.entity.forum;

import java.io.Serializable;

public class RankInfoEntity implements Serializable {
}
