package com.pelmevex.app173583.wedgit;

/**
 * 占位用空类
 */

public final class EmptyStubL {
}
