/*
 * Holds a token string together with an integer expiry value, both public and also reachable
 * through getters and setters, and is Serializable so it can be stored or passed as a whole.
 */
package com.pelmevex.app173583.entity;

import java.io.Serializable;

public class AccessTokenEntity implements Serializable {

    public String token;
    public int expire;

    public int getExpire() {
        return expire;
    }

    public String getToken() {
        return token;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "AccessTokenEntity{" +
                "token='" + token + '\'' +
                ", expire=" + expire +
                '}';
    }
}
