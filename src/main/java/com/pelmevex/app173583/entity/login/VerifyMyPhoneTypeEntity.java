/*
 * Both the outer class and its nested data class are empty Serializable types.
 */
package com.pelmevex.app173583.entity.login;

import java.io.Serializable;

public class VerifyMyPhoneTypeEntity implements Serializable {

    public static class VerifyMyPhoneTypeData implements Serializable {
    }
}
