/*
 * Declares an empty final class with no fields or methods.
 */
package com.pelmevex.app173583.util;

public final class ReservedUtil {
}
