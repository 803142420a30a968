package com.pelmevex.app173583.entity;

import java.io.Serializable;

/** The viewer's like of a dating declaration, and its likes in all. */
public class DeclarationLikeEntity implements Serializable {
    public int is_like;
    public int like_num;
}
