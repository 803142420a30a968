/*
 * Remembers one account on the device, storing the password only in its encoded form.
 * getDecodeUserPassword reverses that encoding on demand.
 */
package com.wangjing.dbhelper.model;

import android.util.Base64;

import java.io.Serializable;

/**
 * An account remembered on this device; the password is kept Base64-encoded.
 */
public class UserLoginEntity implements Serializable {

    private int uid;
    private String userName;
    private String userPassword;

    public UserLoginEntity(int uid, String userName, String password) {
        this.uid = uid;
        this.userName = userName;
        // Uses the default charset and NO_WRAP, so the result is on one line; for example "abc123"
        // becomes "YWJjMTIz". A null password stays null.
        this.userPassword = password == null ? null : Base64.encodeToString(password.getBytes(), Base64.NO_WRAP);
    }

    public int getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getDecodeUserPassword() {
        // Decodes with the same flag and the default charset; a null field gives null.
        return userPassword == null ? null : new String(Base64.decode(userPassword, Base64.NO_WRAP));
    }
}
