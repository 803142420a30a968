/*
 * Serializable pair of strings, redirect_name and redirct_url, each also readable through a getter
 * named after its field.
 */
package com.pelmevex.app173583.entity.chat;

import java.io.Serializable;

public class ChatAdminDirectEntity implements Serializable {

    public String redirect_name;
    public String redirct_url;

    public String getRedirect_name() {
        return redirect_name;
    }

    public String getRedirct_url() {
        return redirct_url;
    }
}
