/*
 * Serializable holder of a need_change int, a nickname and a list of strings, all public fields.
 */
package com.pelmevex.app173583.entity.home;

import java.io.Serializable;
import java.util.List;

public class NameInfoEntity implements Serializable {

    public int need_change;
    public String nickname;
    public List<String> list;
}
