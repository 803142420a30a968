/*
 * Serializable type that declares no fields or methods, so it carries no data.
 */
package com.pelmevex.app173583.entity.my;

import java.io.Serializable;

public class ResultUserCheckRelationEntity implements Serializable {
}
