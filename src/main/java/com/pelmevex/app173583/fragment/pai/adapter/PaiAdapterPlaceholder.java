/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.pelmevex.app173583.fragment.pai.adapter;

public final class PaiAdapterPlaceholder {
}
