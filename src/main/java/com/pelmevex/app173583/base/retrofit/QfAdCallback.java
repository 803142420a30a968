/*
 * Declares no members, so implementing it imposes no methods.
 */
package com.pelmevex.app173583.base.retrofit;

public interface QfAdCallback {
}
