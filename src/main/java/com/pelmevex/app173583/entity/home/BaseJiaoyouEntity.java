/*
 * Serializable holder for a single public text string, read and written directly.
 */
package com.pelmevex.app173583.entity.home;

import java.io.Serializable;

public class BaseJiaoyouEntity implements Serializable {

    public String text;
}
