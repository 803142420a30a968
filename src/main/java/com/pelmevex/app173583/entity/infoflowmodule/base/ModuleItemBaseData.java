/*
 * Generic holder of a title and an items list of T that starts as an empty ArrayList.
 */
package com.pelmevex.app173583.entity.infoflowmodule.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModuleItemBaseData<T> implements Serializable {
    public String title;
    public List<T> items = new ArrayList<>();
}
