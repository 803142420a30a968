/*
 * Serializable type with no fields or methods, so it carries no data.
 */
package com.pelmevex.app173583.entity.login.v5_0;

import java.io.Serializable;

public class BindInfoEntity implements Serializable {
}
