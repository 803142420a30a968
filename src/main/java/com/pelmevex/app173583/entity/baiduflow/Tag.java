/*
 * Serializable type that declares no fields or methods of its own.
 */
package com.pelmevex.app173583.entity.baiduflow;

import java.io.Serializable;

public class Tag implements Serializable {
}
