/*
 * Serializable page data holding entries of picture files; the list starts empty.
 */
package com.pelmevex.app173583.newforum.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OldPublishForumPageData implements Serializable {

    public List<NewAddImgTextEntity> mAddList = new ArrayList<>();
}
